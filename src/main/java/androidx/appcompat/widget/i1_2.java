package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/** AppCompatTextView under the short name that the screens cast their text views to. */
public class i1_2 extends AppCompatTextView {
    public i1_2(Context context) {
        super(context);
    }

    public i1_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
