package app.review.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

/** Shared composable slots of the review list. */
object ReviewListComposables {
    /** The add-review button's trailing slot: nothing after its icon and text. */
    @JvmField
    val buttonContent: Function3<RowScope, Composer, Int, Unit> = { _, _, _ -> }
}
