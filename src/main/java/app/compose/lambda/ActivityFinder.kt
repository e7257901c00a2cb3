/*
 * Finds the ActivityOwner for the current composition in up to three steps. It first checks a
 * value provided under ActivityKey, then an owner read from view tags while walking up from the
 * local View, then an ActivityOwner reached by unwrapping the local Context. Each later step runs
 * only when the earlier ones gave null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.compose.lambda

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.compose.runtime.Composer
import chains.Chains
import navigation.ActivityOwner
import navigation.OwnerLookup
import platform.PlatformLocals
import runtime.ComposerCore
import runtime.EqualityPolicy
import runtime.LocalKey

object ActivityFinder {
    /**
     * The default supplier, NULL_SECOND, yields null.
     */
    val ActivityKey = LocalKey(EqualityPolicy.standard, UuidSupplier.NULL_SECOND)

    fun findActivity(composer: Composer): ActivityOwner? {
        val composerCore = composer as ComposerCore
        // The two startGroup calls are closed by the two endGroup calls in reverse order. The
        // inner group encloses only the view-tree lookup.
        composerCore.startGroup(-2068013981)
        var activity = composerCore.consume(ActivityKey) as ActivityOwner?
        composerCore.startGroup(1680121597)
        if (activity == null) {
            val view = composerCore.consume(PlatformLocals.localView) as View
            // Walk up the view tree and take the first owner found in the views' tags
            activity = Chains.firstOrNull(
                Chains.mapNotNull(Chains.generate(OwnerLookup.parentView, view), OwnerLookup.ownerFromTag)
            ) as ActivityOwner?
        }
        composerCore.endGroup(false)
        if (activity == null) {
            var context: Context? = composerCore.consume(PlatformLocals.localContext) as Context
            // Walk ContextWrapper chain
            while (context is ContextWrapper && context !is ActivityOwner) {
                context = context.baseContext
            }
            // After the loop the context is either not a ContextWrapper, which gives null, or a
            // wrapper that is an ActivityOwner.
            activity = if (context is ContextWrapper) context as ActivityOwner else null
        }
        composerCore.endGroup(false)
        return activity
    }
}
