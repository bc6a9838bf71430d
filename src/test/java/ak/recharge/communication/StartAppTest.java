/*
 * Launches the app the way a home screen would and checks that the login screen comes up with its
 * six controls showing. It resolves the launcher activity from the package manager rather than
 * naming it, so the test follows the manifest. It then draws the whole window into a bitmap and
 * saves it as a PNG.
 */
package ak.recharge.communication;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The start command: opens the manifest's launcher activity and writes the screen to target/screenshots/login.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartAppTest extends AppTest {

    @Test
    public void launcherOpensLoginScreen() throws Exception {
        // The package manager returns null here when no activity is declared as the launcher, so
        // the assert below fails before any reflection is tried.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("a launcher activity", launch);
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        assertTrue(activity instanceof LoginActivity);
        for (int id : new int[]{R.id.phone, R.id.password, R.id.checkbox, R.id.login, R.id.forgot, R.id.signup}) {
            View view = activity.findViewById(id);
            assertNotNull(view);
            assertTrue(view.isShown());
        }

        // Layout work posted to the main looper runs here, so the decor view has its final width
        // and height before they size the bitmap.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // At the configured 360x640dp and xhdpi (2 pixels per dp), the bitmap comes out 720x1280.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/login.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
    }
}
