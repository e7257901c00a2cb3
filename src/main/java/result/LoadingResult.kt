/*
 * Models a loading DataState carrying optional data; two instances are equal when their data is
 * equal, null included.
 */
package result

/**
 * Represents a loading state carrying optional data.
 */
public class LoadingResult<T>(override val data: T?) : DataState<T>(data) {

    override fun equals(other: Any?): Boolean = this === other || other is LoadingResult<*> && data == other.data

    override fun hashCode(): Int = data?.hashCode() ?: 0

    override fun toString(): String = "Loading(data=$data)"
}
