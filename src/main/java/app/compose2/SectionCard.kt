/*
 * Draws a white, rounded, 1dp-bordered card holding one vertically centred row with 8dp side
 * padding: an optional 14sp semibold title, a 4dp gap, then the name in 12sp medium weight. Card
 * width wraps its content, while height and corner radius both come from the top-level
 * contentPadding value.
 */
package app.compose2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose2.AppColors
import app.ui.compose2.PaFontFamily

/*
 * Rounded, bordered card that shows an optional title followed by the name
 * on a single row.
 */
val contentPadding = 24.toFloat()
/**
 * itemSpacing aliases contentPadding, so both are 24; changing contentPadding alters card height
 * and corner radius together.
 */
val itemSpacing = contentPadding
@Composable
fun PlaceCard(title : String, name : String){
    // Height and corner radius are both 24dp, since each converts the same float value.
    Card(modifier = androidx.compose.ui.Modifier
        .wrapContentWidth()
        .height(contentPadding.dp),
        shape = RoundedCornerShape(itemSpacing.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(1.dp, AppColors.cardBorder)) {
        Row(modifier = androidx.compose.ui.Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically) {
            // An empty title skips both the title text and its spacer, so no stray 4dp gap sits
            // before the name.
            if (title.isNotEmpty()) {
                Text(
                    text = title,
                    style = TextStyle(
                        color = AppColors.textPrimary(),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = PaFontFamily.fontFamily,
                        lineHeight = 21.sp
                    )
                )
                Spacer(modifier = androidx.compose.ui.Modifier.width(4.dp))
            }
            // The name always renders, even when it is empty.
            Text(
                text = name,
                style = TextStyle(
                    color = AppColors.textPrimary(),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = PaFontFamily.fontFamily
                )
            )
        }

    }
}
