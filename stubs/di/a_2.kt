// Thin adapter: di.a_2 stands for kotlin.text.Charsets (member a = UTF_8), as the NFC routine reads tag records.
package di

import java.nio.charset.Charset

object a_2 {
    @JvmField val a: Charset = Charsets.UTF_8
}
