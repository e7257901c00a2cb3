package actions

import app.menu.MenuData

/**
 * The order of the catering menus (kind 10, CateringFetchLambda): menus open now come first; the
 * sort is stable, so each group keeps the order it was given in.
 */
class ItemLimit(@Suppress("unused") private val kind: Int) : Comparator<MenuData> {
    override fun compare(a: MenuData, b: MenuData): Int =
        compareValues(b.availability?.isAvailable == true, a.availability?.isAvailable == true)
}
