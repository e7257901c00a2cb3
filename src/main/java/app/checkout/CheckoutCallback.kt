/*
 * Provides shared one-argument callbacks whose behaviour is picked by the id given at
 * construction. The companion holds one instance for each id from 0 to 11, and
 * CheckoutScreenEvents uses several of them as default handlers. invoke dispatches on that id and
 * returns Unit unless its branch returns a Boolean.
 */
package app.checkout

import androidx.constraintlayout.compose.ConstrainScope
import app.perks.Award
import app.util.HorizontalConstraints
import app.util.HorizontalConstraints as UiHelpers
import cashback.widget.AwardUiState
import cashback.widget.KypDataPoint
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import app.model2.PerkType

class CheckoutCallback(arity: Int, private val id: Int) : Lambda<Any>(arity), Function1<Any?, Any> {
    companion object {
        @JvmField
        val noOpZero = CheckoutCallback(1, 0)
        @JvmField
        val noOpOne = CheckoutCallback(1, 1)
        @JvmField
        val noOpTwo = CheckoutCallback(1, 2)
        @JvmField
        val noOpThree = CheckoutCallback(1, 3)
        @JvmField
        val noOpFour = CheckoutCallback(1, 4)
        @JvmField
        val noOpFive = CheckoutCallback(1, 5)
        @JvmField
        val noOpSix = CheckoutCallback(1, 6)
        @JvmField
        val noOpSeven = CheckoutCallback(1, 7)
        @JvmField
        val noOpEight = CheckoutCallback(1, 8)
        @JvmField
        val noOpNine = CheckoutCallback(1, 9)
        @JvmField
        val noOpTen = CheckoutCallback(1, 10)
        @JvmField
        val noOpEleven = CheckoutCallback(1, 11)
    }

    /**
     * Ids 0 to 8 only cast the argument and return Unit, so a null or mistyped argument throws
     * rather than being ignored. Id 9 adds layout anchors. Id 10 and any other id, 11 included,
     * return whether the award's perk type is PseudoCurrency.
     */
    override fun invoke(it: Any?): Any {
        when (id) {
            0 -> (it as String)
            1 -> (it as String)
            2 -> (it as String)
            3 -> (it as AwardUiState)
            4 -> (it as String)
            5 -> (it as KypDataPoint)
            6 -> (it as String)
            7 -> (it as String)
            8 -> (it as Boolean)
            9 -> {
                // Pins the element to its parent's top, start and end
                val h = it as ConstrainScope
                val helpersHash = h.parent.top
                // Both HorizontalConstraints and UiHelpers name the same imported object. Each
                // call anchors one side of the element with a margin of 0.0f.
                HorizontalConstraints.addAnchor(h.top, helpersHash, 0.0f, 6)
                val helpersHash2 = h.parent.start
                UiHelpers.addAnchor(h.start, helpersHash2, 0.0f, 6)
                val helpersHash3 = h.parent.end
                UiHelpers.addAnchor(h.end, helpersHash3, 0.0f, 6)
            }
            10 -> {
                return (it as Award).perkType == PerkType.PseudoCurrency
            }
            else -> {
                return (it as Award).perkType == PerkType.PseudoCurrency
            }
        }
        return Unit
    }
}
