/*
 * Eases in with a factor-3 accelerate curve and eases out with a factor-3 decelerate curve, and
 * derives a speed factor from both.
 */
package app.widget;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

public final class AcceleratedEasing extends Easing
{
 public final AccelerateInterpolator accelerator;
 public final DecelerateInterpolator decelerator;



    public AcceleratedEasing()
    {
        accelerator = new AccelerateInterpolator(3F);
        decelerator = new DecelerateInterpolator(3F);
    }

    @Override
    public final float easeIn(float f)
    {
        return accelerator.getInterpolation(f);
    }

    @Override
    public final float easeOut(float f)
    {
        return decelerator.getInterpolation(f);
    }

    @Override
     public final float getVelocity(float f)
    {
      float m = 1.0F;
       float x = 1.0F;
        float y = easeIn(f);
        float z = easeOut(f);
        float t = m - y;
        
        // Computes 1 / (easeOut(f) + 1 - easeIn(f)). At f = 0.5 this is 1 / (0.984375 + 0.984375)
        // ≈ 0.508, and at 0 or 1 it is exactly 1.
        return x / (z + t);
    }
}
