// Adapter of the short name ri.d_2 (ri = kotlinx.datetime): Instant's companion; a = Instant.parse (ISO-8601).
package ri

object d_2 {
    fun a(text: CharSequence): kotlin.time.Instant = kotlin.time.Instant.parse(text)
}
