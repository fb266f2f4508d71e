package app.shop;

/**
 * Marks a source of shop items.
 */
public interface ShopItemsAdapter {
}
