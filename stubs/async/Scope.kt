// Thin adapter: async.Scope is kotlinx.coroutines' CoroutineScope as the compiled onboarding
// coroutines name it.
package async

typealias Scope = kotlinx.coroutines.CoroutineScope
