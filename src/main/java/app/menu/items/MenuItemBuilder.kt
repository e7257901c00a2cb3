package app.menu.items

import android.text.format.DateUtils
import com.jalbenia.tech.menu.select.menu.SelectMenuViewModel
import config.AppConfig
import dates.DateFormatHolder
import flavor.AppFlavor
import labels.orderFunctionTitleRes
import app.model2.Business
import app.model2.BusinessData
import app.model2.BusinessSettings
import app.menu.LineCategory
import app.menu.MenuData
import app.menu5.MenuItemUiState
import ordercontext.OrderContext
import ordercontext.OrderContextSet
import orders.OrderFunction
import rules.orderFunctionsOf
import table.TableState
import table.TableStateReady
import app.data.config.PlainText
import app.data.config.ResourceText
import java.time.Instant
import java.time.ZonedDateTime

class MenuItemBuilder(
    private val viewModel: SelectMenuViewModel,
    private val business: Business?,
    private val businessData: BusinessData?,
    private val settings: BusinessSettings,
) {

    suspend fun build(
        menuList: List<MenuData>,
        tableNum: TableState,
        functionSwitch: UserActions,
        showUnavailable: OrderContext,
    ): SelectMenuContentState {
        val postOrderMenus = menuList
            .filter { menuData ->
                menuData.menu.type != LineCategory.Catering &&
                    functionSwitch.selectedOrderFun in menuData.menu.orderFunctions
            }

        val mode = viewModel.state.value.mode

        val isSpecialBusiness = AppConfig.flavor == AppFlavor.CreamDream ||
            "63da324ba6a7194bc3003906" == business?.id
        val businessName = PlainText(business?.name ?: "")
        val description = business?.description ?: ""
        // In extended mode a pick-up order is also ready once the order context is set.
        val isReady = if (mode == Mode.Extended && functionSwitch.selectedOrderFun == OrderFunction.PickUp) {
            tableNum is TableStateReady || showUnavailable is OrderContextSet
        } else {
            tableNum is TableStateReady
        }
        val rating = business?.rating.toString()
        val firstCategoryName = businessData?.categories?.firstOrNull()?.name.orEmpty()
        val priceLevel = buildString {
            repeat(business?.priceLevel ?: 0) {
                append(business?.priceSymbol ?: "")
            }
        }
        val orderFunctionOptions = (business?.let { orderFunctionsOf(it) } ?: emptyList()).map { orderFunction ->
            OrderFunctionOption(
                orderFunction,
                functionSwitch.selectedOrderFun == orderFunction,
                ResourceText(orderFunctionTitleRes(orderFunction)),
            )
        }

        val menuListItems = ArrayList<MenuItemUiState>()
        for (data in postOrderMenus) {
            val menu = data.menu
            val availability = data.availability

            var timeRangeText = ""
            if (availability != null) {
                val now = ZonedDateTime.now()
                val start = availability.start
                val end = availability.end

                val fmt = DateFormatHolder.format()
                timeRangeText = start.format(fmt) + "-" + end.format(fmt)

                if (start.toLocalDate().isAfter(now.toLocalDate())) {
                    val relative = DateUtils.getRelativeTimeSpanString(
                        start.toInstant().toEpochMilli(),
                        Instant.now().toEpochMilli(),
                        DateUtils.DAY_IN_MILLIS,
                    )
                    timeRangeText = relative.toString() + " " + timeRangeText
                }
            }

            val orderFunction = functionSwitch.selectedOrderFun ?: OrderFunction.PickUp
            val status = viewModel.resolveAvailability(business, settings, showUnavailable, data, orderFunction)

            menuListItems += MenuItemUiState(
                id = menu.id,
                name = menu.name,
                timeSchedule = timeRangeText,
                enabled = if (viewModel.state.value.mode == Mode.Extended) null else functionSwitch.selectedMenuId == menu.id,
                availability = status,
            )
        }

        val sortedItems = menuListItems.sortedWith(compareBy { it.availability })
        val selectionChanged = viewModel.state.value.selectedMenuId != functionSwitch.selectedMenuId

        return SelectMenuContentState(
            mode,
            businessName,
            isSpecialBusiness,
            description,
            isReady,
            rating,
            firstCategoryName,
            priceLevel,
            orderFunctionOptions,
            sortedItems,
            selectionChanged,
        )
    }
}
