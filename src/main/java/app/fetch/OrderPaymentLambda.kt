package app.fetch

import app.order.OrderRepository
import kotlin.coroutines.Continuation
import result2.ApiResult

/**
 * The order list's refresh request (OrderListLoader hands it to [OrderRepository.execute]): fetches
 * the signed-in user's current orders into the orders table. The backend answers for the session's
 * user, so [userId] travels along unread; [completion] is the compiled form's continuation slot.
 */
class OrderPaymentLambda(
    private val repository: OrderRepository,
    private val userId: Any?,
    private val completion: Continuation<*>?,
) : suspend () -> ApiResult {
    override suspend fun invoke(): ApiResult = repository.fetchPickupPoints()
}
