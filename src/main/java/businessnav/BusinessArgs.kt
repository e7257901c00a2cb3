package businessnav

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The place the details screen shows, as it is kept in the screen's saved state. */
@Parcelize
data class BusinessArgs(val id: String, val merchantId: String) : Parcelable
