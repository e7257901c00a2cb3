package app.auth

import app.auth2.AuthRepository

/**
 * Each call of the returned lambda performs a new guest login.
 */
fun RefreshUserSuspendLambda(authRepository: AuthRepository): suspend () -> Any? =
    { authRepository.loginAsGuest() }

/** The same lambda in its compiled form's call shape (outer instance, then a completion). */
@Suppress("UNUSED_PARAMETER")
fun RefreshUserSuspendLambda(authRepository: AuthRepository, completion: kotlin.coroutines.Continuation<*>?): suspend () -> Any? =
    RefreshUserSuspendLambda(authRepository)
