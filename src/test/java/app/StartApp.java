package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ads.FakeInterActivity;
import com.velvovia.allemail_common.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app in its host, Robolectric, as Android would start it, and saves a PNG of each
 * screen it reaches under target/screens: {@code mvn -q test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class StartApp {
    /**
     * Shots are numbered from 01 each run, so same-named files from an earlier run are
     * overwritten.
     */
    final File dir = new File("target/screens");
    int shots;

    @Test
    public void start() throws Exception {
        // Robolectric has created the Application named in the manifest; Android would also install its providers
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        // Every provider in the manifest is installed before the launcher activity starts.
        for (ProviderInfo provider : pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        dir.mkdirs();

        // the launcher activity, then whatever each screen starts, as time goes by
        Activity screen = launch(pm.getLaunchIntentForPackage(app.getPackageName()));
        // seen is a dialog found once and left one step to lay out; answered is the last one
        // clicked, so it is never shot or clicked twice.
        Dialog seen = null, answered = null;
        int onMain = 0;
        // At most 80 steps of 250 ms, about 20 s of app time, in case main is never reached.
        for (int step = 0; step < 80; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(20); // lets image loads finish
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != answered && dialog != null && dialog.isShowing()) {
                if (dialog != seen) { // drawn at the next step, once laid out
                    seen = dialog;
                    continue;
                }
                shot(screen, dialog);
                answered = dialog;
                // the user answers yes (the consent dialog: personalised ads)
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            // Each started activity is launched at once; an interstitial with nothing started
            // after it is closed.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                screen = launch(next);
            } else if (screen instanceof FakeInterActivity) {
                screen.onBackPressed(); // the user closes the interstitial
            } else if (screen instanceof MainActivity && ++onMain > 12) { // past its overlay's delay
                break;
            }
        }
        // The last screen, whether the loop broke on main or ran out of steps.
        shot(screen, null);
    }

    Activity launch(Intent intent) throws Exception {
        // Only explicit intents work here: a null component throws.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Lets work posted during start run before the first shot.
        shadowOf(Looper.getMainLooper()).idle();
        shot(activity, null);
        return activity;
    }

    /** The activity's window, with the dialog's drawn over its middle. */
    void shot(Activity activity, Dialog dialog) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A root with zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        String name = activity.getClass().getSimpleName();
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            // Dims the screen behind the dialog at alpha 120 of 255.
            canvas.drawARGB(120, 0, 0, 0);
            // Centres the dialog: a 1000 px root and an 800 px dialog shift it 100 px.
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            name += "-dialog";
        }
        // The third shot of MainActivity with a dialog is 03-MainActivity-dialog.png; past 99 the
        // number grows to three digits.
        File file = new File(dir, String.format("%02d-%s.png", ++shots, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
