/*
 * Holds fields only; moves no sheet.
 */
package com.google.android.material.bottomsheet;

import java.util.ArrayList;

/**
 * Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior (the material library
 * is not used here): W holds the callbacks registered on the sheet; isLoading tells whether the
 * sheet may be hidden.
 */
public class BottomSheetBehavior {
    public final ArrayList W = new ArrayList();
    public boolean isLoading;
}
