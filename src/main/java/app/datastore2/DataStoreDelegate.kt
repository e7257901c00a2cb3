/*
 * Builds one DataStoreWrapper per delegate the first time getValue is called, using double-checked
 * locking on lock with the volatile instance field. The migrations come from produceMigrations run
 * on the application context and are wrapped in a single MigrationTask. DataStoreImpl receives
 * them with a FileStorage, the serializer or its fallback, and corruptionHandler.
 */
package app.datastore2

import android.content.Context
import androidx.credentials.playservices.controllers.BeginSignIn.b_2
import app.menu3.MenuActionLambda
import app.ui.compose4.ComposeUiUtils
import app.util.sync.ServiceAdapter
import okio.shaded.EmptyContext
import coroutines.CoroutineScope
import datastore.DataStoreImpl
import datastore.MigrationErrorHandler
import datastore.MigrationTask
import lambdas.ProducerLambda
import preferences.DataStoreWrapper
import preferences.NoCorruptionHandler
import reflect.PropertyRef
import storage.FileStorage

class DataStoreDelegate<T>(
    val name: String,
    val serializer: ServiceAdapter<T>?,
    val produceMigrations: (Context) -> List<*>,
    val corruptionHandler: CoroutineScope,
) {
    val lock = Any()

    @Volatile
    var instance: DataStoreWrapper<T>? = null

    fun getValue(property: PropertyRef<*>, thisRef: Any): Any {
        // Throws ClassCastException when thisRef is not a Context.
        val context = thisRef as Context
        // The fast path returns the cached instance without locking. The second null check inside
        // synchronized stops two threads that both saw null from building two stores.
        return instance ?: synchronized(lock) {
            if (instance == null) {
                val applicationContext = context.applicationContext
                val ser: ServiceAdapter<T>? = serializer
                val produceMigrations3: (Context) -> List<*> = produceMigrations
                val corruptionHandler2: CoroutineScope = corruptionHandler
                val migrations2: List<*> =
                    produceMigrations3(applicationContext)
                val scope3 = MenuActionLambda(
                    applicationContext,
                    16,
                    this
                )
                val impl = FileStorage(
                    EmptyContext,
                    NoCorruptionHandler,
                    ProducerLambda(scope3, 22)
                )
                val tSerializer: MigrationErrorHandler = ser ?: b_2()
                val migrationsVarargs = ComposeUiUtils.singletonListOf(
                    MigrationTask(migrations2, null)
                )
                val p_impl = DataStoreImpl(impl, migrationsVarargs, tSerializer, corruptionHandler2)
                val wrapped2 = DataStoreWrapper(DataStoreWrapper(p_impl))
                instance = wrapped2
            }
            // Non-null here, because this block or an earlier holder of the lock has assigned it.
            instance!!
        }
    }
}
