/*
 * An immutable value describing one order-type option: its OrderType, whether it is selected, and
 * its ResourceText label. equals compares the enum by identity, the flag by value and the text
 * with equals. hashCode passes enumVal.hashCode() * 31, the constant 31 and selected to K_2.e,
 * then adds text.hashCode().
 */
package app.menu.items;

import app.model.OrderType;

import app.data.config.ResourceText;

import w0.K_2;

public final class OrderFunctionUiState {
    public final OrderType enumVal;
    public final boolean selected;
    public final ResourceText text;

    public OrderFunctionUiState(OrderType orderType, boolean z, ResourceText resourceText) {
        this.enumVal = orderType;
        this.selected = z;
        this.text = resourceText;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderFunctionUiState)) {
            return false;
        }
        OrderFunctionUiState orderFunctionUiState = (OrderFunctionUiState) obj;
        // The other object's fields are reached only after the instanceof check, and this.text
        // must be non-null or a NullPointerException is thrown.
        return this.enumVal == orderFunctionUiState.enumVal && this.selected == orderFunctionUiState.selected && this.text.equals(orderFunctionUiState.text);
    }

    @Override
    public final int hashCode() {
        // Equal instances feed identical inputs here, so they get the same hash, as equals
        // requires.
        return this.text.hashCode() + K_2.e(this.enumVal.hashCode() * 31, 31, this.selected);
    }

    @Override
    public final String toString() {
        return "OrderFunctionUiState(enumVal=" + this.enumVal + ", selected=" + this.selected + ", text=" + this.text + ")";
    }
}
