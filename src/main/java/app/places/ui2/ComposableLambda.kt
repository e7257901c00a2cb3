/*
 * Factories that turn MutableState holders into Compose content lambdas and menu positioning
 * callbacks. Each lambda reads .value when it runs rather than when it is created, so later writes
 * to the state are picked up. The two menu callbacks take the parent bounds and the menu bounds.
 * They express the centre of the overlap as fractions of the menu's width and height, and write
 * the result into the caller's transform-origin state.
 */
package app.places.ui2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntRect
import app.ui4.n_2
import components.AnimatedLeadingIcon
import g1.b_2
import theme.AppTheme
import kotlin.math.max
import kotlin.math.min

/**
 * A function that receives the wrong state type, or a state that is never written, simply renders
 * whatever that state holds.
 */
object ComposableLambda {
    // Shows the leading icon only while the query is empty.
    fun leadingIcon(query: MutableState<String>): @Composable () -> Unit = {
        AnimatedLeadingIcon(
            query.value.isEmpty(),
            null,
            null,
            "text-field-leading-icon",
            SearchFieldSingletons.leadingIcon
        )
    }

    // Sets the transform origin to the centre of the overlap between the parent and the menu.
    fun materialMenuTransformOrigin(
        transformOrigin: MutableState<TransformOrigin>
    ): (IntRect, IntRect) -> Unit = { parentBounds, menuBounds ->
        val pivotX = if (menuBounds.left < parentBounds.right) {
            // A menu lying wholly left of the parent pivots at its right edge.
            if (menuBounds.right <= parentBounds.left) {
                1.0f
            } else if (menuBounds.width != 0) {
                // Example: parent spans 0..100 and menu spans 50..250 (width 200). Start is 50,
                // the overlap end is 100, the midpoint is 75, and 75 minus 50 gives 25, so the
                // pivot is 25/200 = 0.125.
                val start = max(parentBounds.left, menuBounds.left)
                ((min(parentBounds.right, menuBounds.right) + start) / 2 - menuBounds.left).toFloat() /
                    menuBounds.width
            } else {
                // A zero-width menu would divide by zero, so the pivot stays at 0.
                0.0f
            }
        } else {
            // A menu starting at or past the parent's right edge pivots at its left edge.
            0.0f
        }
        var pivotY = 0.0f
        if (menuBounds.top < parentBounds.bottom) {
            // A menu lying wholly above the parent pivots at its bottom.
            if (menuBounds.bottom <= parentBounds.top) {
                pivotY = 1.0f
            } else if (menuBounds.height != 0) {
                val top = max(parentBounds.top, menuBounds.top)
                // The integer division happens before the Float conversion, so an odd sum rounds
                // down. For example, an overlap of 10..21 gives 15, not 15.5. A zero-height menu
                // never reaches this line, so pivotY stays 0.
                pivotY = ((min(parentBounds.bottom, menuBounds.bottom) + top) / 2 - menuBounds.top).toFloat() /
                    menuBounds.height
            }
        }
        transformOrigin.value = TransformOrigin(pivotX, pivotY)
    }

    /**
     * While the state holds null, no Text is emitted at all.
     */
    fun optionalText(text: MutableState<String?>): @Composable () -> Unit = {
        val value = text.value
        if (value != null) {
            // The colour comes from AppTheme.colors, unlike the plain text factory below.
            Text(value, color = AppTheme.colors.textColor)
        }
    }

    // Sets the transform origin to the centre of the overlap between the parent and the menu.
    fun material3MenuTransformOrigin(
        transformOrigin: MutableState<TransformOrigin>
    ): (IntRect, IntRect) -> Unit = { parentBounds, menuBounds ->
        val pivotX = if (menuBounds.left < parentBounds.right) {
            // Uses exactly the same arithmetic as materialMenuTransformOrigin; see the worked
            // example there.
            if (menuBounds.right <= parentBounds.left) {
                1.0f
            } else if (menuBounds.width != 0) {
                val start = max(parentBounds.left, menuBounds.left)
                ((min(parentBounds.right, menuBounds.right) + start) / 2 - menuBounds.left).toFloat() /
                    menuBounds.width
            } else {
                0.0f
            }
        } else {
            0.0f
        }
        var pivotY = 0.0f
        if (menuBounds.top < parentBounds.bottom) {
            if (menuBounds.bottom <= parentBounds.top) {
                pivotY = 1.0f
            } else if (menuBounds.height != 0) {
                val top = max(parentBounds.top, menuBounds.top)
                pivotY = ((min(parentBounds.bottom, menuBounds.bottom) + top) / 2 - menuBounds.top).toFloat() /
                    menuBounds.height
            }
        }
        transformOrigin.value = TransformOrigin(pivotX, pivotY)
    }

    /**
     * No colour is passed, so Text keeps its default styling.
     */
    fun text(text: MutableState<String>): @Composable () -> Unit = {
        Text(text.value)
    }

    // Lays out the current content inside a semantics-marked container.
    fun dialogContent(content: MutableState<@Composable () -> Unit>): @Composable () -> Unit = {
        n_2.q(Modifier.semantics(false, b_2.x)) {
            // content.value is read inside the container, so replacing the stored composable swaps
            // the dialog body.
            content.value()
        }
    }

    /**
     * There is no wrapper here; the stored composable is invoked directly.
     */
    fun popupContent(content: MutableState<@Composable () -> Unit>): @Composable () -> Unit = {
        content.value()
    }
}
