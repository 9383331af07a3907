/*
 * Wraps the given content in a FrameLayout with the material snackbar background colour and leaves
 * the timing of its appearance to BarManager. The manager calls managerCallback, which posts the
 * work to the main thread. showView attaches the strip if needed, starts the content animation and
 * reports the bar as shown, which starts its timeout. hideView detaches it and reports the
 * dismissal so that the next waiting bar can show. dispatchDismiss is how the bar itself asks to
 * leave.
 */
package snackbar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.ContentViewCallback;

import display.BarManager;

/**
 * One bar: its content in a dark strip that the bar manager adds to the bottom of the parent when
 * its turn comes and removes when it goes.
 */
public class SnackbarWidget {
    /** Theme attributes that tell whether the material (mtrl) content layout can be used. */
    public static final int[] CONTENT_STYLE_ATTRS = {
            com.google.android.material.R.attr.snackbarButtonStyle,
            com.google.android.material.R.attr.snackbarTextViewStyle};

    public static final int DISMISS_EVENT_ACTION = 1;
    public static final int DISMISS_EVENT_TIMEOUT = 2;
    public static final int DISMISS_EVENT_CONSECUTIVE = 4;
    static final int ANIMATION_DURATION = 250;

    public final Context context;
    public final ViewGroup parent;
    public final FrameLayout view;
    public final ContentViewCallback contentViewCallback;
    public final AccessibilityManager accessibilityManager;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int duration;
    public boolean hasAction;
    /**
     * Stays -1 until hideView records the event that removed the bar.
     */
    public int dismissEvent = -1;

    /** The manager's calls arrive here; the view changes run on the main thread. */
    public final ManagerCallback managerCallback = new ManagerCallback() {
        @Override
        public void show() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showView();
                }
            });
        }

        @Override
        public void dismiss(final int event) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    hideView(event);
                }
            });
        }
    };

    public SnackbarWidget(Context context, ViewGroup parent, View content, ContentViewCallback contentViewCallback) {
        this.context = context;
        this.parent = parent;
        this.contentViewCallback = contentViewCallback;
        this.accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        view = new FrameLayout(context);
        view.setBackgroundColor(ContextCompat.getColor(context,
                com.google.android.material.R.color.design_snackbar_background_color));
        view.addView(content);
    }

    /** Dismisses this bar, whether it shows or waits. */
    public void dispatchDismiss(int event) {
        // The manager decides what happens: a bar on screen is dismissed through managerCallback,
        // and a bar waiting in the queue is simply dropped from it.
        BarManager.getInstance().dismiss(managerCallback, event);
    }

    void showView() {
        // Adding is skipped when the view is already attached. A repeated show then only replays
        // the animation and does not fail by adding a view that already has a parent.
        if (view.getParent() == null) {
            ViewGroup.LayoutParams params;
            // The layout params must match the parent's type: a CoordinatorLayout gets its own
            // params with bottom gravity, and any other parent gets FrameLayout params, whose
            // bottom gravity takes effect only where the parent honours it.
            if (parent instanceof CoordinatorLayout) {
                CoordinatorLayout.LayoutParams bottom = new CoordinatorLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                bottom.gravity = Gravity.BOTTOM;
                params = bottom;
            } else {
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            }
            parent.addView(view, params);
        }
        contentViewCallback.animateContentIn(0, ANIMATION_DURATION);
        // This call must come after the view is attached; onShown starts the timeout only while
        // this bar is still the manager's current record.
        BarManager.getInstance().onShown(managerCallback);
    }

    void hideView(int event) {
        dismissEvent = event;
        parent.removeView(view);
        // Reporting after the view is removed lets the manager clear its current record and show
        // the next waiting bar; without this call, the queue would stop moving.
        BarManager.getInstance().onDismissed(managerCallback);
    }
}
