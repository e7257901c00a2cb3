package app.owner

/** Whose media or data a screen shows (the place); the same type as model.OwnerType. */
typealias OwnerType = model.OwnerType
