// Thin adapter: androidx.compose.runtime.updateChangedFlags is internal to the runtime (published
// for compiled Compose code); the decompiled code imports it by that name, and this hands on to it.
@file:JvmName("UpdateChangedFlagsAdapter")

package androidx.compose.runtime

fun updateChangedFlags(flags: Int): Int = ChangedFlags.update(flags)
