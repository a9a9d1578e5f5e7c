/*
 * Keeps an integer quantity at or above MIN_VALUE and shows it between a minus and a plus text
 * button. Taps go through change, which updates the text and then tells the listener. setValue
 * clamps and redraws without telling it. show keeps the minus button disabled at the floor.
 */
package com.business.sjds.module.product.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.R;

/**
 * A quantity field: minus, the value, plus. The value never goes below MIN_VALUE; the minus button
 * is disabled there. The listener hears only the user's taps, not setValue.
 */
public class NumberField extends LinearLayout {
    private static final int MIN_VALUE = 1;

    private final TextView tvMinus;
    private final TextView tvValue;
    private final TextView tvPlus;
    private int value = MIN_VALUE;
    private OnValueChangeLister onChangeListener;

    public NumberField(Context context) {
        this(context, null);
    }

    public NumberField(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_number_field, this, true);
        tvMinus = findViewById(R.id.tvNumberMinus);
        tvValue = findViewById(R.id.tvNumberValue);
        tvPlus = findViewById(R.id.tvNumberPlus);
        tvMinus.setOnClickListener(v -> {
            if (value > MIN_VALUE) {
                change(value - 1);
            }
        });
        // Plus has no upper bound; any cap is left to the listener or the caller.
        tvPlus.setOnClickListener(v -> change(value + 1));
        show();
    }

    public void setValue(int value) {
        // Clamps to the floor, so setValue(0) and setValue(-5) both store 1.
        this.value = Math.max(MIN_VALUE, value);
        show();
    }

    public int getValue() {
        return value;
    }

    public void setOnChangeListener(OnValueChangeLister onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    private void change(int newValue) {
        // There is no clamp here: the only callers pass value - 1 behind the floor check, or value
        // + 1.
        value = newValue;
        show();
        if (onChangeListener != null) {
            // The listener runs after show, so the text already matches the value it receives.
            onChangeListener.changed(value);
        }
    }

    private void show() {
        tvValue.setText(String.valueOf(value));
        tvMinus.setEnabled(value > MIN_VALUE);
    }

    public interface OnValueChangeLister {
        void changed(int value);
    }
}
