/*
 * Walks the real launch path screen by screen: next builds whichever activity the previous one
 * started, from the intent it started. show runs pending main-thread work and then dumps the
 * visible view tree. Under native graphics it also saves a picture. The screen field numbers each
 * step, and that number appears in both the printout and the file name.
 */
package eldevex.free.mobilenumbertracker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import eldevex.free.mobilenumbertracker.splashexit.activity.FirstSplashActivity;

/**
 * Starts the app as its Android host would (run by `mvn test -Dstart`, not a test): the launcher
 * activity, its splash timer, the second splash and its Start button, then the main menu. Prints what
 * each screen shows and, where Robolectric renders (graphics mode NATIVE), writes target/screen-N.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private int screen;

    @Test
    public void start() throws Exception {
        Activity activity = show(Robolectric.buildActivity(FirstSplashActivity.class).setup().get());
        // Moves the main looper's fake clock on 5 s so the splash's delayed start runs before its
        // started intent is read.
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        activity = show(next(activity));
        activity.findViewById(R.id.iv_start).performClick();
        show(next(activity));
    }

    private Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The target class comes from the intent, so next follows any screen; asSubclass throws if
        // the name is not an Activity, and an unstarted screen gives a null intent and a
        // NullPointerException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private Activity show(Activity activity) throws Exception {
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        System.out.println("== Screen " + (++screen) + ": " + activity.getClass().getSimpleName());
        print(root, "  ");
        // A view that was never laid out has width 0, and Bitmap.createBitmap throws on a zero
        // size, so drawing is skipped then.
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode")) && root.getWidth() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, so the target folder must exist or
            // FileOutputStream throws.
            File png = new File("target/screen-" + screen + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  (picture: " + png + ")");
        }
        return activity;
    }

    private void print(View view, String indent) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        String id = "";
        try {
            // getResourceEntryName throws Resources.NotFoundException, a RuntimeException, for ids
            // with no resource entry; such views are printed without a name.
            if (view.getId() != View.NO_ID) id = " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noName) {
            // an id made at run time
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // A view with neither name nor text is not printed, but its children still are, one indent
        // deeper.
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
