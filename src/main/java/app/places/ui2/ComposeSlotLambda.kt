/*
 * Holds reusable composable slots as vals on an object, so each lambda is created once and the
 * same instance is shared wherever it is passed. The leading icon picks its drawable from the
 * selection flag and its tint from the system dark theme.
 */
package app.places.ui2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.compose2.AppColors
import s0.u_2
import com.jalbenia.tech.places.R

object ComposeSlotLambda {
    // Leading icon of the text field; the drawable depends on the selection.
    val leadingIcon: @Composable (Boolean) -> Unit = { selected ->
        val resId = if (selected) R.drawable.ic_home_dark else R.drawable.ic_business_dark
        Icon(
            painterResource(resId),
            "text-field-leading-icon",
            tint = if (isSystemInDarkTheme()) AppColors.darkIconTint else u_2(u_2.b)
        )
    }

    /**
     * The AnimatedVisibilityScope receiver lets this be handed directly to AnimatedVisibility as
     * its content.
     */
    val loadingIndicator: @Composable AnimatedVisibilityScope.() -> Unit = {
        CircularProgressIndicator(Modifier.size(24.dp), strokeWidth = 2.dp)
    }

    /**
     * The RowScope receiver means it fits only a Row-scoped slot. The image is referenced by raw
     * resource id.
     */
    val mapIcon: @Composable RowScope.() -> Unit = {
        Image(painterResource(2131231100), "map", Modifier.size(20.dp))
    }
}
