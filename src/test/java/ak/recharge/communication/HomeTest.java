/*
 * Covers the dashboard and the drawer screens reached from it: the balance and header, today's
 * summary with its four status reports, contact, about, terms, share and feedback. Each test logs
 * in through AppTest, opens a screen with nav or a click, and reads views once waitFor sees the
 * server's reply. Ledger entries are made by calling the recharge endpoint directly with the
 * session token rather than through the UI, so the summary and balance can be checked against
 * known amounts. Several tests switch one endpoint to fail with HTTP 500 and check that the screen
 * stays up and its progress dialog closes.
 */
package ak.recharge.communication;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static ak.recharge.communication.RechargeTest.pressBack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Dashboard, today's summary, contact / about / terms / share, and feedback. */
public class HomeTest extends AppTest {

    @Test
    public void dashboardShowsBalanceNoticeAndHeaderAndRefreshes() {
        Dashboard dashboard = login("9000000001", "master123");
        waitFor("balance", () -> text(dashboard, R.id.main_balance).equals("Bal \u20B9 10000.00"));
        // namedata and emailledata are the drawer header's fields; waiting on the name lets the
        // email be read straight after.
        waitFor("drawer header", () -> dashboard.namedata.getText().toString().equals("Mohan Master"));
        assertEquals("master@example.com", dashboard.emailledata.getText().toString());
        assertTrue(text(dashboard, R.id.notification).startsWith("Welcome! Recharges, bill payments"));
        // The home fragment is the first one placed in the dashboard's frame.
        assertTrue(frame(dashboard) instanceof ak.recharge.communication.frgaments.Home_frgment);
        // PIN items are for Retailers only
        assertFalse(((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu().findItem(R.id.reset_pin).isVisible());

        // a recharge made elsewhere shows after a tap on the balance (3.5% commission back)
        recharge(token(dashboard), "2", "9812345678", "100");
        click(dashboard, R.id.main_balance);
        // A tap on the balance reloads it: 10000 - 100 + 3.5% of 100 (3.50) gives 9903.50.
        waitFor("new balance", () -> text(dashboard, R.id.main_balance).equals("Bal \u20B9 9903.50"));
    }

    @Test
    public void todaysSummaryTotalsTheLedgerAndOpensEachStatus() {
        Dashboard dashboard = login("9000000003", "retail123");
        String token = token(dashboard);
        // The retailer earns 2.5% on a successful recharge, which is 2.50 on this 100.
        recharge(token, "2", "9812345678", "100");
        // MTNL MUMBAI is pending; MTNL DELHI is down and BSNL SPECIAL reverses: both give the amount back
        recharge(token, "9", "9812345678", "20");
        // Each pair is an operator code and an amount; the summary below shows the 30 as failed
        // and the 40 as refunded.
        for (String[] failed : new String[][]{{"8", "30"}, {"4", "40"}}) {
            call("RechargeCall", "Tokenid", token, "Operatorcode", failed[0], "Rechargenumber", "9812345678",
                    "RCAmount", failed[1], "Pin", "12345");
        }
        nav(dashboard, R.id.nav_todayreprt);
        Fragment summary = frame(dashboard);
        assertTrue(summary instanceof Bottom_Home);
        View view = summary.getView();
        // Commission is the value waited on; the other totals are read once it appears.
        waitFor("summary", () -> text(view, R.id.commission).equals("\u20B9 2.50"));
        assertEquals("\u20B9 1000.00", text(view, R.id.balance));
        assertEquals("\u20B9 0.00", text(view, R.id.topup));
        assertEquals("\u20B9 100.00", text(view, R.id.successRs));
        assertEquals("\u20B9 20.00", text(view, R.id.pendingRs));
        assertEquals("\u20B9 40.00", text(view, R.id.refundRs));
        assertEquals("\u20B9 30.00", text(view, R.id.failedRs));
        // Only the success and the pending recharge stay deducted: 1000 - 100 - 20 + 2.50 =
        // 882.50, while the failed 30 and the refunded 40 are returned.
        assertEquals("Bal \u20B9 882.50", text(dashboard, R.id.main_balance));

        // tiles and titles are matched by index, so their orders must agree.
        int[] tiles = {R.id.success_layout, R.id.pending_layout, R.id.refund_layout, R.id.failed_layout};
        String[] titles = {"Success Txns", "Pending Txns", "Refund Txns", "Failed Txns"};
        for (int i = 0; i < tiles.length; i++) {
            view.findViewById(tiles[i]).performClick();
            Bottom_Home_Recharg_reportActivity report = next(Bottom_Home_Recharg_reportActivity.class);
            assertEquals(titles[i], text(report, R.id.title));
            RecyclerView rows = report.findViewById(R.id.recycleview);
            // Each status has exactly one recharge from the setup above, so each report lists one
            // row, with its paging spinner hidden once loaded.
            waitFor("the recharge row", () -> count(rows) == 1);
            assertEquals(View.GONE, report.findViewById(R.id.pagingprogress).getVisibility());
        }

        // one press of back goes home, and the dashboard does not take it as a first press to exit
        pressBack(dashboard);
        // Back from the summary swaps in the Bottom_Recharge fragment instead of leaving the
        // dashboard.
        assertTrue(frame(dashboard) instanceof Bottom_Recharge);
        assertNotEquals("Please click BACK again to exit.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void todaysSummaryAndItsReportOnAFailingServer() {
        Dashboard dashboard = login("9000000003", "retail123");
        // Both the summary's and the report's endpoints fail from the start, so neither screen
        // gets data.
        server.failWith("DashboardHome", 500);
        server.failWith("RechargeReport", 500);
        nav(dashboard, R.id.nav_todayreprt);
        waitFor("the summary's request to end", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(frame(dashboard) instanceof Bottom_Home);

        frame(dashboard).getView().findViewById(R.id.success_layout).performClick();
        Bottom_Home_Recharg_reportActivity report = next(Bottom_Home_Recharg_reportActivity.class);
        waitFor("the report's request to end", () -> !ShadowDialog.getLatestDialog().isShowing());
        // A failed report leaves the list empty and the screen open.
        assertEquals(0, count(report.findViewById(R.id.recycleview)));
        assertFalse(report.isFinishing());
    }

    @Test
    public void contactUsShowsDetailsAndDialsSupport() {
        Dashboard dashboard = login("9000000003", "retail123");
        nav(dashboard, R.id.nav_contact);
        ContactUs contact = next(ContactUs.class);
        waitFor("contact details", () -> text(contact, R.id.companyname).equals("Demo Recharge Services"));
        assertEquals("01140000000", text(contact, R.id.customersupport));
        assertEquals("support@example.com", text(contact, R.id.supportemaile));
        assertEquals("help@example.com", text(contact, R.id.hangeoutid));
        assertEquals("2nd Floor, 15 Market Road, New Delhi 110001", text(contact, R.id.address));

        click(contact, R.id.calldata);
        // The call button starts a dial intent, not a direct call, carrying the support number as
        // a tel: URI.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01140000000", dial.getData().toString());

        // the support fab opens the same screen
        click(dashboard, R.id.fabCall);
        next(ContactUs.class);

        // a failing server leaves the screen and the support fragment up
        server.failWith("Contact", 500);
        click(dashboard, R.id.fabCall);
        ContactUs failed = next(ContactUs.class);
        waitFor("the contact reply", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(failed.isFinishing());
        // The Support fragment is put into the dashboard's frame directly; commitNow runs the
        // transaction at once, so its request is under way before the wait.
        dashboard.getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame, new ak.recharge.communication.frgaments.Support()).commitNow();
        waitFor("the support reply", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aboutTermsAndShare() {
        Dashboard dashboard = login("9000000003", "retail123");
        nav(dashboard, R.id.nav_about);
        About_Us about = next(About_Us.class);
        waitFor("about text", () -> text(about, R.id.titlevalue).equals("Demo Recharge Services"));
        assertTrue(text(about, R.id.aboutusdata).startsWith("Demo Recharge Services lets retailers"));
        assertEquals("version code  1.0", text(about, R.id.login));

        nav(dashboard, R.id.nav_sharefrnds);
        // Share starts a plain-text send intent whose text ends with the store details path for
        // this package.
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=ak.recharge.communication"));

        // started the way MoneyTransferActivity's terms link starts it
        TermsandConditionActivity terms = open(TermsandConditionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TermsandConditionActivity.class));
        assertTrue(text(terms, R.id.terms).startsWith("1-The amount of gratification once disbursed"));

        // a failing server leaves the screen up
        server.failWith("AboutUs", 500);
        nav(dashboard, R.id.nav_about);
        About_Us failed = next(About_Us.class);
        waitFor("the about reply", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(failed.isFinishing());
    }

    @Test
    public void feedbackIsCheckedAndSent() {
        Dashboard dashboard = login("9000000003", "retail123");
        nav(dashboard, R.id.nav_feedback);
        Feedback feedback = next(Feedback.class);
        type(feedback, R.id.feeddes, "Please add a dark mode");
        click(feedback, R.id.submit);
        // With no category chosen, a filled description is still refused.
        waitForText(feedback, "Please select a Feedback Category!");

        ((Spinner) feedback.findViewById(R.id.feed_spin)).setSelection(4);
        // Position 4 picks a category; an empty description is then refused on its own.
        type(feedback, R.id.feeddes, "");
        click(feedback, R.id.submit);
        waitForText(feedback, "Please Enter Feedback !");

        type(feedback, R.id.feeddes, "Please add a dark mode");
        click(feedback, R.id.submit);
        // A sent feedback ends with a thank-you toast and a return to the dashboard.
        waitForToast("Thank you for your feedback");
        next(Dashboard.class);
    }

    @Test
    public void feedbackThatFailsIsKeptAndReported() {
        Dashboard dashboard = login("9000000003", "retail123");
        nav(dashboard, R.id.nav_feedback);
        Feedback feedback = next(Feedback.class);
        ((Spinner) feedback.findViewById(R.id.feed_spin)).setSelection(4);
        type(feedback, R.id.feeddes, "Please add a dark mode");
        server.failWith("FeedBackDetail", 500);
        click(feedback, R.id.submit);
        waitForToast("Internal Server Error");
        // A failed send keeps the typed text so it can be sent again.
        assertEquals("Please add a dark mode", text(feedback, R.id.feeddes));

        // With the server stopped the request times out, shown as a connection time-out toast, and
        // the text is still kept.
        server.stop();
        click(feedback, R.id.submit);
        waitForToast("Connection Time OUT!");
        assertEquals("Please add a dark mode", text(feedback, R.id.feeddes));
        assertFalse(feedback.isFinishing());
    }
}
