/*
 * A single lazy list item that adds 60 dp of empty vertical space.
 */
package app.map

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.SpacerItem() {
    Spacer(Modifier.height(60.dp))
}
