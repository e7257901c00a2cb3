package matching

/**
 * The key test of app.ui.lambda2.ValueMatchLambda (it exists in no file of the first commit): an
 * entry matches when its key equals the captured one, null matching null.
 */
object KeyMatcher {
    fun matches(key: Int?, expected: Int?): Boolean = key == expected
}
