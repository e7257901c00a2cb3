package app.cache.tasks

import app.basket3.BasketRepository
import basketui.InputState
import cache.basket.BasketDao
import cache.basket.StoredBasket
import kotlinx.coroutines.flow.Flow

/** The basket screen's basket: the stored basket beside the state of its order. */
data class BasketReview(val orderState: Any?, val basket: StoredBasket?)

/** The basket of one business for the basket screen: its stored rows, the notes the user types into it, and the amounts of its items. */
class BasketUseCase(private val dao: BasketDao, private val businessId: String, private val repository: BasketRepository) {
    @Volatile
    private var userId = ""

    /** The user's basket at the business, again on every change. */
    fun summary(userId: String): Flow<StoredBasket?> {
        this.userId = userId
        return dao.basketFlow(userId, businessId)
    }

    fun toBasket(orderState: Any?, summary: StoredBasket?) = BasketReview(orderState, summary)

    /** Stores the typed notes with the basket (they go to the business with the order); nothing while no user is known. */
    fun update(input: InputState) {
        if (userId.isNotEmpty()) dao.updateNotes(userId, businessId, input.allergies, input.cookingRequests)
    }

    /**
     * One more or one fewer of the stored item [internalId] (the DAO's adjustItemAmount: at none the
     * item leaves the basket); the server then prices the basket again, as long as it holds items.
     */
    suspend fun adjustAmount(internalId: Long, increment: Boolean) {
        val items = app.cache.dao.BasketDao.adjustItemAmount(dao.dao, businessId, internalId, increment) as Number
        if (userId.isNotEmpty() && items.toInt() > 0) repository.submitBasket(userId, businessId, null, null, emptyList())
    }
}
