/*
 * Holds one delivery option: its address form, text, selected flag and icon.
 */
package app.delivery

import app.data.config.UiText
import app.model2.AddressForm

data class DeliveryOptionUiState (val option :  AddressForm, val uiText : UiText, val isSelected: Boolean, val icon:Int)
