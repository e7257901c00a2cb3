/*
 * Assembles the menu details screen state from the business, the chosen menu, the price state and
 * the category chips. It reads the current bottom bar selection and menu availability from the
 * held UserActions. Each call rebuilds the chip list so only the chip at the selected index is
 * marked selected. It also derives the active menu filter's secondary text from the menu's
 * availability window.
 */
package app.menu3

import app.basket2.PriceState
import app.data.config.CertificateWrapper
import app.data.config.DynamicString
import app.data.config.ResourceText
import app.food.MenuCategoryChipItemState
import app.food.MenuDetailsFilterItemState
import app.food.MenuDetailsFilterState
import app.menu.MenuData
import app.model2.Business
import app.time.DateFormatHolder
import app.ui.screens.titleResFor
import com.jalbenia.tech.menu.details.MenuDetailsViewModel

class BuildMenuState(
    val item: Business?,
    val viewModel: MenuDetailsViewModel,
    val filterState: UserActions
) {
    suspend operator fun invoke(
        priceState: PriceState,
        selectedMenu: MenuData?,
        list: List<MenuCategoryChipItemState>
    ): MenuDetailsScreenState {
        // A null selectedMenu yields a null menu, an empty menu id and an empty menu name, while a
        // null item gives an empty title and time zone.
        val menu = selectedMenu?.menu
        val primaryName = DynamicString(item?.name ?: "")
        val menuId = menu?.id ?: ""
        val iterable = list
        val collection = ArrayList<MenuCategoryChipItemState>(iterable.size)
        var index = 0
        // Chips keep their id, title, subtitle and enabled flag, but selection is recomputed by
        // position: with selectedBottomBarItemIndex 2 the third chip becomes selected, and any
        // selected flags on the incoming chips are ignored.
        for (categoryChipItemState in iterable) {
            val enabled = categoryChipItemState.enabled
            collection.add(
                MenuCategoryChipItemState(
                    id = categoryChipItemState.id,
                    title = categoryChipItemState.title,
                    subTitle = categoryChipItemState.subTitle,
                    enabled = enabled,
                    selected = index == filterState.selectedBottomBarItemIndex
                )
            )
            // index counts positions in list order, so it must advance after every chip for the
            // selection to match the index stored in UserActions.
            index++
        }
        return MenuDetailsScreenState(
            menu = menu,
            topBarTitle = primaryName,
            filterState = MenuDetailsFilterState(
                activeMenuState = MenuDetailsFilterItemState(
                    menuId = menuId,
                    textPrimary = DynamicString(menu?.name ?: ""),
                    textSecondary = if (selectedMenu == null) {
                        CertificateWrapper
                    } else {
                        val availability = selectedMenu.availability
                        val start = availability?.start
                        val end = availability?.end
                        // The availability range is shown as "start-end" only when both bounds
                        // exist; a missing bound falls back to CertificateWrapper, the same value
                        // used when selectedMenu is null.
                        if (start != null && end != null) {
                            val dateFormatHolder = DateFormatHolder
                            DynamicString(
                                "${dateFormatHolder.format(start)}-${dateFormatHolder.format(end)}"
                            )
                        } else {
                            CertificateWrapper
                        }
                    }
                ),
                activeOrderFunctionState = MenuDetailsFilterItemState(
                    menuId = menuId,
                    textPrimary = ResourceText(titleResFor(viewModel.getBusiness().orderType))
                )
            ),
            basketButtonState = priceState,
            bottomBarItems = collection,
            selectedBottomBarItemIndex = filterState.selectedBottomBarItemIndex,
            currencyCode = priceState.currencyCode,
            timeZone = item?.timeZone ?: "",
            businessId = viewModel.getBusiness().id,
            isMenuAvailable = filterState.isMenuAvailable
        )
    }
}
