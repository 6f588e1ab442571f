/*
 * Gives the country picker's letter column its letter set and passes each touched letter on, as
 * its string, to a country code listener.
 */
package com.huawei.xs.widget.countrycode;

import android.content.Context;
import android.util.AttributeSet;

import com.huawei.rcs.common.widget.OnLetterChangedListener;
import com.huawei.rcs.common.widget.XSWColumnIndexLetters;

import java.util.Arrays;

/**
 * The letter column of the country picker: "#" (the top of the list) and A to Z. A touched letter
 * goes to the OnCountryCodeSelectedListener; the letter of the first visible country is
 * highlighted.
 */
public class XSWLetterWidgetWithPicture extends XSWColumnIndexLetters {

    public XSWLetterWidgetWithPicture(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIconCatgory(3);
        // Column order follows this list, so "#" sits above A.
        setLetters(Arrays.asList("#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
                "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"));
    }

    public void setOnTouchingLetterChangedListener(final OnCountryCodeSelectedListener listener) {
        setOnTouchedIndexLetterChangeListener(new OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String currentLetter) {
                // The listener is called on each letter change without a null check, so it must
                // not be null.
                listener.onCodeSelected(currentLetter);
            }
        });
    }

    public void highlightLetter(String letter) {
        setHighlighted(letter);
    }
}
