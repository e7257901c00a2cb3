// Thin adapter: ki.e_2 is kotlinx.coroutines.CoroutineScope (OBFUSCATED-MAP.md).
@file:Suppress("ClassName")

package ki

typealias e_2 = kotlinx.coroutines.CoroutineScope
