/*
 * Tests adding members as a distributor against the test server, and the screens around it. The
 * add-member path opens the add-user form from the dashboard tile, fills and submits it, and
 * confirms the success dialog. It then enters into the OTP dialog the code that the inherited
 * server recorded for the new number. Other tests cover the form's field checks, the distributor's
 * members list, the add-package form, and what the screens do when the server answers 500 or
 * stops. The helpers at the end chain in this order: openAddUser yields the form, register fills
 * and submits it, and otpDialog returns the OTP dialog. otpDialog reads Robolectric's latest
 * dialog, so it must run straight after the success dialog is confirmed.
 */
package ak.recharge.communication;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.net.NetworkInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Member jobs: adding a member with OTP, the members list and adding a package. */
public class MemberTest extends AppTest {

    /**
     * DIST takes WalletTest's distributor number, so both classes log in as the same account; NEW
     * is the number the register flow adds and then activates.
     */
    static final String DIST = WalletTest.DIST, NEW = "9000000010";

    @Test
    public void addedMemberActivatesWithOtpAndLogsIn() {
        Add_User add = openAddUser();
        Dialog otp = register(add);
        // server.lastOtp(NEW) gives the code the server issued for this number, so the check
        // passes only if the form sent the registration for NEW.
        enterCode(otp, server.lastOtp(NEW));
        // A correct OTP closes the add-user form; that is the sign that activation went through.
        waitFor("the form to close", add::isFinishing);

        // Logging in with the new member's own password succeeds only because the OTP step
        // activated the account, unlike the inactive login at the end of the next test.
        Dashboard member = login(NEW, "sunil123");
        assertEquals("Retailer", member.getSharedPreferences("usertype", 0).getString("user", null));
        // The row is read with the distributor's token, so it also proves that the new member sits
        // under that distributor.
        JsonObject row = member(token(DIST, "dist123"), NEW);
        assertEquals("Sunil Sharma", str(row, "Agent_name"));
        assertEquals("Active", str(row, "Agent_status"));
    }

    @Test
    public void addUserChecksAndWrongOtp() {
        Add_User add = openAddUser();
        // Each row holds the four typed values, then the id of the field expected to carry the
        // error (as text, parsed below), then the message. The rows follow the form's order of
        // checks, and each fixes one more field so that the next check is the one that fails.
        // Messages are compared exactly, spelling and spacing included.
        String[][] steps = {
                // name, mobile, email, password -> field with the error, its message
                {"", "", "", "", String.valueOf(R.id.name), "Please enter your name"},
                {"Sunil", "", "", "", String.valueOf(R.id.phone), "plaese enter your valid mobile number"},
                {"Sunil", "90000", "", "", String.valueOf(R.id.phone), "please enter your valid mobile number"},
                {"Sunil", NEW, "sunil@", "", String.valueOf(R.id.emaile), "please enter your valid email id"},
                {"Sunil", NEW, "sunil@example.com", "", String.valueOf(R.id.password), "please  enter your password "},
                {"Sunil", NEW, "sunil@example.com", "abc12", String.valueOf(R.id.password), "Please enter  min  6 digit passsword "}};
        for (String[] step : steps) {
            fill(add, step[0], step[1], step[2], step[3]);
            click(add, R.id.submit);
            assertEquals(step[5], error(add.findViewById(Integer.parseInt(step[4]))));
        }

        // This number already belongs to the retailer the other test classes log in as, so the
        // server refuses it and the form stays open.
        fill(add, "Sunil", "9000000003", "sunil@example.com", "sunil123");
        click(add, R.id.submit);
        waitForToast("Mobile number already registered");

        fill(add, "Sunil", NEW, "sunil@example.com", "sunil123");
        click(add, R.id.submit);
        confirm("Register Successfully !");
        Dialog otp = otpDialog();
        // Pressing the dialog's button with the code field empty shows the message inside the
        // dialog, not as a toast.
        otp.findViewById(R.id.register_button).performClick();
        waitFor("the OTP message", () -> contains(otp.getWindow().getDecorView(), "Please Enter Vaild OTP Number!"));
        // A six-digit code the server did not issue is answered with a toast, and the account
        // stays inactive.
        enterCode(otp, "000000");
        waitForToast("Invalid OTP");

        // not activated: it cannot log in yet
        submitLogin(Robolectric.buildActivity(LoginActivity.class).setup().get(), NEW, "sunil123");
        waitForDialog("Your account is not active yet");
    }

    @Test
    public void membersListShowsDownline() {
        Dashboard dashboard = login(DIST, "dist123");
        UsersList list = openReport(dashboard, "Users List", UsersList.class);
        RecyclerView rows = list.findViewById(R.id.recycleviewdata);
        // The distributor's downline holds exactly two members; the wait covers the list loading
        // after the screen opens.
        waitFor("2 members", () -> count(rows) == 2);
        View ravi = row(rows, "Ravi Retailer");
        // Each text must appear somewhere in the first retailer's row: number, email, type,
        // balance with the rupee sign and two decimals, and status.
        for (String words : new String[]{"9000000003", "retail@example.com", "Retailer", "\u20B91000.00", "Active"}) {
            assertTrue(words, contains(ravi, words));
        }
        assertTrue(contains(row(rows, "Rekha Retailer"), "\u20B9500.00"));
    }

    @Test
    public void addPackage() {
        Dashboard dashboard = login(DIST, "dist123");
        tapTile(dashboard, "Add Package");
        AddPakage add = next(AddPakage.class);
        click(add, R.id.submit);
        // With the name empty, the name check fires before the type check.
        waitForText(add, "Please enter pacakge name!");
        type(add, R.id.name, "Gold Retailer");
        click(add, R.id.submit);
        waitForText(add, "Please select type!");
        // The default spinner position produced the type message above, so position 1 is picked as
        // the first real type.
        select(add.findViewById(R.id.user_spinner2), 1);
        click(add, R.id.submit);
        confirm("Package added successfully");
        // A successful add closes the package form once its dialog is confirmed.
        assertTrue(add.isFinishing());
    }

    @Test
    public void otpCheckSurvivesServerErrorAndLostConnection() {
        Add_User add = openAddUser();
        Dialog otp = register(add);
        // Only the activation check fails, so the registration itself has already succeeded and
        // the OTP dialog is open.
        server.failWith("AddmemberActivecheck", 500);
        enterCode(otp, server.lastOtp(NEW));
        // The latest dialog here is the progress dialog of the check; it closing means the 500
        // reply was handled.
        waitFor("the OTP reply", () -> !ShadowDialog.getLatestDialog().isShowing());
        // the connection is lost: the check gets no reply at all
        server.stop();
        // With the server stopped the request gets no reply, and this waits for the failure path
        // to close the progress dialog.
        enterCode(otp, server.lastOtp(NEW));
        waitFor("the OTP failure", () -> !ShadowDialog.getLatestDialog().isShowing());
        // Neither failure dismisses the OTP dialog or closes the form, so the code can be entered
        // again.
        assertTrue(otp.isShowing());
        assertFalse(add.isFinishing());
    }

    @Test
    public void memberScreensSurviveServerErrors() {
        server.failWith("MEMBERLIST", 500);
        server.failWith("Addmember", 500);
        server.failWith("AddPackage", 500);
        UsersList list = openReport(login(DIST, "dist123"), "Users List", UsersList.class);
        waitFor("the members reply", () -> !ShadowDialog.getLatestDialog().isShowing());
        // A failed members request leaves the list empty rather than closing the screen.
        assertEquals(0, count(list.findViewById(R.id.recycleviewdata)));

        // A second login gives the dashboard whose tiles open the two forms below.
        Dashboard dashboard = login(DIST, "dist123");
        tapTile(dashboard, "Add User");
        Add_User add = next(Add_User.class);
        fill(add, "Sunil Sharma", NEW, "sunil@example.com", "sunil123");
        click(add, R.id.submit);
        waitFor("the registration reply", () -> !ShadowDialog.getLatestDialog().isShowing());
        tapTile(dashboard, "Add Package");
        AddPakage pack = next(AddPakage.class);
        type(pack, R.id.name, "Gold Retailer");
        select(pack.findViewById(R.id.user_spinner2), 1);
        click(pack, R.id.submit);
        waitFor("the package reply", () -> !ShadowDialog.getLatestDialog().isShowing());
        // All three screens are still open after their failed requests.
        assertFalse(list.isFinishing() || add.isFinishing() || pack.isFinishing());
    }

    @Test
    public void formsSendAnAddressOfTheDevice() throws Exception {
        for (String ip : new String[]{Robolectric.buildActivity(AddPakage.class).setup().get().getLocalIpAddress(),
                Robolectric.buildActivity(Add_User.class).setup().get().getLocalIpAddress()}) {
            // NetworkInterface.getByInetAddress returns null when no interface of this machine
            // owns the address, so each form's reported IP must be one of the device's own
            // addresses.
            assertNotNull(ip, NetworkInterface.getByInetAddress(InetAddress.getByName(ip)));
        }
    }

    // ---- helpers -----------------------------------------------------------------------------

    private static Add_User openAddUser() {
        Dashboard dashboard = login(DIST, "dist123");
        tapTile(dashboard, "Add User");
        return next(Add_User.class);
    }

    /**
     * The shop name and the card field always get the same fixed values; only the four fields the
     * form checks vary between calls.
     */
    private static void fill(Add_User add, String name, String mobile, String email, String password) {
        type(add, R.id.name, name);
        type(add, R.id.phone, mobile);
        type(add, R.id.emaile, email);
        type(add, R.id.password, password);
        type(add, R.id.shopname, "Sunil Store");
        type(add, R.id.pencardnumber, "AAAPS5555E");
    }

    /** Registers Sunil Sharma as the new member and returns the OTP dialog that follows. */
    private static Dialog register(Add_User add) {
        fill(add, "Sunil Sharma", NEW, "sunil@example.com", "sunil123");
        click(add, R.id.submit);
        confirm("Register Successfully !");
        return otpDialog();
    }

    /** The OTP dialog the success dialog's confirm button opens. */
    private static Dialog otpDialog() {
        // The latest dialog counts as the OTP dialog only when it shows and has the cus_name
        // field; the success and progress dialogs shown before it lack that field.
        waitFor("the OTP dialog", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.cus_name) != null;
        });
        // Running the main looper's pending tasks lets the dialog finish opening before the test
        // types into it.
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }
}
