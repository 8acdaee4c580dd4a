/*
 * Static helpers shared by the fragments. They send USSD codes to the phone dialer, prefill an SMS
 * in the messaging app, hide the soft keyboard, share the app text, and open the about and
 * settings screens. Dial and SMS requests can first record a select_content analytics event and
 * then start an implicit intent. If no app handles that intent, a short toast is shown and the app
 * does not crash.
 */
package com.zentanor.android.airtelbalancecheck;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;

public class CommonMethods {

    /**
     * Passed into every logging call. It may be null, and then logEventCommon fetches an instance
     * itself.
     */
    public static FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Opens the dialer with the given number. Only calls flagged as USSD are logged to analytics.
     * title is not read.
     */
    public static void CallWithConfirmation(final Activity activity,String title, final String number,final boolean isUssdCall) {
        if (isUssdCall) {
            logEventCommon(activity, mFirebaseAnalytics, "USSD", "", number);
        }
        MakeCall(number,activity);
    }


    private static void MakeCall(final String number,Activity activity) {
        try {
            // A raw '#' would start the URI fragment and cut the code short, so it is encoded as
            // %23. For example, *121# becomes tel:*121%23.
            Uri call = Uri.parse("tel:" + number.replace("#", Uri.encode("#")));
            // ACTION_DIAL only opens the dialer with the number filled in, and the user still has
            // to press call.
            Intent dialIntent = new Intent(Intent.ACTION_DIAL);
            dialIntent.setData(call);
            activity.startActivity(dialIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity,"Call failed, please try again later.", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Logging depends on logToAnalytics, not isUSSD. title and isUSSD are not read.
     */
    public static void SendSMSWithConfirmation(final Activity activity,String title, String destinationNum, final String content, final boolean isUSSD, final boolean logToAnalytics){
        if (logToAnalytics) {
            logEventCommon(activity, mFirebaseAnalytics, "sms", destinationNum, content);
        }
        OpenSMSApp(activity,destinationNum,content);
    }



    private static void OpenSMSApp(Activity mActivity,String destinationNum, String content) {
        // The sms: scheme selects the messaging app and the sms_body extra prefills the text.
        // Nothing is sent until the user sends it.
        Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:"+destinationNum));
        smsIntent.putExtra("sms_body", content);
        try {
            mActivity.startActivity(smsIntent);
        }
        catch(ActivityNotFoundException anfe){
            // Unlike the dial path, a missing SMS handler is also reported to Crashlytics.
            Crashlytics.logException(anfe);
            Toast.makeText(mActivity,"SMS failed, please try again later.", Toast.LENGTH_SHORT).show();
        }
    }




    //close keyboard
   public static void hideKeyboard(final Activity activity) {
            // Does nothing for a null or finishing activity, or when no view has focus, because
            // the window token comes from the focused view.
            if (activity != null && !activity.isFinishing()) {
                  InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                   View currentFocus = activity.getCurrentFocus();
                  if (currentFocus != null && inputMethodManager != null) {
                     inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                   }
    }


    /**
     * Unlike hideKeyboard, the caller supplies the window token, so no focused view is needed.
     */
    public static void closeKeyboard(final Context context, final IBinder token) {
        final InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null)
        {
            inputMethodManager.hideSoftInputFromWindow(token, 0);
        }
   }


   public static void shareThisApp(Activity mactivity){
       Intent mIntent = new Intent();
       mIntent.setAction(Intent.ACTION_SEND);
       mIntent.putExtra(Intent.EXTRA_TEXT, mactivity.getString(R.string.shareThisApp));
       mIntent.setType("text/plain");
       mactivity.startActivity(mIntent);
   }


    public static void showAboutActivity(Activity mactivity){
        Intent intent = new Intent(mactivity,AboutActivity.class);
        mactivity.startActivity(intent);
    }

    public static void showSettingsActivity(Activity mactivity){
        Intent intent = new Intent(mactivity,SettingActivity.class);
        mactivity.startActivity(intent);
    }






    /**
     * Any failure while logging is caught and sent to Crashlytics, so an analytics problem never
     * stops the dial or SMS intent that callers start right afterwards.
     */
    private static void logEventCommon(Activity activity,FirebaseAnalytics mFirebaseAnalytics, String dataType, String destinationNum, String content) {
        try {
            if (mFirebaseAnalytics == null) {
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
             }
            Bundle contentBundle = new Bundle();
             // Null or empty content is left out of the bundle. Content type and destination are
             // always set, and USSD calls pass an empty destination.
             if(content != null && !content.isEmpty()){
               contentBundle.putString("content", content);
             }
             contentBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, dataType);
             contentBundle.putString( FirebaseAnalytics.Param.DESTINATION, destinationNum);
             mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, contentBundle);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }



}
