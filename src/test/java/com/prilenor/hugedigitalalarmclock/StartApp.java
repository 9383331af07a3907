/*
 * Boots the app in Robolectric the way a launcher would, for manual inspection. It resolves the
 * launcher activity from the manifest and first creates the lifecycle provider a device would
 * create. Then it runs the activity and its posted work for three seconds, prints the text of
 * every view that is shown, and draws the window into a bitmap that is saved as a PNG.
 */
package com.prilenor.hugedigitalalarmclock;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (not part of the test run): launches the manifest's launcher activity
 * with the manifest's application, lets the main looper run a few seconds, prints the text of every
 * visible view and writes target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        // The first match is used; if the manifest declared no launcher activity, get(0) would
        // throw IndexOutOfBoundsException.
        Class<? extends Activity> type = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        // The host's part: Android creates the manifest's provider (which starts ProcessLifecycleOwner) first.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // The launcher intent is passed along so the activity's getIntent() carries ACTION_MAIN,
        // as it would on a device.
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
        // Advances the fake clock by three seconds and runs every posted task that falls due in
        // that time.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));

        View root = activity.getWindow().getDecorView();
        System.out.println("== " + type.getName() + " ==");
        print(root);
        // Falls back to 1080 by 1920 when the window was never measured, because createBitmap
        // rejects a width or height of zero.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The class's NATIVE graphics mode makes this draw real pixels into the bitmap.
        root.draw(new Canvas(bitmap));
        File out = new File("target/main-screen.png");
        // Creates the target directory if needed, since FileOutputStream fails when the parent
        // directory is missing.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    private static void print(View view) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped as a whole.
        if (!view.isShown()) {
            return;
        }
        // TextViews with empty text are skipped, so only text a user could read is printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
