/*
 * Models a failed operation as a DataState holding a message plus optional data; equality and
 * hashing use both values.
 */
package result

/**
 * Represents an operation failure.
 */
public class ErrorResult<T> public constructor(public val message: String, override val data: T?) : DataState<T>(data) {

    override fun equals(other: Any?): Boolean {
        val isIdentical = this === other

        return isIdentical || other is ErrorResult<*> && message == other.message && data == other.data
    }

    override fun hashCode(): Int {
        var result = message.hashCode()
        // Null data adds zero, so hashing stays consistent with equals.
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "Error(message=$message, data=$data)"
}
