/*
 * Factory function whose input and result depend on variant: variant 0 takes a Context and returns
 * a view bound to the shared ExoPlayer, any other variant takes a DisposableEffectScope and
 * returns Disposer(exo, 0).
 */
package app.home

import android.content.Context
import androidx.compose.runtime.DisposableEffectScope
import androidx.media3.exoplayer.ExoPlayer

internal class PlayerViewFactory(private val exo: ExoPlayer, private val variant: Int) :
    (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (variant) {
            0 -> {
                val t = value as Context
                val v = y3.x_2(t)
                v.player = exo
                // Playback controls are hidden on the created view.
                v.useController = false
                v
            }

            else -> {
                value as DisposableEffectScope
                Disposer(exo, 0)
            }
        }
    }
}
