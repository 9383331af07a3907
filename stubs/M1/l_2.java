package M1;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Stand-in for Play services tasks' main-thread executor: posts each runnable to the main looper.
 */
public final class l_2 implements Executor {
    @Override
    public void execute(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
