/*
 * Holds a mutex paired with an optional, reassignable subscriber.
 */
package app.flow.state

import app.concurrent.Subscriber
import kotlinx.coroutines.sync.Mutex

data class Dependency(
    val mutex: Mutex,
    var subscriber: Subscriber? = null
)
