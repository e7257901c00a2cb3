/*
 * Suspend wrapper that lets runBlocking call the interceptor's auth provider and return its token
 * unchanged.
 */
package app.network3

import kotlinx.coroutines.CoroutineScope

class HeaderInterceptorLambda(private val interceptor: HeaderInterceptor) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return interceptor.authProvider.invoke()
    }
}
