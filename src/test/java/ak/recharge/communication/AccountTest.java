/*
 * Drives account flows through the real screens against the stub server, logging in as retailer
 * 9000000003 with password retail123 and PIN 12345. Every test starts from those values because
 * AppTest starts a fresh server for each one. Tests move through drawer items, the FAB and the
 * report grid, then wait for the asynchronous replies as dialogs or toasts. They prove the
 * server-side effect by logging in again or by reading the stored token. The private helpers fill
 * the change password and PIN forms and check the logged-out state.
 */
package ak.recharge.communication;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Reset PIN, change password and PIN, profile, logout and an expired session. */
public class AccountTest extends AppTest {

    /**
     * The retailer's drawer must offer reset PIN; after the yes answer the new PIN is read from
     * the stub server and must differ from the starting 12345 before it serves as the old PIN of a
     * change.
     */
    @Test
    public void resetsPinFromTheDrawer() {
        Dashboard dashboard = login("9000000003", "retail123");
        assertTrue(((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu().findItem(R.id.reset_pin).isVisible());
        nav(dashboard, R.id.reset_pin);
        answerYes("Are you sure you want to reset pin");
        waitForDialog("PIN reset successfully");

        String pin = server.lastOtp("9000000003");
        assertNotEquals("12345", pin);
        // the server now takes the PIN it sent
        changePin(dashboard, pin, "24680");
        waitForDialog("PIN changed successfully");
    }

    /**
     * After 12345 becomes 54321 the OK press opens a fresh Dashboard, whose change screen must
     * reject 12345; only the old PIN field is retyped because the new and confirm fields still
     * hold 11111.
     */
    @Test
    public void changesPinAndOnlyTheNewOneWorks() {
        Dashboard dashboard = login("9000000003", "retail123");
        changePin(dashboard, "12345", "54321");
        confirm("PIN changed successfully");
        Dashboard after = next(Dashboard.class);

        ChangePinActivity again = changePin(after, "12345", "11111");
        waitForToast("Old PIN does not match");
        type(again, R.id.old_password, "54321");
        click(again, R.id.changepassword);
        waitForDialog("PIN changed successfully");
    }

    /**
     * Confirming the change lands on the login screen, where retail123 must now fail and secret99
     * must reach the dashboard.
     */
    @Test
    public void changesPasswordAndLogsInWithTheNewOne() {
        Dashboard dashboard = login("9000000003", "retail123");
        changePassword(dashboard, "retail123", "secret99");
        confirm("Password changed successfully");

        submitLogin(next(LoginActivity.class), "9000000003", "retail123");
        waitForDialog("Invalid mobile number or password");
        login("9000000003", "secret99");
    }

    @Test
    public void passwordAndPinScreensCheckTheirFields() {
        Dashboard dashboard = login("9000000003", "retail123");
        nav(dashboard, R.id.nav_password);
        Change_Password password = next(Change_Password.class);
        // The form's own checks run synchronously inside the click, so the latest toast is read at
        // once; they fire in order: empty current, empty new, fewer than 6 characters, mismatch.
        click(password, R.id.changepassword);
        assertEquals("Please enter  Current  passsword", ShadowToast.getTextOfLatestToast());
        type(password, R.id.old_password, "retail123");
        click(password, R.id.changepassword);
        assertEquals("Please enter new   passsword", ShadowToast.getTextOfLatestToast());
        type(password, R.id.new_password, "abc");
        click(password, R.id.changepassword);
        assertEquals("Please enter 6 digit passsword", ShadowToast.getTextOfLatestToast());
        type(password, R.id.new_password, "abcdef");
        type(password, R.id.con_password, "abcdeg");
        click(password, R.id.changepassword);
        assertEquals("Password Not matching", ShadowToast.getTextOfLatestToast());

        // Four digits fail the PIN screen's local 5 digit check.
        ChangePinActivity pin = changePin(dashboard, "12345", "1234");
        assertEquals("Please enter 5 digit passsword", ShadowToast.getTextOfLatestToast());
        // Six matching digits pass the local check, so this rejection comes back asynchronously
        // from the server and is awaited rather than read at once.
        type(pin, R.id.new_password, "123456");
        type(pin, R.id.con_password, "123456");
        click(pin, R.id.changepassword);
        waitForToast("PIN must be 5 digits");
        // neither change reached the server's state
        login("9000000003", "retail123");
    }

    /**
     * A 500 from each endpoint must surface as a toast and leave no progress dialog showing.
     */
    @Test
    public void passwordAndPinScreensShowHttpErrors() {
        Dashboard dashboard = login("9000000003", "retail123");
        server.failWith("Changepassword", 500);
        changePassword(dashboard, "retail123", "secret99");
        waitForToast("Internal Server Error");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Clears the first toast so the second wait cannot match it.
        ShadowToast.reset();
        server.failWith("ChangePin", 500);
        changePin(dashboard, "12345", "54321");
        waitForToast("Internal Server Error");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Fields are read only after the profile load fills them; the header check also waits because
     * the new Dashboard loads the name asynchronously.
     */
    @Test
    public void editsProfileNameShownInDrawerHeader() {
        Dashboard dashboard = login("9000000003", "retail123");
        nav(dashboard, R.id.nav_profile);
        Profile profile = next(Profile.class);
        waitFor("profile", () -> text(profile, R.id.name).equals("Ravi Retailer"));
        assertEquals("9000000003", text(profile, R.id.mobilenumber));
        assertEquals("retail@example.com", text(profile, R.id.emaileid));
        assertEquals("03/03/1990", text(profile, R.id.date));
        assertEquals("Retailer", text(profile, R.id.usertype));

        type(profile, R.id.name, "");
        click(profile, R.id.savedata);
        waitForToast("Please enter a name");

        type(profile, R.id.name, "Ravi Kumar");
        click(profile, R.id.savedata);
        waitForToast("Profile updated successfully");
        Dashboard after = next(Dashboard.class);
        waitFor("drawer header", () -> after.namedata.getText().toString().equals("Ravi Kumar"));
    }

    /**
     * Each profile screen is driven so that its reply arrives after the fragment has gone, or as
     * an HTTP 500; the test fails if handling either throws or finishes the host activity.
     */
    @Test
    public void profileScreensShowHttpErrorsAndOutliveTheirFragment() throws InterruptedException {
        Dashboard dashboard = login("9000000003", "retail123");
        waitFor("drawer header", () -> dashboard.namedata.getText().toString().equals("Ravi Retailer"));
        ak.recharge.communication.frgaments.Profile fragment = new ak.recharge.communication.frgaments.Profile();
        show(dashboard, fragment);
        waitFor("profile", () -> text(fragment.getView(), R.id.name).equals("Ravi Retailer"));
        // the save's reply arrives once the fragment has gone
        fragment.getView().findViewById(R.id.savedata).performClick();
        // The sleep lets the save reply come back on OkHttp's thread; replacing the fragment
        // before idling the looper makes its callback run after the fragment is detached.
        Thread.sleep(1000);
        show(dashboard, new Fragment());
        ShadowLooper.idleMainLooper();

        server.failWith("Userprofile", 500);
        server.failWith("UpdateUserprofile", 500);
        nav(dashboard, R.id.nav_profile);
        Profile profile = next(Profile.class);
        // The progress dialog closing shows the failed profile load was handled before the name is
        // typed.
        waitFor("the profile's reply", () -> !ShadowDialog.getLatestDialog().isShowing());
        type(profile, R.id.name, "Ravi Kumar");
        click(profile, R.id.savedata);
        waitFor("the update's reply", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(profile.isFinishing());

        ak.recharge.communication.frgaments.Profile failed = new ak.recharge.communication.frgaments.Profile();
        show(dashboard, failed);
        waitFor("the fragment's profile reply", () -> !ShadowDialog.getLatestDialog().isShowing());
        failed.getView().findViewById(R.id.savedata).performClick();
        waitFor("the fragment's update reply", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(dashboard.isFinishing());
    }

    /**
     * The negative answer must keep the session and token; each of the three logout routes then
     * clears the token and opens login, and the grid's dialog wording ends with " ?" unlike the
     * drawer and FAB one.
     */
    @Test
    public void logsOutFromDrawerFabAndGrid() {
        Dashboard dashboard = login("9000000003", "retail123");
        nav(dashboard, R.id.nav_logut);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(dashboard.isFinishing());
        assertTrue(token(dashboard) != null);

        nav(dashboard, R.id.nav_logut);
        loggedOut(dashboard, "Do you Want to logout");
        assertEquals("Logout Successfully", ShadowToast.getTextOfLatestToast());

        dashboard = login("9000000003", "retail123");
        click(dashboard, R.id.fabMic);
        loggedOut(dashboard, "Do you Want to logout");

        dashboard = login("9000000003", "retail123");
        // The home fragment's reports view swaps the frame to BottomMore, whose last tile is
        // expected to be Logout.
        frame(dashboard).getView().findViewById(R.id.reports).performClick();
        ShadowLooper.idleMainLooper();
        Fragment more = frame(dashboard);
        assertTrue(more instanceof BottomMore);
        RecyclerView grid = more.getView().findViewById(R.id.recycle);
        View tile = row(grid, count(grid) - 1);
        assertEquals("Logout", text(tile, R.id.rech_name));
        tile.findViewById(R.id.recharge_item_layout).performClick();
        loggedOut(dashboard, "Do you Want to logout ?");
    }

    /**
     * A second login issues a new token, so the balance tap on the first dashboard is refused with
     * the session expired dialog, whose button clears the token and returns to login.
     */
    @Test
    public void anOldTokenGetsNineAndTheAppReturnsToLogin() {
        Dashboard first = login("9000000003", "retail123");
        // both of the dashboard's first calls have been answered
        waitFor("notice", () -> text(first, R.id.notification).startsWith("Welcome"));
        waitFor("drawer header", () -> first.namedata.getText().toString().equals("Ravi Retailer"));
        // a later login gives a new token; the first screen still holds the old one
        login("9000000003", "retail123");
        click(first, R.id.main_balance);
        Dialog expired = waitForDialog("Session expired! Please login again.");
        expired.findViewById(R.id.error_button).performClick();
        next(LoginActivity.class);
        assertTrue(first.isFinishing());
        assertNull(token(first));
    }

    /**
     * Opens the change password screen from the drawer and puts the same new value in the new and
     * confirm fields, leaving the outcome for the caller to check.
     */
    private static void changePassword(Dashboard dashboard, String oldPassword, String newPassword) {
        nav(dashboard, R.id.nav_password);
        Change_Password screen = next(Change_Password.class);
        type(screen, R.id.old_password, oldPassword);
        type(screen, R.id.new_password, newPassword);
        type(screen, R.id.con_password, newPassword);
        click(screen, R.id.changepassword);
    }

    /**
     * The drawer's nav_notifications item opens ChangePinActivity; the screen is returned so
     * callers can retype a field and resubmit after a rejection.
     */
    private static ChangePinActivity changePin(Dashboard dashboard, String oldPin, String newPin) {
        nav(dashboard, R.id.nav_notifications);
        ChangePinActivity screen = next(ChangePinActivity.class);
        type(screen, R.id.old_password, oldPin);
        type(screen, R.id.new_password, newPin);
        type(screen, R.id.con_password, newPin);
        click(screen, R.id.changepassword);
        return screen;
    }

    /** Shows a fragment in the dashboard's frame at once. */
    private static void show(Dashboard dashboard, Fragment fragment) {
        // commitNow runs the replacement synchronously, so the fragment's view exists as soon as
        // this returns.
        dashboard.getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment).commitNow();
    }

    /** Confirms the logout dialog and checks the app is back on the login screen without a token. */
    private static void loggedOut(Dashboard dashboard, String words) {
        answerYes(words);
        next(LoginActivity.class);
        assertTrue(dashboard.isFinishing());
        assertNull(token(dashboard));
    }
}
