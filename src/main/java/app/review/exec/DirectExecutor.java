/*
 * Runs each task immediately on the calling thread, so any exception from the task propagates to
 * the caller of execute.
 */
package app.review.exec;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {

    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public void execute(Runnable runnable) {
        runnable.run();
    }
}
