package app.auth.verification

/** How far the linked account's owner has come in verifying it (ConsumerVerificationState). */
enum class VerificationOutcome {
    Verified,
    VerificationStarted,
    NeedsVerification,
}
