package logging

/** How serious a Logger3 line is. */
enum class LogLevel { Debug, Info, Warning, Error }
