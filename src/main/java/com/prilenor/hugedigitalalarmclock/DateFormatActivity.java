/*
 * Lets the user choose the date pattern, stored under date_format in the "Clock Settings Data"
 * preferences. onCreate checks the layout's views and builds the binding. It then fills a dialog
 * list with sample patterns, each shown with the current date formatted by it. The stored pattern
 * goes into the text field and is formatted once for the preview. After that, a text watcher and
 * three click listeners take over, each handed this activity and a number that selects its action.
 */
package com.prilenor.hugedigitalalarmclock;

import util.ViewLookup;
import base.BaseActivity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import databinding.DateFormatBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class DateFormatActivity extends BaseActivity {
    public DateFormatBinding binding;
    public Dialog formatDialog;
    /**
     * Taken once in onCreate, so every sample and the first preview use this same instant.
     */
    public Calendar calendar;
    /**
     * One entry per sample pattern, pairing the pattern with its formatted sample.
     */
    public ArrayList<FormatEntry> formats;
    public String dateFormat;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_date_format, null, false);
        // Holds the id being checked, so the exception names the first missing view.
        int id;
        // Look up every view of the layout; a missing one ends in the exception below
        missingId:
        {
            // The ids save_button, reset_format_button and format_list_button fill the
            // formatListButton, backButton and applyButton slots, so click codes 0, 1 and 2 attach
            // to those views.
            id = R.id.save_button;
            Button formatListButton = (Button) ViewLookup.findChildViewById(view, id);
            if (formatListButton == null) break missingId;
            id = R.id.reset_format_button;
            ImageButton backButton = (ImageButton) ViewLookup.findChildViewById(view, id);
            if (backButton == null) break missingId;
            id = R.id.format_list_button;
            ImageButton applyButton = (ImageButton) ViewLookup.findChildViewById(view, id);
            if (applyButton == null) break missingId;
            id = R.id.format_edit_text;
            TextInputEditText formatEditText = (TextInputEditText) ViewLookup.findChildViewById(view, id);
            if (formatEditText == null) break missingId;
            id = R.id.format_input_layout;
            TextInputLayout formatInputLayout = (TextInputLayout) ViewLookup.findChildViewById(view, id);
            if (formatInputLayout == null) break missingId;
            // The twelve hint views are only checked for presence and are not kept in the binding.
            id = R.id.date_format_hint_1;
            if ((TextView) ViewLookup.findChildViewById(view, id) == null) break missingId;
            id = R.id.date_format_hint_2;
            if ((TextView) ViewLookup.findChildViewById(view, id) == null) break missingId;
            id = R.id.preview_text;
            TextView previewTextView = (TextView) ViewLookup.findChildViewById(view, id);
            if (previewTextView == null) break missingId;
            id = R.id.date_format_hint_3;
            if ((TextView) ViewLookup.findChildViewById(view, id) == null) break missingId;
            id = R.id.date_format_hint_4;
            if ((TextView) ViewLookup.findChildViewById(view, id) == null) break missingId;
            id = R.id.date_format_hint_5;
            if ((TextView) ViewLookup.findChildViewById(view, id) == null) break missingId;
            id = R.id.date_format_hint_6;
            if ((TextView) ViewLookup.findChildViewById(view, id) == null) break missingId;
            id = R.id.date_format_hint_7;
            if ((TextView) ViewLookup.findChildViewById(view, id) == null) break missingId;
            id = R.id.date_format_hint_8;
            if ((TextView) ViewLookup.findChildViewById(view, id) == null) break missingId;
            id = R.id.date_format_hint_9;
            if ((TextView) ViewLookup.findChildViewById(view, id) == null) break missingId;
            id = R.id.date_format_hint_10;
            if ((TextView) ViewLookup.findChildViewById(view, id) == null) break missingId;
            id = R.id.date_format_hint_11;
            if ((TextView) ViewLookup.findChildViewById(view, id) == null) break missingId;
            id = R.id.date_format_hint_12;
            if ((TextView) ViewLookup.findChildViewById(view, id) == null) break missingId;

            LinearLayout root = (LinearLayout) view;
            DateFormatBinding viewBinding = new DateFormatBinding();
            viewBinding.formatListButton = formatListButton;
            viewBinding.backButton = backButton;
            viewBinding.applyButton = applyButton;
            viewBinding.formatEditText = formatEditText;
            viewBinding.formatInputLayout = formatInputLayout;
            viewBinding.previewTextView = previewTextView;
            binding = viewBinding;
            setContentView(root);

            formats = new ArrayList<>();
            calendar = Calendar.getInstance();
            preferences = getSharedPreferences("Clock Settings Data", MODE_PRIVATE);
            editor = preferences.edit();

            formatDialog = new Dialog(this);
            formatDialog.setContentView(R.layout.format_dialog);
            formatDialog.setCanceledOnTouchOutside(true);
            formatDialog.setCancelable(true);
            formatDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            RecyclerView rv = formatDialog.findViewById(R.id.format_dialog_rv);
            rv.setLayoutManager(new LinearLayoutManager(this));

            String[] datePatterns = {
                    "MMMM dd, yyyy",
                    "MMM dd, yyyy",
                    "dd MMM yyyy",
                    "dd MMMM yyyy",
                    "dd/MM/yyyy",
                    "MM/dd/yyyy",
                    "MMMM dd, yy"
            };

            // Each sample is formatted once in the default locale, so month names follow the
            // device language. MMMM gives the full month name, MMM the short one, and yy a
            // two-digit year. Samples stay fixed if the date changes while the screen is open.
            for (String pattern : datePatterns) {
                SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
                String formattedDate = sdf.format(calendar.getTime());
                FormatEntry entry = new FormatEntry();
                entry.pattern = pattern;
                entry.sample = formattedDate;
                formats.add(entry);
            }

            // The adapter's context field is given a ResponseHandler with code 1;
            // CustomizeClockActivity uses the same class with code 0.
            MultiModeAdapter adapter = new MultiModeAdapter();
            adapter.items = formats;
            rv.setAdapter(adapter);
            adapter.context = new ResponseHandler(this, 1);

            // The default matches the first sample pattern. A stored pattern that SimpleDateFormat
            // rejects makes its constructor throw IllegalArgumentException just below.
            dateFormat = preferences.getString("date_format", "MMMM dd, yyyy");
            ((TextInputEditText) binding.formatEditText).setText(dateFormat);
            // The watcher is attached only after the setText above, so filling in the stored
            // pattern does not trigger it.
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.getDefault());
            String formattedDate = sdf.format(calendar.getTime());
            ((TextView) binding.previewTextView).setText(formattedDate);

            ((Button) binding.formatListButton).setOnClickListener(new DateFormatClickListener(this, 0));

            ((TextInputEditText) binding.formatEditText).addTextChangedListener(new DateFormatWatcher(this));

            ((ImageButton) binding.backButton).setOnClickListener(new DateFormatClickListener(this, 1));
            ((ImageButton) binding.applyButton).setOnClickListener(new DateFormatClickListener(this, 2));
            return;
        }
        // Reached only when a lookup breaks out of the labeled block.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
