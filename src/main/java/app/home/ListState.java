package app.home;

import java.util.List;

/**
 * Items UI state that exposes a list of items.
 */
public abstract class ListState implements ItemsUiState {

    /**
     * List of items in the current state.
     */
    public abstract List getItems();
}
