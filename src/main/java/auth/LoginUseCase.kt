package auth

/** Signs a user in with email and password; answers ResultSuccess or ApiFailure. */
interface LoginUseCase {
    suspend fun loginWithEmail(email: String, password: String): Any
}
