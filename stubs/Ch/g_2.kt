// Adapter for dagger.internal.Provider under its short name.
package Ch

interface g_2<T> : dagger.internal.Provider<T>
