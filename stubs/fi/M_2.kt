// Adapter for kotlinx.coroutines.Dispatchers under its short name: b = IO, a = Default.
package fi

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object M_2 {
    @JvmField
    val b: CoroutineDispatcher = Dispatchers.IO

    @JvmField
    val a: CoroutineDispatcher = Dispatchers.Default
}
