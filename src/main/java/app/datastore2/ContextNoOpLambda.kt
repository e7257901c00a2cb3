/*
 * Ignores the given Context and always returns EmptyList.
 */
package app.datastore2

import android.content.Context
import app.db.util.EmptyList

object ContextNoOpLambda : Function1<Context, EmptyList> {
    override fun invoke(it: Context): EmptyList {
        return EmptyList
    }
}
