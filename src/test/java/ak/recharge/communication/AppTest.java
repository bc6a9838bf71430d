package ak.recharge.communication;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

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

    /** The next activity the app started, which must be of the given class, created and resumed. */
    protected static <T extends Activity> T next(Class<T> type) {
        Intent[] intent = new Intent[1];
        waitFor(type.getSimpleName() + " to start", () -> {
            // skips the permission requests, which are started as activities without a component
            intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return intent[0] != null && intent[0].getComponent() != null;
        });
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Logs in on the login screen, as a user would, and returns the dashboard it opens. */
    protected static Dashboard login(String mobile, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.phone, mobile);
        type(login, R.id.password, password);
        click(login, R.id.login);
        return next(Dashboard.class);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("view to click", view);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for a toast with this text. */
    protected static void waitForToast(String text) {
        waitFor("toast \"" + text + "\"", () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The newest dialog shown, once one whose text contains the given words is showing. */
    protected static Dialog waitForDialog(String words) {
        waitFor("dialog with \"" + words + "\"", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && contains(d.getWindow().getDecorView(), words);
        });
        return ShadowDialog.getLatestDialog();
    }

    protected static boolean contains(View view, String words) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(words)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (contains(group.getChildAt(i), words)) {
                    return true;
                }
            }
        }
        return false;
    }
}
