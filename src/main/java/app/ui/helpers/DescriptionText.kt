package app.ui.helpers

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.data.config.UiText
import app.ui.common.AppTypography
import app.ui.common.PrimaryTextColor
import app.map.NearbyPlacesMap

/** The detail screens' text blocks (the members the event screen and the basket's list call) and the sign-in card's header. */
object UiHelpers {
    /** A description of several lines in the body style. */
    @Composable
    fun DescriptionText(text: String, modifier: Modifier = Modifier) {
        Text(text, modifier, color = PrimaryTextColor, style = AppTypography.body)
    }

    /**
     * The sign-in card's header (the merged UiHelpers' oauthHeader): the 18dp sign-in icon, an 8dp
     * gap and its label in [textColor], centred in the space it is given.
     */
    @Composable
    fun oauthHeader(textColor: Color) {
        Row(Modifier.fillMaxSize(), horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            Image(painterResource(2131231077), "oauth icon", Modifier.size(18.dp))
            Spacer(Modifier.width(8.dp))
            Text(stringResource(2131951651), color = textColor, style = MaterialTheme.typography.labelLarge)
        }
    }

    /** A list's title, 16sp medium on 24sp lines in the primary text colour; a null [modifier] is the plain Modifier. */
    @Composable
    fun titleText(modifier: Modifier?, text: UiText) {
        Text(text.resolveCompose(), modifier ?: Modifier, color = PrimaryTextColor,
            style = TextStyle(fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight.Medium))
    }

    /**
     * The places map with its clustered markers (MapClusterContent): drawn by the maps renderer's
     * stand-in, NearbyPlacesMap, inside [contentPadding]; its button hands on to [onClick].
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun authOptionsList(
        modifier: Modifier, position: Pair<Double, Double>, items: List<*>, radius: Float,
        clickable: Boolean, visible: Boolean, contentPadding: PaddingValues, onClick: (Any?) -> Unit,
    ) {
        if (visible) NearbyPlacesMap(modifier.padding(contentPadding), position, items, radius.dp, clickable, onClick as kotlin.jvm.functions.Function1<Any?, Any?>)
    }
}
