/*
 * Collector that turns each upstream value into a home UI model and forwards it downstream, with
 * variant choosing the conversion. Variant 0 expects UserSettings and builds HomeUserSettings from
 * the stored id and session type; any other variant expects CashbackState and builds the cashback
 * card state. A value of the wrong type fails the cast and throws.
 */
package app.home

import app.model2.SessionType
import app.model2.UserSettings
import kotlinx.coroutines.flow.FlowCollector
import state.PlacesUserId

internal class SettingsFlowMapper(
    private val downstream: FlowCollector<Any?>,
    private val settings: PlacesUserId,
    private val variant: Int
) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> {
                val it = value as UserSettings
                // Address starts empty and update availability starts at its initial constant.
                downstream.emit(
                    HomeUserSettings(
                        userId = settings.id,
                        placesSessionType = settings.sessionType,
                        latLng = it.mellaLix,
                        isUsingCurrentLocation = it.isUsingCurrentLocation,
                        address = "",
                        updateAvailability = app.sync.UpdateConstants.initial
                    )
                )
            }

            else -> {
                val it = value as app.cashback.CashbackState
                // Every session type except Guest counts as signed in.
                val signedIn = settings.sessionType != SessionType.Guest
                // Example: rawAmount 0 gives visible = false, while rawAmount 5 gives visible =
                // true.
                val visible = it.rawAmount > 0
                downstream.emit(
                    app.cashback.CashbackCardUiState(
                        isLoading = it.isLoading,
                        visible = visible,
                        amountText = it.amount,
                        percentText = it.percentDisplayValue,
                        signedIn = signedIn
                    )
                )
            }
        }
    }
}
