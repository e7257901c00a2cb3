package app.upload

/** The sizes, in pixels a side, the backend makes of an uploaded image. */
enum class ImageSize(val value: Int) {
    s150(150),
    s512(512),
    s2048(2048),
}
