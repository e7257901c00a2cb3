package loading

/** Load state of the business details screen's content: loading, or loaded with its two parts. */
sealed interface Loadable

/** Still loading. */
data object Loading : Loadable

/**
 * Loaded: [primary] is the place itself (its page and reservation), [secondary] what is fetched
 * beside it (its menu, for the navigation buttons); each may still be [Loading].
 */
data class Loaded(val primary: Loadable, val secondary: Loadable) : Loadable

/** A part that has loaded. */
data object Done : Loadable
