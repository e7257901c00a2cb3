// Thin adapter: androidx.compose.foundation.lazy.a_2 is foundation's LazyItemScope (the receiver of
// a lazy list's item content).
@file:Suppress("ClassName")

package androidx.compose.foundation.lazy

typealias a_2 = LazyItemScope
