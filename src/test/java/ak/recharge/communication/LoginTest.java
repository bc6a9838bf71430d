/*
 * Runs the login-screen flows against AppTest's server: password login, login that needs a device
 * OTP, sign-up with an OTP, forgot password, and the messages for blank fields, server refusals
 * and HTTP 500 replies. Tests build LoginActivity with Robolectric, directly or through
 * openSignUp, and follow the chain of started screens with next. waitForDialog and waitForToast
 * wait on the app's replies. Codes and new passwords are read with server.lastOtp for the mobile
 * they were sent to. started drains Robolectric's queue of started intents, so a later call sees
 * only intents started after the earlier one.
 */
package ak.recharge.communication;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login, device-OTP login, sign up and forgot password, run from the login screen. */
public class LoginTest extends AppTest {

    @Test
    public void logsInWithMobileAndPasswordAndRemembersTheMobile() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.phone, "9000000003");
        type(login, R.id.password, "retail123");
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        click(login, R.id.login);
        Dashboard dashboard = next(Dashboard.class);
        waitFor("balance", () -> text(dashboard, R.id.main_balance).contains("1000"));
        // The account's role is stored under the usertype preferences as user.
        assertEquals("Retailer", dashboard.getSharedPreferences("usertype", 0).getString("user", null));
        // PinCheck's settings are stored on the way in
        assertEquals("0", dashboard.getSharedPreferences("pincheck", 0).getString("pindata", null));

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(((CheckBox) again.findViewById(R.id.checkbox)).isChecked());
        assertEquals("9000000003", text(again, R.id.phone));
        // the password is typed each time and stored nowhere
        assertEquals("", text(again, R.id.password));
        // Both preference files are searched by value, so the password must not appear under any
        // key.
        assertFalse(again.getSharedPreferences("preferences", 0).getAll().containsValue("retail123"));
        assertFalse(again.getSharedPreferences("tokenvalue", 0).getAll().containsValue("retail123"));

        // logging in again without a logout shows each service tile once
        type(again, R.id.password, "retail123");
        click(again, R.id.login);
        Dashboard second = next(Dashboard.class);
        waitFor("service tiles", () -> tile(second, "WATER") != null);
        // Exactly three tiles must be listed, so a second login must not append a second copy of
        // the service list.
        assertEquals(3, count(second.findViewById(R.id.recycle)));
    }

    @Test
    public void loginShowsBlankFieldAndServerMessages() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login);
        // Blank fields are flagged as the field's own error, mobile first, before any request.
        assertEquals("please fill the details...", error(login.findViewById(R.id.phone)));

        type(login, R.id.phone, "9000000003");
        click(login, R.id.login);
        assertEquals("please fill the details...", error(login.findViewById(R.id.password)));

        type(login, R.id.password, "wrong-password");
        click(login, R.id.login);
        // A wrong password reaches the server and its message is shown in a dialog; no dashboard
        // is started.
        waitForDialog("Invalid mobile number or password");
        assertFalse(started(Dashboard.class));
    }

    @Test
    public void loginShowsHttpErrorsAndStays() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // This account needs an OTP after its password, so the login opens an OTP dialog instead
        // of the dashboard.
        submitLogin(login, "9000000004", "retail456");
        Dialog otp = waitForDialog("Please Enter OTP");
        // Only the OTP check fails, so the password step still works; the error text lands on the
        // login screen and the OTP dialog closes.
        server.failWith("OTPVerfy", 500);
        enterCode(otp, server.lastOtp("9000000004"));
        waitForText(login, "Internal Server Error");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // With the PIN check failing after a good password, the dashboard is not opened.
        server.failWith("PinCheck", 500);
        submitLogin(login, "9000000003", "retail123");
        waitFor("the PIN check's reply", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(started(Dashboard.class));

        // The password request itself now fails; its HTTP error is shown on the new screen and its
        // progress dialog closes.
        server.failWith("Login", 500);
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        submitLogin(again, "9000000003", "retail123");
        waitForText(again, "Internal Server Error");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void logsInWithDeviceOtp() {
        submitLogin(Robolectric.buildActivity(LoginActivity.class).setup().get(), "9000000004", "retail456");
        Dialog otp = waitForDialog("Please Enter OTP");

        otp.findViewById(R.id.register_button).performClick();
        // Submitting an empty code is refused inside the OTP dialog.
        waitFor("blank OTP message", () -> contains(otp.getWindow().getDecorView(), "Please Enter Vaild OTP Number!"));

        enterCode(otp, "000000");
        // A wrong code shows a separate dialog, dismissed so the OTP dialog can be used again.
        waitForDialog("Invalid OTP").dismiss();
        assertFalse(started(Dashboard.class));

        enterCode(otp, server.lastOtp("9000000004"));
        Dashboard dashboard = next(Dashboard.class);
        waitFor("balance", () -> text(dashboard, R.id.main_balance).contains("500"));
        assertFalse(otp.isShowing());
        // The tokenvalue preferences do not hold the password after an OTP login either.
        assertFalse(dashboard.getSharedPreferences("tokenvalue", 0).getAll().containsValue("retail456"));
    }

    @Test
    public void signsUpWithOtpAndThenLogsIn() {
        SignUp signUp = openSignUp();
        fillSignUp(signUp, "9111111111", "new@example.com", "newpass1");
        click(signUp, R.id.reset);
        OTPsubmit submit = next(OTPsubmit.class);

        // The submit is refused while the OTP field is empty.
        click(submit, R.id.submit);
        waitForText(submit, "Please Enter Vaild OTP Number!");

        type(submit, R.id.otp, "000000");
        click(submit, R.id.submit);
        waitForDialog("Invalid OTP").dismiss();

        type(submit, R.id.otp, server.lastOtp("9111111111"));
        click(submit, R.id.submit);
        // Registration returns to the login screen, and the new mobile and password then log in.
        waitForToast("Register Successfully !");
        next(LoginActivity.class);

        Dashboard dashboard = login("9111111111", "newpass1");
        waitFor("header name", () -> "New Retailer".equals(dashboard.namedata.getText().toString()));
    }

    @Test
    public void signUpChecksItsFields() {
        SignUp signUp = openSignUp();
        click(signUp, R.id.reset);
        // Each local check reports through a toast, read straight after the click with no wait.
        assertEquals("Please fill all the details !", ShadowToast.getTextOfLatestToast());

        // A malformed email gets the same message as blank fields.
        fillSignUp(signUp, "9111111111", "not-an-email", "newpass1");
        click(signUp, R.id.reset);
        assertEquals("Please fill all the details !", ShadowToast.getTextOfLatestToast());

        fillSignUp(signUp, "911111111", "new@example.com", "newpass1");
        click(signUp, R.id.reset);
        assertEquals("Please enter 10 digit number", ShadowToast.getTextOfLatestToast());

        fillSignUp(signUp, "9111111111", "new@example.com", "short");
        click(signUp, R.id.reset);
        // A five-character password is refused, while newpass1 with eight characters passes.
        assertEquals("Please enter 4 digit passsword", ShadowToast.getTextOfLatestToast());

        // A mobile that already has an account passes the local checks and is refused by the
        // server, so the OTP screen never opens.
        fillSignUp(signUp, "9000000003", "new@example.com", "newpass1");
        click(signUp, R.id.reset);
        waitForDialog("Mobile number already registered");
        assertFalse(started(OTPsubmit.class));
    }

    @Test
    public void forgotPasswordSendsANewPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.forgot);
        ForgotActivity forgot = next(ForgotActivity.class);

        // Nine digits fail the ten-digit rule before any request.
        type(forgot, R.id.mobile_number, "900000000");
        click(forgot, R.id.anim_layout);
        assertEquals("Please Enter 10 digit Numbers", ShadowToast.getTextOfLatestToast());

        type(forgot, R.id.mobile_number, "9999999999");
        click(forgot, R.id.anim_layout);
        waitForDialog("Mobile number not registered").dismiss();

        type(forgot, R.id.mobile_number, "9000000003");
        click(forgot, R.id.anim_layout);
        waitForToast("New password sent to your registered mobile number");
        // The forgot screen closes once the new password is sent.
        assertTrue(forgot.isFinishing());

        // lastOtp also returns the new password sent to the mobile; it must differ from the old
        // one and log in.
        String password = server.lastOtp("9000000003");
        assertNotEquals("retail123", password);
        Dashboard dashboard = login("9000000003", password);
        waitFor("balance", () -> text(dashboard, R.id.main_balance).contains("1000"));
    }

    @Test
    public void signUpAndForgotPasswordShowHttpErrors() {
        SignUp signUp = openSignUp();
        fillSignUp(signUp, "9111111111", "new@example.com", "newpass1");
        click(signUp, R.id.reset);
        OTPsubmit submit = next(OTPsubmit.class);
        // Only the final registration call fails, so the OTP screen stays for another try.
        server.failWith("RegisterUser", 500);
        type(submit, R.id.otp, server.lastOtp("9111111111"));
        click(submit, R.id.submit);
        waitForToast("Internal Server Error");
        assertFalse(submit.isFinishing());

        server.failWith("OTPRequest", 500);
        SignUp again = openSignUp();
        fillSignUp(again, "9111111112", "new2@example.com", "newpass1");
        click(again, R.id.reset);
        waitFor("the OTP request's reply", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(started(OTPsubmit.class));

        // Toasts from the earlier steps are cleared so the next waitForToast cannot match an old
        // one.
        ShadowToast.reset();
        server.failWith("ForgotPass", 500);
        click(Robolectric.buildActivity(LoginActivity.class).setup().get(), R.id.forgot);
        ForgotActivity forgot = next(ForgotActivity.class);
        type(forgot, R.id.mobile_number, "9000000003");
        click(forgot, R.id.anim_layout);
        waitForToast("Internal Server Error");
        assertFalse(forgot.isFinishing());
    }

    /**
     * Opens sign-up from the login screen's link and returns the SignUp screen that was started.
     */
    private static SignUp openSignUp() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.signup);
        return next(SignUp.class);
    }

    /**
     * Fills all five sign-up fields; name and date of birth are fixed, so callers vary only
     * mobile, email and password.
     */
    private static void fillSignUp(SignUp signUp, String mobile, String email, String password) {
        type(signUp, R.id.mobile_number, mobile);
        type(signUp, R.id.email, email);
        type(signUp, R.id.name, "New Retailer");
        type(signUp, R.id.password, password);
        type(signUp, R.id.dob, "01/01/2000");
    }

    /** True when the app has started an activity of this class (drains the started intents). */
    private static boolean started(Class<?> type) {
        // The loop keeps reading until the queue is empty instead of stopping at a match, so this
        // call uses up every started intent.
        boolean found = false;
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Intents with no component are skipped by the null check rather than throwing.
            found |= intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName());
        }
        return found;
    }
}
