package app.avatar

import java.io.File

/**
 * Data holder for a local file as an [ImageSource].
 */
data class Local(val file: File) : ImageSource
