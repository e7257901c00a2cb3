// Stand-in for the Intercom SDK's user attributes (io.intercom.android.sdk.UserAttributes) and its
// builder; see Intercom.kt in this folder. It keeps the attributes given to the builder.
package io.intercom.android.sdk

class UserAttributes private constructor(val attributes: Map<String, Any?>) {
    class Builder {
        private val attributes = linkedMapOf<String, Any?>()
        fun withUserId(userId: String?) = apply { attributes["user_id"] = userId }
        fun withName(name: String?) = apply { attributes["name"] = name }
        fun withEmail(email: String?) = apply { attributes["email"] = email }
        fun build() = UserAttributes(attributes)
    }
}
