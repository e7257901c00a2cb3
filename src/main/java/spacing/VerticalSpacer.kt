package spacing

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/** Empty vertical room of [height] dp between two blocks of a column. */
@Composable
fun VerticalSpacer(height: Int) = app.ui.spacer.VerticalSpacer(height.dp)
