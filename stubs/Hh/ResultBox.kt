// Adapter (Hh = kotlin): boxes a suspend function's finished value into kotlin.Result, which the
// decompiled Java continuations write as `new Result(value)`; Java can't reach that constructor.
package Hh

object ResultBox {
    /** [value] as kotlin.Result boxes it: the success value, or a failure's internal holder. */
    @JvmStatic
    fun box(value: Any?): Any = Result.success(value)
}
