/*
 * Wraps a Retrofit call so its outcome always arrives as an ApiResult through onResponse, never
 * through onFailure. Only asynchronous enqueue is supported, and the other Call methods forward to
 * the wrapped call.
 */
package app.network2

import okhttp3.Request
import okio.Timeout
import network.dto.ApiResult
import network.dto.ExceptionResult
import network.dto.Success
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ResultCall<T>(private val delegate: Call<T>) : Call<ApiResult<T>> {
    /**
     * Success covers 2xx codes, and its body may be null. Other codes pass the error body text, or
     * an empty string when there is none, to ErrorBodyParser.
     */
    private fun toResult(response: Response<T>): ApiResult<T> = response.raw().run {
        if (isSuccessful) Success(code, response.body())
        else ErrorBodyParser.parseError(code, response.errorBody()?.string().orEmpty())
    }

    /**
     * Wrapping the delegate's clone means the copy also yields ApiResult.
     */
    override fun clone(): Call<ApiResult<T>> = ResultCall(delegate.clone())
    override fun execute(): Response<ApiResult<T>> = throw NotImplementedError()
    override fun isExecuted(): Boolean = delegate.isExecuted
    override fun cancel() = delegate.cancel()
    override fun isCanceled(): Boolean = delegate.isCanceled
    override fun request(): Request = delegate.request()
    override fun timeout(): Timeout = delegate.timeout()
    override fun enqueue(callback: Callback<ApiResult<T>>) {
        delegate.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                callback.onResponse(this@ResultCall, Response.success(toResult(response)))
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // Network failures and exceptions reported by the delegate become an
                // ExceptionResult wrapped in a successful response.
                callback.onResponse(this@ResultCall, Response.success(ExceptionResult(t)))
            }
        })
    }
}
