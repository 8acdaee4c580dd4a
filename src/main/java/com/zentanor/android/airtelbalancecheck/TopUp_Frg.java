/*
 * Top-up fragment that reads a recharge coupon from a text field. If the coupon is long enough, it
 * is wrapped between a prefix and a suffix string resource to form a USSD code for the dialer. The
 * recharge button triggers doRecharge, and these calls are not logged to analytics.
 */
package com.zentanor.android.airtelbalancecheck;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Toast;

public class TopUp_Frg extends Fragment implements View.OnClickListener {
    public TopUp_Frg() {
        super();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }


    public void doRecharge() {

        // The field is looked up in the activity's view tree rather than this fragment's view, so
        // the fragment must be attached and its layout shown.
        EditText mrecharge_num = getActivity().findViewById(R.id.Topup_recharge);
        String RechargeData = mrecharge_num.getText().toString();

        /* length check */
        if (RechargeData.isEmpty() || (RechargeData.length() < 15)) {
            Toast.makeText(getActivity(), "Enter 15 digit Recharge Coupon Code and try" , Toast.LENGTH_LONG).show();
        } else {
                // Trimming happens after the 15-character check, so surrounding spaces count
                // toward that minimum.
                RechargeData = RechargeData.trim();
                String sendUssdCode = getString(R.string.Airtel_topup_Reacharge_key) + RechargeData + getString(R.string.Airtel_topup_Reachrge_key_end);
                // For example, coupon 123456789012345 yields prefix, then 123456789012345, then
                // suffix, both taken from the two string resources. Passing false keeps this call
                // out of analytics.
                CommonMethods.CallWithConfirmation(getActivity(), "Recharge",sendUssdCode, false);
            }

    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.topup_frg, container, false);



            CommonMethods.hideKeyboard(getActivity());

            v.findViewById(R.id.TopUp_Btn_Recharge).setOnClickListener(this);


            //for keyboard remove :- Done action
            EditText mEditText = v.findViewById(R.id.Topup_recharge);
            // Makes the keyboard's action key a Done button.
            mEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);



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

            if(view.getId() == R.id.TopUp_Btn_Recharge){
                doRecharge();
            }


    }

}
