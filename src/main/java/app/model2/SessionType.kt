package app.model2

/** How the current session was opened; Na when there is none. */
enum class SessionType {
    Na,
    Guest,
    Email,
    Google,
    MagicLink,
}
