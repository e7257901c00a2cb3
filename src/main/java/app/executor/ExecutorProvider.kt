/*
 * Resolves an Executor from the container under one of four keys, each built by X7.q_2 from a W7
 * class and Executor, and wraps it in fi.Z_2 before returning it. The kind, fixed when the
 * provider is built, picks the key, so each of the four companion instances always yields the same
 * wrapped executor.
 */
package app.executor

import java.util.concurrent.Executor

/**
 * Component factory that looks up the executor registered under one of four
 * qualifier annotations and wraps it; [kind] selects the qualifier.
 */
class ExecutorProvider(@JvmField val kind: Int) : X7.d_2 {

    override fun d(container: i8.b_2): Any {
        when (kind) {
            0 -> {
                val executor = container.f(X7.q_2(W7.a_2::class.java, Executor::class.java)) as Executor
                return fi.Z_2(executor)
            }
            1 -> {
                val executor = container.f(X7.q_2(W7.c_2::class.java, Executor::class.java)) as Executor
                return fi.Z_2(executor)
            }
            2 -> {
                val executor = container.f(X7.q_2(W7.b_2::class.java, Executor::class.java)) as Executor
                return fi.Z_2(executor)
            }
            else -> {
                // Kind 3 lands here, and so does any kind outside 0 to 2, so UI_EXECUTOR_PROVIDER
                // shares this W7.d_2 lookup with every unlisted value.
                val executor = container.f(X7.q_2(W7.d_2::class.java, Executor::class.java)) as Executor
                return fi.Z_2(executor)
            }
        }
    }

    companion object {
        @JvmField
        val IO_EXECUTOR_PROVIDER = ExecutorProvider(0)

        @JvmField
        val DEFAULT_EXECUTOR_PROVIDER = ExecutorProvider(1)

        @JvmField
        val CPU_EXECUTOR_PROVIDER = ExecutorProvider(2)

        @JvmField
        val UI_EXECUTOR_PROVIDER = ExecutorProvider(3)
    }
}
