/*
 * Tests the dashboard's home grids and the recharge screens run from them, against the test
 * server. Most tests log in as the retailer with a 1000.00 wallet, and open a service screen
 * through openService. That helper taps the tile, takes the started Prepaid_Recharges, and waits
 * for the operator spinner to load. The recharge path is: type the number, wait for the operator
 * to be picked, type the amount, press the swipe button, enter the PIN, confirm the result, then
 * read the balance on the new Dashboard. The operator helpers map the spinner's selected position
 * onto the static Prepaid_Recharges.spinnerlist4, so they are only valid for the screen that
 * loaded it last. Other tests cover plan browsing, offers, DTH info, server failures, the services
 * fragment's back key, contact pick and bill fields.
 */
package ak.recharge.communication;

import ak.recharge.communication.frgaments.Home_frgment;
import ak.recharge.communication.frgaments.Services;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home grids, and prepaid, postpaid and DTH recharges with plans, R-offer and DTH info, run from the home grids
 * against the replacement backend.
 */
public class RechargeTest extends AppTest {

    @Test
    public void homeGridsOpenTheirScreens() {
        Dashboard retailer = login("9000000003", "retail123");
        // The retailer's dashboard starts on the Bottom_Recharge fragment.
        assertTrue(frame(retailer) instanceof Bottom_Recharge);
        // The last service tile appearing shows that both grids have loaded.
        waitFor("service tiles", () -> tile(retailer, "WATER") != null);
        // Three tiles in the first grid and five in the second make up the eight services of the
        // loop below.
        assertEquals(3, ((RecyclerView) retailer.findViewById(R.id.recycle)).getAdapter().getItemCount());
        assertEquals(5, ((RecyclerView) retailer.findViewById(R.id.recycle2)).getAdapter().getItemCount());
        for (String service : new String[]{"PREPAID", "POSTPAID", "DTH", "ELECTRICITY", "Gas", "Landline",
                "BROADBAND", "WATER"}) {
            tapTile(retailer, service);
            // nextIntent reads the started intent without running its screen; each tile starts
            // Prepaid_Recharges with its own label as the "title" extra.
            Intent it = nextIntent();
            assertEquals(Prepaid_Recharges.class.getName(), it.getComponent().getClassName());
            assertEquals(service, it.getStringExtra("title"));
        }
        click(retailer, R.id.reports);
        waitFor("retailer's more grid", () -> frame(retailer) instanceof BottomMore && tile(retailer, "Payment Request Report") != null);
        // The retailer's more grid holds nine tiles; the master's below holds thirteen, including
        // the users list the retailer lacks.
        assertEquals(9, ((RecyclerView) retailer.findViewById(R.id.recycle)).getAdapter().getItemCount());
        tapTile(retailer, "Recharge Report");
        assertEquals(Recharge_Report.class.getName(), nextIntent().getComponent().getClassName());

        Dashboard master = login("9000000001", "master123");
        // The master account gets Home_frgment instead, with its own tiles.
        waitFor("master's home", () -> frame(master) instanceof Home_frgment && tile(master, "Landline") != null);
        // Master tile labels differ in case from the title extra they send, so each pair holds the
        // label tapped and the extra expected.
        String[][] tiles = {{"Prepaid", "PREPAID"}, {"Postpaid", "POSTPAID"}, {"DTH", "DTH"},
                {"Electricity", "ELECTRICITY"}, {"Landline", "Landline"}};
        for (String[] t : tiles) {
            tapTile(master, t[0]);
            Intent it = nextIntent();
            assertEquals(Prepaid_Recharges.class.getName(), it.getComponent().getClassName());
            assertEquals(t[1], it.getStringExtra("title"));
        }
        tapTile(master, "Add Bank");
        assertEquals(AddBank.class.getName(), nextIntent().getComponent().getClassName());
        click(master, R.id.reports);
        waitFor("master's more grid", () -> frame(master) instanceof BottomMore && tile(master, "Users List") != null);
        assertEquals(13, ((RecyclerView) master.findViewById(R.id.recycle)).getAdapter().getItemCount());
    }

    @Test
    public void serviceScreenBackKeyContactPickAndBillFields() {
        Dashboard dashboard = login("9000000003", "retail123");
        Services services = new Services();
        // commitNow attaches the fragment at once, so getView is ready for the lookups below.
        dashboard.getSupportFragmentManager().beginTransaction().replace(R.id.frame, services).commitNow();
        waitFor("the operators", () -> !ShadowDialog.getLatestDialog().isShowing());

        // one press of back asks once, and the dashboard does not take it as a first press to exit
        int shown = ShadowDialog.getShownDialogs().size();
        pressBack(dashboard);
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        AlertDialog exit = (AlertDialog) waitForDialog("Do you want to exit?");
        // The dashboard's own double-press toast must not appear, since the fragment handled the
        // key.
        assertNotEquals("Please click BACK again to exit.", ShadowToast.getTextOfLatestToast());
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        // the contact picker, from the icon at the number's right end, returns a contact without a number
        Robolectric.setupContentProvider(NoPhoneContacts.class, ContactsContract.AUTHORITY);
        EditText number = services.getView().findViewById(R.id.mobilenumber);
        number.setText("98123");
        // The down and up events land one pixel inside the field's right edge at half its height,
        // where the picker icon sits.
        long now = SystemClock.uptimeMillis();
        float y = number.getHeight() / 2f;
        number.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, number.getRight() - 1, y, 0));
        number.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, number.getRight() - 1, y, 0));
        ShadowActivity.IntentForResult pick = shadowOf(dashboard).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The result names contact 7, which the provider lists but gives no phone row.
        shadowOf(dashboard).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://" + ContactsContract.AUTHORITY + "/contacts/7")));
        // With no number to take, the field keeps what was typed.
        assertEquals("98123", number.getText().toString());

        // the bill tab checks every field of an operator that has three, for its bill info and its payment
        View view = services.getView();
        view.findViewById(R.id.dmr).performClick();
        Spinner operators = view.findViewById(R.id.spinner2);
        waitFor("the bill operators", () -> operators.getCount() > 1);
        // The loop has no break, so if the name appeared twice the last match would be selected.
        for (int i = 0; i < Services.spinnerlist4.size(); i++) {
            if (Services.spinnerlist4.get(i).getOperatorname().equals("MSEDCL MAHARASHTRA")) {
                select(operators, i);
            }
        }
        EditText cycle = view.findViewById(R.id.op2);
        // The third field's hint appears only for an operator with three bill fields, so it shows
        // the selection took effect.
        waitFor("the operator's three bill fields", () -> "Processing Cycle".equals(String.valueOf(cycle.getHint())));
        ((EditText) view.findViewById(R.id.billnumber)).setText("123456789012");
        ((EditText) view.findViewById(R.id.amount2)).setText("400");
        ((EditText) view.findViewById(R.id.optionalnumber)).setText("9876543210");
        ((EditText) view.findViewById(R.id.op1)).setText("4637");
        // One digit where this field needs exactly two fails the check named in the message below.
        cycle.setText("5");
        view.findViewById(R.id.billinfo).performClick();
        waitForText(dashboard, "enter Processing Cycle Min no. 2 Max no. 2");
        // Pay runs the same field checks, so it stops before the PIN dialog.
        view.findViewById(R.id.bill_pay).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialogShows("Please Enter Pin"));
    }

    @Test
    public void prepaidRechargeShowsInBalanceAndReport() {
        Prepaid_Recharges screen = openService(login("9000000003", "retail123"), "PREPAID");
        assertEquals("PREPAID", text(screen, R.id.page_title));
        // The spinner holds nine entries once the operators have loaded.
        assertEquals(9, spinner(screen).getCount());
        type(screen, R.id.phone, "9812345678");
        // Typing a full number makes the screen look up and select its operator; the wait covers
        // that lookup.
        waitFor("operator picked for the number", () -> "AIRTEL".equals(operator(screen)));
        type(screen, R.id.amount, "100");
        click(screen, R.id.swipe_button);
        enterPin("12345");

        confirm("Recharge Successful! AIRTEL 9812345678 Rs 100.00");
        // A successful recharge returns to a new Dashboard, whose balance is read here.
        Dashboard home = next(Dashboard.class);
        // 1000 - 100 + 2.5% commission
        waitFor("balance after the recharge", () -> text(home, R.id.main_balance).contains("902.50"));
        Recharge_Report report = openReport(home, "Recharge Report", Recharge_Report.class);
        waitForText(report, "9812345678");
        assertTrue(contains(report.getWindow().getDecorView(), "SUCCESS"));
        // The report row shows status and amount with the rupee sign.
        assertTrue(contains(report.getWindow().getDecorView(), "₹100.00"));
    }

    @Test
    public void prepaidChecksPinAndRefusals() {
        Prepaid_Recharges screen = openService(login("9000000003", "retail123"), "PREPAID");
        click(screen, R.id.swipe_button);
        waitForText(screen, "please enter your valid Mobile number!");
        // No operator is known for this number, so the lookup finds nothing and the operator check
        // fires.
        type(screen, R.id.phone, "9112345678");
        click(screen, R.id.swipe_button);
        waitForText(screen, "Please select  opretor");
        // the lookup for the unknown number ends with the placeholder reloaded
        waitFor("lookup to end", () -> !ShadowDialog.getLatestDialog().isShowing());
        // Position 0 of the reloaded list is the placeholder entry.
        assertEquals("Select Operator", operator(screen));
        type(screen, R.id.phone, "9812345678");
        waitFor("operator picked for the number", () -> "AIRTEL".equals(operator(screen)));
        click(screen, R.id.swipe_button);
        waitForText(screen, "please enter ammount");

        type(screen, R.id.amount, "100");
        click(screen, R.id.swipe_button);
        Dialog pin = waitForDialog("Please Enter Pin");
        pin.findViewById(R.id.register_button).performClick();
        // The empty PIN and the three-digit PIN below get messages that differ in spacing,
        // compared exactly.
        assertEquals("Please enter vaild 5 digit  pin", error(pin.findViewById(R.id.cus_name)));
        enterCode(pin, "123");
        assertEquals("Please enter vaild  5  digit pin", error(pin.findViewById(R.id.cus_name)));
        enterPin("54321");
        // The wrong PIN is refused in a confirm dialog.
        confirm("Invalid transaction PIN");

        // the wrong PIN took nothing: the refusal of a short balance reports it unchanged
        type(screen, R.id.phone, "9812345678");
        waitFor("operator picked again", () -> "AIRTEL".equals(operator(screen)));
        type(screen, R.id.amount, "5000");
        click(screen, R.id.swipe_button);
        enterPin("12345");
        // The balance quoted in the refusal is the full 1000.00, so the wrong PIN took nothing.
        confirm("Insufficient balance! Your balance is 1000.00");
    }

    @Test
    public void rechargeScreensOnAFailingServer() {
        Prepaid_Recharges screen = openService(login("9000000003", "retail123"), "PREPAID");
        type(screen, R.id.phone, "9812345678");
        waitFor("operator picked for the number", () -> "AIRTEL".equals(operator(screen)));
        type(screen, R.id.amount, "100");
        // Only the recharge call fails; the operator lookup already succeeded above.
        server.failWith("RechargeCall", 500);
        click(screen, R.id.swipe_button);
        enterPin("12345");
        waitForToast("Server Down");
        // The progress dialog closes and the screen stays open after the failure toast.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.isFinishing());

        // the operator grid, started with its mode
        server.failWith("Operator", 500);
        Operators operators = open(Operators.class,
                new Intent(RuntimeEnvironment.getApplication(), Operators.class).putExtra("title", "PREPAID"));
        waitFor("the operators' request to end", () -> !ShadowDialog.getLatestDialog().isShowing());
        // A failed operator request leaves the grid empty and the screen open.
        assertEquals(0, count(operators.findViewById(R.id.recycle)));
        assertFalse(operators.isFinishing());
    }

    @Test
    public void postpaidBillIsPaid() {
        Prepaid_Recharges screen = openService(login("9000000003", "retail123"), "POSTPAID");
        // Postpaid hides the plan and offer buttons.
        assertEquals(View.GONE, screen.findViewById(R.id.bplan).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.roffer).getVisibility());
        type(screen, R.id.phone, "9912345678");
        waitFor("operator picked for the number", () -> "VODAFONE POSTPAID".equals(operator(screen)));
        type(screen, R.id.amount, "500");
        click(screen, R.id.swipe_button);
        enterPin("12345");
        confirm("Recharge Successful! VODAFONE POSTPAID 9912345678 Rs 500.00");
        Dashboard home = next(Dashboard.class);
        // 1000 - 500 + 5 = 505.00, a commission of 1% on the bill.
        waitFor("balance after the bill", () -> text(home, R.id.main_balance).contains("505.00"));
    }

    @Test
    public void dthInfoAndRecharge() {
        Prepaid_Recharges screen = openService(login("9000000003", "retail123"), "DTH");
        assertEquals(View.GONE, screen.findViewById(R.id.bplan).getVisibility());
        // For DTH the offer button is relabelled Info and opens subscriber details.
        assertEquals("Info", text(screen, R.id.roffer));
        click(screen, R.id.swipe_button);
        waitForText(screen, "please enter your valid DTH number!");
        type(screen, R.id.phone, "3012");
        // The valid hint shows while the number is too short.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.valid).getVisibility());
        type(screen, R.id.phone, "30123456789012345");
        // A 17-digit entry is cut to 13 characters, so the field caps the DTH number at 13.
        assertEquals(13, text(screen, R.id.phone).length());
        type(screen, R.id.phone, "3012345678");
        // Ten digits are accepted and the hint hides.
        assertEquals(View.GONE, screen.findViewById(R.id.valid).getVisibility());
        pickOperator(screen, "AIRTEL DTH");

        click(screen, R.id.roffer);
        // Info opens DthActivity, which fills the subscriber's name, balance, last recharge date
        // and pincode from the reply.
        DthActivity info = next(DthActivity.class);
        waitFor("subscriber", () -> "Vikas Gupta".equals(text(info, R.id.username)));
        assertEquals("120.50", text(info, R.id.balnce));
        assertEquals("15/06/2024", text(info, R.id.rcdate));
        assertEquals("110001", text(info, R.id.pincode));

        type(screen, R.id.amount, "350");
        click(screen, R.id.swipe_button);
        enterPin("12345");
        // DTH asks one more yes/no question after the PIN.
        answerYes("Are you sure you want to Recharge ?");
        confirm("Recharge Successful! AIRTEL DTH 3012345678 Rs 350.00");
        Dashboard home = next(Dashboard.class);
        // 1000 - 350 + 3% commission
        waitFor("balance after the recharge", () -> text(home, R.id.main_balance).contains("660.50"));
        // the next service starts on its placeholder, not on the paid operator's position
        assertEquals("Select Operator", operator(openService(home, "ELECTRICITY")));
    }

    @Test
    public void dthInfoFindsASubscriberOnlyUnderItsOperator() {
        Prepaid_Recharges screen = openService(login("9000000003", "retail123"), "DTH");
        // an AIRTEL DTH subscriber
        type(screen, R.id.phone, "3012345678");
        // Info without a chosen operator stops at the operator message.
        click(screen, R.id.roffer);
        waitForText(screen, "Please select  opretor");
        // Choosing a different operator makes the lookup run under it, so the subscriber is not
        // found there.
        pickOperator(screen, "TATA SKY");
        click(screen, R.id.roffer);
        next(DthActivity.class);
        // The info screen still opens, and reports the miss as a toast.
        waitForToast("No customer found for 3012345678");
    }

    @Test
    public void browsedPlanFillsTheAmount() {
        Prepaid_Recharges screen = openService(login("9000000003", "retail123"), "PREPAID");
        // A short number stops the plan browser with an error on the field.
        type(screen, R.id.phone, "98123");
        click(screen, R.id.bplan);
        assertEquals("Please enter mobile number", error(screen.findViewById(R.id.phone)));
        type(screen, R.id.phone, "9812345678");
        waitFor("operator picked for the number", () -> "AIRTEL".equals(operator(screen)));
        click(screen, R.id.bplan);

        // The plan browser first shows a dialog listing five states; tapping the first opens the
        // plans for that state.
        Dialog states = waitForDialog("Delhi NCR");
        ListView list = states.findViewById(R.id.statelist);
        assertEquals(5, list.getAdapter().getCount());
        list.performItemClick(list.getChildAt(0), 0, 0);
        BrowserFrag plans = next(BrowserFrag.class);
        TabLayout tabs = plans.findViewById(R.id.tabtab);
        // The plan screen builds eight tabs, first and last checked by label.
        waitFor("plan tabs", () -> tabs.getTabCount() == 8);
        assertEquals("Full Topup", tabs.getTabAt(0).getText().toString());
        assertEquals("FRC", tabs.getTabAt(7).getText().toString());
        // Delhi NCR (state 10) has its own AIRTEL plans
        waitFor("plans of the state", () -> find(plans.getWindow().getDecorView(), R.id.price, "₹299") != null);
        // Tapping a plan price returns to a new recharge screen filled with the number and the
        // plan amount.
        find(plans.getWindow().getDecorView(), R.id.price, "₹299").performClick();
        ShadowLooper.idleMainLooper();

        Prepaid_Recharges filled = next(Prepaid_Recharges.class);
        assertEquals("9812345678", text(filled, R.id.phone));
        assertEquals("299", text(filled, R.id.amount));
        waitFor("operator kept", () -> "AIRTEL".equals(operator(filled)));
    }

    @Test
    public void rofferForAllowedOperatorsOnly() {
        Prepaid_Recharges screen = openService(login("9000000003", "retail123"), "PREPAID");
        click(screen, R.id.roffer);
        // Offers need a valid number first.
        waitForText(screen, "please enter your  valid mobile number!");
        type(screen, R.id.phone, "9912345678");
        waitFor("operator picked for the number", () -> "VODAFONE".equals(operator(screen)));
        click(screen, R.id.roffer);
        // The offer service is refused for some operators, this one among them.
        waitForText(screen, "This service not available for this operator!");

        type(screen, R.id.phone, "9812345670");
        waitFor("operator picked for the number", () -> "AIRTEL".equals(operator(screen)));
        click(screen, R.id.roffer);
        // This number has no offers, so the offers screen opens and reports it in a toast.
        next(RofferActivity.class);
        waitForToast("No offer available for this number");

        type(screen, R.id.phone, "9812345678");
        waitFor("operator picked for the number", () -> "AIRTEL".equals(operator(screen)));
        click(screen, R.id.roffer);
        RofferActivity offers = next(RofferActivity.class);
        waitFor("offers", () -> find(offers.getWindow().getDecorView(), R.id.price, "₹100") != null);
        assertTrue(contains(offers.getWindow().getDecorView(), "Unlimited calls + 1.5GB/day, 28 days"));
        // Tapping an offer price fills a new recharge screen with the number and the amount.
        find(offers.getWindow().getDecorView(), R.id.price, "₹100").performClick();
        ShadowLooper.idleMainLooper();

        Prepaid_Recharges filled = next(Prepaid_Recharges.class);
        assertEquals("9812345678", text(filled, R.id.phone));
        assertEquals("100", text(filled, R.id.amount));
    }

    @Test
    public void leavingTheOffersBeforeTheyArriveStopsTheirRequest() throws InterruptedException {
        Prepaid_Recharges screen = openService(login("9000000003", "retail123"), "PREPAID");
        type(screen, R.id.phone, "9812345678");
        waitFor("operator picked for the number", () -> "AIRTEL".equals(operator(screen)));
        click(screen, R.id.roffer);
        // The offers screen is only created, not resumed; its wait dialog shows while the offer
        // request runs.
        ActivityController<RofferActivity> offers = Robolectric.buildActivity(RofferActivity.class, nextIntent()).create();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        // Destroying the screen closes the wait dialog.
        offers.destroy();
        assertFalse(wait.isShowing());
        // the offers would have arrived by now
        Thread.sleep(500);
        // Idling the main looper runs anything a late reply posted; the list stays empty and no
        // timeout toast appears, so the request was stopped, not failed.
        ShadowLooper.idleMainLooper();
        assertEquals(0, count(offers.get().findViewById(R.id.credit_recycle)));
        assertNotEquals("Connection time out! ", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers (also used by BillPaymentTest and HomeTest) -----------------------------------

    /** One press of the back key: its down and then its up event. */
    static void pressBack(Activity screen) {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Running the main looper lets the dialog or toast that the key posts appear before the
        // caller checks.
        ShadowLooper.idleMainLooper();
    }

    /** The contacts of a phone whose one contact has no phone number. */
    public static class NoPhoneContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Two columns, the contact id and data1, the column in which the phone table keeps the
            // number.
            MatrixCursor rows = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, "data1"});
            // A query on the phone table returns no rows; any other query returns contact 7 with a
            // null data1, so the contact has no number.
            if (!uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI)) {
                rows.addRow(new Object[]{"7", null});
            }
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            // Type and write calls return nothing and change nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Taps the home grid tile for a service and returns the recharge screen it opens. */
    static Prepaid_Recharges openService(Dashboard home, String label) {
        tapTile(home, label);
        Prepaid_Recharges screen = next(Prepaid_Recharges.class);
        // The spinner holding more than one entry is taken as the sign that the operators have
        // loaded.
        waitFor("operators", () -> spinner(screen).getCount() > 1);
        return screen;
    }

    /** The view with this id and text, or null. */
    static View find(View view, int id, String text) {
        if (view.getId() == id && view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static Spinner spinner(Activity screen) {
        return screen.findViewById(R.id.spinner);
    }

    static String operator(Activity screen) {
        // A position outside the static list gives null, e.g. -1 when nothing is selected.
        // Otherwise the entry's operator name is returned, such as the placeholder at position 0.
        int i = spinner(screen).getSelectedItemPosition();
        return i < 0 || i >= Prepaid_Recharges.spinnerlist4.size() ? null
                : Prepaid_Recharges.spinnerlist4.get(i).getOperatorname();
    }

    static void pickOperator(Activity screen, String name) {
        // Selects by name in the static list. Without a break the last match wins, and an absent
        // name makes the wait below fail.
        for (int i = 0; i < Prepaid_Recharges.spinnerlist4.size(); i++) {
            if (Prepaid_Recharges.spinnerlist4.get(i).getOperatorname().equals(name)) {
                spinner(screen).setSelection(i);
            }
        }
        waitFor("operator " + name, () -> name.equals(operator(screen)));
    }
}
