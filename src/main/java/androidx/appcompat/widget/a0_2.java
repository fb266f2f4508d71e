package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/** AppCompatEditText under the short name that the screens cast their input fields to. */
public class a0_2 extends AppCompatEditText {
    public a0_2(Context context) {
        super(context);
    }

    public a0_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
