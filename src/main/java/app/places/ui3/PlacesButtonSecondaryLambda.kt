package app.places.ui3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.ui.compose2.AppColors
import app.ui.compose2.PaFontFamily
import compose.ComposeNavigation
import com.jalbenia.tech.places.R
import U0.B

// Label shown inside the secondary button of AddPlaceButton.
internal val PlacesButtonSecondaryLambda: @Composable ColumnScope.() -> Unit = {
    Text(
        text = ComposeNavigation.stringResource(R.string.permission_not_allowed),
        style = TextStyle(
            color = AppColors.secondaryText,
            fontSize = 16.sp,
            fontWeight = FontWeight.B,
            fontFamily = PaFontFamily.fontFamily,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
        ),
    )
}
