package flavor

/** The build variant; a merchant's variant carries its merchant id and publishable-key name. */
enum class AppVariant(val merchantId: String, val key: String) {
    PlacesApp("", ""),
}
