/*
 * Applies one string value to a receiver whose kind is picked by an integer code, casting the
 * untyped argument to match. Navigation codes make the argument a string type with the value as
 * its default, either raw or URL-encoded. Other codes write accessibility semantics, render HTML
 * into a TextView, or hand the value and a string receiver to MenuLambda.requireIds.
 */
package app.navigation

import android.widget.TextView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.core.text.HtmlCompat
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.menu3.MenuLambda
import N0.r
import N0.t_2
import java.net.URLEncoder

// The receiver depends on argType: a navigation argument builder, a semantics receiver, a TextView or a menu id.
class ArgumentSetter(private val value: String, private val argType : Int) : Function1<Any?, Unit> {

    override fun invoke(builder: Any?) {



        // Each branch casts without checking, so a receiver of the wrong kind for the code throws
        // ClassCastException.
        when (argType) {
            0, 1, 2, 5, 6, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 23, 28 ->  {
                builder as NavArgumentBuilder

             builder.run {

                    type = NavType.StringType

                    defaultValue = value
                }


            }

            20, 21, 22, 26, 27 ->   {
                builder as NavArgumentBuilder

                builder.run {

                    type = NavType.StringType

                    // The value is percent-encoded as UTF-8 so it can sit inside a route path. For
                    // example, "a b/c" becomes "a+b%2Fc", and readers must decode it.
                    defaultValue = URLEncoder.encode(value, Charsets.UTF_8.name())
                }


            }


            25 ->    {
                builder as SemanticsPropertyReceiver

                builder[r.D] = value
            }


            19 -> (builder as SemanticsPropertyReceiver).contentDescription = value

            4 ->   run {

                val editText = builder as TextView

                // FROM_HTML_MODE_COMPACT separates block elements with single newlines, and markup
                // such as bold survives as spans in the text.
                editText.text = HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_COMPACT)

            }

            3, 24 -> (builder as SemanticsPropertyReceiver).apply {
                contentDescription = value

                // With Role.Image, accessibility services announce the element as an image
                // together with its description.
                role = Role.Image
            }

            7 ->  t_2.f(builder as SemanticsPropertyReceiver, value)

            else ->  MenuLambda.requireIds(value, builder as String)
        }
    }





}
