package app.branding

/**
 * Which app this build is: the Places app itself or a merchant's branded app. type is the id that
 * a branded app sends in x-branded-app-id.
 */
enum class AppVariant(val type: String) {
    PlacesApp("places"),
}
