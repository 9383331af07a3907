package com.prilenor.hugedigitalalarmclock;

import static org.robolectric.Shadows.shadowOf;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = {"com.prilenor.hugedigitalalarmclock", "timer"}, qualifiers = "w850dp-h400dp-land")
public class H3ShotTest {
    @Test
    public void land() throws Exception {
        StopwatchActivity a = Robolectric.buildActivity(StopwatchActivity.class).setup().get();
        a.binding.main.performClick();
        for (int i = 0; i < 3; i++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500)); a.binding.stop.performClick(); }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        View root = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("/tmp/h3/land.png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }
}
