// Adapter of the members of the merged bag app.util2.Helpers (app/util2/Helpers.kt, not built) that the
// compiled DAOs call: Room's RelationUtil chunking of relation maps (at most 999 keys a query) and
// CoroutinesRoom.execute for a write in a transaction; and the two widgets the order screen's
// lambdas draw (OrderPlacesContent), written here as the project's own: a section label and the
// indicator shown while the order's places load; navigateToMapList (the bag's navigateToMapAndList
// under the name the order screens' actions call); requestAppUpdateInfo (AppUpdateManager).
package app.util2

import androidx.collection.ArrayMap
import androidx.navigation.NavController
import app.filters.FeatureType
import app.list.mode.MapAndListMode
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.data.config.UiText
import app.ui.compose2.AppColors
import app.ui.compose2.PaTextStyles
import androidx.collection.LongSparseArray
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray
import java.util.concurrent.Callable
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composer

object Helpers {
    /** A media link of the API as a full address (app.perks.data.buildAssetUrl). */
    fun toMediaUrl(link: String): String = app.perks.data.buildAssetUrl(link)

    /** A null link stays null. */
    @JvmName("toMediaUrlOrNull")
    fun toMediaUrl(link: String?): String? = link?.let { app.perks.data.buildAssetUrl(it) }

    /** The bag's requestAppUpdateInfo: asks the (stand-in) store client for its update info. */
    suspend fun requestAppUpdateInfo(client: app.ui.common.AppUpdateClient): app.ui.common.UpdateInfo =
        client.requestUpdateInfo()

    /**
     * Loaders that take collection.ArrayMap (PerkDao, PerkRelationDao) get each chunk as a
     * collection.ArrayMap, and what they put in it is copied back.
     */
    @JvmStatic
    fun <K : Any, V> forEachMapChunk(map: ArrayMap<K, V>, isRelationCollection: Boolean, action: (ArrayMap<K, V>) -> Unit) =
        if (map !is collection.ArrayMap) recursiveFetchArrayMap(map, isRelationCollection, action)
        else recursiveFetchArrayMap(map, isRelationCollection) { chunk ->
            val view = collection.ArrayMap<K, V>(chunk.size)
            view.putAll(chunk as Map<K, V>)
            action(view)
            chunk.putAll(view as Map<K, V>)
        }

    @JvmStatic
    fun <V> forEachLongChunk(map: LongSparseArray<V>, action: (LongSparseArray<V>) -> Unit) =
        recursiveFetchLongSparseArray(map, true, action)

    @JvmStatic
    suspend fun <R> runInTransaction(db: RoomDatabase, task: Callable<R>): R = CoroutinesRoom.execute(db, true, task)

    /** A section's label ([modifier] null: none). */
    @Composable
    fun LabelText(modifier: Modifier?, text: UiText) =
        Text(text.resolveCompose(), modifier ?: Modifier, color = AppColors.secondaryText, style = PaTextStyles.smallBody)

    /** What shows while content loads: a progress indicator across the width. */
    @Composable
    fun VisibleContent(modifier: Modifier?) =
        Box((modifier ?: Modifier).fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }

    /** Opens the map-and-list screen on the places of [mode], showing [initialView] first. */
    @JvmStatic
    fun navigateToMapList(navController: NavController, mode: FeatureType, initialView: MapAndListMode) =
        navController.navigate("mapnlist_activity_route/" + mode.name + "/" + initialView.name)

    /** One entry of an item list showing [text] (compiled form, as DispatchingContent replays it). */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun ItemList(changed: Int, composer: Composer, modifier: Modifier, text: String) {
        val content: @Composable () -> Unit = { ListItem(headlineContent = { Text(text) }, modifier = modifier) }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
