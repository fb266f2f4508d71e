package app.callbacks;

/**
 * Marks the screen that the product lists report a chosen product to. The adapters keep it under
 * this type and the click handlers work on it as the ShopFragment it is.
 */
public interface ShopLoadListener {
}
