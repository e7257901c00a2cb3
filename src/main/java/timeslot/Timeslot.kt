/*
 * Models a time slot with offset start and end times and an availability flag. It is serializable
 * with kotlinx.serialization under a fixed serial name and parcelable on Android. The parcel
 * stores each time as a Java Serializable and the flag as the int 1 or 0, and CREATOR reads them
 * back in the same order.
 */
package timeslot

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.serialization.OffsetDateTimeSerializer
import java.time.OffsetDateTime

@Serializable
@SerialName("com.jalbenia.tech.common.entity.timeslot.Timeslot")
data class Timeslot(
    @Serializable(OffsetDateTimeSerializer::class) val
    start: OffsetDateTime,
    @Serializable(OffsetDateTimeSerializer::class) val
    end: OffsetDateTime,
    val available: Boolean,
) : Parcelable {

    /** A placeholder slot (no times, not available), as the selector's loading rows use. */
    constructor() : this(OffsetDateTime.MIN, OffsetDateTime.MIN, false)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(start)
        parcel.writeSerializable(end)
        // On reading, any nonzero int counts as true, so 1 restores true and 0 restores false.
        parcel.writeInt(if (available) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Timeslot> = object : Parcelable.Creator<Timeslot> {
            // Reads must match the write order of start, end, then flag; a different order would
            // assign the wrong values or fail the casts.
            override fun createFromParcel(parcel: Parcel): Timeslot = Timeslot(
                parcel.readSerializable() as OffsetDateTime,
                parcel.readSerializable() as OffsetDateTime,
                parcel.readInt() != 0
            )

            // Returns an array of the given size filled with nulls.
            override fun newArray(size: Int): Array<Timeslot?> = arrayOfNulls(size)
        }
    }
}
