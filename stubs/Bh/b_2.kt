// Adapter for Hilt's dagger.hilt.internal.GeneratedComponentManager under its short name:
// a() = generatedComponent(), the component that the holder (application, activity) builds.
package Bh

interface b_2 {
    fun a(): Any
}
