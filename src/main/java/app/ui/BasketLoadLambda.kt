/*
 * Builds one-argument callbacks for Compose screens that act on a held Context, with the kind
 * chosen at construction selecting the action. Most kinds start an activity or settings screen and
 * return Unit; kind 0 instead rebuilds a navigation controller from a saved Bundle and returns it,
 * and kind 2 returns resolved UI text.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.NavGraphBuilder
import app.data.config.PermissionState
import app.data.config.UiText
import app.flow.SwitchLambda
import app.nfc.ComposeFunctionAdapter
import app.ui4.ComposeUiUtils
import business.details.ui.BusinessDetailsScreenKt
import com.jalbenia.tech.orders.details.OrderDetailsActivity
import com.jalbenia.tech.reward.get.GetRewardActivity
import kotlin.jvm.internal.Lambda
import payment.sheet.data.VariantHolder

/**
 * The input is cast to the type each kind expects, so a value of another type throws
 * ClassCastException at the cast.
 */
class BasketLoadLambda(@JvmField val context: Context, @JvmField val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        val unit = Unit
        val context = this.context
        return when (this.kind) {
            0 -> {
                // Recreates the navigation controller and restores its saved state from the bundle.
                val state = input as Bundle?
                val navController = Qe.f_2.q(context)
                // Without a bundle the controller is returned as created, with no state restored.
                if (state != null) {
                    // The bundle's class loader is set before any parcelable array is read,
                    // because unparcelling the saved entries needs a loader that can find their
                    // classes.
                    state.setClassLoader(navController.a.getClassLoader())
                    navController.d = state.getBundle("android-support-nav:controller:navigatorState")
                    navController.e = state.getParcelableArray("android-support-nav:controller:backStack")
                    val backStackStates = navController.n
                    // Back-stack states are cleared before refilling so only states from this
                    // bundle remain.
                    backStackStates.clear()
                    val destIds = state.getIntArray("android-support-nav:controller:backStackDestIds")
                    val ids = state.getStringArrayList("android-support-nav:controller:backStackIds")
                    // Destination ids and back-stack ids are paired by position: destIds [7, 9]
                    // with ids ["a", "b"] maps 7 to "a" and 9 to "b"; both arrays must be present
                    // or no pairs are added.
                    if ((destIds != null) && (ids != null)) {
                        val destIdIterator = destIds.iterator()
                        var index: Int = 0
                        while (destIdIterator.hasNext()) {
                            val destId = destIdIterator.next()
                            navController.m.put(destId, ids.get(index))
                            index = (index.plus(1))
                        }
                    }
                    // Each saved id names a second key, the prefix plus the id, holding that
                    // stack's entries; an id whose array is missing is skipped, and entries keep
                    // their saved order in the deque.
                    val stateIds = state.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (stateIds != null) {
                        val stateIdIterator = stateIds.iterator()
                        while (stateIdIterator.hasNext()) {
                            val id = stateIdIterator.next() as String
                            val entries = state.getParcelableArray("android-support-nav:controller:backStackStates:".plus(id))
                            if (entries != null) {
                                val entryStack = ArrayDeque<NavBackStackEntryState>(entries.size)
                                val entryIterator = entries.iterator()
                                while (entryIterator.hasNext()) {
                                    val entry = entryIterator.next() as NavBackStackEntryState
                                    entryStack.add(entry)
                                }
                                backStackStates.put(id, entryStack)
                            }
                        }
                    }
                    // An absent key reads as false.
                    navController.f = state.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                navController
            }
            1 -> {
                val perkId = input as String
                // Reading the field makes sure the activity class is initialized.
                GetRewardActivity.FLAG_NONE
                ComposeUiUtils.startGetRewardActivity(context, perkId)
                unit
            }
            2 -> {
                // Returns the resolved text rather than Unit, so the caller gets a value from this
                // kind.
                val text = input as UiText
                val resolved = text.resolve(context)
                resolved
            }
            3 -> {
                val orderId = input as String
                OrderDetailsActivity.DEFAULT_INDEX
                VariantHolder.openOrderDetails(context, orderId, null)
                unit
            }
            4 -> {
                val permissions = input as List<*>
                val permissionIterator = permissions.iterator()
                // Stops at the first entry whose state is Granted; an empty list leaves granted
                // null.
                var granted: Any? = null
                while (permissionIterator.hasNext()) {
                    val permission = permissionIterator.next()
                    if (((permission as Hh.i_2).x == PermissionState.Granted)) {
                        granted = (permission)
                        break
                    }
                }
                // Nothing granted: send the user to the app's system settings page.
                if ((granted == null)) {
                    val intent = Intent()
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
                    // Uri.fromParts builds a package: URI naming this app, which the details
                    // settings action opens.
                    intent.setData(Uri.fromParts("package", context.getPackageName(), null as String?))
                    context.startActivity(intent)
                }
                unit
            }
            5 -> {
                val navGraphBuilder = input as NavGraphBuilder
                // Registers the "order-list-screen" route on the graph, with its content built
                // from SwitchLambda kind 8 on the same context.
                Q6.d_2.z(
                    navGraphBuilder,
                    "order-list-screen",
                    null,
                    i0.a_2(
                        ComposeFunctionAdapter(
                            SwitchLambda(context, 8),
                            6
                        ),
                        true,
                        1330920088
                    ),
                    126
                )
                unit
            }
            6 -> {
                val phone = input as String
                BusinessDetailsScreenKt.maxWidth
                // The dial action opens the dialer with the number filled in and does not place
                // the call; the number is appended to tel: as given, so "555" becomes tel:555.
                val intent = Intent("android.intent.action.DIAL")
                intent.setData(Uri.parse("tel:".plus(phone)))
                context.startActivity(intent)
                unit
            }
            7 -> {
                // Kinds 1, 7, 8 and every other kind all open the reward activity for the given
                // perk id.
                val perkId = input as String
                GetRewardActivity.FLAG_NONE
                ComposeUiUtils.startGetRewardActivity(context, perkId)
                unit
            }
            8 -> {
                val perkId = input as String
                GetRewardActivity.FLAG_NONE
                ComposeUiUtils.startGetRewardActivity(context, perkId)
                unit
            }
            else -> {
                val perkId = input as String
                GetRewardActivity.FLAG_NONE
                ComposeUiUtils.startGetRewardActivity(context, perkId)
                unit
            }
        }
    }
}
