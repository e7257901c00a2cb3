package app.deeplink

/** A promotional banner's target: a link to open, or a business (and item) to show. */
data class Banner(val businessId: String, val itemId: String, val action: BannerAction?)

/** What a banner does when opened: type "LINK" opens [url]. */
data class BannerAction(val type: String, val url: String?)

/** A link that opens a banner's target. */
data class OpenBanner(val banner: Banner) : DeepLinkResult

/** A link whose target is shown in a dialog over the main screen. */
data object ShowDialog : DeepLinkResult
