package ak.recharge.communication;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the replacement backend in stubs/server, fresh for every test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The recharge and transfer screens keep their prefill in statics; a fresh app process starts with them empty. */
    @Before
    public void freshScreenStatics() {
        Prepaid_Recharges.spinner_postion = 0;
        Prepaid_Recharges.mobiledata = "";
        Prepaid_Recharges.ammount = "";
        Prepaid_Recharges.opretorcode = "";
        Prepaid_Recharges.stateCode = "0";
        MoneyTransferActivity.STATUSDATA = "";
        MoneyTransferActivity.ifccoderepet = "";
        MoneyTransferActivity.holdername = "";
        MoneyTransferActivity.acno = "";
        MoneyTransferActivity.amts = "";
        MoneyTransferActivity.verify_str = "NOT\u00A0VERIFIED";
    }

    // ---- waiting and screens ------------------------------------------------------------------

    /** Runs the main looper until the condition holds: the server's replies arrive on OkHttp's threads. */
    protected static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The next activity the app started, not created. */
    protected static Intent nextIntent() {
        Intent[] intent = new Intent[1];
        waitFor("an activity to start", () -> {
            // skips the permission requests, which are started as activities without a component
            intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return intent[0] != null && intent[0].getComponent() != null;
        });
        return intent[0];
    }

    /** The next activity the app started, which must be of the given class, created and resumed. */
    protected static <T extends Activity> T next(Class<T> type) {
        Intent intent = nextIntent();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Logs in on the login screen, as a user would, and returns the dashboard it opens. */
    protected static Dashboard login(String mobile, String password) {
        submitLogin(Robolectric.buildActivity(LoginActivity.class).setup().get(), mobile, password);
        return next(Dashboard.class);
    }

    /** Types the mobile and password into the login screen and presses login. */
    protected static void submitLogin(LoginActivity login, String mobile, String password) {
        type(login, R.id.phone, mobile);
        type(login, R.id.password, password);
        click(login, R.id.login);
    }

    /** The fragment the dashboard shows. */
    protected static Fragment frame(Dashboard dashboard) {
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    /** Picks a drawer item, as a tap on it does. */
    protected static void nav(Dashboard dashboard, int id) {
        NavigationView drawer = (NavigationView) dashboard.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(id, 0);
        ShadowLooper.idleMainLooper();
    }

    /** Opens the report grid from the dashboard's reports button. */
    protected static void reports(Dashboard dashboard) {
        waitFor("home fragment", () -> dashboard.findViewById(R.id.reports) != null);
        click(dashboard, R.id.reports);
        waitFor("report grid", () -> frame(dashboard) instanceof BottomMore);
    }

    /** Taps a tile of the report grid (opened first if it is not showing) and returns the screen it opens. */
    protected static <T extends Activity> T openReport(Dashboard dashboard, String label, Class<T> type) {
        if (!(frame(dashboard) instanceof BottomMore)) {
            reports(dashboard);
        }
        tapTile(dashboard, label);
        return next(type);
    }

    /** Taps the grid tile with this label once a grid on the screen has it. */
    protected static void tapTile(Activity activity, String label) {
        View[] tile = new View[1];
        waitFor("tile " + label, () -> (tile[0] = tile(activity, label)) != null);
        tile[0].performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The tile with this label in any grid (BottomRechargeAdapter) on the screen, scrolled into view, or null. */
    protected static View tile(Activity activity, String label) {
        return tile(activity.getWindow().getDecorView(), label);
    }

    private static View tile(View view, String label) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof BottomRechargeAdapter) {
            RecyclerView grid = (RecyclerView) view;
            for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
                View tile = shown(grid, i);
                if (tile != null && label.equals(text(tile, R.id.rech_name))) {
                    return tile;
                }
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = tile(group.getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- views --------------------------------------------------------------------------------

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("view to click", view);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Picks a spinner item, as a tap on it does. */
    protected static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        ShadowLooper.idleMainLooper();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of a TextView inside a row, tile or fragment view. */
    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The error a field shows, or null. */
    protected static String error(TextView field) {
        CharSequence error = field.getError();
        return error == null ? null : error.toString();
    }

    /** The bank spinner (R.id.ben_spinner) of a transfer form, once it has loaded its five banks. */
    protected static Spinner banks(Activity screen) {
        Spinner banks = screen.findViewById(R.id.ben_spinner);
        waitFor("bank list", () -> {
            settle(screen);
            return banks.getAdapter() != null && banks.getAdapter().getCount() == 5;
        });
        return banks;
    }

    /** Picks a bank of the transfer form once its list has loaded. */
    protected static void pickBank(Activity screen, int position) {
        banks(screen).setSelection(position);
        settle(screen);
    }

    /** Runs delayed work (screens load their lists after 500 ms) and lays the screen out. */
    private static void settle(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 6000);
        ShadowLooper.idleMainLooper();
    }

    /** How many rows the list's adapter holds (0 before it has one). */
    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The laid-out view of one row, scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        View row = shown(list, position);
        assertNotNull("row " + position, row);
        return row;
    }

    /** The row of a list that shows these words, once the list has one. */
    protected static View row(RecyclerView list, String words) {
        View[] found = new View[1];
        waitFor("row with \"" + words + "\"", () -> {
            for (int i = 0; i < count(list); i++) {
                View row = shown(list, i);
                if (row != null && contains(row, words)) {
                    found[0] = row;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The row of the screen's list (R.id.credit_recycle) that shows these words, once it has one. */
    protected static View row(Activity activity, String words) {
        return row((RecyclerView) activity.findViewById(R.id.credit_recycle), words);
    }

    /** Scrolls a row into view and lays the list out; the row's view, or null while the list has none there. */
    private static View shown(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    protected static boolean contains(View view, String words) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(words)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (contains(group.getChildAt(i), words)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Waits until the screen shows these words (a snackbar, a message line). */
    protected static void waitForText(Activity activity, String words) {
        waitFor("\"" + words + "\"", () -> contains(activity.getWindow().getDecorView(), words));
    }

    /** Waits for a toast with this text. */
    protected static void waitForToast(String text) {
        waitFor("toast \"" + text + "\"", () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- dialogs ------------------------------------------------------------------------------

    /** True while the newest dialog is showing and its text contains the given words. */
    protected static boolean dialogShows(String words) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && contains(d.getWindow().getDecorView(), words);
    }

    /** The newest dialog shown, once one whose text contains the given words is showing. */
    protected static Dialog waitForDialog(String words) {
        waitFor("dialog with \"" + words + "\"", () -> dialogShows(words));
        return ShadowDialog.getLatestDialog();
    }

    /** Presses OK (the confirm button) on the SweetAlert dialog with these words. */
    protected static void confirm(String words) {
        View ok = waitForDialog(words).findViewById(R.id.confirm_button);
        assertNotNull("confirm button", ok);
        ok.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Presses the positive button of the AlertDialog with these words. */
    protected static void answerYes(String words) {
        AlertDialog dialog = (AlertDialog) waitForDialog(words);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Types a code into the PIN / OTP dialog (customerverifyed) and presses its submit button. */
    protected static void enterCode(Dialog dialog, String code) {
        ((EditText) dialog.findViewById(R.id.cus_name)).setText(code);
        dialog.findViewById(R.id.register_button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Types a PIN into the PIN dialog and submits it. */
    protected static void enterPin(String pin) {
        enterCode(waitForDialog("Please Enter Pin"), pin);
    }

    // ---- the server, asked directly ------------------------------------------------------------

    /** The token the app holds, or null once it has dropped it. */
    protected static String token(Activity activity) {
        return activity.getSharedPreferences("tokenvalue", 0).getString("token", null);
    }

    /** A fresh token for a user (its older token, e.g. the app's, stops working). */
    protected String token(String mobile, String password) {
        JsonObject reply = call("Login", "Name", mobile, "Pass", password);
        assertEquals(str(reply, "MESSAGE"), "0", str(reply, "ERROR"));
        return str(reply, "TOKENID");
    }

    /** Posts a form to the replacement server, as another screen or device would, and returns its JSON reply. */
    protected JsonObject call(String endpoint, String... fields) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i + 1 < fields.length; i += 2) {
                form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(fields[i], "UTF-8")).append('=')
                        .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            HttpURLConnection http = (HttpURLConnection) new URL("http://localhost:" + server.port() + "/" + endpoint)
                    .openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = http.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = http.getInputStream()) {
                return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A key of a JSON reply as text ("" when absent). */
    protected static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** A successful recharge made on the server, as from another screen or device; returns its transaction id. */
    protected String recharge(String token, String opcode, String number, String amount) {
        JsonObject r = call("RechargeCall", "Tokenid", token, "Operatorcode", opcode, "Rechargenumber", number,
                "RCAmount", amount, "Pin", "12345");
        assertEquals(r.toString(), "0", str(r, "ERROR"));
        String message = str(r, "MESSAGE");
        int start = message.indexOf("Txn ID ") + 7;
        return message.substring(start, message.indexOf(',', start));
    }

    /** The row of a member in the parent's members list. */
    protected JsonObject member(String parentToken, String mobile) {
        for (JsonElement e : call("MEMBERLIST", "Tokenid", parentToken).getAsJsonArray("MEMBERLIST")) {
            if (mobile.equals(str(e.getAsJsonObject(), "Agent_regmobile"))) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no member " + mobile);
    }
}
