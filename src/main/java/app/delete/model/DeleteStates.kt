package app.delete.model

/** The account deletion is running: deleteAccountCoroutine sets it before asking the server. */
object AwardResponse

/** The account deletion's outcome: whether the server deleted the account. */
data class LargeCompositeRecord(val deleted: Boolean)
