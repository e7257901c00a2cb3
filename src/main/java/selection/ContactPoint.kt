package selection

/** The pre-selection under the name this package uses. */
typealias ContactPoint = contact.ContactPoint
