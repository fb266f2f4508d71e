/*
 * Base for easing curves with two shared instances, and subclasses that keep getVelocity move at a
 * constant factor of 1.
 */
package app.widget;

public abstract class Easing
{
    
    public static final AcceleratedEasing accelerateDecelerate = new AcceleratedEasing();
    public static final LinearEasing linear = new LinearEasing();
   
    public abstract float easeIn(float f);
    public abstract float easeOut(float f);

    public float getVelocity(float f)
    {
        return 1.0F;
    }
}
