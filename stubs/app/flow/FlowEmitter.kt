// Adapter: app.flow.FlowEmitter is the name the decompiled continuation frames give the flow
// collector whose emit they re-enter when resumed: kotlinx.coroutines.flow.FlowCollector as Java
// sees it (emit(value, continuation)).
package app.flow

import kotlinx.coroutines.flow.FlowCollector

interface FlowEmitter : FlowCollector<Any?>
