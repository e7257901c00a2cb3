package app.network2

import retrofit2.CallAdapter
import retrofit2.Call
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import network.dto.ApiResult

/**
 * Handles only Call<ApiResult<X>> return types and returns null for all others.
 */
internal class ResultCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation?>, retrofit: Retrofit):
            CallAdapter<*, *>? {
        // Not a Call: leave it to the other adapter factories
        if (getRawType(returnType) != Call::class.java) return null

        // A raw Call without type arguments fails here instead of being passed on.
        check(returnType is ParameterizedType) { "Return type must be a parameterized type." }

        // Get the Kind type. For example if retrofit return type is `Call<ApiResult<RefreshResponse>>`
        // then `resultType` will be `ApiResult<RefreshResponse>`
        val resultType = getParameterUpperBound(0, returnType)

        // Only calls of ApiResult are handled here
        if (getRawType(resultType) != ApiResult::class.java) return null

        // Ensure ApiResult is parametrized
        check(resultType is ParameterizedType) { "Response type must be a parameterized type." }

        // Get the type of the actual data object: In the above example it will be RefreshResponse
        val responseType = getParameterUpperBound(0, resultType)

        // Any is used because the real data type is only known at runtime through responseType.
        return ResultCallAdapter<Any>(responseType)
    }
}
