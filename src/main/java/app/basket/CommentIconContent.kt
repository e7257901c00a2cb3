/*
 * A private composable lambda that draws the comment drawable as an icon. The icon has 8 dp of end
 * padding, which keeps it apart from whatever follows it in a row.
 */
package app.basket

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.AppUtils
import com.jalbenia.tech.places.R

private val CommentIconContent = @Composable {
    Icon(
        painter = AppUtils.loadPainterResource(R.drawable.comment),
        contentDescription = "comment",
        modifier = Modifier.padding(end = 8.dp)
    )
}
