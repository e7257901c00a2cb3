// Adapter: material3's Icon(painter, contentDescription[, tint]) under the name app.payment.Icon that the
// payment widgets import.
@file:JvmName("IconCalls")

package app.payment

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

@Composable
fun Icon(painter: Painter, contentDescription: String?) = androidx.compose.material3.Icon(painter, contentDescription)

@Composable
fun Icon(painter: Painter, contentDescription: String?, tint: Color) =
    androidx.compose.material3.Icon(painter, contentDescription, tint = tint)
