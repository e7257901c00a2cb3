/*
 * Holds one ComposableLambda over ItemsUiState.INSTANCE, created when the class loads.
 */
package business.details.ui;

public abstract class ScrollDefaults {
    public static final composable.ComposableLambda DEFAULT_SCROLL_STATE = new composable.ComposableLambda(ItemsUiState.INSTANCE, false, 905833431);

}
