package com.google.android.material.datepicker;

/**
 * Stand-in for com.google.android.material.datepicker.MaterialCalendar (the material library is
 * not used here): the code only names its class, to look up the calendar style.
 */
public final class MaterialCalendar {
}
