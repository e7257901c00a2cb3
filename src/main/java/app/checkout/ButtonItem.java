/*
 * Immutable checkout list entry tagged "button" that holds a title text and an enabled flag.
 * Equality, hashing and toString all use both fields, so two buttons with an equal title and the
 * same flag count as the same item.
 */
package app.checkout;

import app.data.config.ResourceText;

public final class ButtonItem extends TypedItem {
    public final ResourceText title;
    public final boolean enabled;

    public ButtonItem(ResourceText title, boolean isEnabled) {
        super("button");

        this.title = title;
        this.enabled = isEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ButtonItem)) {
            return false;
        }
        ButtonItem otherButton = (ButtonItem) other;
        if (!this.title.equals(otherButton.title)) {
            return false;
        }
        return this.enabled == otherButton.enabled;
    }

    @Override
    public final int hashCode() {
        // The title hash times 31, plus the flag's hash. For example, a title hashing to 2 with
        // enabled true gives 62 + 1231 = 1293. A null title throws NullPointerException here and
        // in equals.
        int hash = this.title.hashCode() * 31;
        hash = hash + Boolean.hashCode(this.enabled);
        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Button(title=");
        sb.append(this.title);
        sb.append(", isEnabled=");
        return io.intercom.android.sdk.activities.a_2.o(sb, this.enabled, ")");
    }
}
