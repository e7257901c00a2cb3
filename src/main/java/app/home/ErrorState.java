/*
 * Represents the failed-load items state: it carries a message and always reports an empty item
 * list. Equality and hashing depend only on the message, since the item list is the same empty
 * instance in every ErrorState.
 */
package app.home;

import java.util.List;

import app.data.config.DynamicString;

import kotlin.collections.EmptyList;

/**
 * Error state containing an error message description and no items.
 */
public final class ErrorState extends ListState {
    public final DynamicString message;

    /**
     * Creates an Error state with an error message description.
     *
     * @param message Error message description
     */
    public ErrorState(DynamicString message) {
        this.message = message;
    }

    @Override
    public final List getItems() {
        // Always the shared empty list, whatever the message.
        return EmptyList.INSTANCE;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ErrorState)) {
            return false;
        }
        DynamicString otherMessage = ((ErrorState) o).message;
        if (!message.equals(otherMessage)) {
            return false;
        }
        EmptyList items = EmptyList.INSTANCE;
        if (!items.equals(items)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The +1 is the hash of an empty list, combined the way a data class combines two fields.
        // For example, a value hash of 10 gives 311.
        return message.getValue().hashCode() * 31 + 1;
    }

    @Override
    public final String toString() {
        return "Error(message=" + message + ", items=" + EmptyList.INSTANCE + ")";
    }
}
