package app.model2

/** The payload of a dynamic link (DeepLinkResolver's name for Data). */
typealias DataPayload = Data
