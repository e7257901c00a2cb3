/*
 * Runs a thread in one of two modes chosen by the constructor: the name-only constructor gives the
 * timeout loop, and the ThreadGroup constructor gives an idle thread. The loop repeatedly takes
 * AsyncTimeout.LOCK and asks Util.awaitTimeout for the next expired timeout. It releases the lock
 * and then calls timedOut on that timeout. The loop ends when awaitTimeout returns the head
 * itself.
 */
package okio.shaded;

import java.util.concurrent.locks.ReentrantLock;

public final class AsyncTimeoutWatchdog extends Thread {
    // Selects what run() does: 0 = timeout watchdog, 1 = idle low-priority thread.
    public final int kind;

    public AsyncTimeoutWatchdog(String name) {
        super(name);
        this.kind = 0;
    }

    public AsyncTimeoutWatchdog(ThreadGroup threadGroup, String name) {
        super(threadGroup, name);
        this.kind = 1;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                while (true) {
                    // An InterruptedException from waiting is caught and the loop simply
                    // continues, so an interrupt does not end the watchdog.
                    try {
                        ReentrantLock reentrantLock = AsyncTimeout.LOCK;
                        reentrantLock.lock();
                        AsyncTimeout awaitTimeout;
                        try {
                            awaitTimeout = Util.awaitTimeout();
                            // Getting the head back ends the thread, and head is cleared before
                            // returning.
                            if (awaitTimeout == AsyncTimeout.head) {
                                AsyncTimeout.head = null;
                                return;
                            }
                        } finally {
                            reentrantLock.unlock();
                        }
                        // timedOut runs after the lock is released, so other threads can take LOCK
                        // while it runs; a null result just loops again.
                        if (awaitTimeout != null) {
                            awaitTimeout.timedOut();
                        }
                    } catch (InterruptedException unused) {
                    }
                }
            default:
                // The idle mode lowers its own priority to 19 before parking.
                android.os.Process.setThreadPriority(19);
                synchronized (this) {
                    try {
                        // A notify only loops back into wait; an interrupt is the only way out,
                        // after which run returns.
                        while (true) {
                            wait();
                        }
                    } catch (InterruptedException unused2) {
                    }
                }
                return;
        }
    }
}
