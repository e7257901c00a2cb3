/*
 * An exception whose toString joins its error strings with comma-space separators.
 */
package com.beldedor.android.sdk

internal class InvalidConfigException(private val errors: kotlin.Array<String>) : kotlin.IllegalArgumentException(){

    override fun toString(): String {
        return errors.joinToString(", ")
    }

}
