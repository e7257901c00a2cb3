package app.flowmodel

import app.model2.UserSettings
import kotlinx.coroutines.flow.FlowCollector

/*
 * Mode 0 turns user settings into their payment country code, falling back to "GB"
 * when none is set. Any other mode looks the code up in the country cache and
 * emits the result.
 */
class RegionCodeEmitter (private val delegate: FlowCollector<Any?>,
private val settings: Dependencies,
private val mode: Int) :  FlowCollector<Any?> {
    /**
     * Non-UserSettings values in mode 0 and non-String values in other modes fail the cast with
     * ClassCastException instead of being skipped.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0->{
                // ifEmpty replaces only an empty code; a blank string such as " " passes through
                // unchanged.
                val code = (value as UserSettings).paymentCountryCode.ifEmpty { "GB" }
                delegate.emit(code)
            }
            else->{
                val code = value as String
                val obtain = settings.cache.getCountryByCode(code)
                delegate.emit(obtain)
            }
        }
    }
}
