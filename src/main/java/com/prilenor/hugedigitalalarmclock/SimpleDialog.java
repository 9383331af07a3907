/*
 * A plain Dialog subclass that only passes the context on to Dialog.
 */
package com.prilenor.hugedigitalalarmclock;

import android.app.Dialog;
import android.content.Context;

public final class SimpleDialog extends Dialog {
    public SimpleDialog(Context context) {
        super(context);
    }
}
