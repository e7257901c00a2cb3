// Adapter: coroutines.CoroutineScope stands for kotlinx.coroutines.CoroutineScope.
package coroutines

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
