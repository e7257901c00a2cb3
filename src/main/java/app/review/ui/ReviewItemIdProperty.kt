/*
 * Property reference object for ReviewUiState.id, so the id can be read through the KProperty1 get
 * call.
 */
package app.review.ui

import app.review2.ReviewUiState
import kotlin.jvm.internal.PropertyReference1Impl

class ReviewItemIdProperty(
    jClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : PropertyReference1Impl(jClass, name, signature, flags) {

    companion object {
        @JvmField
        val INSTANCE = ReviewItemIdProperty(ReviewUiState::class.java, "id", "getId()Ljava/lang/String;", 0)
    }

    override fun get(receiver: Any?): Any? {
        // Any receiver that is not a ReviewUiState fails this cast and throws.
        return (receiver as ReviewUiState).id
    }
}
