/*
 * Holds the state of BasketDao.replaceBasketItems between suspensions: its saved values, its label
 * and the latest result.
 */
package app.cache.dao

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class MapContinuation(
    val owner: BasketDao,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var ref: Ref.ObjectRef<Any?>? = null

    var result: Any? = null

    var outer: BasketDao? = null

    var label: Int = 0

    var first: Any? = null
    var second: Any? = null
    var state: Hh.i_2? = null


    override fun invokeSuspend(
        o: Result<Any?>
    ): Any? {
        result = o
        // The top bit of label is set before replaceBasketItems is entered again with this object
        // and null arguments.
        label = label or Integer.MIN_VALUE
        return BasketDao.replaceBasketItems(owner, null, null, this)
    }

}
