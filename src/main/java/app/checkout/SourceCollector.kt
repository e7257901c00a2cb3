/*
 * Invoking an instance runs b() on the wrapped source and returns nothing.
 */
package app.checkout

import Y.S1_2
import Y.b

class SourceCollector(
    private val source: S1_2,
) {

    suspend operator fun invoke() {
        source.b()
    }
}
