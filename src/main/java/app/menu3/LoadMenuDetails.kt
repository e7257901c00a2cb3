/*
 * Passes the current business id and name from the view model to analytics.f.
 */
package app.menu3

import analytics.f
import com.jalbenia.tech.menu.details.MenuDetailsViewModel

class LoadMenuDetails(val viewModel: MenuDetailsViewModel) {
    suspend operator fun invoke() {
        viewModel.analytics.f(viewModel.getBusiness().id, viewModel.getBusiness().name)
    }
}
