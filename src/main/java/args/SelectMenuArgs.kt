package args

/** The select-menu route's arguments (business id, menu id, mode, order function). */
typealias SelectMenuArgs = orderoptions.OrderOptionsArgs
