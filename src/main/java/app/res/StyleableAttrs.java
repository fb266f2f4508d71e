/*
 * Exposes the generated MaterialCalendar attribute array under the name the style readers use.
 */
package app.res;

import com.app.caferubika.R;

/**
 * The attribute arrays that styles are read with. materialCalendar holds the calendar's ten
 * attributes in the order their indexes are read (6 is the range fill colour).
 */
public final class StyleableAttrs {
    public static final int[] materialCalendar = R.styleable.MaterialCalendar;
}
