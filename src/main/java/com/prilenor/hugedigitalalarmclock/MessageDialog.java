/*
 * Shows one inflated message_dialog_layout view with a title, a message and negative and positive
 * buttons, either as a one-button alert or as a two-button confirmation. Each show method fills in
 * the texts, calls show, then sets visibility and click listeners on that same view. Only the
 * single-argument constructor sets contentView. Each call replaces the listeners left by the
 * previous one, so one instance can be reshown with new content.
 */
package com.prilenor.hugedigitalalarmclock;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public final class MessageDialog extends Dialog {
    public View contentView;

    public MessageDialog(Context context) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.message_dialog_layout, null);
        setContentView(contentView);
        // Touches outside the dialog don't close it, but the back key still does.
        setCanceledOnTouchOutside(Boolean.FALSE);
        setCancelable(Boolean.TRUE);
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    public MessageDialog(Context context, int style) {
        super(context);
    }

    public void showAlert(String title, String message) {
        setCancelable(Boolean.TRUE);
        setCanceledOnTouchOutside(false);
        View view = contentView;
        ((TextView) view.findViewById(R.id.message_dialog_title)).setText(title);
        ((TextView) view.findViewById(R.id.message_dialog_text)).setText(message);
        ((TextView) view.findViewById(R.id.message_dialog_neg)).setText(null);
        ((TextView) view.findViewById(R.id.message_dialog_pos)).setText("OK");
        // show() runs before the visibility and listener changes; these act on views already
        // attached, so they take effect while the dialog is visible.
        show();
        contentView.findViewById(R.id.message_dialog_title).setVisibility(View.VISIBLE);
        view = contentView.findViewById(R.id.message_dialog_neg);
        view.setVisibility(View.GONE);

        View button = contentView.findViewById(R.id.message_dialog_neg);
        button.setOnClickListener(null);

        button = contentView.findViewById(R.id.message_dialog_pos);
        button.setOnClickListener(null);

        button = contentView.findViewById(R.id.message_dialog_neg);
        button.setOnClickListener(new DialogButtonListener2(this, 0));

        button = contentView.findViewById(R.id.message_dialog_pos);
        button.setOnClickListener(new DialogButtonListener2(this, 1));
    }

    public void showConfirmDialog(String heading, String msg, String negativeText, String positiveText, View.OnClickListener positiveListener) {
        // Neither back nor an outside touch closes a confirmation, so only a button ends it;
        // nothing here dismisses on the positive button unless positiveListener does.
        setCancelable(Boolean.FALSE);
        setCanceledOnTouchOutside(Boolean.FALSE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        View view = contentView;
        ((TextView) view.findViewById(R.id.message_dialog_title)).setText(heading);
        ((TextView) view.findViewById(R.id.message_dialog_text)).setText(Html.fromHtml(msg));
        ((TextView) view.findViewById(R.id.message_dialog_neg)).setText(negativeText);
        ((TextView) view.findViewById(R.id.message_dialog_pos)).setText(positiveText);
        show();
        View target;
        // A null heading hides the title; any other value keeps it visible.
        if (heading == null) {
            target = view.findViewById(R.id.message_dialog_title);
            target.setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.message_dialog_title).setVisibility(View.VISIBLE);
        }

        target = view.findViewById(R.id.message_dialog_neg);
        // The negative button is made visible again because showAlert may have hidden it on this
        // same view.
        target.setVisibility(View.VISIBLE);

        target = view.findViewById(R.id.message_dialog_divider);
        target.setVisibility(View.VISIBLE);

        target = view.findViewById(R.id.message_dialog_neg);
        target.setOnClickListener(null);

        target = view.findViewById(R.id.message_dialog_pos);
        // The caller's listener is attached to the view that shows positiveText.
        target.setOnClickListener(positiveListener);

        target = view.findViewById(R.id.message_dialog_neg);
        target.setOnClickListener(new ColorPickListener(this, 1));
    }
}
