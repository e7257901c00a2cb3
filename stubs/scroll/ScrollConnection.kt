// Thin adapter: scroll.ScrollConnection is androidx.compose.ui.input.nestedscroll.NestedScrollConnection
// as the decompiled Java connections implement it: its members under their compiled names with the
// value classes as raw bits (onPreScroll_OzD1aCk = onPreScroll-OzD1aCk: offset and source packed;
// onPostFling_RZ2iAVY = onPostFling-RZ2iAVY: velocities packed, the caller's continuation last).
// Each default answers as the library's does (nothing consumed); the library members hand on to them.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "FunctionName")

package scroll

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

interface ScrollConnection : NestedScrollConnection {
    fun onPreScroll_OzD1aCk(available: Long, source: Int): Long = Offset.Zero.packedValue

    fun onPostFling_RZ2iAVY(consumed: Long, available: Long, continuation: Continuation<*>): Any? = Velocity.Zero

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
        Offset(onPreScroll_OzD1aCk(available.packedValue, source.value))

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity =
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            onPostFling_RZ2iAVY(consumed.packedValue, available.packedValue, continuation)
        } as Velocity
}
