/*
 * Draws the sort section header as a localized title inset 16dp on each side, followed by
 * VerticalSpacer(8).
 */
package app.sort.model

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalbenia.tech.R
import androidx.compose.ui.res.stringResource
import app.ui.compose2.PaTextStyles
import app.compose2.textPrimaryColor as textPrimary
import app.common.ui.VerticalSpacer

/**
 * As a LazyItemScope extension it can only be called from inside a lazy list item block.
 */
@Composable
fun LazyItemScope.SortHeaderItem() {
    // Kept to one line with an ellipsis; 20sp overrides the headline size.
    Text(
        text = stringResource(R.string.sort_header),
        modifier = Modifier.padding(horizontal = 16.dp),
        color = textPrimary(),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = PaTextStyles.headline.copy(fontSize = 20.sp),
    )

    // The spacer comes after the text, so the gap sits below the title.
    VerticalSpacer(8)
}
