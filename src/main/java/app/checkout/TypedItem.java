/*
 * Base for list items that carry a type tag, set once by the subclass constructor and read through
 * getType.
 */
package app.checkout;

public abstract class TypedItem {
    public final String type;

    public TypedItem(String type) {
        this.type = type;
    }

    public String getType() {
        return this.type;
    }
}
