/*
 * One suspend class holding seven combiners of two inputs, chosen by caseIndex. Each call copies
 * the class with both inputs and returns the merged value straight away, without suspending. The
 * cases cover settings plus update availability, list concatenation, search parameters, checkout
 * data, recalculation arguments, redeem screen state and cashback state. An input of the wrong
 * type throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.home

import app.checkout.BasicCheckoutData
import app.checkout.RecalculationArgs
import app.filters.SearchBusinessesParams
import app.list.state.SearchQueryState
import app.model2.Business
import app.redeem.RedeemCodeScreenState
import app.redeem.RedeemState
import app.basket5.BasketData
import app.cashback2.CashbackState
import app.model2.GlobalSettings
import app.model2.UserCashback
import app.sync.AppUpdateAvailability
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3

internal class MultiCaseSuspendLambda(
    arity: Int,
    val caseIndex: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(arity, completion),
    Function3<Any?, Any?, Continuation<Any?>?, Any?>
{
    var first: Any? = null
    var second: Any? = null

    /**
     * Builds a fresh instance for every call, so repeated calls don't share first and second. The
     * arity is fixed at 3 here, whatever this instance was constructed with.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Continuation<Any?>?): Any? {
        val lambda = MultiCaseSuspendLambda(3, caseIndex, p3)
        lambda.first = p1
        lambda.second = p2
        return lambda.invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        when (caseIndex) {
            0 -> {
                val s = first as HomeUserSettings
                val a = second as AppUpdateAvailability
                // Keeps every other HomeUserSettings field and replaces only updateAvailability.
                return s.copy(updateAvailability = a)
            }
            1 -> {
                val a = first as List<*>
                val b = second as List<*>
                // Concatenates in order, first then second, and keeps duplicates.
                val items = buildList<Any?> {
                    addAll(a)
                    addAll(b)
                }
                return items
            }
            2 -> {
                val a = first as SearchQueryState
                val b = second as SearchBusinessesParams
                // Sort, filters and max distance come from the params. The query text and the
                // open-now flag come from the query state and replace the params' own values.
                val params = a
                val selectedSortBy = b.sortBy
                val searchFilters = b.filters
                val query = params.searchQuery
                val isOpenNowSelected = a.isOpenNowSelected
                return SearchBusinessesParams(
                    sortBy = selectedSortBy,
                    filters = searchFilters,
                    maxDistance = b.maxDistance,
                    searchQuery = query,
                    openNow = isOpenNowSelected
                )
            }
            3 -> {
                val a = first as Business
                val b = second as BasketData
                return BasicCheckoutData(
                    business = a,
                    basketData = b
                )
            }
            4 -> {
                val userPlaces = first as List<*>
                val args = second as Pair<String?, String?>?
                var parsedLatLng: Pair<Double, Double>? = null
                if (args != null) {
                    val src = args.first
                    if (src != null) {
                        // Parses "lat,lng": "51.5,2.3" gives Pair(51.5, 2.3). Parts that are not
                        // numbers are dropped, so "1,x,2" still gives Pair(1.0, 2.0). Any count
                        // other than two, such as "51.5", leaves the location null.
                        val parts = src.split(",")
                        val nums = ArrayList<Double>()
                        for (p in parts) {
                            val d = p.toDoubleOrNull()
                            if (d != null) nums.add(d)
                        }
                        parsedLatLng =
                            if (nums.size == 2) Pair(nums.first(), nums.last())
                            else null
                    }
                }
                // The address is kept even when the coordinates fail to parse. It is null only
                // when args is null.
                val address = args?.second
                return RecalculationArgs(parsedLatLng, address, userPlaces as List<Any>)
            }
            5 -> {
                val a = first as RedeemState
                val b = second as String
                // An empty code always disables the button. So does the Idle state.
                val isEnabled = b.isNotEmpty() && a !is RedeemState.Idle
                return RedeemCodeScreenState(
                    code = b,
                    isButtonEnabled = isEnabled,
                    status = a
                )
            }
            else -> { // case 6
                val a = first as GlobalSettings
                val b = second as UserCashback?
                val c = b?.amountFormatted.orEmpty()
                // Scaled by 100 and truncated, so 0.05 gives 5 and 0.125 gives 12.
                val globalCashbackPercentage = (a.globalCashbackPercentage * 100).toInt()
                // Without user cashback, the amount is 0 and the display text is empty.
                val cashbackAmount = b?.amount ?: 0
                val currency = a.perkIdGbp
                return CashbackState(
                    amount = cashbackAmount,
                    cashbackPercentage = globalCashbackPercentage,
                    displayAmount = c,
                    id = currency
                )
            }
        }
    }
}
