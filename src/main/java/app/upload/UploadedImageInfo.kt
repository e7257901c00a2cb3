package app.upload

/**
 * Data class, so two infos with the same entityId compare equal.
 */
data class UploadedImageInfo(val entityId: String)
