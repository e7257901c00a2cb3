/*
 * A reflective property reference to ArticleListItemUiState.id, shared through INSTANCE; get casts
 * its receiver, so any other receiver, null included, throws instead of returning a value.
 */
package app.news

import article2.ArticleListItemUiState
import kotlin.jvm.internal.PropertyReference1Impl

class IdPropertyReference(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : PropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as ArticleListItemUiState).id
    }

    companion object {
        @JvmField
        val INSTANCE: IdPropertyReference =
            IdPropertyReference(ArticleListItemUiState::class.java, "id", "getId()Ljava/lang/String;", 0)
    }
}
