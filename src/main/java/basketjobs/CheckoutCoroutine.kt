package basketjobs

import checkoutnav.CheckoutNavigator
import com.jalbenia.tech.basket.basket.BasketViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The basket's checkout action (ActionCallback case 11, launched on Dispatchers.Default in the
 * screen's scope): the basket goes on to checkout at its place, through [navigator] on the main
 * thread.
 * [completion] is the decompiled caller's continuation slot (always null).
 */
class CheckoutCoroutine(
    private val model: BasketViewModel,
    private val scope: CoroutineScope,
    private val navigator: CheckoutNavigator,
    @Suppress("unused") private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(launched: CoroutineScope) {
        val businessId = model.currentUser.businessId
        withContext(Dispatchers.Main) { navigator.openCheckout(businessId) }
    }
}
