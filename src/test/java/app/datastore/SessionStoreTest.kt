/*
 * Checks that SettingsRepository writes a login to the DataStore file session.pb as an AuthRequest
 * proto. It also checks that toUser turns both the raw file content and the store's current data
 * into the same PlacesSession. Before any write, the store's data maps to SessionType.Na.
 */
package app.datastore

import androidx.datastore.dataStoreFile
import androidx.test.core.app.ApplicationProvider
import app.model2.PlacesSession
import app.model2.SessionType
import auth.AuthRequest
import auth.LoginType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SessionStoreTest {

    @Test
    fun aStoredSessionIsWrittenAsTheProtoAndReadBackAsThatSession() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val store = SettingsRepository(context)
        assertEquals(SessionType.Na, SettingsRepository.toUser(store.dataStore.data.first()).type)

        // Writing with LoginType.Email is expected to come back as SessionType.Email, with the
        // user id and token unchanged.
        store.updateSettings(LoginType.Email, "user-7", "token-7")

        // Reads the file directly, bypassing DataStore, so the test proves the bytes on disk parse
        // as an AuthRequest.
        val onDisk = context.dataStoreFile("session.pb").inputStream().use { AuthRequest.parseFrom(it) }
        assertEquals(PlacesSession(SessionType.Email, "user-7", "token-7"), SettingsRepository.toUser(onDisk))
        assertEquals(PlacesSession(SessionType.Email, "user-7", "token-7"), SettingsRepository.toUser(store.dataStore.data.first()))
    }
}
