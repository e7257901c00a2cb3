/*
 * Holds reusable composable lambdas as properties of a singleton object, so each one is a single
 * instance that can be passed as slot content. They provide a headline text for a button row, a
 * loading indicator for animated visibility, and two image slots that each show ImagePlaceholder
 * with null.
 */
package app.profile.state

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose2.AppColors
import app.ui.compose2.PaTextStyles
import com.jalbenia.tech.R

internal object PlacesComposables {

    /**
     * Shows the saved_empty_title string resource in the headline text style.
     */
    val placesButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.saved_empty_title),
            style = PaTextStyles.headline
        )
    }

    // Full-size box with a progress indicator near its top
    val animatedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // align(TopCenter) overrides the box's centered default. Padding comes before size, so
            // the 16 dp sits above the 48 dp circle, giving 64 dp in total.
            CircularProgressIndicator(
                modifier = Modifier.padding(top = 16.dp).size(48.dp).align(Alignment.TopCenter),
                color = AppColors.accent
            )
        }
    }

    val placesImageContent: @Composable BoxScope.() -> Unit = {
        ImagePlaceholder(null)
    }

    /**
     * The body matches placesImageContent exactly.
     */
    val placesImageFallbackContent: @Composable BoxScope.() -> Unit = {
        ImagePlaceholder(null)
    }
}
