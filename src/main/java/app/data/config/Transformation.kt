/*
 * Holds an optional formatted string plus two lists of any element type.
 */
package app.data.config

data class Transformation(
    val formatted: String?,
    val originalToTransformed:ArrayList<*>,
    val transformedToOriginal:ArrayList<*>
)
