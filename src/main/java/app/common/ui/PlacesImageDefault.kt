package app.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.jalbenia.tech.places.R

/**
 * What a place shows where it has no picture (or while its picture loads): a grey area with the
 * business icon of [size] in its middle.
 */
@Composable
fun PlacesImageDefault(modifier: Modifier, size: Dp) {
    Box(modifier.background(Color(0xFFE0E0E0)), contentAlignment = Alignment.Center) {
        Icon(painterResource(R.drawable.ic_business_dark), "place-image-placeholder", Modifier.size(size), tint = Color(0xFF757575))
    }
}
