package com.app.zhust36ad1zy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import java.util.ArrayList;
import java.util.List;

import stubs.StandInServer;

/**
 * Starts the app: the stand-in server, then the manifest's launcher Activity, whose countdown carries it
 * into the next screen, and on the main screen taps each bottom tab. Prints each screen's texts and saves it as target/screens/NN-Name.png.
 * Run: mvn -B -ntp -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * Numbers the saved pictures. It is the NN of each file name.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        StandInServer.start();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = open(intent);
        Dialog shown = null;
        // Let the real startup timer run, as on a device, until the screen starts the next one.
        for (int i = 0; i < 300 && activity != null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The same dialog stays the latest across rounds. shown keeps it from being printed
            // and saved twice.
            if (dialog != null && dialog != shown && dialog.isShowing()) {
                shown = dialog;
                show(dialog.getWindow().getDecorView(), "dialog on " + activity.getClass().getSimpleName());
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = open(next);
                // After the hop, the loop goes on from 271 to 299. That leaves 29 rounds, about 3
                // s, for the new screen before the loop ends.
                i = 270;
            }
        }
        // Only the main screen has bottom tabs to walk through.
        if (activity instanceof MainActivity) {
            // Each bottom tab in turn; a page loads from the stand-in for a few seconds before its shot.
            android.view.Menu tabs = ((MainActivity) activity).binding.navView.getMenu();
            for (int t = 0; t < tabs.size(); t++) {
                ((MainActivity) activity).binding.navView.findViewById(tabs.getItem(t).getItemId()).performClick();
                for (int i = 0; i < 30; i++) {
                    Thread.sleep(100);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                show(activity.getWindow().getDecorView(), "MainActivity-" + tabs.getItem(t).getTitle());
            }
        }
    }

    private Activity open(Intent intent) throws Exception {
        // The intent must name its component, as the launch intent and explicit startActivity
        // calls do.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        show(activity.getWindow().getDecorView(), cls.getSimpleName());
        return activity;
    }

    private void show(View root, String name) throws Exception {
        int width = root.getResources().getDisplayMetrics().widthPixels;
        int height = root.getResources().getDisplayMetrics().heightPixels;
        // Measured and laid out exactly at the display size, so the picture matches the configured
        // 360x640 dp screen: 720x1280 px at xhdpi.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + name + ": " + texts);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Resolves to target/screens beside the stubs directory. The directory defaults to "stubs"
        // when the property is unset.
        File dir = new File(System.getProperty("stubs.dir", "stubs"), "../target/screens");
        dir.mkdirs();
        // For example, the third shot, "dialog on X", becomes 03-dialog-on-X.png.
        File file = new File(dir, String.format("%02d-%s.png", ++shots, name.replace(' ', '-')));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file.getCanonicalPath());
    }

    private static void collect(View view, List<String> texts) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
