package app.db.util

import result2.ApiResult
import result2.ErrorResult
import result2.SuccessResult

/** The data of a successful result; null for an error, or a success that holds none. */
fun ApiResult.valueOrNull(): Any? = (this as? SuccessResult)?.resultData

/** The message of an error result; "" for a success. */
fun ApiResult.stringValueOrEmpty(): String = (this as? ErrorResult)?.message ?: ""
