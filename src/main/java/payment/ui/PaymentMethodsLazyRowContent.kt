/*
 * Fills a lazy row with one item per payment method, each drawn by PaymentMethodsRowItem with the
 * selection, width, images, enabled flag and callback captured here. Items have no keys and share
 * a single null content type, so the row tracks them by position. Reordering the list therefore
 * moves per-item state with the index, not with the method.
 */
package payment.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.image2.ImageRepository
import app.payment2.PaymentMethodOption

internal class PaymentMethodsLazyRowContent(
    private val paymentMethods: List<PaymentMethodOption>,
    private val selectedIndex: Int,
    private val itemWidth: Float,
    private val images: ImageRepository,
    private val enabled: Boolean,
    private val onSelect: (PaymentMethodOption) -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * An empty list adds no items.
     */
    override fun invoke(scope: LazyListScope) {
        scope.items(
            count = paymentMethods.size,
            key = null,
            contentType = { null },
            itemContent = PaymentMethodsRowItem(
                paymentMethods,
                selectedIndex,
                itemWidth,
                images,
                enabled,
                onSelect,
                paymentMethods,
            ),
        )
    }
}
