/*
 * A zero-argument function object that always returns the MediaRecord object.
 */
package app.cache.places

object EmptyProvider : () -> MediaRecord {
    override fun invoke(): MediaRecord = MediaRecord
}
