package image.size

/** A [SizeResolver] that always returns the same [size]. */
class FixedSizeResolver(private val size: Size) : SizeResolver {

    override suspend fun resolveSize() = size

    /**
     * Resolvers wrapping equal sizes compare equal, matching hashCode below.
     */
    override fun equals(other: Any?) = this === other || other is FixedSizeResolver && size == other.size

    override fun hashCode() = size.hashCode()
}
