package com.business.sjds.view.sms;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.business.R;

/**
 * A row of boxes, one character each, for a phone number or a code. An EditText laid over the
 * boxes takes the typing; every change goes to the Call with the text and its length.
 */
public class SmsView extends FrameLayout {
    /** 11 digits. */
    public static final int TYPE_PHONE = 1;
    /** 8 letters or digits, as the members' invite codes (e.g. ZXM10001). */
    public static final int TYPE_INVITATION_CODE = 3;

    private final LinearLayout llBoxes;
    private final EditText etSms;
    private Call call;

    public SmsView(Context context) {
        this(context, null);
    }

    public SmsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_sms, this, true);
        llBoxes = findViewById(R.id.llSmsBoxes);
        etSms = findViewById(R.id.etSms);
        etSms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showText();
                if (call != null) {
                    // num never exceeds the box count because of the LengthFilter.
                    call.onCall(s.toString(), s.length());
                }
            }
        });
        // Starts as 6 boxes for an SMS code, with no callback yet.
        setType(0);
    }

    /**
     * Sets the callback and the kind of input: 1 a phone number, 3 an invitation code, anything
     * else a 6-digit SMS code. The boxes are rebuilt and emptied (without a call for that).
     */
    public void setOnCall(Call call, int type) {
        // Order matters. Setting the call before setType would report the emptied text to it.
        this.call = null;
        setType(type);
        this.call = call;
    }

    private void setType(int type) {
        int count;
        if (type == TYPE_PHONE) {
            count = 11;
            // TYPE_CLASS_NUMBER keeps the keyboard to digits.
            etSms.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (type == TYPE_INVITATION_CODE) {
            count = 8;
            // The caps flag only asks the keyboard for capitals. Lower-case letters can still be
            // entered.
            etSms.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        } else {
            count = 6;
            etSms.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // The filter caps typing and pasting at the box count, so the text never has more
        // characters than there are boxes.
        etSms.setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});
        // Old boxes are removed first, so switching type never leaves extra boxes.
        llBoxes.removeAllViews();
        int gap = getResources().getDimensionPixelSize(R.dimen.view_sms_box_gap);
        for (int i = 0; i < count; i++) {
            TextView box = new TextView(getContext());
            box.setGravity(Gravity.CENTER);
            box.setBackgroundResource(R.drawable.bg_view_box);
            box.setTextColor(ContextCompat.getColor(getContext(), R.color.view_text_main));
            box.setTextSize(16);
            // Width 0 with weight 1 shares the row equally, whatever the count.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = gap;
            params.rightMargin = gap;
            llBoxes.addView(box, params);
        }
        // Emptied after the boxes are rebuilt. Text typed for the previous type is dropped.
        etSms.setText("");
        showText();
    }

    private void showText() {
        CharSequence text = etSms.getText();
        // Boxes past the text's end are blanked, so deleting a character clears its box.
        for (int i = 0; i < llBoxes.getChildCount(); i++) {
            ((TextView) llBoxes.getChildAt(i)).setText(i < text.length() ? String.valueOf(text.charAt(i)) : "");
        }
    }

    public interface Call {
        /**
         * @param data the text entered so far
         * @param num  its length
         */
        void onCall(String data, int num);
    }
}
