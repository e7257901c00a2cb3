/*
 * From a suspend function, calls n0_2.l with the owner, Lifecycle.State.STARTED and a block that
 * runs a MapAndListLoader for the view model.
 */
package app.list.state

import androidx.lifecycle.J_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.n0_2
import com.jalbenia.tech.mapnlist.MapAndListViewModel

internal class LifecycleStateCollector(
    private val owner: J_2,
    private val viewModel: MapAndListViewModel,
) {
    suspend fun collect() {
        n0_2.l(owner, Lifecycle.State.STARTED) {
            MapAndListLoader(viewModel).run()
        }
    }
}
