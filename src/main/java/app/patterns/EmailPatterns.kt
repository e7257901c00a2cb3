package app.patterns

import android.util.Patterns
import java.util.regex.Pattern

/** The pattern that an email address typed into a form must match. */
object EmailPatterns {
    val emailAddress: Pattern = Patterns.EMAIL_ADDRESS
}
