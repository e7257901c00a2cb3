// Thin adapter: P.Z_2 is foundation.text's KeyboardOptions (the keyboard options handed to text fields).
package P

typealias Z_2 = androidx.compose.foundation.text.KeyboardOptions
