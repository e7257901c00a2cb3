/*
 * Suspending lambda that ignores its scope argument and suspends on b() for scaffoldState.
 */
package app.profile.state

import Y.b
import Y.S1_2
import kotlinx.coroutines.CoroutineScope

internal class PrimaryStateCollector(private val scaffoldState: S1_2) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scaffoldState.b()
    }
}
