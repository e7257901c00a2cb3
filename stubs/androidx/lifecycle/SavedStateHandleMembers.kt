// Adapter: the short member names of androidx.lifecycle.SavedStateHandle that the code calls
// (b = get).
package androidx.lifecycle

fun <T> SavedStateHandle.b(key: String): T? = get<T>(key)
