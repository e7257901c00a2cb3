package result

/**
 * Represents a domain error failure.
 *
 * @property message Descriptive status string.
 * @property serverCode Server-side response code; never set by this constructor.
 */
public class ApiFailure(public val message: String) : ResultFailure {
    /**
     * Always null here, so equality and hashing in practice depend on message alone.
     */
    public val serverCode: String? = null

    override fun equals(other: Any?): Boolean = this === other || other is ApiFailure && message == other.message && serverCode == other.serverCode

    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + (serverCode?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints with the same Error prefix as ErrorResult.
     */
    public override fun toString(): String = "Error(message=$message, serverCode=$serverCode)"
}
