/*
 * Groups immutable UI values: title text, optional address and map center, bottom button bar
 * state, and a continue flag.
 */
package app.location.sheet

import app.address.form.BottomButtonsBarState
import app.model2.AddressEntity
import app.data.config.UiText

data class ContentWidgetState(
    val topBarTitle: UiText,
    val addressEntity: AddressEntity?,
    val mapCenterPosition: Hh.i_2?,
    val bottomButtonsBarState: BottomButtonsBarState,
    val canContinue: Boolean
)
