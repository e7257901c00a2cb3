/*
 * Maps each upstream value to a flow chosen by mode and forwards that flow's values to the
 * collector. The value is cast to String, nullable String or MenuQuery depending on the mode, so a
 * value of another type makes the cast throw. Modes 1 and 2 chain into CurrencyLoadLambda over
 * codeFlow, with its mode 0 or 1 and the value as its id. Mode 3 hands the collector to
 * MenuCollector through a ValueCollector instead of calling emitAll.
 */
package app.menu3

import app.address.AddressFlowLambda
import app.flow2.ValueCollector
import com.google.android.gms.internal.measurement.F1_2
import com.jalbenia.tech.menu.details.MenuDetailsViewModel
import data.DataSource
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import lambdas.TransformLambda
import query.MenuQuery

/**
 * Switches to the flow selected by [mode] whenever the upstream value changes.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class MenuDetailsActionLambda(
	val model: MenuDetailsViewModel,
	val mode: Int
) : suspend FlowCollector<Any?>.(Any?) -> Unit {

	override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
		when (mode) {
			0 -> {
				// Unlike modes 1 to 3, a null value throws here because the cast is to non-null
				// String.
				val currencyCode = value as String
				val currencyRepository: F1_2 = model.currencyRepository
				val businessId = model.business().id
				// The cast throws ClassCastException if y is not a DataSource.
				val flow = (currencyRepository.y as DataSource).observe()
					.transformLatest(AddressFlowLambda(null, currencyRepository, businessId, currencyCode, 1))
				collector.emitAll(flow)
			}

			1 -> {
				val code = value as String?
				val flow = model.codeFlow.transformLatest(CurrencyLoadLambda(model, code, 0))
				collector.emitAll(flow)
			}

			2 -> {
				val code = value as String?
				val flow = model.codeFlow.transformLatest(CurrencyLoadLambda(model, code, 1))
				collector.emitAll(flow)
			}

			3 -> {
				val code = value as String?
				// The state flow never completes, so this keeps collecting until cancelled.
				model.state.collect(MenuCollector(ValueCollector(collector, code, 1), model, 1))
			}

			else -> {
				// A null MenuQuery is allowed and passed on unchanged to TransformLambda.
				val menuQuery = value as MenuQuery?
				val flow = model.queryFlow.transformLatest(TransformLambda(4, null, model, menuQuery))
				collector.emitAll(flow)
			}
		}
	}
}
