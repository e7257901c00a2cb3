package result2

/** The result of a repository call under the name the repositories give it: an [ApiResult]. */
typealias RepositoryResult = ApiResult
