package i2;

/**
 * Glide's request options under the short name the order page uses. i() turns off the fade-in,
 * which a CircleImageView needs to draw a loaded picture (it cannot draw a TransitionDrawable).
 */
public abstract class a_2 {

    public abstract a_2 i();
}
