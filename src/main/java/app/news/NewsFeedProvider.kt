/*
 * Builds, by index, either the business-id holder backed by the view model's saved state or the
 * paged news flow for the current business. The paged branch wires one DAO into the result saver,
 * remote mediator and query provider. It then creates the pager with page options of 54, maps its
 * flow through OrderListFlow and s0_2.y, and wraps it in AwardResponse with the view model.
 */
package app.news

import B3.c1_2
import app.business4.BusinessIdHolder
import app.flow.FlagHolder
import app.flow.PagingOptions
import app.cache.places.PlacesRemoteMediator
import app.cache.places.QueryProvider
import app.cache.places.SaveResultLambda
import com.jalbenia.tech.news.list.NewsViewModel
import fi.M_2
import ii.s0_2
import orderlist.ui.OrderListFlow

class NewsFeedProvider(private val viewModel: NewsViewModel, private val index: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (index) {
            0 -> BusinessIdHolder(viewModel.savedStateHandle)
            else -> {
                val model = viewModel

                // Read once per invoke, so later changes to newsArgs do not reach a flow that is
                // already built.
                val businessId = model.newsArgs.value.businessId

                val dao = model.newsRepository.service
                val pagingOptions = PagingOptions(54)
                val saveResult = SaveResultLambda(null, dao, businessId, 0)
                val remoteMediator = PlacesRemoteMediator(saveResult, dao, businessId, 0)
                val queryProvider = QueryProvider(dao, businessId, 0)

                val pager = FlagHolder(c1_2(queryProvider, null), null, pagingOptions, remoteMediator)

                val mappedFlow = OrderListFlow(pager.flow, 3)

                val flow = s0_2.y(
                    mappedFlow,
                    M_2.b
                )

                AwardResponse(flow, 0, model)
            }
        }
    }
}
