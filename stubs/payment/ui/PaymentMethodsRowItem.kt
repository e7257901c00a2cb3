// Card payment SDK stand-in (a payment gateway, GUIDE §5): one tile of the payment sheet's row of
// payment methods (payment.ui.PaymentMethodsLazyRowContent hands it to LazyRow's items): the
// option's kind, [itemWidth] dp wide, outlined when it is the selected one, and choosing it hands
// the option to [onSelect] while the row and the option are enabled.
package payment.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.image2.ImageRepository
import app.payment2.PaymentMethodOption

@Suppress("UNUSED_PARAMETER")
internal fun PaymentMethodsRowItem(
    paymentMethods: List<PaymentMethodOption>,
    selectedIndex: Int,
    itemWidth: Float,
    images: ImageRepository,
    enabled: Boolean,
    onSelect: (PaymentMethodOption) -> Unit,
    items: List<PaymentMethodOption>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val option = items[index]
    val selected = index == selectedIndex
    OutlinedCard(
        modifier = Modifier.width(itemWidth.dp)
            .clickable(enabled = enabled && option.isEnabled) { onSelect(option) },
        border = BorderStroke(if (selected) 2.dp else 1.dp, if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline),
    ) {
        Text(option.type.name, Modifier.padding(12.dp))
    }
}
