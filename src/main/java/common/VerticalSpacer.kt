package common

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/** A vertical gap of [height] dp, under the name the wallet's list content imports (app.ui.spacer.VerticalSpacer). */
@Composable
fun VerticalSpacer(height: Int) = app.ui.spacer.VerticalSpacer(height.dp)
