/*
 * Draws one face of a card as a full-size Box with at most one drawable centred in it. The tint
 * comes as a packed Long, and the enabled flag decides how strongly it shows.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/**
 * The face of PaToggle's card: its icon, centred, in the icon tint (dimmed while the toggle is
 * disabled). The card itself takes the clicks.
 */
class FlowSource(
    private val icon: Int?,
    private val enabled: Boolean,
    private val onClick: Function0<*>,
    private val iconTint: Long,
) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * The ColumnScope and the changed flags are not used; the content is run on the given composer
     * with 0.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // A null icon leaves the box empty.
                if (icon != null) {
                    // The Long is read as Color's packed bits, so the caller must pass such bits,
                    // such as Color.value.toLong().
                    val tint = Color(iconTint.toULong())
                    // A disabled card shows the tint at 0.38 alpha; an opaque tint becomes 38%
                    // opaque.
                    Icon(painterResource(icon), contentDescription = null, tint = if (enabled) tint else tint.copy(alpha = 0.38f))
                }
            }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
