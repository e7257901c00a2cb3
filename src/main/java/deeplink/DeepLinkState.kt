package deeplink

import app.deeplink.DeepLinkResult

/** The deep link MainActivity was opened with, once resolved. */
sealed interface DeepLinkState {
    data object None : DeepLinkState
    data class Resolved(val result: DeepLinkResult) : DeepLinkState
}
