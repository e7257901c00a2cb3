/*
 * Immutable record pairing a preference type with a name, emoji and local path.
 */
package app.model2

data class Nutrition(
    val id: Int,
    val type: PreferenceType,
    val name: String,
    val emoji: String,
    val localPath: String,
)
