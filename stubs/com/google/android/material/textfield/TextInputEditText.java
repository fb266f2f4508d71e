package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Stand-in for material's TextInputEditText (the material library is not on this build's class
 * path): an AppCompatEditText under that name, for the order screen's search field.
 */
public class TextInputEditText extends AppCompatEditText {
    /**
     * Lacks material's three-argument constructor and its TextInputLayout hint handling.
     */
    public TextInputEditText(Context context) {
        super(context);
    }

    public TextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
