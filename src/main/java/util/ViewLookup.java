package util;

import android.view.View;

/**
 * View binding helper: finds a view by id below a layout root.
 */
public final class ViewLookup {
    private ViewLookup() {
    }

    /**
     * Returns null when no view below rootView has this id.
     */
    public static View findChildViewById(View rootView, int id) {
        return rootView.findViewById(id);
    }
}
