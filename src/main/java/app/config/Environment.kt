package app.config

/** Whether this is a debuggable build. */
enum class Environment {
    DEBUG,
    RELEASE,
}
