package ak.recharge.communication.Animation;

import android.support.design.widget.FloatingActionButton;
import android.view.View;

/**
 * Shows and hides the dashboard's small buttons, and turns the main button while they are out.
 */
public class ViewAnimation {

    private static final long DURATION = 200;

    /**
     * Starts a small button hidden.
     */
    public static void init(FloatingActionButton fab) {
        fab.setVisibility(View.GONE);
        fab.setAlpha(0f);
    }

    /**
     * Turns the view to 135 degrees when rotate is true, back to 0 otherwise, and returns rotate.
     */
    public static boolean rotateFab(View view, boolean rotate) {
        view.animate().setDuration(DURATION).rotation(rotate ? 135f : 0f);
        return rotate;
    }

    /**
     * Slides the button up into place while fading it in.
     */
    public static void showIn(FloatingActionButton fab) {
        fab.setVisibility(View.VISIBLE);
        fab.setAlpha(0f);
        fab.setTranslationY(fab.getHeight());
        fab.animate().setDuration(DURATION).translationY(0f).alpha(1f);
    }

    /**
     * Slides the button down while fading it out, then removes it from the layout.
     */
    public static void showOut(final FloatingActionButton fab) {
        fab.animate().setDuration(DURATION).translationY(fab.getHeight()).alpha(0f).withEndAction(new Runnable() {
            @Override
            public void run() {
                fab.setVisibility(View.GONE);
            }
        });
    }
}
