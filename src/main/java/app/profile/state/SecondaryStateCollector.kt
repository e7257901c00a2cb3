/*
 * Same body as PrimaryStateCollector: it ignores its scope and calls b() on scaffoldState.
 */
package app.profile.state

import Y.b
import Y.S1_2
import kotlinx.coroutines.CoroutineScope

internal class SecondaryStateCollector(private val scaffoldState: S1_2) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scaffoldState.b()
    }
}
