/*
 * A layout listener that unregisters itself on its first layout change. With a non-zero kind, it
 * also moves the card number layout's progress view into the layout's first FrameLayout child,
 * positioned using the card icon margin dimensions. The file-level suppression lets the code
 * reference members that Kotlin would otherwise report as invisible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.layout

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import com.google.android.material.bottomappbar.BottomAppBar
import com.stripe.android.R
import com.stripe.android.view.CardNumberTextInputLayout

/**
 * Non-zero kind moves the progress view once; kind 0 casts target to BottomAppBar.Behavior and,
 * having no bar to follow, unregisters itself.
 */
class CardNumberLayoutListener(
    val target: Any,
    val kind: Int,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        when (kind) {
            0 -> {
                target as BottomAppBar.Behavior
                view.removeOnLayoutChangeListener(this)
            }

            else -> {
                // Unregistering before the move ensures it runs only once, even if re-parenting
                // triggers further layout changes.
                view.removeOnLayoutChangeListener(this)
                val cardNumberLayout = target as CardNumberTextInputLayout
                val coordinatorButtons = cardNumberLayout.progressView
                // Moves the view into the first FrameLayout child, placed at its end.
                (coordinatorButtons.parent as? ViewGroup)?.removeView(coordinatorButtons)
                // first() throws NoSuchElementException when there are no children, and the cast
                // throws if the first child is not a FrameLayout.
                val layout = cardNumberLayout.children.first() as FrameLayout
                layout.addView(coordinatorButtons)
                val layoutParams = coordinatorButtons.layoutParams as FrameLayout.LayoutParams
                // The container width is read after layout, so it is the measured size. For
                // example, a 600px frame with a 40px end margin puts the view's start at 540px.
                layoutParams.setMarginStart(
                    layout.width - cardNumberLayout.resources.getDimensionPixelSize(R.dimen.stripe_card_icon_end_margin)
                )
                layoutParams.topMargin =
                    cardNumberLayout.resources.getDimensionPixelSize(R.dimen.stripe_card_icon_top_margin)
                // Reassigning the params makes the view request a new layout with the changed
                // margins.
                coordinatorButtons.layoutParams = layoutParams
            }
        }
    }
}
