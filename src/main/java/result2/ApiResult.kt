package result2

/** What a repository hands back for one backend call: SuccessResult or ErrorResult. */
sealed class ApiResult
