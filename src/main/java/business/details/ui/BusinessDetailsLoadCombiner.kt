/*
 * Runs BusinessDetailsLoadAction on Dispatchers.IO and suspends until the resulting state is
 * returned.
 */
package business.details.ui

import catering.QueryResult
import com.jalbenia.tech.business.details.BusinessDetailsViewModel
import app.model2.BusinessData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BusinessDetailsLoadCombiner(
    model: BusinessDetailsViewModel,
    isFromCache: Boolean,
    ProposalData: BusinessData?,
    repository: Hh.n_2,
    result: QueryResult?
): BusinessDetailsUiState {
    return withContext(Dispatchers.IO) {
        // The arguments are reordered here: the action takes details before repository and
        // isFromCache.
        BusinessDetailsLoadAction(
            model,
            ProposalData,
            repository,
            isFromCache,
            result
        )
    }
}
