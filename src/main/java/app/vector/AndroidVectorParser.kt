/*
 * Wraps an XmlResourceParser for reading vector attributes and accumulates the
 * changing-configuration bits of every TypedArray read through it. Equality, hash and text form
 * cover both the parser and the accumulated bits.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import app.text.Strings
import app.xml.AttributeChecker

class AndroidVectorParser(val xmlParser: XmlResourceParser) {
    var changingConfigurations: Int = 0

    /**
     * Falls back to defaultValue when the parser lacks the named attribute, yet still records the
     * array's configuration bits.
     */
    fun readFloat(array: TypedArray, name: String, index: Int, defaultValue: Float): Float {
        val f =
                if (AttributeChecker.hasAttribute(this.xmlParser, name)) array.getFloat(index, defaultValue)
                else defaultValue
        this.addChangingConfigurations(array.changingConfigurations)
        return f
    }

    fun addChangingConfigurations(i: Int) {
        // Bits are only OR-ed in here, so adding 0x1 and then 0x4 leaves 0x5.
        this.changingConfigurations = i or this.changingConfigurations
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AndroidVectorParser) {
            return false
        }
        if (this.xmlParser != other.xmlParser) {
            return false
        }
        return this.changingConfigurations == other.changingConfigurations
    }

    override fun hashCode(): Int {
        val i = this.xmlParser.hashCode() * 31
        return this.changingConfigurations.hashCode() + i
    }

    override fun toString(): String {
        return Strings.appendAndFinish(
                StringBuilder("AndroidVectorParser(xmlParser=").append(this.xmlParser).append(", config="),
                this.changingConfigurations,
                ')'
        )
    }
}
