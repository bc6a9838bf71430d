/*
 * Drives the wallet screens through the UI and then asks the server directly whether the job
 * changed what it should. Three seeded users form a chain: Ravi's requests land in the
 * distributor's list, and the distributor is a member of the master. Most tests log in, open a
 * screen, fill fields, submit and confirm dialogs. They then compare request rows or member
 * balances fetched with a fresh token. Private helpers at the end pick the member, open pager
 * tabs, place or decide requests over the API, and check the error toast for failing calls.
 */
package ak.recharge.communication;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Wallet jobs: top-up requests, banks, member credit/debit and payment requests. */
public class WalletTest extends AppTest {

    /**
     * Mobile numbers used as logins; each is paired with its own password wherever a test logs in
     * or fetches a token.
     */
    static final String MASTER = "9000000001", DIST = "9000000002", RAVI = "9000000003";

    @Test
    public void topUpRequestWaitsWithParent() {
        Dashboard dashboard = login(RAVI, "retail123");
        click(dashboard, R.id.paymentrequest);
        PaymentRequest screen = next(PaymentRequest.class);
        Spinner banks = screen.findViewById(R.id.selcetbank);
        // The spinner holds exactly one bank before submitting, so the later server check can
        // expect HDFC BANK as the request's bank.
        waitFor("the parent's bank", () -> banks.getAdapter() != null && banks.getAdapter().getCount() == 1);

        // Each submit here hits the next unmet check in order: amount, then transfer type, then
        // reference. Each field is filled only after its message is seen.
        click(screen, R.id.submit);
        waitForText(screen, "Please Enter Amount !");
        type(screen, R.id.ammount, "250");
        click(screen, R.id.submit);
        waitForText(screen, "Please select Transfer type!");
        // Position 2 of the mode spinner is the one the server later reports as IMPS.
        select(screen.findViewById(R.id.mode), 2);
        click(screen, R.id.submit);
        waitForText(screen, "Please enter Reference No. ");
        type(screen, R.id.refrence, "UTR7788");
        click(screen, R.id.submit);
        waitForDialog("Request submitted successfully");

        // The distributor's list of requests made to it is the proof that the request went to
        // Ravi's parent and waits there as PENDING.
        JsonArray toParent = call("WalletRequestTOme", "Tokenid", token(DIST, "dist123")).getAsJsonArray("WALRQLISTFORME");
        assertEquals(1, toParent.size());
        JsonObject row = toParent.get(0).getAsJsonObject();
        assertEquals("Ravi Retailer", str(row, "AgentName"));
        assertEquals("250.00", str(row, "Amount"));
        assertEquals("IMPS", str(row, "Payment_Mode"));
        assertEquals("UTR7788", str(row, "Reference_No"));
        assertEquals("PENDING", str(row, "Wallet_Status"));
        JsonObject own = call("FundRequestList", "Tokenid", token(RAVI, "retail123")).getAsJsonArray("FUNDLIST").get(0)
                .getAsJsonObject();
        assertEquals("HDFC BANK", str(own, "Bank"));
    }

    @Test
    public void topUpRequestRefusedByServerShowsItsMessage() {
        // a zero amount passes the app's check (it only rejects an empty field)
        Dashboard dashboard = login(RAVI, "retail123");
        click(dashboard, R.id.paymentrequest);
        PaymentRequest screen = next(PaymentRequest.class);
        type(screen, R.id.ammount, "0");
        select(screen.findViewById(R.id.mode), 1);
        click(screen, R.id.submit);
        waitForText(screen, "Please enter a valid amount");

        // the top of the tree has no one to ask
        Dashboard master = login(MASTER, "master123");
        tapTile(master, "Payment Request");
        PaymentRequest top = next(PaymentRequest.class);
        type(top, R.id.ammount, "100");
        select(top.findViewById(R.id.mode), 1);
        click(top, R.id.submit);
        waitForText(top, "No upline to send a request to");
        // A missing list key means the distributor got no request at all. Neither the zero amount
        // nor the master's attempt created one.
        assertNull(call("WalletRequestTOme", "Tokenid", token(DIST, "dist123")).get("WALRQLISTFORME"));
    }

    @Test
    public void addListEditAndDeleteBank() {
        Dashboard dashboard = login(DIST, "dist123");
        tapTile(dashboard, "Add Bank");
        AddBank add = next(AddBank.class);
        assertEquals("Add Bank", text(add, R.id.title));
        // Each row holds a view id written as text, the exact error that field shows while empty
        // (leading space included), and the value then typed into it.
        String[][] fields = {
                {String.valueOf(R.id.bankname), " please enter Bank name", "AXIS BANK"},
                {String.valueOf(R.id.accountnumber), " please enter Account number", "91702000555"},
                {String.valueOf(R.id.ifccode), " please enter IFSC code", "UTIB0000555"},
                {String.valueOf(R.id.accountholdername), " please enter Account holder name ", "Deepak Distributor"}};
        // Submitting with fields still empty flags the first empty one. Filling them in table
        // order checks each message in turn before the final submit.
        for (String[] field : fields) {
            int id = Integer.parseInt(field[0]);
            click(add, R.id.submit);
            assertEquals(field[1], error(add.findViewById(id)));
            type(add, id, field[2]);
        }
        click(add, R.id.submit);
        confirm("Bank added successfully");

        BankDetails list = next(BankDetails.class);
        RecyclerView rows = list.findViewById(R.id.recycleview);
        // Before the add, the distributor sees two banks, so the new AXIS row makes three.
        waitFor("3 banks (own two and the parent's)", () -> count(rows) == 3);
        row(rows, "AXIS BANK").findViewById(R.id.editdetile).performClick();

        AddBank edit = next(AddBank.class);
        assertEquals("Update Bank", text(edit, R.id.title));
        assertEquals("91702000555", text(edit, R.id.accountnumber));
        type(edit, R.id.accountnumber, "91702000999");
        click(edit, R.id.submit);
        confirm("Bank updated successfully");

        BankDetails edited = next(BankDetails.class);
        RecyclerView rows2 = edited.findViewById(R.id.recycleview);
        waitFor("banks", () -> count(rows2) == 3);
        View axis = row(rows2, "AXIS BANK");
        assertTrue(contains(axis, "91702000999"));
        axis.findViewById(R.id.delete).performClick();
        confirm("do you really want to delete successfully");
        waitForDialog("Bank deleted successfully");
        // The adapter is read right after the success dialog with no wait. The row must be gone
        // from the list as soon as the delete is confirmed.
        assertEquals(2, rows2.getAdapter().getItemCount());

        List<String> left = new ArrayList<>();
        for (JsonElement e : call("BankDetails", "Tokenid", token(DIST, "dist123")).getAsJsonArray("BANKLIST")) {
            left.add(str(e.getAsJsonObject(), "Bank_name"));
        }
        assertEquals(2, left.size());
        assertFalse(left.contains("AXIS BANK"));
    }

    @Test
    public void parentsBankCannotBeDeleted() {
        Dashboard dashboard = login(DIST, "dist123");
        BankDetails list = openReport(dashboard, "Bank Details List", BankDetails.class);
        RecyclerView rows = list.findViewById(R.id.recycleview);
        waitFor("banks", () -> count(rows) == 2);
        // STATE BANK OF INDIA is the master's bank, shown in the distributor's list.
        row(rows, "STATE BANK OF INDIA").findViewById(R.id.delete).performClick();
        confirm("do you really want to delete successfully");
        // The refusal shows no message to match, so the test only waits for the progress dialog to
        // close and then checks the server.
        waitFor("the delete reply", () -> !ShadowDialog.getLatestDialog().isShowing());

        // the server refused: the master still has its bank
        assertEquals(1, call("BankDetails", "Tokenid", token(MASTER, "master123")).getAsJsonArray("BANKLIST").size());
    }

    @Test
    public void creditAndDebitMember() {
        Dashboard dashboard = login(DIST, "dist123");
        tapTile(dashboard, "Credit Request");
        Credit credit = next(Credit.class);
        // The distributor starts at 5000 and Ravi at 1000. After crediting 300, they hold 4700 and
        // 1300.
        sendToMember(credit, "300");
        confirm("Amount 300.00 credited to Ravi Retailer");
        Dashboard after = next(Dashboard.class);
        waitFor("balance 4700", () -> text(after, R.id.main_balance).contains("4700"));

        tapTile(after, "Debit Request");
        Credit debit = next(Credit.class);
        // Debiting 100 moves it back: the distributor goes from 4700 to 4800 and Ravi from 1300 to
        // 1200, which the last assert reads.
        sendToMember(debit, "100");
        confirm("Amount 100.00 debited from Ravi Retailer");
        Dashboard last = next(Dashboard.class);
        waitFor("balance 4800", () -> text(last, R.id.main_balance).contains("4800"));

        assertEquals("1200.00", memberBalance(token(DIST, "dist123"), RAVI));
    }

    @Test
    public void shortPayerGetsInsufficientBalance() {
        Dashboard dashboard = login(DIST, "dist123");
        tapTile(dashboard, "Credit Request");
        Credit credit = next(Credit.class);
        Spinner members = credit.findViewById(R.id.spinner_search);
        waitFor("members", () -> members.getAdapter() != null && members.getAdapter().getCount() == 2);
        // Swiping with no amount must stop at the field check before any call is made.
        click(credit, R.id.swipe_button);
        waitForText(credit, "please enter amount");
        // the distributor holds 5000
        sendToMember(credit, "6000");
        waitForDialog("insufficient Balance!");

        // A fresh login brings back a dashboard to start the debit from, after the failed credit
        // left the test on the credit form.
        Dashboard again = login(DIST, "dist123");
        tapTile(again, "Debit Request");
        Credit debit = next(Credit.class);
        // Ravi holds 1000
        sendToMember(debit, "2000");
        waitForDialog("insufficient Balance!");

        String token = token(DIST, "dist123");
        // Both refusals left both balances untouched.
        assertEquals("1000.00", memberBalance(token, RAVI));
        assertEquals("5000.00", memberBalance(token(MASTER, "master123"), DIST));
    }

    @Test
    public void parentAcceptsAndRejectsRequestsMadeToIt() {
        String ravi = token(RAVI, "retail123");
        // The requests are placed over the API, so only the distributor's side goes through the
        // UI.
        request(ravi, "200", "R-ONE");
        request(ravi, "300", "R-TWO");

        Dashboard dashboard = login(DIST, "dist123");
        UserPaymentRequest screen = openReport(dashboard, "User Payment Request", UserPaymentRequest.class);
        assertEquals("USER REQUEST", text(screen, R.id.title));
        RecyclerView pending = tab(screen, 0);
        waitFor("2 pending requests", () -> count(pending) == 2);
        row(pending, "R-ONE").findViewById(R.id.acceptbutton).performClick();
        // Each decision needs two confirms: the question first, then the result dialog.
        confirm("do you really want to Accept successfully");
        confirm("Request approved, amount 200.00 credited");

        UserPaymentRequest reloaded = next(UserPaymentRequest.class);
        RecyclerView pending2 = tab(reloaded, 0);
        waitFor("1 pending request", () -> count(pending2) == 1);
        row(pending2, "R-TWO").findViewById(R.id.cancle).performClick();
        confirm("do you really want to Reject successfully");
        confirm("Request rejected");

        UserPaymentRequest done = next(UserPaymentRequest.class);
        RecyclerView approved = tab(done, 1);
        // Tab 0 holds pending requests, tab 1 approved and tab 2 cancelled. The accepted and
        // rejected rows must each have moved to their own tab.
        waitFor("1 approved request", () -> count(approved) == 1);
        assertNotNull(row(approved, "R-ONE"));
        RecyclerView cancelled = tab(done, 2);
        waitFor("1 cancelled request", () -> count(cancelled) == 1);
        assertNotNull(row(cancelled, "R-TWO"));

        // Only the accepted 200 moved money: Ravi goes from 1000 to 1200 and the distributor from
        // 5000 to 4800. The rejected 300 changed nothing.
        assertEquals("1200.00", memberBalance(token(DIST, "dist123"), RAVI));
        assertEquals("4800.00", memberBalance(token(MASTER, "master123"), DIST));
    }

    @Test
    public void paymentStatusListsOwnRequestsByState() {
        String ravi = token(RAVI, "retail123");
        request(ravi, "100", "S-PENDING");
        request(ravi, "150", "S-APPROVED");
        request(ravi, "175", "S-CANCELLED");
        String dist = token(DIST, "dist123");
        // The requests are decided over the API before Ravi logs in, so one request sits in each
        // state.
        decide(dist, "S-APPROVED", "Accept");
        decide(dist, "S-CANCELLED", "Reject");

        Dashboard dashboard = login(RAVI, "retail123");
        UserPaymentRequest screen = openReport(dashboard, "Payment Request Report", UserPaymentRequest.class);
        assertEquals("PAYMENT STATUS", text(screen, R.id.title));
        // The refs are indexed by tab, so tab i must show only refs[i].
        String[] refs = {"S-PENDING", "S-APPROVED", "S-CANCELLED"};
        // back on a tab two tabs away, which the pager made anew, the rows show once
        for (int i : new int[]{0, 1, 2, 0, 2}) {
            RecyclerView list = tab(screen, i);
            waitFor(refs[i], () -> count(list) == 1);
            View row = row(list, refs[i]);
            // Every row shows the parent's name and the bank chosen in the request helper.
            assertTrue(contains(row, "Distributor"));
            assertTrue(contains(row, "HDFC BANK"));
        }
    }

    @Test
    public void acceptNeedsParentsMoney() {
        String ravi = token(RAVI, "retail123");
        // The 6000 request passes the request step; the money check comes only when the parent
        // accepts.
        request(ravi, "6000", "BIG");

        // the distributor holds 5000: the accept is refused and the request stays pending
        Dashboard dashboard = login(DIST, "dist123");
        UserPaymentRequest screen = openReport(dashboard, "User Payment Request", UserPaymentRequest.class);
        RecyclerView pending = tab(screen, 0);
        waitFor("the request", () -> count(pending) == 1);
        row(pending, "BIG").findViewById(R.id.acceptbutton).performClick();
        confirm("do you really want to Accept successfully");
        // As with the parent's bank, no message is matched here; the server state below is the
        // check.
        waitFor("the accept reply", () -> !ShadowDialog.getLatestDialog().isShowing());

        String dist = token(DIST, "dist123");
        JsonObject row = call("WalletRequestTOme", "Tokenid", dist).getAsJsonArray("WALRQLISTFORME").get(0).getAsJsonObject();
        assertEquals("PENDING", str(row, "Wallet_Status"));
        // Ravi's balance is still his starting 1000, so nothing was credited.
        assertEquals("1000.00", memberBalance(dist, RAVI));
    }

    @Test
    public void bankScreensSurviveServerErrors() {
        Dashboard dashboard = login(DIST, "dist123");
        tapTile(dashboard, "Add Bank");
        AddBank add = next(AddBank.class);
        type(add, R.id.bankname, "AXIS BANK");
        type(add, R.id.accountnumber, "91702000555");
        type(add, R.id.ifccode, "UTIB0000555");
        type(add, R.id.accountholdername, "Deepak Distributor");
        // Each failing call is set just before the one step expected to reach it, so the toast
        // check ties the error to that step.
        server.failWith("ADDBANK", 500);
        toastsServerError(() -> click(add, R.id.submit));

        BankDetails list = openReport(dashboard, "Bank Details List", BankDetails.class);
        RecyclerView rows = list.findViewById(R.id.recycleview);
        waitFor("banks", () -> count(rows) == 2);
        server.failWith("deletebank", 500);
        toastsServerError(() -> {
            row(rows, "STATE BANK OF INDIA").findViewById(R.id.delete).performClick();
            confirm("do you really want to delete successfully");
        });
        row(rows, "HDFC BANK").findViewById(R.id.editdetile).performClick();
        AddBank edit = next(AddBank.class);
        server.failWith("UpdateBank", 500);
        toastsServerError(() -> click(edit, R.id.submit));
        // A failed add or update leaves its form open, so the user keeps what was typed.
        assertFalse(add.isFinishing() || edit.isFinishing());

        server.failWith("BankDetails", 500);
        toastsServerError(() -> openReport(dashboard, "Bank Details List", BankDetails.class));
        tapTile(login(DIST, "dist123"), "Payment Request");
        PaymentRequest pay = next(PaymentRequest.class);
        // No reply shows anything to wait for, so the test lets one second of wall time pass
        // before checking that the bank spinner never got an adapter.
        long end = System.currentTimeMillis() + 1000;
        waitFor("the bank list reply", () -> System.currentTimeMillis() > end);
        assertNull(((Spinner) pay.findViewById(R.id.selcetbank)).getAdapter());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void memberWalletStepsSurviveServerErrors() {
        request(token(RAVI, "retail123"), "200", "R-ONE");
        Dashboard dashboard = login(DIST, "dist123");
        // Both member calls fail here, so the credit pass and the debit pass each end with the
        // form still open.
        server.failWith("newWalletTopup", 500);
        server.failWith("newWalletTopupdebit", 500);
        for (String tile : new String[]{"Credit Request", "Debit Request"}) {
            tapTile(dashboard, tile);
            Credit screen = next(Credit.class);
            sendToMember(screen, "300");
            // The progress dialog closing marks the reply; the form staying open shows the failure
            // did not move on to the dashboard.
            waitFor(tile + " reply", () -> !ShadowDialog.getLatestDialog().isShowing());
            assertFalse(screen.isFinishing());
        }

        UserPaymentRequest screen = openReport(login(DIST, "dist123"), "User Payment Request", UserPaymentRequest.class);
        RecyclerView pending = tab(screen, 0);
        waitFor("the request", () -> count(pending) == 1);
        server.failWith("WalletRequestUpdate", 500);
        toastsServerError(() -> {
            row(pending, "R-ONE").findViewById(R.id.acceptbutton).performClick();
            confirm("do you really want to Accept successfully");
        });
    }

    @Test
    public void screensLeftBeforeTheirListsArriveDropThem() throws InterruptedException {
        // the distributor has no requests made to it, so each tab would show its empty state
        Dashboard dashboard = login(DIST, "dist123");
        reports(dashboard);
        tapTile(dashboard, "User Payment Request");
        // The screen is built from the intent the tile started, inside a controller, so the test
        // can later take it through pause, stop and destroy itself.
        ActivityController<UserPaymentRequest> requests = Robolectric.buildActivity(UserPaymentRequest.class, nextIntent())
                .setup();
        // Showing tab 1 makes the pager build the fragments on both sides of it before they are
        // detached and reattached.
        tab(requests.get(), 1);
        leaveWhileLoading(requests);

        tapTile(login(DIST, "dist123"), "Credit Request");
        leaveWhileLoading(Robolectric.buildActivity(Credit.class, nextIntent()).setup());
    }

    // ---- helpers -----------------------------------------------------------------------------

    /**
     * Makes the screen's fragments anew, as coming back to them does, so each asks for its list again, then leaves
     * the screen while the replies wait on the main looper and lets them arrive.
     */
    private static void leaveWhileLoading(ActivityController<? extends FragmentActivity> screen)
            throws InterruptedException {
        // Busy-waits one second of wall time so the lists first asked for can arrive before the
        // fragments are rebuilt.
        long end = System.currentTimeMillis() + 1000;
        waitFor("the first lists", () -> System.currentTimeMillis() > end);
        FragmentManager fragments = screen.get().getSupportFragmentManager();
        for (Fragment fragment : fragments.getFragments()) {
            // Committing now, not later, tears the fragment's view down and rebuilds it at once,
            // so the new list request goes out before the screen is left.
            fragments.beginTransaction().detach(fragment).commitNow();
            fragments.beginTransaction().attach(fragment).commitNow();
        }
        // The sleep lets the second replies come back while the main looper is not run, so their
        // callbacks stay queued until after destroy. Only the absence of a crash is checked.
        Thread.sleep(1000);
        screen.pause().stop().destroy();
        // the replies reach fragments that have left their activity
        ShadowLooper.idleMainLooper();
    }

    /** Runs a step whose request the server answers with HTTP 500: its dialog closes and a toast names the status. */
    private static void toastsServerError(Runnable step) {
        // Toasts left over from earlier steps are cleared, so only a toast raised by this step can
        // satisfy the wait.
        ShadowToast.reset();
        step.run();
        waitForToast("Internal Server Error");
        // The failing reply must also close the progress dialog, not leave the screen blocked.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Picks the first member (Ravi) on the credit/debit form, types the amount and sends it. */
    private static void sendToMember(Credit screen, String amount) {
        Spinner members = screen.findViewById(R.id.spinner_search);
        // The distributor's form lists two entries. The assert below requires the default
        // selection to be Ravi, so every amount goes to him.
        waitFor("members", () -> members.getAdapter() != null && members.getAdapter().getCount() == 2);
        assertTrue(String.valueOf(members.getSelectedItem()).contains("Ravi Retailer"));
        type(screen, R.id.amount, amount);
        click(screen, R.id.swipe_button);
    }

    /** The list of one tab of UserPaymentRequest, after the pager has shown that tab. */
    static RecyclerView tab(UserPaymentRequest screen, int index) {
        ViewPager pager = screen.findViewById(R.id.viewpager);
        // Switching without animation and then idling the looper makes the pager create the tab's
        // fragment and its view right away.
        pager.setCurrentItem(index, false);
        ShadowLooper.idleMainLooper();
        // The tab's view is taken from the fragment that getItem returns. The assert fails if that
        // fragment has no view yet.
        View view = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
        assertNotNull("tab " + index, view);
        return view.findViewById(R.id.credit_recycle);
    }

    // ---- the server, asked directly for the state a job changed ------------------------------

    /** A member's balance as the parent's members list shows it. */
    String memberBalance(String parentToken, String mobile) {
        // The balance comes from the row that the parent's members list holds for this mobile.
        return str(member(parentToken, mobile), "Balance");
    }

    void request(String token, String amount, String ref) {
        // Always asks by IMPS with HDFC BANK as the bank and leaves RequestTo as a single space.
        // The tests expect these requests to land in the sender's parent's list.
        JsonObject reply = call("WalletRequst", "Tokenid", token, "RequestTo", " ", "Amount", amount, "Mode", "IMPS",
                "Bankid", "HDFC BANK", "RefrenceNo", ref);
        // The server's MESSAGE becomes the failure text, so a refused request shows why.
        assertEquals(str(reply, "MESSAGE"), "0", str(reply, "ERROR"));
    }

    /** Accepts or rejects the request with this reference as the parent. */
    JsonObject decide(String parentToken, String ref, String status) {
        // Finds the request by its reference in the parent's list and sends its Request_Id with
        // the given status. Any reference not in the list ends in an AssertionError.
        for (JsonElement e : call("WalletRequestTOme", "Tokenid", parentToken).getAsJsonArray("WALRQLISTFORME")) {
            if (ref.equals(str(e.getAsJsonObject(), "Reference_No"))) {
                return call("WalletRequestUpdate", "Tokenid", parentToken, "WalletReqID", str(e.getAsJsonObject(), "Request_Id"),
                        "Status", status);
            }
        }
        throw new AssertionError("no request " + ref);
    }
}
