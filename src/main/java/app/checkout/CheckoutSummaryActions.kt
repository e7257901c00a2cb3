/*
 * Dispatches checkout-summary UI events by actionIndex. Each index casts its argument to the type
 * it expects, then either rewrites the view model's state through copy or forwards the value to a
 * view model method. The index is fixed at construction, so each instance serves one kind of
 * event. An argument of the wrong type for that index fails at the as cast with
 * ClassCastException. Indices 0 to 11 are listed, and any other index treats the argument as a
 * nullable address.
 */
package app.checkout

import app.perks.Award
import com.jalbenia.tech.checkout.perks
import app.basket2.SuccessResult
import app.data.config.SingleSelectItemUiState
import app.model2.AddressEntity
import app.model2.PerkType
import app.onboarding.PseudoCurrencyFilter
import app.checkout.AddressCoordinates as ComposeUiHelpers
import app.ui.compose4.ComposeUiUtils
import app.util.TabComposables
import cashback.widget.AwardUiState
import cashback.widget.TipOptionUiState
import com.jalbenia.tech.checkout.CheckoutSummaryViewModel
import timeslot.Timeslot

class CheckoutSummaryActions(private val viewModel: CheckoutSummaryViewModel, private val actionIndex: Int) : Function1<Any?, Unit> {

    override fun invoke(actionSource: Any?) {
        when (actionIndex) {
            0 -> {
                // The cast checks the type and smart-casts actionSource for the copy below.
                actionSource as String
                val state = viewModel.state
                state.value = state.value.copy(promo = actionSource)
            }

            1 -> {
                actionSource as TipOptionUiState
                val state = viewModel.state
                state.value = state.value.copy(selectedTip = actionSource)
            }

            // Indices 2 to 6 differ only in the BooleanFlag passed to updateField, which selects
            // the form field that receives the text.
            2 -> {
                actionSource as String
                viewModel.updateField(BooleanFlag.Phone, actionSource)
            }

            3 -> {
                actionSource as String
                viewModel.updateField(BooleanFlag.TableNo, actionSource)
            }

            4 -> {
                actionSource as String
                viewModel.updateField(BooleanFlag.FlatSuitFloor, actionSource)
            }

            5 -> {
                actionSource as String
                viewModel.updateField(BooleanFlag.DeliveryInstructions, actionSource)
            }

            6 -> {
                actionSource as String
                viewModel.updateField(BooleanFlag.BusinessOrBuildingName, actionSource)
            }

            7 -> {
                actionSource as AwardUiState
                val award = actionSource.award
                if (award != null) {
                    val state = viewModel.state
                    val value = state.value
                    val awards = value.selectedAwards.toMutableList()
                    // Toggle the award: add it when no award with the same id is selected yet
                    if (awards.firstOrNull { it.id == award.id } == null) {
                        awards.add(award)
                    } else {
                        awards.remove(award)
                    }
                    // A new list is written back because toMutableList copied selectedAwards,
                    // which leaves the previous state's list untouched.
                    state.value = value.copy(selectedAwards = awards)
                }
            }

            8 -> {
                actionSource as SingleSelectItemUiState
                // actionSource.id is the deliveryOptions key. An unknown id leaves the current
                // option unchanged, but refresh below still runs.
                val option = viewModel.deliveryOptions[actionSource.id]
                if (option != null) {
                    val state = viewModel.state
                    state.value = state.value.copy(deliveryOption = option)
                }
                viewModel.refresh()
            }

            9 -> {
                actionSource as Timeslot
                val state = viewModel.state
                state.value = state.value.copy(selectedTimeSlot = actionSource)
            }

            10 -> {
                actionSource as Boolean
                // Acts only once the basket service holds a SuccessResult. The Boolean argument is
                // never read, so every event toggles, whatever its value.
                val result = viewModel.basketService.state.value
                if (result is SuccessResult) {
                    // Takes the first basket perk that isPseudoCurrencyPerk accepts; if there is
                    // none, the selection stays as it is.
                    val perk = result.basket.perks.firstOrNull { TabComposables.isPseudoCurrencyPerk(it) }
                    if (perk != null) {
                        val state = viewModel.state
                        val awards = state.value.selectedAwards.toMutableList()
                        // Toggle: when no pseudo-currency award is selected, add one built from
                        // the perk's id and amount; otherwise remove every award that
                        // PseudoCurrencyFilter(1) matches.
                        if (!CheckoutSummaryViewModel.containsPseudoCurrency(awards)) {
                            awards.add(Award(perk.id, PerkType.PseudoCurrency, perk.amount, null))
                        } else {
                            awards.removeIf(PseudoCurrencyFilter(1))
                        }
                        state.value = state.value.copy(selectedAwards = awards)
                    }
                }
            }

            11 -> {
                // A null tip is ignored here. Clearing the tip goes through variant 1 of
                // CheckoutSummaryCallbacks, which calls applyPseudoTip(null).
                val tip = actionSource as Int?
                if (tip != null) {
                    viewModel.applyPseudoTip(tip)
                }
            }

            else -> {
                // A null address is ignored. Otherwise the address is converted to coordinates,
                // formatted, and passed to locationHandler as the new location.
                val address = actionSource as AddressEntity?
                if (address != null) {
                    viewModel.locationHandler.onLocationChanged(ComposeUiUtils.formatCoordinates(ComposeUiHelpers.toLatLng(address)))
                }
            }
        }
    }
}
