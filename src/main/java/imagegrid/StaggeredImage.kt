/*
 * Holds an image URL and whether it spans full height.
 */
package imagegrid

data class StaggeredImage(
    val isFullHeight : Boolean,
    val url: String
)
