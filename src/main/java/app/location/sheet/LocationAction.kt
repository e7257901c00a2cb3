package app.location.sheet

import android.os.Parcelable

/**
 * What the location pane was opened for: searching, adding or updating an address. It travels in
 * the activity's "extra-mode" extra.
 */
sealed interface LocationAction : Parcelable
