package result

/** A use case finished with nothing more to report. */
object ResultSuccess
