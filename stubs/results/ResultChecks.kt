// Thin adapter: results.ResultChecks.rethrowFailure is the stdlib's Result.throwOnFailure as the
// compiled coroutines call it on the result they are resumed with.
package results

object ResultChecks {
    @JvmStatic
    fun rethrowFailure(result: Any?) {
        if (result is Result<*>) result.getOrThrow()
    }
}
