package session

/**
 * Settings of the current visit: the table code an order is placed from (empty when none) and
 * whether the place's menu opens as soon as its page has loaded.
 */
object SessionConfig {
    var tableCode: String = ""
    var openMenuOnLoad: Boolean = false
}
