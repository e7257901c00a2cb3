package logging

/**
 * AppUtils.logError of the merged app/common/ui/AppUtils.kt (out of the build), for the callers in
 * the build: an error line through the app's logger.
 */
object ErrorLog {
    @JvmStatic
    fun logError(logger: Logger3, id: String?, message: String?) {
        logger.log(LogLevel.Error, listOfNotNull(id, message).joinToString(" "))
    }
}
