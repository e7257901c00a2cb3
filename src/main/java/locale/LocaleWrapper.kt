/*
 * Wraps a Locale held in a TaggedHolder so that equality, hashing and text output all use its
 * language tag, which keeps equals and hashCode consistent.
 */
package locale

import app.wrapper.TaggedHolder
import java.util.Locale

public class LocaleWrapper(public val holder: TaggedHolder) {
    
    override fun equals(other: Any?): Boolean {
        if (other === null) return false
        if (other !is LocaleWrapper) return false
        if (this === other) return true
        return (holder.value as Locale).toLanguageTag() == (other.holder.value as Locale).toLanguageTag()
    }
    
    override fun hashCode(): Int = (holder.value as Locale).toLanguageTag().hashCode()
    
    override fun toString(): String = (holder.value as Locale).toLanguageTag()
}
