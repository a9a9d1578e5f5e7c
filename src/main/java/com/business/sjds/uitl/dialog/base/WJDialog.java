/*
 * Builds its whole layout in code inside onCreate, which Dialog runs when it is first shown. Until
 * then the three view fields are null, and setTitle, setContentText and setOnConfirmListener would
 * throw NullPointerException.
 */
package com.business.sjds.uitl.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A plain message dialog: a title, a text and a confirm button, which closes it unless a confirm
 * listener is set. Show it first, then set its texts.
 */
public class WJDialog extends Dialog {

    private TextView tvTitle;
    private TextView tvContent;
    private Button butConfirm;

    public WJDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the platform title bar, because tvTitle draws the title, and the feature has to be
        // requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // These padding values are raw pixels, not dp, so the spacing changes with screen density.
        layout.setPadding(48, 36, 48, 24);
        tvTitle = new TextView(getContext());
        tvTitle.setTextSize(18);
        tvTitle.setGravity(Gravity.CENTER);
        tvContent = new TextView(getContext());
        tvContent.setPadding(0, 24, 0, 24);
        butConfirm = new Button(getContext());
        butConfirm.setText("确定");
        // setOnConfirmListener replaces this default rather than adding to it, so a custom
        // listener must call dismiss itself if the dialog should close.
        butConfirm.setOnClickListener(v -> dismiss());
        layout.addView(tvTitle);
        layout.addView(tvContent);
        layout.addView(butConfirm);
        setContentView(layout);
    }

    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setContentText(CharSequence text) {
        tvContent.setText(text);
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        butConfirm.setOnClickListener(listener);
    }
}
