/*
 * Robolectric tests that drive the launcher screen through its tabs, buttons and options menu,
 * then check the intents it starts, its snackbar and its toasts. Each test gets a fresh activity
 * from launch(). The helpers select a tab or click a view, then idle the main looper so that work
 * posted by the UI runs before the asserts. started() removes and returns the next intent the
 * activity launched, so each call uses up one intent.
 */
package com.zentanor.android.airtelbalancecheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Set by launch() before every test. It is typed only as Activity because its class is read
     * from the manifest's launch intent.
     */
    private Activity activity;

    /** Starts the app as the launcher does, through the launch intent for its package. */
    @Before
    public void launch() throws Exception {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        // getLaunchIntentForPackage gives null when no activity is declared as the launcher, and
        // the next line then fails with a NullPointerException.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app);
        Class<? extends Activity> launched =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its views are attached and isShown can be true.
        activity = Robolectric.buildActivity(launched, intent).setup().get();
    }

    private void selectTab(int index) {
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(index).select();
        // Idling runs the page change that the selection posts, along with the listener that
        // closes the keyboard.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent started() {
        // Gives null when nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startsOnHomeAndTopUpTabShowsCouponField() {
        // Home is the current page at launch, so its button is shown while the other pages' fields
        // are not.
        assertTrue(activity.findViewById(R.id.Home_Btn_CurrentPlan).isShown());
        selectTab(1);
        View coupon = activity.findViewById(R.id.Topup_recharge);
        assertTrue(coupon.isShown());

        InputMethodManager keyboard = activity.getSystemService(InputMethodManager.class);
        // Opens the keyboard on the coupon field. Moving to tab 2 must then hide it through the
        // page change listener.
        keyboard.showSoftInput(coupon, 0);
        selectTab(2);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void menuSharesAndOpensAboutAndSettings() {
        shadowOf(activity).clickMenuItem(R.id.menu_share);
        Intent share = started();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(activity.getString(R.string.shareThisApp), share.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(activity).clickMenuItem(R.id.menu_about);
        assertEquals(AboutActivity.class.getName(), started().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.menu_settings);
        assertEquals(SettingActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void homeButtonDialsItsCodeAndShowsIt() {
        click(R.id.Home_Btn_Main_Menu);
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // In the dial URI the # is encoded as %23, while the snackbar shows the code as it is
        // dialled.
        assertEquals("tel:*121%23", dial.getDataString());
        TextView snackbar = activity.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("*121#", snackbar.getText().toString());
    }

    @Test
    public void topUpDialsOnlyAFullCoupon() {
        selectTab(1);
        EditText coupon = activity.findViewById(R.id.Topup_recharge);
        // Fourteen digits, one short of a coupon, so no intent is started and a toast explains
        // why.
        coupon.setText("12345678901234");
        click(R.id.TopUp_Btn_Recharge);
        assertNull(started());
        assertEquals("Enter 15 digit Recharge Coupon Code and try", ShadowToast.getTextOfLatestToast());

        // With fifteen digits the coupon is dialled between *120* and #.
        coupon.setText("123456789012345");
        click(R.id.TopUp_Btn_Recharge);
        assertEquals("tel:*120*123456789012345%23", started().getDataString());
    }

    @Test
    public void vasDialsCodesAndTextsStartAndStop() {
        selectTab(2);
        click(R.id.Vas_Btn_HelloTunes);
        assertEquals("tel:*678%23", started().getDataString());

        // START and STOP both go to the same number, as the sms_body extra of an ACTION_VIEW
        // intent with an sms: URI.
        click(R.id.vas_Start_any_service);
        Intent sms = started();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("sms:155223", sms.getDataString());
        assertEquals("START", sms.getStringExtra("sms_body"));
        click(R.id.vas_Stop_any_service);
        assertEquals("STOP", started().getStringExtra("sms_body"));
    }

    @Test
    public void withNoAppToHandleItDialAndSmsShowAToast() {
        // checkActivities(true) makes startActivity throw ActivityNotFoundException when nothing
        // resolves the intent, and no dialer or SMS app is installed here, so the app's failure
        // toast must appear.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(R.id.Home_Btn_DataBalance);
        assertEquals("Call failed, please try again later.", ShadowToast.getTextOfLatestToast());
        selectTab(2);
        click(R.id.vas_Stop_any_service);
        assertEquals("SMS failed, please try again later.", ShadowToast.getTextOfLatestToast());
    }
}
