package result2

/**
 * What a repository call gives its caller: SuccessResult or ErrorResult.
 */
sealed class ApiResult
