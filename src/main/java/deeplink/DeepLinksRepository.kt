package deeplink

/** The deep-link resolver (app.deeplink.DeepLinkResolver) under the name MainActivityViewModel uses. */
typealias DeepLinksRepository = app.deeplink.DeepLinkResolver
