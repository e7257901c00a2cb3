/*
 * Holds one next-page key per feature type and latLngId pair, and nextKey may be null.
 */
package app.cache.entities

import androidx.room.Entity
import app.filters.FeatureType

@Entity(tableName = "remote_key", primaryKeys = ["type", "latLngId"])
data class DbRemoteKeyEntity(
    @JvmField
    val type: FeatureType,
    @JvmField
    val latLngId: String,
    @JvmField
    val nextKey: String?
)
