package app.ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/** Empty vertical room of [height] between two blocks of a column. */
@Composable
fun VerticalSpacer(height: Dp) = app.ui.spacer.VerticalSpacer(height)
