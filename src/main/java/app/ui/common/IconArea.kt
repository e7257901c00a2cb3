package app.ui.common

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The area of a row's small icon: 24dp square, with [padding] dp around it. */
fun Modifier.iconArea(padding: Float): Modifier = this.padding(padding.dp).size(24.dp)
