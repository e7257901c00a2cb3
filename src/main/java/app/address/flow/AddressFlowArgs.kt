package app.address.flow

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The address list's "args" extra; the list reads none of its own (the checkout's Intent carries none). */
@Parcelize
class AddressFlowArgs : Parcelable
