package catering

/**
 * What loading a place's catering and customer menus gave: DefaultQueryResult while it loads, then
 * SuccessResult or ErrorResult.
 */
interface QueryResult

data object DefaultQueryResult : QueryResult {
    override fun toString(): String = "Loading"
}
