/*
 * Passes each ItemInfo to pStrat.toggle; both branches do the same thing, so content has no
 * effect.
 */
package app.nutrition

import app.filter.sheet.ItemInfo
import kotlin.jvm.internal.Lambda

class EventForwarder(val pStrat: NutritionMainScreenEvents, val content: Int) : Lambda<Unit>(1), Function1<ItemInfo, Unit> {
    override fun invoke(p1: ItemInfo) {
        when (content) {
            0 -> pStrat.toggle.invoke(p1)
            else -> pStrat.toggle.invoke(p1)
        }
    }

}
