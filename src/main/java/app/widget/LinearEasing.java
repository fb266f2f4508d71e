/*
 * Identity easing: both directions return the input unchanged, and velocity stays at the inherited
 * 1.
 */
package app.widget;

public final class LinearEasing extends Easing
{

    public LinearEasing()
    {
    }

    @Override
    public final float easeIn(float f)
    {
        return f;
    }

    @Override
    public final float easeOut(float f)
    {
        return f;
    }

}
