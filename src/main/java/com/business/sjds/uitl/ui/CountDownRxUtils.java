package com.business.sjds.uitl.ui;

import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class CountDownRxUtils {

    /**
     * Counts the seconds down on the view ("59s", ...) with the view disabled, then shows endText
     * and enables it again.
     */
    public static void textViewCountDown(TextView view, int seconds, String endText) {
        view.setEnabled(false);
        view.setText(seconds + "s");
        // Emits 1 up to seconds, the first after one second. With 60 the text goes 59s down to 0s,
        // then endText.
        Observable.intervalRange(1, seconds, 1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(passed -> view.setText((seconds - passed) + "s"), e -> {
                }, () -> {
                    view.setText(endText);
                    view.setEnabled(true);
                });
    }
}
