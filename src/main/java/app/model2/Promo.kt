/*
 * Promotion record that can travel in an Android Parcel. writeToParcel flattens the fields in a
 * fixed order and CREATOR.createFromParcel reads them back in exactly that order. Both lists must
 * therefore change together whenever a field is added, removed or moved.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

data class Promo(
    val id: String,
    val businessId: String,
    val emojiPrize: String,
    val category: CategoryDto,
    val goalCount: Int,
    val bonusProduct: String,
    val bonusQuantity: Int,
    val status: String,
    val code: String,
    val used: Int,
    val discount: Int,
    val displayed: Int,
    val periodFixed: String,
    val daysOfWeek: List<String>,
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(id)
            writeString(businessId)
            writeString(emojiPrize)
            // The category travels as its enum name and is restored with CategoryDto.valueOf, so
            // the written name must match a constant when the parcel is read.
            writeString(category.name)
            writeInt(goalCount)
            writeString(bonusProduct)
            writeInt(bonusQuantity)
            writeString(status)
            writeString(code)
            writeInt(used)
            writeInt(discount)
            writeInt(displayed)
            writeString(periodFixed)
            // Read back with readStringList into a fresh mutable list in createFromParcel.
            writeStringList(daysOfWeek)
        }
    }

    companion object CREATOR: Parcelable.Creator<Promo> {
        /**
         * Each !! throws a NullPointerException on a null string slot, which writeToParcel never
         * produces because every written field is non-null.
         */
        override fun createFromParcel(parcel: Parcel): Promo {
            return Promo(
                id = parcel.readString()!!,
                businessId = parcel.readString()!!,
                emojiPrize = parcel.readString()!!,
                category = CategoryDto.valueOf(parcel.readString()!!),
                goalCount = parcel.readInt(),
                bonusProduct = parcel.readString()!!,
                bonusQuantity = parcel.readInt(),
                status = parcel.readString()!!,
                code = parcel.readString()!!,
                used = parcel.readInt(),
                discount = parcel.readInt(),
                displayed = parcel.readInt(),
                periodFixed = parcel.readString()!!,
                daysOfWeek = mutableListOf<String>().apply { parcel.readStringList(this) }
            )
        }

        override fun newArray(size: Int): Array<Promo?> = arrayOfNulls(size)
    }
}
