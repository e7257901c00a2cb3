// Thin adapter: a0.y_2 is androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller; e is its scope.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package a0

import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller

typealias y_2 = CompositionScopedCoroutineScopeCanceller

val CompositionScopedCoroutineScopeCanceller.e get() = coroutineScope
