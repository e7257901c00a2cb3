package response

/** RatingFetcher's success value under the name it imports: the project's result.ResultSuccess. */
typealias AwardResponse = result.ResultSuccess
