/*
 * Holds three fixed arrays of attribute resource ids and a second name for one of them.
 */
package app.ui.click;

public abstract class StyleableIds {

    /**
     * The ids in each array rise by one: eleven here, nine in attrGroupB and twenty-eight in
     * attrGroupC. couponView refers to this same array object, so writing into either one changes
     * both.
     */
    public static final int[] attrGroupA = {2130968955, 2130968956, 2130968957, 2130968958, 2130968959, 2130968960,
            2130968961, 2130968962, 2130968963, 2130968964, 2130968965};

    public static final int[] attrGroupB = {2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325,
            2130969326, 2130969327, 2130969328};

    public static final int[] attrGroupC = {2130969691, 2130969692, 2130969693, 2130969694, 2130969695, 2130969696,
            2130969697, 2130969698, 2130969699, 2130969700, 2130969701, 2130969702, 2130969703, 2130969704, 2130969705,
            2130969706, 2130969707, 2130969708, 2130969709, 2130969710, 2130969711, 2130969712, 2130969713, 2130969714,
            2130969715, 2130969716, 2130969717, 2130969718};

    /**
     * The attributes of a CouponView, in the order CouponDrawer reads them by index.
     */
    public static final int[] couponView = attrGroupA;
}
