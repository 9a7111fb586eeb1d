/*
 * Runs as a one-test JUnit class, or from main. launch applies the environment overrides,
 * registers the services through Host and builds MainActivity. It then waits for the loading
 * indicator to go away, gathers the texts of the content view and of each dialog still showing,
 * and draws the whole window into the PNG.
 */
package io.nekohasekai.sagernet;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.nekohasekai.sagernet.database.DataStore;
import io.nekohasekai.sagernet.ui.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would, in Robolectric: the application from the manifest, then
 * MainActivity, with the app's services bound as the host would bind them. Prints the texts that the shown screen says and writes a screenshot of it to
 * target/screenshot.png. REMOTE_URL and STATS_URL point the app at the backend.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    /**
     * Runs this class's tests, prints each failure's stack trace to stderr, and exits with 0 only
     * when every test passed.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppLauncher.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        // The overrides go into DataStore before the activity exists, so its first refresh already
        // uses them; an unset variable leaves the stored value as it is.
        if (System.getenv("REMOTE_URL") != null) DataStore.INSTANCE.setRemoteUrl(System.getenv("REMOTE_URL"));
        if (System.getenv("STATS_URL") != null) DataStore.INSTANCE.setUploadStatsURL(System.getenv("STATS_URL"));
        // Host must exist before the activity is built, because it registers the binders that the
        // activity's bindService calls receive.
        new Host(SagerNet.application);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View content = activity.findViewById(android.R.id.content);
        // The batch import runs on background threads: let the main looper run until it is done.
        long end = System.currentTimeMillis() + 20000;
        // Each pass runs 200 ms of main-looper time and then checks the indicator. The loop ends
        // once the indicator is present and not visible, or after 20 s of wall time, so a missing
        // indicator waits out the whole limit.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            View loading = activity.findViewById(R.id.loading_progress);
            if (loading != null && loading.getVisibility() != View.VISIBLE) break;
            Thread.sleep(100);
        }
        // Runs whatever the last pass left posted before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        if (activity.getSupportActionBar() != null) texts.add(String.valueOf(activity.getSupportActionBar().getTitle()));
        collect(content, texts);
        System.out.println("Screen:");
        texts.forEach(text -> System.out.println("  " + text));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing()) continue;
            List<String> dialogTexts = new ArrayList<>();
            collect(dialog.getWindow().getDecorView(), dialogTexts);
            System.out.println("Dialog" + (dialog instanceof AlertDialog ? "" : " (" + dialog.getClass().getSimpleName() + ")") + ":");
            dialogTexts.forEach(text -> System.out.println("  " + text));
        }
        View root = activity.getWindow().getDecorView();
        // A window that has not been laid out has zero size, which createBitmap rejects, so each
        // side is at least one pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    private static void collect(View view, List<String> texts) {
        // Walks depth first, so texts come in view-tree order; a view that is not visible drops
        // its whole subtree, and empty texts are skipped.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
