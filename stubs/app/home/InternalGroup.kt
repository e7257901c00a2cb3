// Adapter: app.home.InternalGroup is the name the home's decompiled emit frame
// (SharedFlowContinuation) gives the collector it re-enters: a kotlinx.coroutines.flow.FlowCollector.
package app.home

import kotlinx.coroutines.flow.FlowCollector

interface InternalGroup : FlowCollector<Any?>
