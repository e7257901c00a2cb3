package app.nfc.payment

/**
 * What ReadTagCallback reloads through after a tag read: the perk repository and the user id
 * source, the pair LabeledFlag holds.
 */
typealias CardOwner = LabeledFlag
