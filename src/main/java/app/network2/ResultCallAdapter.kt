/*
 * Adapts each Retrofit call into a ResultCall and reports the inner body type for Retrofit to
 * decode.
 */
package app.network2

import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

internal class ResultCallAdapter<T : Any>(
    private val responseType: Type
) : CallAdapter<T, ResultCall<T>> {
    override fun adapt(call: Call<T>): ResultCall<T> = ResultCall(call)
    override fun responseType(): Type = responseType
}
