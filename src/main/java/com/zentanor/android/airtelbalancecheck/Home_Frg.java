/*
 * Home screen fragment whose buttons each carry a USSD code in their view tag. A tap hands that
 * code to the dialer through CommonMethods and shows it in a snackbar.
 */
package com.zentanor.android.airtelbalancecheck;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Home_Frg extends Fragment implements View.OnClickListener {
    public Home_Frg() {
        super();
    }
     public static Home_Frg newInstance() {
        Home_Frg fragment = new Home_Frg();
        // Keeps this fragment object across configuration changes such as rotation instead of
        // recreating it.
        fragment.setRetainInstance(true); // Retain Fragment instance
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.home_frg, container, false);
        final Activity cActivity = getActivity();


        // Keyboard hiding and click listeners are set up only while attached to an activity. With
        // no activity, the layout is returned with no click handling.
        if (cActivity != null) {
            CommonMethods.hideKeyboard(cActivity);

            v.findViewById(R.id.Home_Btn_Main_Menu).setOnClickListener(this);
            v.findViewById(R.id.Home_Btn_NumberBalance).setOnClickListener(this);
            v.findViewById(R.id.Home_Btn_My_OwnNumber).setOnClickListener(this);
            v.findViewById(R.id.Home_Btn_DataBalance).setOnClickListener(this);
            v.findViewById(R.id.Home_Btn_Offer).setOnClickListener(this);
            v.findViewById(R.id.Home_Btn_Offer_Call).setOnClickListener(this);
            v.findViewById(R.id.Home_Btn_CurrentPlan).setOnClickListener(this);





        }

        return v;
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onClick(View view) {


        // Views without a tag are ignored. The tag's string form is the code, and it is logged to
        // analytics as a USSD event before the dialer opens.
        if (view.getTag() != null) {
            String ussdCode = view.getTag().toString();

            CommonMethods.CallWithConfirmation(getActivity(), "MakeUSSDCall", ussdCode, true);
            Snackbar.make(view, ussdCode, Snackbar.LENGTH_LONG).setAction("Action", null).show();

        }


    }

}
