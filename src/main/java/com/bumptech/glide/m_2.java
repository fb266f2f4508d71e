package com.bumptech.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Glide's RequestBuilder under its short name: one picture request, loaded into a view by x().
 */
public class m_2 extends i2.a_2 {
    public final RequestBuilder<Drawable> builder;

    public m_2(RequestBuilder<Drawable> builder) {
        this.builder = builder;
    }

    /** The same request without the fade-in (dontAnimate). */
    @Override
    public final m_2 i() {
        return new m_2(builder.dontAnimate());
    }

    public final void x(ImageView view) {
        builder.into(view);
    }
}
