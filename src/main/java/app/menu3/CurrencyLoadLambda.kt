/*
 * Turns each incoming code into a flow and re-emits all of that flow's values.
 * MenuDetailsActionLambda hands it to transformLatest, which cancels the running emitAll when a
 * newer code arrives. Mode 0 transforms the view model's state with AddressFlowLambda. Any other
 * mode observes repository details for the current business id, the held id and the code.
 */
package app.menu3

import app.address.AddressFlowLambda
import com.jalbenia.tech.menu.details.MenuDetailsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest

/**
 * Emits the flow selected by [mode] for the latest code, using "" when the code is null.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class CurrencyLoadLambda(
	val model: MenuDetailsViewModel,
	val id: String?,
	val mode: Int
) : suspend FlowCollector<Any?>.(String?) -> Unit {

	override suspend fun invoke(collector: FlowCollector<Any?>, value: String?) {
		when (mode) {
			0 -> {
				val code = value ?: ""
				val flow = model.state
					.transformLatest(AddressFlowLambda(null, model, id, code, 3))
					.flowOn(Dispatchers.IO)
				collector.emitAll(flow)
			}

			else -> {
				val repository = model.repository
				val businessId = model.business().id
				val code = value ?: ""
				val flow = repository.observeDetails(businessId, id, code)
				collector.emitAll(flow)
			}
		}
	}
}
