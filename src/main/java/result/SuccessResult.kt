package result

/**
 * Represents a successful result with its data.
 */
public class SuccessResult<T>(override val data: T) : DataState<T>(data) {

    override fun equals(other: Any?): Boolean = this === other || other is SuccessResult<*> && data == other.data

    /**
     * T may be nullable, so null data hashes as 0.
     */
    override fun hashCode(): Int = data?.hashCode() ?: 0

    override fun toString(): String = "Success(data=$data)"
}
