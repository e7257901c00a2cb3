/*
 * Supplies the composable body for MapAndListActivity in two layers. Any non-zero kind enables
 * edge-to-edge drawing and wraps a fresh kind-0 instance in AppTheme. Kind 0 reads the launch
 * intent, remembers a close callback tied to the activity and draws MapListContent. Both kinds
 * skip their work when the composer reports nothing changed.
 */
package app.list.state

import androidx.compose.runtime.Composer
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.compose.rememberNavController
import app.designsystem.AppTheme
import app.mapnlist.ui.MapListContent
import com.jalbenia.tech.mapnlist.MapAndListActivity

// ================== Anonymous lambdas ==================

// Content of MapAndListActivity: kind 0 draws the screen, any other kind wraps it in the theme
class MapAndListContent(
    private val activity: MapAndListActivity,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        when (kind) {
            0 -> {
                // Skips only when bits 0, 1 and 3 of changed equal exactly 2 and the composer
                // allows skipping: changed 2 or 6 can skip, while 3 or 0 cannot.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The mode extra is required: a missing intent or a missing "extra_mode"
                    // throws NullPointerException, while a missing initial view falls back to
                    // "Map".
                    val mode =
                        activity.intent!!.getStringExtra("extra_mode")!!
                    val initialView =
                        activity.intent?.getStringExtra("extra_initial_view")
                            ?: "Map"

                    composer.startReplaceGroup(-370197195)
                    val activityChanged = composer.changed(activity)
                    var onClose = composer.rememberedValue()
                    // The finish callback is rebuilt only when the activity instance differs from
                    // the last pass or nothing has been stored yet, so later passes reuse one
                    // lambda.
                    if (activityChanged || onClose === Composer.Empty) {
                        onClose = { activity.finish() }
                        composer.updateRememberedValue(onClose)
                    }
                    composer.endReplaceGroup()

                    val content: @Composable () -> Unit = {
                        MapListContent(null, mode, initialView, onClose as () -> Unit, rememberNavController())
                    }
                    @Suppress("UNCHECKED_CAST")
                    (content as (Composer, Int) -> Unit)(composer, 0)
                }
            }

            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // enableEdgeToEdge runs on every non-skipped pass of this branch, not only
                    // once per activity.
                    activity.enableEdgeToEdge()
                    // The inner instance is invoked with changed 0, and 0 and 0xb gives 0, not 2,
                    // so the kind-0 skip check never skips when it is reached through this
                    // wrapper.
                    val themed: @Composable () -> Unit = {
                        AppTheme { MapAndListContent(activity, 0).invoke(currentComposer, 0) }
                    }
                    @Suppress("UNCHECKED_CAST")
                    (themed as (Composer, Int) -> Unit)(composer, 0)
                }
            }
        }
    }
}
