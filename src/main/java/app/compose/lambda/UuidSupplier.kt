package app.compose.lambda

import java.util.UUID

// Kind 0 yields a random UUID string; the other kinds yield null.
class UuidSupplier(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> UUID.randomUUID().toString()
        1 -> null
        else -> null
    }

    companion object {
        /**
         * Shared instances. NULL_FIRST and NULL_SECOND both yield null but are separate objects.
         */
        val UUID_GENERATOR = UuidSupplier(0)
        val NULL_FIRST = UuidSupplier(1)
        val NULL_SECOND = UuidSupplier(2)
    }
}
