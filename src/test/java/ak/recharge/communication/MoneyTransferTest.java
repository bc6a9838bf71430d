/*
 * Tests money transfers as the retailer account, whose wallet the assertions take to start at
 * 1000.00. The direct form is opened through repeat, which presets the screen's static fields as a
 * report row's repeat would. On that form an account is verified for a charge and then sent to,
 * each step confirmed by PIN and a yes/no prompt. Other tests cover the form's check messages, an
 * unknown account and a refused PIN, the PIN-less setting with failing server calls, and the route
 * through remitter search to the beneficiary list and the transfer report. assertBalance refreshes
 * the dashboard and polls the static main_balance view, so the dashboard passed in should be the
 * newest one.
 */
package ak.recharge.communication;

import ak.recharge.communication.pojo.BeneficeryList;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MoneyTransferTest extends AppTest {

    /**
     * REMITTER is the number searched on the remitter screen; ACCOUNT is the beneficiary account
     * the server treats as verified, and the report row is found by it.
     */
    static final String REMITTER = "9876543210";
    static final String ACCOUNT = "12345678901";

    @Test
    public void directTransferVerifiesTheAccountAndSends() {
        Dashboard dashboard = login("9000000003", "retail123");
        // The holder name passed here is replaced by the name the bank check returns.
        MoneyTransferActivity screen = repeat(ACCOUNT, "SBIN", "Anita");
        // the repeat locks its IFSC: another bank picked leaves it
        pickBank(screen, 1);
        // Picking bank 1 leaves the preset IFSC untouched, because the repeat path keeps it.
        assertEquals("SBIN", text(screen, R.id.ifccode));

        type(screen, R.id.mobilenumber, "9811111111");
        click(screen, R.id.verify);
        enterPin("12345");
        // The verify charge prompt names a fee of ₹3, which the balance check below confirms:
        // 1000.00 - 3 = 997.00.
        answerYes("Verify Charges : \u20B93");
        confirm("Account verified");
        // A verified account takes the holder name from the reply and locks account, IFSC and
        // holder, so the verified details cannot be changed before sending.
        assertEquals("ANITA KUMAR", text(screen, R.id.bankname));
        assertFalse(screen.findViewById(R.id.accountnumber).isEnabled());
        assertFalse(screen.findViewById(R.id.ifccode).isEnabled());
        assertFalse(screen.findViewById(R.id.bankname).isEnabled());
        assertBalance(dashboard, "997.00");

        type(screen, R.id.amunt, "200");
        ((CheckBox) screen.findViewById(R.id.c1)).setChecked(true);
        click(screen, R.id.submit);
        enterPin("12345");
        answerYes("Verification Type: VERIFIED");
        confirm("Transaction Successful! Rs 200.00 sent to ANITA KUMAR");
        // A successful transfer closes the form, and the balance drops by the amount alone: 997.00
        // - 200 = 797.00.
        assertTrue(screen.isFinishing());
        assertBalance(dashboard, "797.00");
    }

    @Test
    public void directTransferShowsEachCheckMessage() {
        login("9000000003", "retail123");
        MoneyTransferActivity screen = repeat(ACCOUNT, "SBIN", "Anita Kumar");
        // The repeat locks holder and account; they are emptied here as a fresh form would be.
        type(screen, R.id.mobilenumber, "98111");
        click(screen, R.id.submit);
        // The messages start with a space and are compared exactly.
        assertEquals(" please enter valid Mobile Number", error(screen.findViewById(R.id.mobilenumber)));
        type(screen, R.id.mobilenumber, "9811111111");
        type(screen, R.id.bankname, "");
        click(screen, R.id.submit);
        assertEquals(" please enter Name of Bank Account", error(screen.findViewById(R.id.bankname)));
        type(screen, R.id.bankname, "Anita Kumar");
        type(screen, R.id.accountnumber, "");
        click(screen, R.id.submit);
        assertEquals(" please enter Account number", error(screen.findViewById(R.id.accountnumber)));
        type(screen, R.id.accountnumber, ACCOUNT);
        click(screen, R.id.submit);
        assertEquals(" please enter Amount ", error(screen.findViewById(R.id.amunt)));
        type(screen, R.id.amunt, "100");
        click(screen, R.id.submit);
        // The negative button dismisses the terms dialog and leaves the form as it was, so the
        // checkbox can be ticked and the form resubmitted.
        AlertDialog terms = (AlertDialog) waitForDialog("Please accept our terms & condition");
        terms.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        ((CheckBox) screen.findViewById(R.id.c1)).setChecked(true);
        click(screen, R.id.submit);
        Dialog pin = waitForDialog("Please Enter Pin");
        // An empty PIN and a three-digit PIN get different messages; in both cases the PIN dialog
        // stays open.
        pin.findViewById(R.id.register_button).performClick();
        assertEquals("Please enter vaild pin", error(pin.findViewById(R.id.cus_name)));
        enterCode(pin, "123");
        assertEquals("Please enter vaild  5  digit pin", error(pin.findViewById(R.id.cus_name)));
        assertTrue(pin.isShowing());
    }

    @Test
    public void unknownAccountStaysUnverifiedAndARefusedTransferIsNoSuccess() {
        Dashboard dashboard = login("9000000003", "retail123");
        MoneyTransferActivity screen = open(MoneyTransferActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MoneyTransferActivity.class));
        type(screen, R.id.mobilenumber, "9811111111");
        type(screen, R.id.accountnumber, "55555555555");
        type(screen, R.id.ifccode, "SBIN0000555");
        click(screen, R.id.verify);
        enterPin("12345");
        answerYes("Verify Charges");
        // The server knows no account with this number, so the reply names it and fills no holder.
        confirm("Account not found: 55555555555");
        // The holder stays empty and the account field stays editable, so the form remains
        // unverified and the holder must be typed by hand.
        assertEquals("", text(screen, R.id.bankname));
        assertTrue(screen.findViewById(R.id.accountnumber).isEnabled());

        type(screen, R.id.bankname, "Vijay Rao");
        type(screen, R.id.amunt, "100");
        ((CheckBox) screen.findViewById(R.id.c1)).setChecked(true);
        click(screen, R.id.submit);
        // This PIN is wrong, so the transfer is refused after the confirmation prompt.
        enterPin("54321");
        answerYes("Verification Type");
        waitFor("the refusal", () -> !ShadowDialog.getLatestDialog().isShowing());
        waitForToast("Invalid transaction PIN");
        assertFalse(screen.isFinishing());
        // The balance is untouched, so neither the failed verify nor the refused transfer took
        // money.
        assertBalance(dashboard, "1000.00");
    }

    @Test
    public void pinlessVerifyBeforeTheBankListAndFailedRepliesKeepTheForm() {
        login("9000000003", "retail123");
        // the PIN-less setting, as a login stores it
        RuntimeEnvironment.getApplication().getSharedPreferences("pincheck", 0).edit().putString("pindata", "1").commit();
        // the bank list, and with it the verify charge, fails to load
        server.failWith("DMRBankList", 500);
        // With verify and transfer calls also failing, both steps below can only end in the error
        // toast.
        server.failWith("AccountVerfy", 500);
        server.failWith("MoneyCall", 500);
        MoneyTransferActivity screen = open(MoneyTransferActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MoneyTransferActivity.class));
        type(screen, R.id.mobilenumber, "9811111111");
        type(screen, R.id.accountnumber, ACCOUNT);
        type(screen, R.id.ifccode, "SBIN0000001");
        click(screen, R.id.verify);
        // With the PIN-less setting no PIN dialog comes first; the charge prompt opens directly.
        answerYes("Verify Charges");
        waitForToast("no data");
        assertEquals("", text(screen, R.id.bankname));

        // Clearing the toasts stops the next waitForToast from matching the toast the verify step
        // already showed.
        ShadowToast.reset();
        type(screen, R.id.bankname, "Anita Kumar");
        type(screen, R.id.amunt, "100");
        ((CheckBox) screen.findViewById(R.id.c1)).setChecked(true);
        click(screen, R.id.submit);
        answerYes("Amount : 100");
        waitForToast("no data");
        // The progress dialog is closed and the form stays open, so the transfer can be tried
        // again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void transfersToAListedBeneficiaryAndTheReportShowsIt() {
        Dashboard dashboard = login("9000000003", "retail123");
        // Search the remitter, open the profile, then the beneficiary list.
        BeneficeryList list = beneficiaries(remitter(dashboard, REMITTER));
        View anita = row(list, "Anita Kumar");
        assertEquals("Verified", text(anita, R.id.text_status));
        // The row's transfer button switches the same screen to its transfer pane; the looper is
        // idled so that the switch has run.
        anita.findViewById(R.id.ben_mny_txn).performClick();
        ShadowLooper.idleMainLooper();
        // tool_tittle is a static view of BeneficeryList; its title tells which pane is showing.
        assertEquals("Money Transfer", BeneficeryList.tool_tittle.getText().toString());
        assertEquals(ACCOUNT, text(list, R.id.rmt_account));

        type(list, R.id.rmt_amount, "300");
        click(list, R.id.rmt_submit);
        enterPin("54321");
        answerYes("Amount : 300");
        // On this screen the refusal appears as text in the pane and not as a dialog, and the
        // balance stays at 1000.00.
        waitForText(list, "Invalid transaction PIN");
        assertFalse(dialogShows("Invalid transaction PIN"));
        assertBalance(dashboard, "1000.00");

        // The amount typed before is still there, so the second submit sends the same 300 with the
        // right PIN.
        click(list, R.id.rmt_submit);
        enterPin("12345");
        answerYes("Mode: IMPS");
        confirm("Transaction Successful! Rs 300.00 sent to Anita Kumar");
        // After success the screen goes back to its list pane, and the balance is 1000.00 - 300 =
        // 700.00.
        assertEquals(View.VISIBLE, list.findViewById(R.id.rech_his_fresh).getVisibility());
        assertEquals("Beneficiary List", BeneficeryList.tool_tittle.getText().toString());
        assertBalance(dashboard, "700.00");

        MoneyTransferReport report = openReport(dashboard, "Money Transfer Report", MoneyTransferReport.class);
        // The report row is found by the account number, then checked for holder, amount and
        // status.
        View txn = row(report, ACCOUNT);
        assertTrue(contains(txn, "Anita Kumar"));
        assertTrue(contains(txn, "300"));
        assertTrue(contains(txn, "SUCCESS"));
    }

    // ---- helpers ----------------------------------------------------------------------------

    /** Opens the direct transfer screen as "repeat" on a money transfer report row does. */
    static MoneyTransferActivity repeat(String account, String ifsc, String beneficiary) {
        // The screen picks these static fields up when it starts, so they are set before open. The
        // verify text holds a no-break space between its two words, and the form starts
        // unverified.
        MoneyTransferActivity.ifccoderepet = ifsc;
        MoneyTransferActivity.holdername = beneficiary;
        MoneyTransferActivity.acno = account;
        MoneyTransferActivity.verify_str = "NOT\u00a0VERIFIED";
        MoneyTransferActivity.STATUSDATA = "FALSE";
        return open(MoneyTransferActivity.class, new Intent(RuntimeEnvironment.getApplication(), MoneyTransferActivity.class));
    }

    /** From the home grid's money transfer tile through the service list to the remitter's profile. */
    static MoneyTransferProfile remitter(Dashboard dashboard, String mobile) {
        remitterSearch(dashboard, mobile);
        return next(MoneyTransferProfile.class);
    }

    /**
     * Walks from the dashboard's transfer button through the operator list to the remitter search,
     * and submits the mobile number there.
     */
    static ImpsNeft remitterSearch(Dashboard dashboard, String mobile) {
        click(dashboard, R.id.dmt_data);
        DmtOperator operator = next(DmtOperator.class);
        RecyclerView services = operator.findViewById(R.id.dmt_list);
        // Measuring and laying out the RecyclerView makes it create its child views, so
        // getChildAt(0) returns the first bound tile.
        services.measure(0, 0);
        services.layout(0, 0, 1000, 1000);
        View tile = services.getChildAt(0);
        assertEquals("IMPS/NEFT", text(tile, R.id.rech_name));
        tile.findViewById(R.id.recharge_item_layout).performClick();
        // The tile's click also starts a Dashboard ahead of the search screen; it is taken here
        // first so that the next call gets the ImpsNeft screen.
        next(Dashboard.class);
        ImpsNeft imps = next(ImpsNeft.class);
        type(imps, R.id.imps_mobile, mobile);
        click(imps, R.id.imps_search);
        return imps;
    }

    static BeneficeryList beneficiaries(MoneyTransferProfile profile) {
        click(profile, R.id.profile_list);
        return next(BeneficeryList.class);
    }

    /** The wallet balance the dashboard shows after a refresh (main_balance is static: the newest dashboard's). */
    static void assertBalance(Dashboard dashboard, String balance) {
        // refresh_method is called with a null view, as a click handler would be, to reload the
        // balance from the server.
        dashboard.refresh_method(null);
        try {
            // The text must match exactly, with the "Bal ₹ " prefix and two decimals, e.g. "Bal ₹
            // 997.00".
            waitFor("balance " + balance, () -> Dashboard.main_balance.getText().toString().equals("Bal \u20B9 " + balance));
        } catch (AssertionError e) {
            // On timeout the failure message gets the text shown at that moment, so a wrong
            // balance can be seen in the report.
            throw new AssertionError(e.getMessage() + ", shows " + Dashboard.main_balance.getText());
        }
    }
}
