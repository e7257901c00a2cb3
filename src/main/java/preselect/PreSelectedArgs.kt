package preselect

/** The pre-selection (timeslot, table, comment) under the name the basket arguments use. */
typealias PreSelectedArgs = contact.ContactPoint
