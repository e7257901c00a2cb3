package navigation

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/** The NavTypes of the route arguments that are not plain values, for toRoute and composable<T>. */
object TypeValues {
    val typeMap: Map<KType, NavType<*>> = mapOf(
        typeOf<Destination.OrderDetails.OrderData>() to JsonNavType(Destination.OrderDetails.OrderData.serializer()),
    )

    /** Carries a serializable argument as JSON text in the bundle and in the route. */
    private class JsonNavType<T : Any>(private val serializer: KSerializer<T>) : NavType<T>(isNullableAllowed = false) {
        override fun get(bundle: Bundle, key: String): T? = bundle.getString(key)?.let { parseValue(Uri.decode(it)) }
        override fun parseValue(value: String): T = Json.decodeFromString(serializer, value)
        override fun put(bundle: Bundle, key: String, value: T) = bundle.putString(key, serializeAsValue(value))
        override fun serializeAsValue(value: T): String = Uri.encode(Json.encodeToString(serializer, value))
    }
}
