package app.upload

/** The photo uploader's name for an [ImageSize] to make of an upload. */
typealias UploadItem = ImageSize
