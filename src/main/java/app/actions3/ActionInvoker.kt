/*
 * Runs one of many zero-argument actions chosen by an integer kind, as a single Function0 object.
 * Each branch first casts the stored receiver to the type that branch needs, so a kind paired with
 * the wrong receiver type throws ClassCastException when the action runs. Some branches only cause
 * side effects and return Unit. Others return a computed result: a Boolean, a Float, a list, an
 * object or null. Kinds 0 to 28 each have their own branch, and every other value falls to the
 * certificate branch.
 */
package app.actions3

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.gestures.ModifierLocalScrollableContainer
import androidx.compose.ui.node.LayoutNode
import androidx.lifecycle.viewModelScope
import app.executor.BackwardsCompatNode
import app.executor.ComposeHelpers
import app.executor.DelegatingNode
import app.flow.FlowHolder
import app.flow.FlowItem
import app.flow.LoadType
import app.list.state.NearbyCategory
import app.onboarding.CompleteOnboardingCoroutine
import app.home.Holder8
import app.home.StateProvider
import app.actions.ActionRunner
import app.actions2.ActionDispatcher
import app.channel.ChannelHolder
import app.collection.MutableVector
import app.connection.Holder14
import app.coroutines.FlowSink
import app.focus.FocusNode
import app.focus.ObserverRoot
import app.focusops.FocusRequests
import app.focusops.FocusSearch
import app.foundation.ClickHolder
import app.foundation.FocusRequesterNode
import app.foundation.PressScope
import app.foundation.PressTiming
import app.foundation.ScrollHolder
import app.items.Holder13
import app.items.Holder6
import app.items.ItemMapping
import app.layout.LayoutRecord
import app.layout.MeasureRecord
import app.modifier.Holder11
import app.modifier.Holder9
import app.node.ModifierNode
import app.platform.LocalDensity
import app.platform.LocalViewKey
import app.pointer.PointerNode
import app.scroll.Holder
import app.scroll.Holder12
import app.scroll.Holder2
import app.scroll.Holder3
import app.scroll.Pending
import app.scroll.QueueHolder
import app.signup.SignUpEvent
import app.state.Holder4
import app.state.Holder5
import app.db.util.ListUtils
import app.viewmodel.ViewModelHelpers
import app.wrapper.ScreenWrapper
import com.jalbenia.tech.auth.signup.SignUpViewModel
import com.jalbenia.tech.home.AriseHomeViewModel
import com.jalbenia.tech.home.HomeScreenViewModel
import com.jalbenia.tech.onboarding.OnboardingViewModel
import com.jalbenia.tech.orders.details.OrderDetailsActivity
import com.jalbenia.tech.wallet.WalletViewModel
import java.security.cert.X509Certificate
import kotlinx.coroutines.launch

/**
 * The receiver is stored as Any and is checked only inside invoke, so the receiver and kind must
 * be chosen as a matching pair when the object is built.
 */
class ActionInvoker(
    val receiver: Any,
    val kind: Int,
) : Function0<Any?> {

    /**
     * The return type is Any? because the branches return different things. Any kind outside 0 to
     * 28 reads handshake with !!, so a null handshake throws NullPointerException. Otherwise that
     * branch returns the certificates as X509Certificate.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> { val p = receiver as ConstraintSetState; p.onClick.invoke(); return Unit }
            1 -> { val p = receiver as LayoutRecord; return p.value }
            2 -> { val p = receiver as MeasureRecord; return p.measureValue() }
            // Returns the first element of the current state list only when it is a FlowItem of
            // type REFRESH. An empty list makes firstOrNull yield null, and takeIf then returns
            // null as well.
            3 -> { val p = receiver as FlowHolder; val first = ListUtils.firstOrNull(p.source.flow.state.value); return first.takeIf { it is FlowItem && (it as FlowItem).type == LoadType.REFRESH }
            }
            4 -> { val p = receiver as FlowSink; p.emit(null); return Unit }
            5 -> { val p = receiver as ChannelHolder; p.channel.send(Unit); return Unit }
            6 -> { val p = receiver as PointerNode; p.job = null; p.task.cancel(); return Unit }
            // Returns true at once when the scrollable-container modifier local is true. Otherwise
            // it walks up the Android parents of the current View and returns true at the first
            // ViewGroup whose shouldDelayChildPressedState() is true. It returns false when it
            // reaches the root or a parent that is not a ViewGroup; for example, a view inside a
            // ScrollView gives true.
            7 -> { val p = receiver as PressScope; if (p.get(ModifierLocalScrollableContainer) as Boolean) return true; val tapDelay = PressTiming.delay; var parent = (ComposeHelpers.currentValueOf(p, LocalViewKey) as View).parent; while (parent != null && parent is ViewGroup) { if ((parent as ViewGroup).shouldDelayChildPressedState()) return true; parent = parent.getParent() }; return false }
            // Always reports the click as handled after onClick runs.
            8 -> { val p = receiver as ClickHolder; p.onClick(); return true }
            9 -> {
                val p = receiver as FocusRequesterNode
                var target: FocusNode? = null
                // Look for a focus target on the node itself and its delegates first
                var node: ModifierNode? = p.node
                // The stack is created only when a delegating node has two or more matching
                // delegates. A single match moves node straight to that delegate and allocates
                // nothing.
                var stack: MutableVector<ModifierNode>? = null
                while (node != null) {
                    if (node is FocusNode) { target = node; break }
                    // Only a DelegatingNode whose kindSet has this bit is expanded. Every other
                    // node falls through to the pop below.
                    if ((node.kindSet and 0x400) != 0 && node is DelegatingNode) {
                        var delegate = node.delegate
                        var count = 0
                        while (delegate != null) {
                            if ((delegate.kindSet and 0x400) != 0) {
                                // The first matching delegate becomes node. When a second one
                                // appears, the held delegate and the new one are both pushed, so
                                // none is lost. With matches A, B and C: A is held, then A and B
                                // are pushed, then C is pushed, and node stays null.
                                if (++count == 1) {
                                    node = delegate
                                } else {
                                    if (stack == null) stack = MutableVector(arrayOfNulls<ModifierNode>(16))
                                    if (node != null) { stack.add(node); node = null }
                                    stack.add(delegate)
                                }
                            }
                            delegate = delegate.child
                        }
                        // With exactly one match the loop continues on that delegate. With zero or
                        // several matches the next node comes from pop, and the loop ends once pop
                        // yields null.
                        if (count == 1) continue
                    }
                    node = ComposeHelpers.pop(stack)
                }
                if (target == null) {
                    // Then search the children depth first
                    val self = p.node
                    // The attached check runs before any child is read, so an unattached node
                    // fails here and not partway through the search.
                    if (!self.isAttached) throw IllegalStateException("visitChildren called on an unattached node")
                    val branches = MutableVector(arrayOfNulls<ModifierNode>(16))
                    val child = self.child
                    // A node with no modifier child starts the search from its layout-node
                    // children. Otherwise the search starts from its child chain.
                    if (child == null) ComposeHelpers.addLayoutNodeChildren(branches, self) else branches.add(child)
                    // Items are removed from the end of branches, so the search is depth first,
                    // and the most recently added branch is searched first.
                    search@ while (branches.hasItems()) {
                        val next = branches.removeAt(branches.size - 1)
                        // When a branch's aggregate kind set lacks the bit, its chain is skipped,
                        // but its layout-node children are still queued for searching.
                        if ((next.aggregateChildKindSet and 0x400) == 0) { ComposeHelpers.addLayoutNodeChildren(branches, next); continue }
                        var branch: ModifierNode? = next
                        // Walks along the chain to the first node that has the bit, then expands
                        // delegates as above. The break@search label leaves both loops when a
                        // FocusNode is found. The plain break below ends this chain after that one
                        // node in any case.
                        while (branch != null) {
                            if ((branch.kindSet and 0x400) != 0) {
                                var current: ModifierNode? = branch
                                var nested: MutableVector<ModifierNode>? = null
                                while (current != null) {
                                    if (current is FocusNode) { target = current; break@search }
                                    if ((current.kindSet and 0x400) != 0 && current is DelegatingNode) {
                                        var delegate = current.delegate
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.kindSet and 0x400) != 0) {
                                                if (++count == 1) {
                                                    current = delegate
                                                } else {
                                                    if (nested == null) nested = MutableVector(arrayOfNulls<ModifierNode>(16))
                                                    if (current != null) { nested.add(current); current = null }
                                                    nested.add(delegate)
                                                }
                                            }
                                            delegate = delegate.child
                                        }
                                        if (count == 1) continue
                                    }
                                    current = ComposeHelpers.pop(nested)
                                }
                                break
                            }
                            branch = branch.child
                        }
                    }
                }
                // Returns false when neither the node's own chain nor its descendants hold a
                // FocusNode.
                val found = target ?: return false
                // When the focus properties allow focusing, focus is requested directly. Otherwise
                // the result comes from FocusSearch.hasFocus with the given arguments.
                return if (found.fetchFocusProperties().canFocus) FocusRequests.requestFocus(found) else FocusSearch.hasFocus(found, 7, ObserverRoot.ROOT)
            }
            // Returns null when max is not above other, or when the state kind is 1 and flag is
            // false. Otherwise it returns max plus offset() as a Float. For example, max 10, other
            // 4 and offset 2 give 12.0.
            10 -> { val p = receiver as ScrollHolder; return if (p.max.get() <= p.other.get() || (p.state.value.kind == 1 && !(p.flag.value as Boolean))) null else (p.max.get() + p.offset()).toFloat() }
            11 -> { val p = receiver as Holder; return (p.callback() as Boolean) }
            // Resumes pending requests from the end of the queue while each supplier yields null
            // or a value that matches state. It stops at the first mismatch, which leaves that
            // request and all earlier ones queued. Size is recomputed last, so it reflects every
            // removal.
            12 -> { val p = receiver as QueueHolder; val queue = p.queue; while (queue.requests.hasItems()) { val requests = queue.requests; val s = (requests.last() as Pending).supplier(); if (s != null && !p.matches(s, p.state)) break; val pending = requests.removeAt(requests.size - 1) as Pending; pending.continuation.resumeWith(Unit) }; if (p.flag) { val s = p.current(); if (s != null && p.matches(s, p.state)) p.flag = false }; p.size.value = p.computeSize(); return Unit }
            // A null child, or an isActive result that is not a Boolean, counts as false through
            // the safe cast compared with true.
            13 -> { val p = receiver as Holder2; val s = p.state; return s.source.isEmpty() || (s.dragging.value as Boolean) || s.child?.isActive() as? Boolean == true }
            14 -> { val p = receiver as Holder3; ComposeHelpers.currentValueOf(p, LocalDensity); return Unit }
            // Returns a new Holder4 built from this receiver and 0; no action runs here.
            15 -> { val p = receiver as Holder5; return Holder4(p, 0) }
            16 -> { val p = receiver as SignUpViewModel; p.onEvent(SignUpEvent.Submit); return Unit }
            17 -> { val p = receiver as ActionDispatcher; p.invoke(); return Unit }
            18 -> { val p = receiver as AriseHomeViewModel; ViewModelHelpers.createLazyByMode(p); return Unit }
            19 -> { val p = receiver as HomeScreenViewModel; ViewModelHelpers.createLazyByMode(p); return Unit }
            20 -> { val p = receiver as ScreenWrapper; p.invoke(false, NearbyCategory.NearbyPlaces); return Unit }
            // Launches the coroutine in viewModelScope and returns Unit at once, without waiting
            // for it to finish.
            21 -> { val p = receiver as OnboardingViewModel; p.viewModelScope.launch(block = CompleteOnboardingCoroutine(p, null)); return Unit }
            // Returns the last mapped entry whose item order is at most the value check returns
            // for that entry. For example, orders 1, 3 and 5 with check returning 4 give the entry
            // with order 3. An empty list or no match gives null.
            22 -> { val p = receiver as Holder6; val seq = ListUtils.asSequence(p.source.state().items); return seq.map(ItemMapping.toEntry).lastOrNull { it.item.order <= (p.check(p, it) as Number).toInt() } }
            23 -> { val p = receiver as WalletViewModel; p.refresh(); return Unit }
            // Does nothing when state.count equals the size from node.o(). Otherwise it marks
            // every Holder8 in state.map dirty, and it calls LayoutNode.P only when node.T.d is
            // false.
            24 -> { val p = receiver as StateProvider; val state = p.getState(); val node = state.node; val count = node.o().size; if (state.count != count) { state.map.entries.forEach { (it.value as Holder8).dirty = true }; if (!node.T.d) { LayoutNode.P(node, false, 3) } }; return Unit }
            // Keys are read at the same index as their nodes, so each key list must be at least as
            // long as its node list. Nodes are processed only while attached. Consumers are updated
            // after both lists are processed, and the HashSet makes each update run once per node.
            25 -> { val p = receiver as Holder9; p.flag = false; val set = HashSet<BackwardsCompatNode>(); val oldNodes = p.oldNodes; val oldSize = oldNodes.size; val oldKeys = p.oldKeys; if (oldSize > 0) { val vec = oldNodes.content; var idx = 0; do { val node = vec[idx] as LayoutNode; val key = oldKeys.content[idx] as Holder11; val head = node.S.f as ModifierNode; if (head.isAttached) Holder9.process(head, key, set); idx++ } while (idx < oldSize) }; oldNodes.clear(); oldKeys.clear(); val newNodes = p.newNodes; val newSize = newNodes.size; val newKeys = p.newKeys; if (newSize > 0) { val vec = newNodes.content; var idx = 0; do { val node = vec[idx] as BackwardsCompatNode; val key = newKeys.content[idx] as Holder11; if (node.isAttached) Holder9.process(node, key, set); idx++ } while (idx < newSize) }; newNodes.clear(); newKeys.clear(); set.forEach { (it as BackwardsCompatNode).updateModifierLocalConsumer() }; return Unit }
            // Returns value.value only when the receiver is also a Holder13, and null otherwise.
            26 -> { val p = receiver as Holder12; return (p as? Holder13)?.let { it.value.value } }
            27 -> { val p = receiver as OrderDetailsActivity; p.finish(); return Unit }
            28 -> { val p = receiver as ActionRunner; p.invoke(); return Unit }
            else -> { val p = receiver as Holder14; val chain = p.handshake!!; val certs = chain.certificates(); return certs.map { it as X509Certificate } }
        }
    }
}
