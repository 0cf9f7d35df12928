/*
 * A TextView that always draws in bold sans-serif-condensed, replacing any typeface given in XML,
 * because setTypeface runs after the super constructor has applied those attributes.
 */
package com.lornerex.rootchecker.pro.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView for a verdict, in the platform's bold condensed face.
 */
public class ImpactTextView extends TextView {

    public ImpactTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));
    }
}
