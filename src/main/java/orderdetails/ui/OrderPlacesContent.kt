/*
 * Keeps composable lambdas as object properties, so each one is created once and reused: an
 * animated-visibility body, a primary button label, lazy-list section headers and a section
 * spacer. Each header draws a string resource label with Helpers.LabelText and puts an 8 spacer
 * below it. Labels come from fixed resource ids, so they show whatever strings those ids map to in
 * the build.
 */
package orderdetails.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.ui.VerticalSpacer
import app.data.config.ResourceText
import app.ui.compose2.PrimaryButtonTextStyle
import app.util2.Helpers

internal object OrderPlacesContent {

    val placesAnimatedContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        Helpers.VisibleContent(null)
    }

    /**
     * Text in PrimaryButtonTextStyle, drawn in the RowScope that button content receives.
     */
    val primaryButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131952653), style = PrimaryButtonTextStyle)
    }

    val firstSectionHeader: @Composable LazyItemScope.() -> Unit = {
        Helpers.LabelText(null, ResourceText(2131952650))
        VerticalSpacer(8)
    }

    val secondSectionHeader: @Composable LazyItemScope.() -> Unit = {
        Helpers.LabelText(null, ResourceText(2131952651))
        VerticalSpacer(8)
    }

    val thirdSectionHeader: @Composable LazyItemScope.() -> Unit = {
        Helpers.LabelText(null, ResourceText(2131952638))
        VerticalSpacer(8)
    }

    val fourthSectionHeader: @Composable LazyItemScope.() -> Unit = {
        Helpers.LabelText(null, ResourceText(2131952637))
        VerticalSpacer(8)
    }

    /**
     * A plain 16 dp gap with no label, unlike the headers.
     */
    val sectionSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }

    val fifthSectionHeader: @Composable LazyItemScope.() -> Unit = {
        Helpers.LabelText(null, ResourceText(2131952643))
        VerticalSpacer(8)
    }
}
