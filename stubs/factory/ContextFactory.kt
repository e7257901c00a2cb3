// Stand-in for the card-payment SDK's factory bound to a context (ContextAction action 0; nothing
// in the app runs that action): it hands back the application's context.
package factory

import android.content.Context

object ContextFactory {
    fun create(context: Context): Context = context.applicationContext
}
