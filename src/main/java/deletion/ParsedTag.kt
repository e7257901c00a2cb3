package deletion

/** The delete-account screen's first state: nothing asked yet. DeleteAccountViewModel starts here. */
object ParsedTag
