/*
 * Robolectric tests for the report, receipt and complaint screens, each reached through a
 * dashboard tile after logging in against the stub backend. A test first seeds rows straight
 * through backend calls such as recharge, transfer and call. It then opens a report and polls with
 * waitFor until the asynchronous loads settle, and asserts on the laid-out rows. Paging, search
 * and date-range modes are driven through taps, scrolls and the range-picker dialog, which the
 * private helpers at the end simulate. One test stops and replaces the shared server field, so
 * later steps in that test talk to a fresh, empty backend.
 */
package ak.recharge.communication;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The report, receipt and complaint jobs, run from the report grid against the replacement backend. */
public class ReportTest extends AppTest {

    /**
     * Retailer account used with password "retail123" by most tests; other tests log in as
     * "9000000001"/"master123" or "9000000002"/"dist123" to check other roles.
     */
    private static final String RETAILER = "9000000003";

    // ---- jobs --------------------------------------------------------------------------------

    @Test
    public void rechargeReportListsAllPagesSearchesAndDateRanges() {
        Dashboard dashboard = login(RETAILER, "retail123");
        String token = token(dashboard);
        // Builds twelve distinct numbers with a two-digit suffix, e.g. i=5 gives "98100000"+"05" =
        // "9810000005" and i=12 gives "9810000012"; operator code "2" is what the report shows as
        // AIRTEL.
        for (int i = 1; i <= 12; i++) {
            recharge(token, "2", "98100000" + (i < 10 ? "0" + i : "" + i), "10");
        }
        Recharge_Report report = openReport(dashboard, "Recharge Report", Recharge_Report.class);
        RecyclerView list = report.findViewById(R.id.recycleview);
        // Only ten of the twelve rows arrive at first, and row 0 is the last one made, so the
        // report lists newest first.
        waitFor("first page", () -> count(list) == 10);
        assertEquals("9810000012", text(row(list, 0), R.id.mobilenumber));
        assertEquals("AIRTEL", text(row(list, 0), R.id.opretor));

        // scrolling to the end fetches the next page below the first
        list.scrollBy(0, 100000);
        waitFor("second page", () -> count(list) == 12);
        assertEquals("9810000012", text(row(list, 0), R.id.mobilenumber));
        // Row 11 is the oldest number, so the two extra rows were appended after the first ten
        // rather than replacing them.
        assertEquals("9810000001", text(row(list, 11), R.id.mobilenumber));
        // "All" starts again at the first page, and scrolling adds the next one again
        click(report, R.id.radioall);
        // Dropping back to exactly ten shows the list was reset, not appended to, when "All" was
        // picked.
        waitFor("first page again", () -> count(list) == 10);
        list.scrollBy(0, 100000);
        waitFor("second page again", () -> count(list) == 12);

        // search by number: empty first, then a number
        click(report, R.id.radiosearch);
        EditText number = report.findViewById(R.id.searchNumber);
        // With the field still empty the tap yields the validation message, which the next line
        // waits for.
        tapSearchIcon(number);
        waitForText(report, "Enter a valid number!");
        // Matches exactly one seeded row, so a single result proves the search filtered on the
        // number.
        number.setText("9810000005");
        tapSearchIcon(number);
        waitFor("search result", () -> count(list) == 1);
        assertEquals("9810000005", text(row(list, 0), R.id.mobilenumber));
        // after a search, "All" pages by scrolling as before
        click(report, R.id.radioall);
        waitFor("first page after the search", () -> count(list) == 10);
        list.scrollBy(0, 100000);
        waitFor("second page after the search", () -> count(list) == 12);
        click(report, R.id.radiosearch);

        // a date range through the picker: today has all twelve, last month none
        number.setText("");
        click(report, R.id.radiodate);
        pickRange(LocalDate.now(), LocalDate.now());
        // All twelve recharges were made today, so a today-to-today range returns every one of
        // them.
        waitFor("today's rows", () -> count(list) == 12);
        assertEquals(View.VISIBLE, report.findViewById(R.id.text_layout).getVisibility());

        click(report, R.id.radiodate);
        pickRange(LocalDate.now().minusMonths(1), LocalDate.now().minusDays(1));
        // A range from last month up to yesterday holds none of today's rows, and an empty result
        // hides the list entirely.
        waitFor("empty image", () -> list.getVisibility() == View.GONE);
    }

    @Test
    public void reportsPageOnAfterAPageFailsToArrive() {
        Dashboard dashboard = login(RETAILER, "retail123");
        // Twelve rows per report leaves two for the second page of both the recharge and complaint
        // lists.
        rechargeAndComplainTwelveTimes(token(dashboard));
        Recharge_Report recharges = openReport(dashboard, "Recharge Report", Recharge_Report.class);
        RecyclerView rechargeList = recharges.findViewById(R.id.recycleview);
        waitFor("first recharge page", () -> count(rechargeList) == 10);
        ComplaintReport complaints = openReport(dashboard, "Complaint Report", ComplaintReport.class);
        RecyclerView complaintList = complaints.findViewById(R.id.credit_recycle);
        waitFor("first complaint page", () -> count(complaintList) == 10);

        // the connection drops while the second pages are asked for
        server.stop();
        rechargeList.scrollBy(0, 100000);
        waitForToast("Connection Time OUT!");
        // Clears the first toast so the next wait cannot pass on the recharge report's message
        // instead of the complaint report's.
        ShadowToast.reset();
        complaintList.scrollBy(0, 100000);
        waitForToast("Connection Time OUT!");

        // a fresh server: the user logs in again and the rows are made again; the next scroll asks again
        server = StubServer.start();
        String token = token(RETAILER, "retail123");
        rechargeAndComplainTwelveTimes(token);
        // The open screens still hold the token from the stopped server; replacing their field
        // makes their next request use the new session.
        recharges.tokenvalue = token;
        complaints.tokenvalue = token;
        for (RecyclerView list : new RecyclerView[]{rechargeList, complaintList}) {
            // Both lists already sit at their end, so a further downward scroll would not move
            // them; scrolling up first makes the downward scroll a real one that can ask for the
            // page again.
            list.scrollBy(0, -100000);
            list.scrollBy(0, 100000);
        }
        waitFor("second recharge page", () -> count(rechargeList) == 12);
        waitFor("second complaint page", () -> count(complaintList) == 12);
    }

    @Test
    public void bookComplaintOnceOnASuccessfulRecharge() {
        Dashboard dashboard = login(RETAILER, "retail123");
        // The recharge call yields the transaction id that the complaint screen is later expected
        // to show and that the server stores with the complaint.
        String txn = recharge(token(dashboard), "23", "7000000001", "50");
        Recharge_Report report = openReport(dashboard, "Recharge Report", Recharge_Report.class);
        RecyclerView list = report.findViewById(R.id.recycleview);
        waitFor("row", () -> count(list) == 1);

        BookComplintActivity book = openComplaint(list);
        assertEquals(txn, text(book, R.id.com_txn));
        assertEquals("7000000001", text(book, R.id.com_mobile));
        // Submitting with no remark is rejected on screen before any complaint is sent.
        click(book, R.id.com_subbutton);
        waitForText(book, "Please give remark!");

        type(book, R.id.com_edit, "Recharge not received");
        click(book, R.id.com_subbutton);
        waitForDialog("Complain registered successfully");
        closesAfterAlert(book);
        // Checks the server side as well: exactly one complaint, tied to this transaction and
        // carrying the typed remark.
        JsonArray complaints = call("ComplainList", "Tokenid", token(dashboard)).getAsJsonArray("REPORT");
        assertEquals(1, complaints.size());
        assertEquals(txn, complaints.get(0).getAsJsonObject().get("TransactionID").getAsString());
        assertEquals("Recharge not received", complaints.get(0).getAsJsonObject().get("Remark").getAsString());

        BookComplintActivity again = openComplaint(list);
        type(again, R.id.com_edit, "Still waiting");
        click(again, R.id.com_subbutton);
        waitForDialog("Already complain done");
        closesAfterAlert(again);
        assertEquals(1, call("ComplainList", "Tokenid", token(dashboard)).getAsJsonArray("REPORT").size());
    }

    @Test
    public void printsReceiptsOfARechargeAndAMoneyTransfer() {
        Dashboard dashboard = login(RETAILER, "retail123");
        String token = token(dashboard);
        recharge(token, "2", "9810000099", "25");
        transfer(token, "12345678901", "Anita Kumar", "SBIN", "300");

        Recharge_Report report = openReport(dashboard, "Recharge Report", Recharge_Report.class);
        RecyclerView list = report.findViewById(R.id.recycleview);
        waitFor("row", () -> count(list) == 1);
        String rechargeId = text(row(list, 0), R.id.rechargid);
        String operatorId = text(row(list, 0), R.id.opretorid);
        // The row is unfolded first and then looked up again, so that its print action can be
        // tapped.
        row(list, 0).findViewById(R.id.folding).performClick();
        row(list, 0).findViewById(R.id.print).performClick();
        MoneyTansferPrint print = next(MoneyTansferPrint.class);
        assertEquals("Recharge Receipt", text(print, R.id.print_title));
        assertEquals(rechargeId, text(print, R.id.print_txid));
        assertEquals(operatorId, text(print, R.id.print_opid));
        assertEquals("AIRTEL", text(print, R.id.print_name));
        assertEquals("₹25.00", text(print, R.id.print_amount));
        assertEquals("9810000099", text(print, R.id.print_number));

        MoneyTransferReport transfers = openReport(dashboard, "Money Transfer Report", MoneyTransferReport.class);
        RecyclerView rows = transfers.findViewById(R.id.credit_recycle);
        waitFor("transfer row", () -> count(rows) == 1);
        String txnId = text(row(rows, 0), R.id.text_transaction);
        row(rows, 0).findViewById(R.id.print).performClick();
        MoneyTansferPrint receipt = next(MoneyTansferPrint.class);
        assertEquals("Money Transfer Receipt", text(receipt, R.id.print_title));
        assertEquals(txnId, text(receipt, R.id.print_txid));
        // Upper-casing makes the name check ignore case.
        assertEquals("ANITA KUMAR", text(receipt, R.id.print_name).toUpperCase());
        assertEquals("300.0", text(receipt, R.id.print_amount));
        assertEquals("12345678901", text(receipt, R.id.print_number));
    }

    @Test
    public void complaintReportListsComplaintsWithTheirState() {
        Dashboard dashboard = login(RETAILER, "retail123");
        String token = token(dashboard);
        String first = recharge(token, "2", "9810000001", "10");
        String second = recharge(token, "23", "7000000002", "20");
        call("BookComplain", "Tokenid", token, "Txnid", first, "Remark", "Not credited");
        call("BookComplain", "Tokenid", token, "Txnid", second, "Remark", "Wrong plan");

        ComplaintReport report = openReport(dashboard, "Complaint Report", ComplaintReport.class);
        RecyclerView list = report.findViewById(R.id.credit_recycle);
        waitFor("complaints", () -> count(list) == 2);
        View newest = row(list, 0);
        assertEquals(second, text(newest, R.id.comtxn));
        assertEquals("7000000002", text(newest, R.id.comnumber));
        // Amount 20 is shown as "₹20.00", next to the recharge's own status SUCCESS and the
        // complaint's separate PENDING state.
        assertEquals("₹20.00", text(newest, R.id.combalance));
        assertEquals("SUCCESS", text(newest, R.id.comstatus));
        assertEquals("PENDING", text(newest, R.id.compltstatus));
        assertEquals("Wrong plan", text(newest, R.id.comuserremark));
        assertEquals("Your complaint is under review", text(newest, R.id.commessage));
        assertEquals(first, text(row(list, 1), R.id.comtxn));
    }

    @Test
    public void complaintReportScrollsToItsNextPage() {
        Dashboard dashboard = login(RETAILER, "retail123");
        String token = token(dashboard);
        // Twelve complaints on numbers 9810000010 to 9810000021, one per new recharge.
        for (int i = 10; i < 22; i++) {
            call("BookComplain", "Tokenid", token, "Txnid", recharge(token, "2", "98100000" + i, "10"), "Remark", "R");
        }
        ComplaintReport complaints = openReport(dashboard, "Complaint Report", ComplaintReport.class);
        RecyclerView list = complaints.findViewById(R.id.credit_recycle);
        waitFor("first page", () -> count(list) == 10);
        list.scrollBy(0, 100000);
        waitFor("second page", () -> count(list) == 12);
        // Row 11 is the oldest complaint, number 9810000010, so the second page was appended below
        // the first ten.
        assertEquals("9810000010", text(row(list, 11), R.id.comnumber));
    }

    @Test
    public void moneyTransferReportAddsItsNextPage() {
        Dashboard dashboard = login(RETAILER, "retail123");
        // Twenty-one transfers with amounts 1 to 21; this report pages by twenty, so one row is
        // left for the second page.
        for (int i = 1; i <= 21; i++) {
            transfer(token(dashboard), "12345678901", "Anita Kumar", "SBIN", "" + i);
        }
        MoneyTransferReport report = openReport(dashboard, "Money Transfer Report", MoneyTransferReport.class);
        RecyclerView list = report.findViewById(R.id.credit_recycle);
        waitFor("first page", () -> count(list) == 20);
        list.scrollBy(0, 100000);
        waitFor("second page below the first", () -> count(list) == 21);
        // Row 20 is the oldest transfer, amount 1, shown as "1.0".
        assertEquals("1.0", text(row(list, 20), R.id.text_amount));
        // a date range and "All" start at the first page, and "All" pages again
        click(report, R.id.radiodate);
        pickRange(LocalDate.now().minusDays(7), LocalDate.now());
        waitFor("the range's first page", () -> count(list) == 20);
        // The range also lists newest first, so row 0 is the transfer of 21.
        assertEquals("21.0", text(row(list, 0), R.id.text_amount));
        click(report, R.id.radioall);
        // The list already holds twenty rows before the tap, so a row count cannot show the reload
        // finished; waiting for the latest dialog to close does.
        waitFor("first page again", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("21.0", text(row(list, 0), R.id.text_amount));
        list.scrollBy(0, 100000);
        waitFor("second page again", () -> count(list) == 21);
    }

    @Test
    public void transfersEndAsTheirBankDecidesAndFailuresAreRefunded() {
        Dashboard dashboard = login(RETAILER, "retail123");
        // Each pair is an IFSC prefix and the status the backend returns for it; the suffix
        // "0000001" completes the code, e.g. "PUNB0000001" gives FAILED.
        String[][] outcomes = {{"PUNB", "FAILED"}, {"UBIN", "HOLD"}, {"ICIC", "REFUNDED"}};
        for (String[] o : outcomes) {
            String status = transferStatus(token(dashboard), "12345678901", "Anita Kumar", o[0] + "0000001", "100");
            assertEquals(o[1], status);
        }
        MoneyTransferReport report = openReport(dashboard, "Money Transfer Report", MoneyTransferReport.class);
        RecyclerView list = report.findViewById(R.id.credit_recycle);
        waitFor("three transfers", () -> count(list) == 3);
        for (int i = 0; i < 3; i++) {
            // Rows are newest first, so row i holds outcome 2-i: row 0 is the ICIC transfer,
            // REFUNDED, and row 2 the PUNB one, FAILED.
            assertEquals(outcomes[2 - i][1], text(row(list, i), R.id.text_status));
        }
        // only the held transfer stays debited
        assertEquals("900.00", str(call("Userprofile", "Tokenid", token(dashboard)), "WBalance"));
    }

    @Test
    public void commissionReportShowsTheUsersSlabPerOperator() {
        Dashboard dashboard = login(RETAILER, "retail123");
        Commission commission = openReport(dashboard, "Commission Report", Commission.class);
        RecyclerView list = commission.findViewById(R.id.credit_recycle);
        waitFor("commission rows", () -> count(list) > 5);
        assertEquals("AIRTEL", text(row(list, 0), R.id.opname));
        assertEquals("PREPAID", text(row(list, 0), R.id.optype));
        // The 2.5% slab for AIRTEL prepaid matches the ledger test, where a recharge of 100 earns
        // a commission of 2.50.
        assertEquals("2.5%", text(row(list, 0), R.id.amount));
        assertEquals("JIO", text(row(list, 4), R.id.opname));
        assertEquals("2.0%", text(row(list, 4), R.id.amount));
        // the operator's icon comes from the server the setting names
        waitFor("operator icon", () -> ((ImageView) row(list, 0).findViewById(R.id.imm)).getDrawable() != null);
    }

    @Test
    public void moneyTransferReportListsFiltersAndRepeats() {
        Dashboard dashboard = login(RETAILER, "retail123");
        String token = token(dashboard);
        transfer(token, "12345678901", "Anita Kumar", "SBIN", "300");
        transfer(token, "55500011122", "Ravi Singh", "HDFC", "150");

        MoneyTransferReport report = openReport(dashboard, "Money Transfer Report", MoneyTransferReport.class);
        RecyclerView list = report.findViewById(R.id.credit_recycle);
        waitFor("all transfers", () -> count(list) == 2);
        // Row 0 is the later transfer, the one to "55500011122".
        assertEquals("55500011122", text(row(list, 0), R.id.text_mobile));
        assertEquals("SUCCESS", text(row(list, 0), R.id.text_status));

        click(report, R.id.radiodate);
        pickRange(LocalDate.now().minusMonths(1), LocalDate.now().minusDays(1));
        waitFor("empty range", () -> list.getVisibility() == View.GONE);
        // "All" drops the range
        click(report, R.id.radioall);
        // The row count does not change when leaving the empty range, so the wait is on the
        // loading dialog closing instead.
        waitFor("all transfers again", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, list.getVisibility());
        click(report, R.id.radiodate);
        pickRange(LocalDate.now(), LocalDate.now());
        waitFor("today's transfers", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, count(list));

        SearchView search = report.findViewById(R.id.serach);
        // "0011" occurs in "55500011122" but not in "12345678901", so exactly one row should
        // survive the filter; false means the query is typed but not submitted.
        search.setQuery("0011", false);
        // the adapter filters on a worker thread and then redraws on the main thread
        waitFor("filtered", () -> count(list) == 1 && shows(list, R.id.text_mobile, "55500011122"));

        // Repeat opens the transfer screen already filled with this row's account and beneficiary,
        // with both fields locked.
        row(list, 0).findViewById(R.id.repeat).performClick();
        MoneyTransferActivity repeat = next(MoneyTransferActivity.class);
        assertEquals("55500011122", text(repeat, R.id.accountnumber));
        assertEquals("Ravi Singh", text(repeat, R.id.bankname));
        assertFalse(repeat.findViewById(R.id.accountnumber).isEnabled());
        assertFalse(repeat.findViewById(R.id.bankname).isEnabled());
        // the bank list, loaded after, keeps the repeated bank
        assertEquals("HDFC BANK", banks(repeat).getSelectedItem());
        assertEquals("HDFC", text(repeat, R.id.ifccode));
    }

    @Test
    public void transactionReportListsTheLedger() {
        Dashboard dashboard = login(RETAILER, "retail123");
        recharge(token(dashboard), "2", "9810000001", "100");
        TransactionReport report = openReport(dashboard, "Transaction Report", TransactionReport.class);
        assertEquals("Transaction Report", text(report, R.id.title));
        RecyclerView list = report.findViewById(R.id.recycleview);
        // One recharge produces two ledger rows: its debit and the commission credit it earns.
        waitFor("ledger", () -> count(list) == 2);
        View commission = row(list, 0);
        assertEquals("Commission", text(commission, R.id.type));
        // The commission row is newest and starts where the recharge ended: 1000.00 - 100.00 =
        // 900.00, then 900.00 + 2.50 = 902.50.
        assertEquals("₹900.00", text(commission, R.id.opening_amount));
        assertEquals("₹2.50", text(commission, R.id.credit_amount));
        assertEquals("₹902.50", text(commission, R.id.closing_amount));
        View recharge = row(list, 1);
        assertEquals("Recharge", text(recharge, R.id.type));
        assertEquals("₹1000.00", text(recharge, R.id.opening_amount));
        assertEquals("₹100.00", text(recharge, R.id.debit_amount));
        assertEquals("₹900.00", text(recharge, R.id.closing_amount));
    }

    @Test
    public void dayBookShowsTheChosenDaysTotals() {
        Dashboard dashboard = login(RETAILER, "retail123");
        recharge(token(dashboard), "2", "9810000001", "100");
        reports(dashboard);
        tapTile(dashboard, "Day Book Report");
        Dialog dialog = waitForDialog("From Date");
        // Pressing OK before a date is chosen only shows the "Please select Date" toast.
        dialog.findViewById(R.id.okbutton).performClick();
        waitForToast("Please select Date");

        // Tapping the dialog's text field opens the range picker, which pickRange then fills.
        dialog.findViewById(R.id.text).performClick();
        pickRange(LocalDate.now(), LocalDate.now());
        dialog.findViewById(R.id.okbutton).performClick();
        UserDayBook book = next(UserDayBook.class);
        // The closing total is computed as 1000.00 - 100.00 + 2.50 = 902.50, and its appearance
        // marks the load as done.
        waitFor("totals", () -> text(book, R.id.daybook_closing).contains("902.50"));
        // The chosen day is shown as day/month/year with slashes.
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), text(book, R.id.daybook_date));
        assertEquals("₹ 1000.00", text(book, R.id.daybook_opening));
        assertEquals("₹ 2.50", text(book, R.id.daybook_credit));
        assertEquals("₹ 100.00", text(book, R.id.daybook_debit));
        assertEquals("₹ 100.00", text(book, R.id.daybook_recharge));

        // a server error status closes the wait and is told
        server.failWith("UserDayBook", 500);
        tapTile(dashboard, "Day Book Report");
        Dialog again = waitForDialog("From Date");
        again.findViewById(R.id.text).performClick();
        pickRange(LocalDate.now(), LocalDate.now());
        again.findViewById(R.id.okbutton).performClick();
        // The day-book screen still opens and the failure is only reported by toast, with the
        // latest dialog closed.
        next(UserDayBook.class);
        waitForToast("Internal Server Error");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void creditAndDebitStatusReportsListMemberTransfers() {
        // The master account lists members; the first member's Agent_id is the target of the
        // credit and the debit.
        Dashboard dashboard = login("9000000001", "master123");
        String token = token(dashboard);
        String member = call("MEMBERLIST", "Tokenid", token).getAsJsonArray("MEMBERLIST").get(0).getAsJsonObject()
                .get("Agent_id").getAsString();
        call("newWalletTopup", "Tokenid", token, "Agent_id", member, "Amount", "500");
        call("newWalletTopupdebit", "Tokenid", token, "Agent_id", member, "Amount", "200");

        Credit credit = openReport(dashboard, "Credit Status Report", Credit.class);
        assertEquals("Credit Status Report", text(credit, R.id.credit_title));
        RecyclerView credits = statusList(credit);
        waitFor("credit rows", () -> count(credits) == 1);
        assertEquals("Deepak Distributor", text(row(credits, 0), R.id.satus2));
        // The name's label is the first child of the same parent, checked to read "Name".
        ViewGroup name = (ViewGroup) row(credits, 0).findViewById(R.id.satus2).getParent();
        assertEquals("Name", ((TextView) name.getChildAt(0)).getText().toString());
        assertEquals("9000000002", text(row(credits, 0), R.id.mobilenumber));
        assertEquals("CREDIT", text(row(credits, 0), R.id.paymentmode));
        assertEquals("₹500.00", text(row(credits, 0), R.id.text_amount));
        assertEquals("9500.00", text(row(credits, 0), R.id.balnce));

        Credit debit = openReport(dashboard, "Debit Status Report", Credit.class);
        RecyclerView debits = statusList(debit);
        waitFor("debit rows", () -> count(debits) == 1);
        assertEquals("DEBIT", text(row(debits, 0), R.id.paymentmode));
        assertEquals("₹200.00", text(row(debits, 0), R.id.text_amount));
        assertEquals("9700.00", text(row(debits, 0), R.id.balnce));
    }

    // ---- rules and error paths ---------------------------------------------------------------

    @Test
    public void reportsWithoutRowsShowTheEmptyImage() {
        // The distributor account has no complaints, ledger rows, transfers or credits, so each
        // report shows its empty state.
        Dashboard dashboard = login("9000000002", "dist123");
        ComplaintReport complaints = openReport(dashboard, "Complaint Report", ComplaintReport.class);
        RecyclerView complaintList = complaints.findViewById(R.id.credit_recycle);
        waitFor("no complaints", () -> complaintList.getVisibility() == View.GONE);
        // With no rows the paging spinner must be hidden as well, not left running.
        assertEquals(View.GONE, complaints.findViewById(R.id.pagingprogress).getVisibility());

        TransactionReport ledger = openReport(dashboard, "Transaction Report", TransactionReport.class);
        RecyclerView ledgerList = ledger.findViewById(R.id.recycleview);
        waitFor("no ledger rows", () -> ledgerList.getVisibility() == View.GONE);

        MoneyTransferReport transfers = openReport(dashboard, "Money Transfer Report", MoneyTransferReport.class);
        RecyclerView transferList = transfers.findViewById(R.id.credit_recycle);
        waitFor("no transfers", () -> transferList.getVisibility() == View.GONE);
        // typing a search over no rows
        ((SearchView) transfers.findViewById(R.id.serach)).setQuery("4567", false);
        assertEquals(View.GONE, transfers.findViewById(R.id.pagingprogress).getVisibility());

        Credit credit = openReport(dashboard, "Credit Status Report", Credit.class);
        RecyclerView credits = statusList(credit);
        waitFor("no credits", () -> credits.getVisibility() == View.GONE);
    }

    @Test
    public void onlyRetailersGetRepeatOnTransferRows() {
        Dashboard dashboard = login("9000000001", "master123");
        transfer(token(dashboard), "12345678901", "Anita Kumar", "SBIN", "100");
        MoneyTransferReport report = openReport(dashboard, "Money Transfer Report", MoneyTransferReport.class);
        RecyclerView list = report.findViewById(R.id.credit_recycle);
        waitFor("transfer row", () -> count(list) == 1);
        // For the master account only the print action shows; repeat stays hidden.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.print).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.repeat).getVisibility());
    }

    @Test
    public void expiredSessionOnAReportReturnsToLogin() {
        Dashboard dashboard = login(RETAILER, "retail123");
        // a login elsewhere replaces the app's token
        token(RETAILER, "retail123");
        openReport(dashboard, "Recharge Report", Recharge_Report.class);
        // The app's token is no longer valid, so opening the report ends in the session dialog.
        Dialog dialog = waitForDialog("Session expired");
        dialog.findViewById(R.id.error_button).performClick();
        next(LoginActivity.class);
        // Confirming the dialog leads back to login and the stored token is cleared.
        assertNull(token(dashboard));

        // the complaint report's own handler clears the same token
        Dashboard again = login(RETAILER, "retail123");
        token(RETAILER, "retail123");
        openReport(again, "Complaint Report", ComplaintReport.class);
        waitForDialog("Session expired").findViewById(R.id.error_button).performClick();
        next(LoginActivity.class);
        assertNull(token(again));
    }

    // ---- helpers -----------------------------------------------------------------------------

    private void rechargeAndComplainTwelveTimes(String token) {
        // Numbers 9810000010 to 9810000021; each recharge's transaction id is passed straight to
        // BookComplain.
        for (int i = 10; i < 22; i++) {
            call("BookComplain", "Tokenid", token, "Txnid", recharge(token, "2", "98100000" + i, "10"), "Remark", "R");
        }
    }

    private void transfer(String token, String account, String name, String ifsc, String amount) {
        // Demands SUCCESS; the IFSC codes used with it here give that status, unlike the bank
        // prefixes tried in the outcome test.
        assertEquals("SUCCESS", transferStatus(token, account, name, ifsc, amount));
    }

    /** The status the server gives a transfer made as from another screen. */
    private String transferStatus(String token, String account, String name, String ifsc, String amount) {
        // Sends a transfer with fixed operator code, pin, customer number and verification, and
        // returns the reply's STATUS field, e.g. "HOLD".
        return str(call("MoneyCall", "Tokenid", token, "Operatorcode", "84", "RCAmount", amount, "AccountNo", account,
                "BeneficaryName", name, "IFSCCode", ifsc, "Remark", "", "Pin", "12345", "CustomerNo", "9876543210",
                "Verfy", "VERIFIED"), "STATUS");
    }

    /** True once the first row is laid out with this text. */
    private static boolean shows(RecyclerView list, int id, String text) {
        // While the list is being redrawn the first row may not exist yet; any failure counts as
        // false so the caller's wait keeps polling.
        try {
            return text.equals(text(row(list, 0), id));
        } catch (RuntimeException | AssertionError e) {
            return false;
        }
    }

    /** A tap on the search icon at the right end of the number field. */
    private static void tapSearchIcon(EditText field) {
        long now = SystemClock.uptimeMillis();
        // One pixel inside the right edge, where the search icon is drawn, and halfway down the
        // field.
        float x = field.getRight() - 1;
        float y = field.getHeight() / 2f;
        // A down and an up at the same point and time make one tap.
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the work the tap posted to the main thread before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /** Sets both dates of the range picker and presses OK. */
    private static void pickRange(LocalDate from, LocalDate to) {
        List<DatePicker> pickers = new ArrayList<>();
        // Polls until the latest dialog is a showing AlertDialog holding exactly two date pickers,
        // one per end of the range.
        waitFor("date range picker", () -> {
            // Emptied on each poll so repeated polls cannot pile up pickers from earlier attempts.
            pickers.clear();
            Dialog d = ShadowDialog.getLatestDialog();
            if (d instanceof AlertDialog && d.isShowing()) {
                collect(d.getWindow().getDecorView(), pickers);
            }
            return pickers.size() == 2;
        });
        // DatePicker months count from zero while LocalDate's count from one, e.g. April is 4 in
        // LocalDate and 3 here.
        pickers.get(0).updateDate(from.getYear(), from.getMonthValue() - 1, from.getDayOfMonth());
        pickers.get(1).updateDate(to.getYear(), to.getMonthValue() - 1, to.getDayOfMonth());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void collect(View view, List<DatePicker> into) {
        // Walks the view tree depth first, so the pickers are collected in layout order; pickRange
        // treats the first as the start and the second as the end.
        if (view instanceof DatePicker) {
            into.add((DatePicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** Unfolds the first row of the recharge report and taps its complaint action. */
    private static BookComplintActivity openComplaint(RecyclerView list) {
        // The row is unfolded and then looked up again before the complaint action is tapped.
        row(list, 0).findViewById(R.id.folding).performClick();
        row(list, 0).findViewById(R.id.complent).performClick();
        return next(BookComplintActivity.class);
    }

    /** The complaint screen closes itself 1.5 s after its alert. */
    private static void closesAfterAlert(Activity activity) {
        // Before the clock moves the screen must still be open, so the close cannot come from the
        // alert itself.
        assertFalse(activity.isFinishing());
        // 1600 ms is just past the 1.5 s delay, enough for the delayed close to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(activity.isFinishing());
    }

    private static RecyclerView statusList(Credit credit) {
        // The status list lives in a fragment that is attached asynchronously, so the frame is
        // polled until it holds one before the rows are looked up inside the fragment's view.
        waitFor("status fragment", () -> credit.getSupportFragmentManager().findFragmentById(R.id.credit_frame) != null);
        Fragment fragment = credit.getSupportFragmentManager().findFragmentById(R.id.credit_frame);
        assertTrue(fragment instanceof Credit_Status);
        return fragment.getView().findViewById(R.id.credit_recycle);
    }
}
