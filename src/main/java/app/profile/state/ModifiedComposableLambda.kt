/*
 * Stores the arguments for one of two composable bodies and passes them on when called with a
 * Composer. Variant 0 calls clickableIconBody and every other variant calls iconButtonBody.
 */
package app.profile.state

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.buttons.iconButtonBody
import app.ui.icons.clickableIconBody

// Recomposition callback that re-invokes one of two composables with its captured arguments
internal class ModifiedComposableLambda private constructor(
    private val variant: Int,
    private val modifier: Modifier,
    private val changed: Int,
    private val onClick: () -> Unit,
    private val changedOther: Int
) : (Composer, Int) -> Unit {

    /**
     * Taking changed before onClick selects variant 1. The two public constructors differ only in
     * parameter order, so argument order decides which body runs.
     */
    constructor(
        modifier: Modifier,
        changed: Int,
        onClick: () -> Unit,
        changedOther: Int
    ) : this(1, modifier, changed, onClick, changedOther)

    constructor(
        modifier: Modifier,
        onClick: () -> Unit,
        changed: Int,
        changedOther: Int
    ) : this(0, modifier, changed, onClick, changedOther)

    override fun invoke(
        p1: Composer,
        changedFlags: Int
    ) {
        when (variant) {
            0 -> {
                // Sets bit 0 of the stored changed flags before updateChangedFlags, so changed 4
                // becomes 5. changedOther is passed through unchanged.
                val i = changed or 0x1
                val nI: Int = updateChangedFlags(i)
                clickableIconBody(
                    onClick,
                    modifier,
                    p1,
                    nI,
                    changedOther
                )
            }
            else -> {
                // The roles swap here: changedOther gets bit 0 and goes through
                // updateChangedFlags, while changed is passed as it is.
                val i = changedOther or 0x1
                val nI: Int = updateChangedFlags(i)
                iconButtonBody(
                    onClick,
                    modifier,
                    p1,
                    changed,
                    nI
                )
            }
        }
    }
}
