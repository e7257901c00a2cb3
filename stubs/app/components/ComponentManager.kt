// Hilt's GeneratedComponentManager under the name some activities use: generatedComponent() is the
// holder's component (App: the application's, an activity: its own).
package app.components

interface ComponentManager {
    fun generatedComponent(): Any
}
