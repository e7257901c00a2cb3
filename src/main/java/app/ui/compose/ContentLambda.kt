/*
 * Provides three shared content lambdas that draw nothing. The kind value distinguishes the
 * instances, but invoke never reads it, so all three behave identically.
 */
package app.ui.compose

import androidx.compose.runtime.Composer

internal class ContentLambda private constructor(
    private val kind: Int
) : Function2<Composer, Int, Unit> {
    // Empty content: only skips the group when nothing changed.
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }

    companion object {
        @JvmField val EmptyContentFirst = ContentLambda(0)
        @JvmField val EmptyContentSecond = ContentLambda(1)
        @JvmField val EmptyContentThird = ContentLambda(2)
    }
}
