// Stand-in for the Intercom SDK's identified-user registration
// (io.intercom.android.sdk.identity.Registration); see ../Intercom.kt. It keeps what it is given.
package io.intercom.android.sdk.identity

import io.intercom.android.sdk.UserAttributes

class Registration private constructor() {
    var userId: String? = null
        private set
    var email: String? = null
        private set
    var attributes: UserAttributes? = null
        private set

    fun withUserId(userId: String) = apply { this.userId = userId }
    fun withEmail(email: String) = apply { this.email = email }
    fun withUserAttributes(attributes: UserAttributes) = apply { this.attributes = attributes }

    override fun toString() = "Registration(userId=$userId, email=$email)"

    companion object {
        @JvmStatic
        fun create() = Registration()
    }
}
