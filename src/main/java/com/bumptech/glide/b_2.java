package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Glide under its short name: b(context) is the Glide of the app, g(activity), e(context) and
 * f(view) the request manager (Glide.with) of a screen, a context or a view; n(url) and
 * m(drawable) start one picture request (m_2), loaded into a view by its x().
 */
public final class b_2 {
    public final Glide glide;
    public final RequestManager manager;

    public b_2(Glide glide, RequestManager manager) {
        this.glide = glide;
        this.manager = manager;
    }

    public static b_2 b(Context context) {
        return new b_2(Glide.get(context), null);
    }

    public static b_2 e(Context context) {
        return new b_2(Glide.get(context), Glide.with(context));
    }

    public static b_2 f(View view) {
        return new b_2(Glide.get(view.getContext()), Glide.with(view));
    }

    public final b_2 g(Activity activity) {
        return new b_2(glide, Glide.with(activity));
    }

    public final m_2 n(String url) {
        return new m_2(manager.load(url));
    }

    public final m_2 m(int drawable) {
        return new m_2(manager.load(Integer.valueOf(drawable)));
    }
}
