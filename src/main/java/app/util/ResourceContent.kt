package app.util

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

/** The drawable resource [id] as an image (SwitchableComposable's variant 2). */
@Composable
fun ResourceContent(id: Int) {
    Image(painterResource(id), contentDescription = null)
}
