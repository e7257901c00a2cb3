// Thin adapter: the decompiled name (StringsKt) of Kotlin's CharSequence.trim, as SubmitSearchTerm calls it.
package app.text

object StringChecks {
    @JvmStatic
    fun trim(text: CharSequence): CharSequence = text.trim()
}
