package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/** A gap of [height] dp between stacked items (app.ui.spacer.VerticalSpacer). */
@Composable
fun VerticalSpacer(height: Int) = app.ui.spacer.VerticalSpacer(height.dp)
