package app.upload

/**
 * Data class, so two infos with the same entityId compare equal.
 */
data class UploadedImageInfo(val entityId: String) {
    /** The id of the upload, under the name AvatarUploadViewModel reads. */
    val uploadId: String get() = entityId
}
