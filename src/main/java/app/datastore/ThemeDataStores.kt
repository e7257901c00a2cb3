/*
 * Gives each settings file a single JSON-backed DataStore. Each Context property asks store for
 * its file. store keeps one DataStore per absolute file path in a shared map, guarded by a lock.
 * JsonSerializer turns the value to and from JSON text and falls back to the given default when
 * reading fails.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile
import auth.AppTheme
import auth.SettingsProto
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/** Stores one value as JSON; an unreadable file reads as [defaultValue]. */
private class JsonSerializer<T>(private val serializer: KSerializer<T>, override val defaultValue: T) : Serializer<T> {
    /**
     * Any failure while decoding yields the default instead of an error, whether the file is
     * corrupt or not valid JSON.
     */
    override suspend fun readFrom(input: InputStream): T =
        runCatching { Json.decodeFromString(serializer, input.readBytes().decodeToString()) }.getOrDefault(defaultValue)

    override suspend fun writeTo(t: T, output: OutputStream) {
        output.write(Json.encodeToString(serializer, t).encodeToByteArray())
    }
}

/**
 * DataStore allows one active instance per file in a process, so repeated property reads must
 * reuse the cached store.
 */
private val stores = HashMap<String, DataStore<*>>()

@Suppress("UNCHECKED_CAST")
private fun <T> Context.store(file: String, serializer: KSerializer<T>, default: T): DataStore<T> = synchronized(stores) {
    // The path comes from applicationContext, so any Context that calls in maps to the same key.
    val path = applicationContext.dataStoreFile(file).absolutePath
    stores.getOrPut(path) { DataStoreFactory.create(JsonSerializer(serializer, default)) { java.io.File(path) } } as DataStore<T>
}

/** The branded app's theme that the settings sync saved. */
val Context.brandedAppDataStore: DataStore<AppTheme>
    get() = store("branded_app.json", AppTheme.serializer(), AppTheme.getDefaultInstance())

/** The global settings that the settings sync saved. */
val Context.globalSettingsDataStore: DataStore<SettingsProto>
    get() = store("global_settings.json", SettingsProto.serializer(), SettingsProto.getDefaultInstance())
