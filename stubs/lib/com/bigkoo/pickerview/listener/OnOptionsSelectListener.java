// Stand-in for Android-PickerView (not served by Maven Central): only what this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Told which option was picked: options1 is its index; options2 and options3 are always 0 here. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
