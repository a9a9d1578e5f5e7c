// Stand-in for Android-PickerView (not served by Maven Central): only what this app calls.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-level option picker: show() opens a dialog listing the options (their toString()) with the
 * current one marked; tapping an option closes the dialog and calls the OnOptionsSelectListener
 * with (index, 0, 0, the tapped row).
 */
public class OptionsPickerView<T> {
    private final PickerOptions options;
    private List<T> items = new ArrayList<>();

    public OptionsPickerView(PickerOptions options) {
        this.options = options;
    }

    public void setPicker(List<T> optionsItems) {
        items = optionsItems == null ? new ArrayList<T>() : optionsItems;
    }

    public void show() {
        List<String> texts = new ArrayList<>();
        for (T item : items) {
            texts.add(String.valueOf(item));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(options.context,
                android.R.layout.select_dialog_singlechoice, android.R.id.text1, texts) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                if (options.textSizeContent > 0) {
                    ((TextView) row.findViewById(android.R.id.text1))
                            .setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeContent);
                }
                return row;
            }
        };
        int checked = options.option1 >= 0 && options.option1 < texts.size() ? options.option1 : -1;

        AlertDialog.Builder builder = new AlertDialog.Builder(options.context)
                .setCustomTitle(titleView())
                .setSingleChoiceItems(adapter, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (options.isRestoreItem) {
                            options.option1 = which;
                        }
                        View row = ((AlertDialog) dialog).getListView().getChildAt(
                                which - ((AlertDialog) dialog).getListView().getFirstVisiblePosition());
                        dialog.dismiss();
                        if (options.optionsSelectListener != null) {
                            // The listener is called on the tap itself and gets the tapped row as
                            // v. The library's wheel picker calls it only from its submit button
                            // and passes that button.
                            options.optionsSelectListener.onOptionsSelect(which, 0, 0, row);
                        }
                    }
                });
        // The library always shows a cancel button; here the dialog has one only when cancel text
        // was set.
        if (options.textContentCancel != null && !options.textContentCancel.isEmpty()) {
            builder.setNegativeButton(options.textContentCancel, null);
        }
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(options.cancelable);
        dialog.show();

        if (options.bgColorWheel != null) {
            dialog.getListView().setBackgroundColor(options.bgColorWheel);
        }
        Button cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (cancel != null) {
            if (options.textColorCancel != null) {
                cancel.setTextColor(options.textColorCancel);
            }
            if (options.textSizeSubmitCancel > 0) {
                cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeSubmitCancel);
            }
        }
    }

    /** The dialog's title row, or null when no title text was set. */
    private View titleView() {
        if (options.textContentTitle == null || options.textContentTitle.isEmpty()) {
            return null;
        }
        TextView title = new TextView(options.context);
        title.setText(options.textContentTitle);
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                options.context.getResources().getDisplayMetrics()));
        title.setPadding(padding, padding, padding, padding);
        if (options.textSizeTitle > 0) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeTitle);
        }
        if (options.textColorTitle != null) {
            title.setTextColor(options.textColorTitle);
        }
        if (options.bgColorTitle != null) {
            title.setBackground(new ColorDrawable(options.bgColorTitle));
        }
        return title;
    }
}
