// The size of v.e_2 (androidx.collection.ArrayMap) under its short name y.
package v

import androidx.collection.ArrayMap

val ArrayMap<*, *>.y: Int get() = size
