/*
 * Skips material theme colour tinting; otherwise a plain AppCompatRadioButton.
 */
package com.google.android.material.radiobutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * Stand-in for com.google.android.material.radiobutton.MaterialRadioButton (the material package
 * on the class path lacks what the code needs): a checkable radio button drawn as
 * AppCompatRadioButton, which is all the earn-coins page uses.
 */
public class MaterialRadioButton extends AppCompatRadioButton {

    public MaterialRadioButton(Context context) {
        super(context);
    }

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
