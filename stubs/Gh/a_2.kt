// Adapter for javax.inject.Provider under its short name.
package Gh

interface a_2<T> : javax.inject.Provider<T>
