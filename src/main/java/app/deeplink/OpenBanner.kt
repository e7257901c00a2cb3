package app.deeplink

/** A promotional banner's target: a link to open, or a business (and item) to show. */
data class Banner(val businessId: String, val itemId: String, val action: BannerAction?)

/** What a banner does when opened: type "LINK" opens [url]. */
data class BannerAction(val type: String, val url: String?)

/** A link that opens a banner's target. */
data class OpenBanner(val banner: Banner) : DeepLinkResult

/**
 * A link whose target is shown in a sheet over the main screen: MainNavigationEffect's name for the
 * resolver's bare nfc link, which raises the main screen's sheet flag.
 */
typealias ShowDialog = NfcLink
