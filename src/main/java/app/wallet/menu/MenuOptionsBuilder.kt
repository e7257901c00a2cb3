/*
 * Builds UI state from four loosely typed arguments, producing either a wallet screen state or a
 * menu selector state depending on the constructor's mode. Each invoke call first copies its
 * arguments into shared fields, in an order that depends on the mode, and then runs the matching
 * builder. That builder casts those fields and the owner to concrete types. The wallet path keeps
 * or trims the item list, while the menu path turns enabled order types into option states and
 * picks an indicator for the chosen type.
 */
package app.wallet.menu

import variant.AppVariant
import appconfig.AppConfig
import app.cashback.CashbackCardUiState
import app.data.config.CertificateWrapper
import app.data.config.ResourceText
import app.menu.items.TableItem
import app.menu.selector.BusinessRawData
import app.menu.selector.MenuSelectorActionResults
import app.menu.selector.MenuSelectorUiState
import app.menu.selector.OrderOptionDetailsUiState
import app.menu.selector.DeliveryOptionState
import app.menu.selector.EatInPresetTablesOptionState
import app.menu.selector.EatInRegularOptionState
import app.menu.selector.PickUpOptionState
import app.menu.selector.OrderTypeState
import app.menu.selector.OrderTypeCatalog
import app.menu.selector.SelectedIndicator
import app.menu.selector.UnselectedIndicator
import app.model.OrderType
import com.jalbenia.tech.menu.select.menu.v2.MenuSelectorViewModel
import timeformat.TimeslotFormatter
import result.DataState
import result.ErrorResult
import result.LoadingResult
import result.SuccessResult
import state.UserSession
import java.time.ZoneId
import app.ui4.ComposeUiHelpers
import app.ui4.ComposeUiUtils

/**
 * Mode 0 needs owner to be a UserSession and any other mode needs a MenuSelectorViewModel; a
 * mismatch fails with ClassCastException when the builder casts.
 */
internal class MenuOptionsBuilder(
    private val mode: Int,
    private val owner: Any,
) {
    // Arguments of the current call, stored before the selected builder runs
    private var items: Any? = null
    private var selected: Any? = null
    private var source: Any? = null
    private var extra: Any? = null

    /**
     * Both modes reuse the same fields, so the argument order differs: in mode 0 p1 goes to items,
     * in the other mode p4 does.
     */
    suspend operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (mode) {
        // (items, cashbackCardUiState, selector, error)
        0 -> {
            items = p1; selected = p2; source = p3; extra = p4
            buildWalletState()
        }
        // (business data, selector results, pick-up data state, order types)
        else -> {
            selected = p1; source = p2; extra = p3; items = p4
            buildMenuSelectorState()
        }
    }

    private fun buildWalletState(): WalletUiState {
        val itemsList        = items as List<SelectorItem>
        val cashbackCardUiState = selected as CashbackCardUiState
        val selector         = source as LoyaltiesUiState
        // The fourth argument ends up as the state's error text, while the state's loading value
        // comes from the session type.
        val loading          = extra as String
        val userSession      = owner as UserSession
        // With the cashback card hidden, the first item is removed from a copy, so the caller's
        // list stays unchanged; an empty list makes removeAt(0) throw IndexOutOfBoundsException.
        return WalletUiState(
            loading = userSession.sessionType,
            cashbackCardUiState = cashbackCardUiState,
            selector = selector,
            items = if (cashbackCardUiState.isVisible) itemsList
                else itemsList.toMutableList().apply { removeAt(0) },
            error = loading,
            guest = ComposeUiUtils.isGuestUser(userSession),
            freshSessionLoading = if (ComposeUiUtils.isGuestUser(userSession)) false else {
                // Guests never get fresh-session loading; other users get it while the selector
                // loads, or, only in the PlacesApp variant, while the cashback card loads.
                if (selector.loading || (AppConfig.current == AppVariant.PlacesApp && cashbackCardUiState.isLoading)) {
                    true
                } else false
            },
        )
    }

    /**
     * Options follow OrderTypeCatalog.all order, limited to types in the view model's itemsState;
     * the one matching the selected order type becomes supportedOrderOption.
     */
    private fun buildMenuSelectorState(): MenuSelectorUiState {
        val data   = selected as BusinessRawData?
        val source = source as MenuSelectorActionResults
        val option   = extra as DataState<*>
        val ot = items as List<OrderType>?

        val orderType           = source.selectedOrderFunction
        val table               = source.selectedTableNumber ?: ""
        // Only a null order type list counts as unselected, because an empty list has size 0, not
        // -1.
        val isOrderTypeUnselected = (ot?.size ?: -1) == -1
        val model = owner as MenuSelectorViewModel

        // Without business data there are no options, so enabledOrderTypes is empty and
        // supportedOrderOption is null.
        val orderOptions: List<OrderTypeState> = if (data == null) {
            emptyList()
        } else {
            model.itemsState.value.let { enabledTypes ->
                OrderTypeCatalog.all.filter { it in enabledTypes }.map { type ->
                    when (type) {
                        OrderType.Delivery ->
                            DeliveryOptionState(
                                details = OrderOptionDetailsUiState(
                                    titleState = source.deliveryAddress?.address
                                        ?.let { CertificateWrapper.ofString(ComposeUiHelpers.formatAddress(it)) }
                                        ?: CertificateWrapper.ofString("Click to select the delivery address"),
                                    arrangementValue = ResourceText(2131952642),
                                    iconRes = 2131231067,
                                    showHint = false,
                                ),
                            )
                        OrderType.PickUp -> {
                            val scheduled    = source.selectedTimeslot
                            // The hint shows on an ErrorResult, and otherwise whenever getData()
                            // does not return a non-empty collection, such as a success holding an
                            // empty list.
                            PickUpOptionState(
                                loading = option is LoadingResult,
                                details = OrderOptionDetailsUiState(
                                    titleState = scheduled?.let { ts ->
                                        val df = TimeslotFormatter
                                        // Both ends are shifted to the device's zone, so a slot
                                        // starting at 10:00 UTC shows as 12:00 on a UTC+2 device;
                                        // a missing timeslot or null formatRange falls back to
                                        // resource text.
                                        val start = ts.start.toZonedDateTime().withZoneSameInstant(ZoneId.systemDefault())
                                        val end   = ts.end.toZonedDateTime().withZoneSameInstant(ZoneId.systemDefault())
                                        df.formatRange(start, end)?.let { CertificateWrapper.ofString(it) }
                                    } ?: ResourceText(2131951778),
                                    arrangementValue = if (scheduled != null) ResourceText(2131951790) else CertificateWrapper.empty,
                                    iconRes = 2131231054,
                                    showHint = when (option) {
                                        is ErrorResult -> true
                                        else -> option.getData()?.let { it is Collection<*> && it.isNotEmpty() } != true
                                    },
                                ),
                            )
                        }
                        OrderType.EatIn -> {
                            // This merchant offers a list of tables for eat-in orders
                            if (data.merchantId == "63da324ba6a7194bc3003906") {
                                // The copy made by toMutableList means the option state does not
                                // share the view model's list object.
                                val updatedTables = (model.defaultState.value as List<TableItem>).toMutableList()
                                EatInPresetTablesOptionState(
                                    selectedTableNumber = table,
                                    defaultTables = updatedTables,
                                )
                            } else {
                                // All other merchants get the plain eat-in state, which holds only
                                // the selected table number, or an empty string when none is set.
                                EatInRegularOptionState(table)
                            }
                        }
                    }
                }
            }
        }

        // The indicator is selected for EatIn once the table number is non-empty, for PickUp once
        // the pick-up state is a SuccessResult, and for Delivery once an address exists; with no
        // order type it stays unselected.
        return MenuSelectorUiState(
            isOrderTypeUnselected = isOrderTypeUnselected,
            enabledOrderTypes = orderOptions.map { it.orderType },
            supportedOrderOptions = orderOptions,
            supportedOrderOption = orderOptions.find { it.orderType == orderType },
            selectedOrderTypeIndicatorIcon = when (orderType) {
                OrderType.EatIn ->
                    if (table.length > 0) SelectedIndicator else UnselectedIndicator
                OrderType.PickUp ->
                    if (option is SuccessResult<*>) SelectedIndicator else UnselectedIndicator
                OrderType.Delivery ->
                    if (source.deliveryAddress != null) SelectedIndicator else UnselectedIndicator
                null -> UnselectedIndicator
            },
        )
    }
}
