package app.deeplink

/** What a deep link resolves to (DeepLinkResolver.parseDeepLink). */
interface DeepLinkResult

/** A link that leads nowhere the app knows. */
object EmptyResult : DeepLinkResult

/** An nfc link without a business: opens the NFC sheet. */
object NfcLink : DeepLinkResult
