package result2

/** EventDetailsFetcher's name for the project's result type. */
typealias FetchResult = ApiResult
