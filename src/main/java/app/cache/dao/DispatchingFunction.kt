/*
 * Packs four one-argument behaviours into one Function1, chosen by kind. Kind 0 hands a StateEntry
 * to a StateEntrySink target. Kind 1 builds a map view from a Context. Kind 2 looks up a marker's
 * overlay in a MapState target. Any other kind passes an ImageView target and a Drawable to
 * WallpaperLoader.b. Both target and argument are cast unchecked, so a mismatched pairing throws
 * ClassCastException.
 */
package app.cache.dao

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.o_2
import app.maps.MapHostView
import app.maps.model.MapMarker
import app.state.StateEntry
import app.ui.platform.LifecycleAttachListener
import app.ui.screen.ImageRecord
import app.ui.screen.MapComponentCallbacks
import app.ui.screen.MapState
import app.ui.screen.MarkerOverlay
import com.google.android.gms.maps.GoogleMapOptions
import io.intercom.android.sdk.imageloader.WallpaperLoader

/** One-argument function whose behaviour is selected by [kind]; [target] is the captured value. */
class DispatchingFunction(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            (target as StateEntrySink).accept(value as StateEntry)
            Unit
        }
        1 -> {
            val context = value as Context
            // The target is called on every invocation, so each call builds a fresh MapHostView
            // with the options current at that moment.
            val mapView = MapHostView(context, (target as Function0<*>).invoke() as GoogleMapOptions)
            val componentCallbacks = MapComponentCallbacks(mapView)
            context.registerComponentCallbacks(componentCallbacks)
            val lifecycleObserver = o_2(mapView)
            // The view's tag keeps the registered component callbacks and the observer paired with
            // the view.
            mapView.tag = ImageRecord(componentCallbacks, lifecycleObserver)
            mapView.addOnAttachStateChangeListener(LifecycleAttachListener(lifecycleObserver))
            mapView
        }
        2 -> {
            val marker = value as MapMarker
            // first marker overlay that wraps the given marker, or null
            (target as MapState).overlays.firstOrNull {
                // Matching uses MapMarker equality, so an equal but distinct marker instance also
                // matches.
                it is MarkerOverlay && it.marker == marker
            } as MarkerOverlay?
        }
        else -> WallpaperLoader.b(target as ImageView, value as Drawable)
    }
}
