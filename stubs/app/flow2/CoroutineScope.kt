// Adapter: app.flow2.CoroutineScope is the humanized name of kotlinx.coroutines.CoroutineScope.
package app.flow2

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
