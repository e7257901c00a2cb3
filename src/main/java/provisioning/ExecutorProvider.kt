/*
 * Builds a Colors wrapper around one of four executors fetched from a ComponentContainer, with the
 * executor chosen by the kind fixed at construction. provide looks up the container under an
 * AccountEntry that pairs a qualifier class with Executor. It then casts the result and wraps it.
 * The four companion instances fix kind at 0 through 3, one per qualifier.
 */
package provisioning

import components.AccountEntry
import components.Provider
import executors.BackgroundExecutor
import executors.BlockingExecutor
import executors.LightweightExecutor
import executors.UiExecutor
import dispatch.Colors
import crashlytics.events.ComponentContainer
import java.util.concurrent.Executor

// Wraps the executor registered under the qualifier selected by kind.
class ExecutorProvider(
    val kind: Int
) : Provider {

    override fun provide(container: ComponentContainer): Any {

        // kind 0 picks BlockingExecutor, 1 picks LightweightExecutor and 2 picks
        // BackgroundExecutor. Any other value, including 3 and negatives, falls to UiExecutor.
        return when(kind) {

            0 -> {
                // The cast throws if the lookup yields null or an object that is not an Executor.
                val executor = container.get(
                    AccountEntry(
                        BlockingExecutor::class.java,
                        Executor::class.java
                    )
                ) as Executor
                Colors(executor)

            }

            1 -> {
                val executor = container.get(
                    AccountEntry(
                        LightweightExecutor::class.java,
                        Executor::class.java
                    )
                ) as Executor
                Colors(executor)

            }

            2 -> {
                val executor = container.get(
                    AccountEntry(
                        BackgroundExecutor::class.java,
                        Executor::class.java
                    )
                ) as Executor
                Colors(executor)

            }

            else -> {
                // Reached for kind 3 and for every value outside 0 to 2.
                val executor = container.get(
                    AccountEntry(
                        UiExecutor::class.java,
                        Executor::class.java
                    )
                ) as Executor
                Colors(executor)

            }

        }

    }
    /**
     * Preset providers for kinds 0 to 3. quaternaryInstance's 3 reaches the else branch and
     * therefore wraps the UiExecutor.
     */
    companion object {

        val primaryInstance = ExecutorProvider(0)

        val secondaryInstance = ExecutorProvider(1)

        val tertiaryInstance = ExecutorProvider(2)

        val quaternaryInstance = ExecutorProvider(3)

    }

}
