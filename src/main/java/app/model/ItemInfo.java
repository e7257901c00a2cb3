package app.model;

/**
 * Provides the information that an item shows.
 */
public abstract class ItemInfo {

    /**
     * Returns the label of the item.
     *
     * @return the label
     */
    public abstract String getLabel();

    /**
     * Returns the description of the item.
     *
     * @return the description
     */
    public abstract String getDescription();

    /**
     * Returns the count of the item.
     *
     * @return the count
     */
    public abstract int getCount();
}
