package statrows

import Y.invokeComposable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import stats.StatItem

/** A statistics row in compiled form: the item's label and its value at the end. */
object StatRows {
    @JvmStatic
    fun StatRow(modifier: Modifier, item: StatItem, startPadding: Float, endPadding: Float, composer: Composer, changed: Int, default: Int) =
        invokeComposable(composer) {
            Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(item.label)
                Text(item.value)
            }
        }
}
