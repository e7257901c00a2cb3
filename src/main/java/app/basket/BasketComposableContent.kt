/*
 * Two composable content lambdas for the basket screen, kept in a private object, so only this
 * file can use them. One is list-item content: a 16-unit vertical spacer, then a title built from
 * the orders string resource. The other is card content: one full-width row that centres a plus
 * image, a 4 dp gap and the add-meal text on both axes.
 */
package app.basket

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.ui.VerticalSpacer
import app.data.config.ResourceText
import app.ui.compose2.AppColors
import app.ui.compose2.PaTextStyles
import app.ui.helpers.UiHelpers
import app.ui3.AppUtils
import com.jalbenia.tech.places.R

private object BasketComposableContent {
    /**
     * Runs inside a lazy list item; the spacer comes before the title, so the heading sits 16
     * below the item above it.
     */
    val lazyItemContent: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(16)
        UiHelpers.titleText(
            modifier = null,
            text = ResourceText(R.string.title_orders)
        )
    }

    /**
     * Runs inside a column; the inner row fills the width so that Arrangement.Center can centre
     * the icon and label together.
     */
    val cardContent: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = AppUtils.loadPainterResource(R.drawable.plus),
                contentDescription = "plus"
            )
            // Keeps a fixed 4 dp gap between the plus image and the label.
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = stringResource(R.string.text_add_meal),
                color = AppColors.primaryText,
                style = PaTextStyles.bodyLight
            )
        }
    }
}
