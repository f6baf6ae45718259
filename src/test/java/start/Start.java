/*
 * Launches the app's launcher activity through Robolectric's ActivityController and follows one
 * hand-off if that activity finishes while it is being created. It then draws the resulting
 * window's decor view into a bitmap, writes it as a PNG and walks the view tree to print the
 * visible texts. launch is public and static, so other code can start an activity from an intent
 * the same way.
 */
package start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): Android's launcher intent starts the manifest's application and
 * launcher activity; the screen the user then sees is saved as target/start.png and its texts are
 * printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // The manifest must declare a launcher activity; otherwise this intent is null and launch
        // throws on getComponent.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = launch(launcher);
        // A screen that hands over to another as it starts (the terms of use on a first start) is
        // followed.
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Only one hand-off is followed; if the next activity also finishes while it is created,
        // that one is still the screen captured.
        if (activity.isFinishing() && next != null) {
            activity = launch(next);
        }
        View root = activity.getWindow().getDecorView();
        // Width and height must be above zero, so the captured activity must have been made
        // visible; an activity that launch destroyed was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // Quality 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + activity.getClass().getName() + " (target/start.png)");
        printTexts(root);
    }

    /**
     * Starts an activity as Android does: one that finishes while it is created goes no further.
     */
    public static Activity launch(Intent intent) throws Exception {
        // The activity class is loaded by name from the intent's component, so the intent must be
        // explicit; create() runs onCreate.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).create();
        // An activity that called finish in onCreate is destroyed straight away and skips start
        // and resume. Any other activity goes on to visible(), which attaches its window so the
        // decor view gets a size.
        if (!controller.get().isFinishing()) {
            controller.start().postCreate(null).resume().visible();
        } else {
            controller.destroy();
        }
        return controller.get();
    }

    /**
     * Depth-first, skipping the whole subtree under any view that is not VISIBLE, and printing
     * only non-empty texts. Buttons and EditTexts are TextViews, so their texts are printed too.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
