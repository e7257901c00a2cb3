package stamps

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.ui.image.NetworkImage

/** A filled slot of a loyalty card: the card's stamp image in a circle. */
@Composable
fun SectionTitle(stampImgUrl: String) {
    NetworkImage(Modifier.size(56.dp).clip(CircleShape), stampImgUrl, contentScale = ContentScale.Crop, contentDescription = "stamp")
}
