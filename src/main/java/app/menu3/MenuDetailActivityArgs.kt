/*
 * Carries the menu details screen arguments across a Parcel by hand. Values are read back by
 * position only, so writeToParcel and createFromParcel must keep the same field order.
 */
package app.menu3

import android.os.Parcel
import android.os.Parcelable
import app.model.OrderType
import timeslot.Timeslot

data class MenuDetailActivityArgs(
    val businessId: String,
    val merchantId: String,
    val menuId: String,
    val orderFunction: OrderType,
    val tableNumber: String?,
    val timeslot: Timeslot?,
    val deliveryLatLngId: String?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MenuDetailActivityArgs> {

        /**
         * The first three strings and the order type name are required: a null there fails the !!
         * check, and a name that matches no OrderType constant makes valueOf throw.
         */
        override fun createFromParcel(source: Parcel) = MenuDetailActivityArgs(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            OrderType.valueOf(source.readString()!!),
            source.readString(),
            source.readParcelable(Timeslot::class.java.classLoader),
            source.readString(),
            
        )

        override fun newArray(size: Int) = arrayOfNulls<MenuDetailActivityArgs>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(businessId)
        dest.writeString(merchantId)
        dest.writeString(menuId)
        // The order type travels as its enum constant name and is turned back into the constant by
        // OrderType.valueOf when read.
        dest.writeString(orderFunction.name)
        dest.writeString(tableNumber)
        dest.writeParcelable(timeslot, flags)
        dest.writeString(deliveryLatLngId)
        
    }
}
