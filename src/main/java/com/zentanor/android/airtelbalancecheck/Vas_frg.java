/*
 * Value-added services fragment with two kinds of buttons. Tagged buttons hold a USSD code that is
 * passed to the dialer. The start and stop buttons hold an SMS destination number and open the
 * messaging app with a fixed body from string resources. Both paths log to analytics.
 */
package com.zentanor.android.airtelbalancecheck;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Vas_frg extends Fragment implements View.OnClickListener{
    public Vas_frg() {
        super();
    }





    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.vas_frg, container, false);


        //add click event here. i.e. button
        v.findViewById(R.id.vas_Start_any_service).setOnClickListener(this);
        v.findViewById(R.id.vas_Stop_any_service).setOnClickListener(this);
        v.findViewById(R.id.Vas_Btn_HelloTunes).setOnClickListener(this);
        v.findViewById(R.id.Vas_Btn_ServiceChargeDetail).setOnClickListener(this);


        CommonMethods.hideKeyboard(getActivity());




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


        /* button having this tag */
        if (view.getTag() != null && view.getId() !=R.id.vas_Start_any_service && view.getId() != R.id.vas_Stop_any_service)  {
                // The start and stop buttons are excluded here because their tag holds a phone
                // number rather than a USSD code.
                String ussdCode = view.getTag().toString();

                    CommonMethods.CallWithConfirmation(getActivity(), "MakeUSSDCall", ussdCode, true);
                    // The snackbar only echoes the code, and its action has no listener.
                    Snackbar.make(view, ussdCode, Snackbar.LENGTH_LONG).setAction("Action", null).show();

        }


        if(view.getId() == R.id.vas_Start_any_service ){
            // The start and stop buttons must carry a tag, because it is read here without a null
            // check.
            String destinationnum = view.getTag().toString();
            String sendSmsBody = getString(R.string.Airtel_Start_any_service_sms_body);
            // Passing true for logToAnalytics logs this SMS to analytics.
            CommonMethods.SendSMSWithConfirmation(getActivity(),"MessageTitle",destinationnum,sendSmsBody, true, true);
        }


        if(view.getId() == R.id.vas_Stop_any_service ){
            String destinationnum = view.getTag().toString();
            String sendSmsBody = getString(R.string.Airtel_Stop_any_service_sms_body);
            // Only the body resource differs from the start branch. The isUSSD argument is not
            // read by the helper.
            CommonMethods.SendSMSWithConfirmation(getActivity(),"MessageTitle",destinationnum,sendSmsBody, true, true);
        }



    }

}
