/*
 * Builds a material snackbar for a given view and queues it with the shared BarManager. It climbs
 * from the view to a parent, inflates a content layout chosen by theme attributes, and fills in
 * the message and optional action. It then lengthens the timeout for accessibility. The last step
 * runs under the manager's lock: a snackbar already on screen only gets its timeout rescheduled,
 * otherwise its record becomes or updates the pending one, and showNext runs when the current
 * record can't be cancelled.
 */
package com.karumi.dexter.listener;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

import display.BarManager;
import snackbar.ActionClickListener;
import snackbar.BarCallback;
import snackbar.BarRecord;
import snackbar.ManagerCallback;
import snackbar.SnackbarWidget;

public class SnackbarUtils {
    /**
     * The walk starts at view itself. A CoordinatorLayout or the window's content FrameLayout ends
     * it at once. Any other FrameLayout is remembered but replaced by each FrameLayout found
     * higher up, so the outermost one wins when neither stopper is met. Example: view in
     * FrameLayout A, in a LinearLayout, in FrameLayout B with another id, gives B.
     */
    public static void show(View view, String message, int duration, String action, View.OnClickListener listener, BarCallback callback) {
        ViewGroup parent = null;

        // Traverse up the view hierarchy to find a suitable parent ViewGroup
        while (view != null) {
            if (view instanceof CoordinatorLayout) {
                parent = (ViewGroup) view;
                break;
            } else if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    parent = (ViewGroup) view;
                    break;
                } else {
                    parent = (ViewGroup) view;
                }
            }

            // Move up the hierarchy if no suitable parent is found
            View parentView = null;
            if (view != null) {
                final ViewParent viewParent = view.getParent();
                // At the top of the hierarchy getParent gives a non-View parent or null, which
                // sets view to null and ends the loop.
                if (viewParent instanceof View) {
                    parentView = (View) viewParent;
                } else {
                    parentView = null;
                }
            }
            view = parentView;
        }

        // If no suitable parent is found, throw an exception
        if (parent == null) {
            // Reached only when neither the view nor any ancestor is a CoordinatorLayout or
            // FrameLayout.
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Check theme attributes
        int[] styleAttrs = SnackbarWidget.CONTENT_STYLE_ATTRS;
        // Values come from the context's theme; indexes 0 and 1 follow the order of
        // CONTENT_STYLE_ATTRS, and -1 marks an attribute the theme doesn't define.
        TypedArray a = context.obtainStyledAttributes(styleAttrs);
        int snackbarStyleResId = a.getResourceId(0, -1);
        int snackbarTextViewStyleResId = a.getResourceId(1, -1);
        // Both ids were read into ints first because the TypedArray must not be used after
        // recycle.
        a.recycle();

        SnackbarContentLayout contentLayout;
        // The mtrl layout is used only when the theme defines both attributes; missing either one
        // falls back to the design layout.
        if (snackbarStyleResId != -1 && snackbarTextViewStyleResId != -1) {
            // attachToRoot is false, so the layout takes parent's layout params without being
            // added to parent here.
            contentLayout = (SnackbarContentLayout) inflater.inflate(com.google.android.material.R.layout.mtrl_layout_snackbar_include, parent, false);
        } else {
            contentLayout = (SnackbarContentLayout) inflater.inflate(com.google.android.material.R.layout.design_layout_snackbar_include, parent, false);
        }

        // Create the Snackbar
        SnackbarWidget snackbar = new SnackbarWidget(context,parent,contentLayout,contentLayout);
        // Set the message text
        TextView messageView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView();
        messageView.setText(message);

        // Set the duration
        snackbar.duration = duration;

        // The button changes only when both action and listener are non-null. An empty action
        // hides it and drops its click listener. Other text shows it with a listener that wraps
        // the given one together with the snackbar.
        if (action != null && listener != null) {
            Button actionView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
            if (TextUtils.isEmpty(action)) {
                actionView.setVisibility(View.GONE);
                actionView.setOnClickListener(null);
                snackbar.hasAction = false;
            } else {
                snackbar.hasAction = true;
                actionView.setVisibility(View.VISIBLE);
                actionView.setText(action);
                actionView.setOnClickListener(new ActionClickListener(snackbar, listener));
            }
        }
        BarManager snackbarManager = BarManager.getInstance();
        int timeout = snackbar.duration;
        // -2 is the indefinite duration and is kept as it is
        if (timeout != -2) {
            AccessibilityManager accessibilityManager = snackbar.accessibilityManager;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On API 29 and up the system may lengthen the timeout for users who asked for
                // more time; the flags declare text and icons, and controls only when there is an
                // action.
                timeout = accessibilityManager.getRecommendedTimeoutMillis(timeout,
                        (snackbar.hasAction ? AccessibilityManager.FLAG_CONTENT_CONTROLS : 0)
                                | AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT);
            } else if (snackbar.hasAction && accessibilityManager.isTouchExplorationEnabled()) {
                // Keep a snackbar with an action on screen while touch exploration is on
                timeout = -2;
            }
        }
        ManagerCallback managerCallback = snackbar.managerCallback;
        // Holding the lock keeps the current and next records from changing between the checks and
        // the updates below.
        synchronized (snackbarManager.lock) {
            if (snackbarManager.isCurrent(managerCallback)) {
                // Update the timeout of the snackbar being shown and reschedule its dismissal
                BarRecord record = snackbarManager.currentRecord;
                record.duration = timeout;
                // Messages tied to the record are removed first so the old timeout can't dismiss
                // the snackbar before the new one runs.
                snackbarManager.handler.removeCallbacksAndMessages(record);
                snackbarManager.scheduleTimeout(snackbarManager.currentRecord);
            } else {
                // Reuse the pending record for the same callback, otherwise replace it
                BarRecord next = snackbarManager.nextRecord;
                // A new pending record is made when none exists, the callback is null or the
                // pending record holds another callback; otherwise only its duration changes and
                // it keeps its place.
                if (next == null || managerCallback == null || next.callback.get() != managerCallback) {
                    snackbarManager.nextRecord = new BarRecord(timeout, managerCallback);
                } else {
                    next.duration = timeout;
                }

                // If the current snackbar can't be cancelled, drop it and show the next one
                BarRecord current = snackbarManager.currentRecord;
                // With no current record, or when cancelRecord returns false, the slot is cleared
                // and showNext runs at once; a true result skips both here.
                if (current == null || !snackbarManager.cancelRecord(current, 4)) {
                    snackbarManager.currentRecord = null;
                    snackbarManager.showNext();
                }
            }
        }
    }
}
