// Stand-in for Android-PickerView (not served by Maven Central): only what this app calls.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/** The settings an OptionsPickerBuilder collects for its OptionsPickerView. */
public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public String textContentCancel = "";
    public String textContentTitle = "";
    /** Text size (sp) of the cancel button; 0 keeps the default. */
    public int textSizeSubmitCancel;
    /** Text size (sp) of the title; 0 keeps the default. */
    public int textSizeTitle;
    /** Text size (sp) of the options; 0 keeps the default. */
    public int textSizeContent;
    public Integer textColorTitle;
    public Integer textColorCancel;
    public Integer bgColorWheel;
    public Integer bgColorTitle;
    public int option1;
    public boolean cancelable = true;
    public boolean isRestoreItem;
}
