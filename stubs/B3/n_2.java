// Adapter of the short name B3.n_2 (B3 = R8's lambda groups): the flow collector of the app's
// datastore flows whose emit the decompiled resume frames (app.datastore.EmitContinuation,
// SendContinuation) re-enter: a kotlinx.coroutines.flow.FlowCollector (app.flow.FlowEmitter).
package B3;

public interface n_2 extends app.flow.FlowEmitter {
}
