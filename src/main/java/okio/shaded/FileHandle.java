/*
 * Wraps one RandomAccessFile that many sources and sinks can share, counting them in openCount.
 * The ReentrantLock guards closed and openCount. Length, sync and close run under the object's
 * monitor only after the lock is released. source and sink refuse a closed handle and increment
 * openCount; close marks the handle closed but closes the file only when that count is zero. sink
 * and flush also reject a read-only handle.
 */
package okio.shaded;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

public final class FileHandle implements Closeable {
    public final RandomAccessFile file;
    public final ReentrantLock lock;
    /**
     * Incremented by every successful source or sink call. close leaves the file open while this
     * is above zero.
     */
    public int openCount;
    public final boolean readWrite;
    public boolean closed;

    public FileHandle(boolean readWrite, RandomAccessFile randomAccessFile) {
        this.readWrite = readWrite;
        this.lock = new ReentrantLock();
        this.file = randomAccessFile;
    }

    /**
     * Reading starts at offset 0. Only the closed check applies here, so a read-only handle can
     * still create sources.
     */
    public static FileHandleSource source(FileHandle fileHandle) {
        ReentrantLock reentrantLock = fileHandle.lock;
        reentrantLock.lock();
        try {
            if (fileHandle.closed) {
                throw new IllegalStateException("closed");
            }
            fileHandle.openCount++;
            reentrantLock.unlock();
            return new FileHandleSource(fileHandle, 0L);
        } catch (Throwable th) {
            reentrantLock.unlock();
            throw th;
        }
    }

    public final long size() throws IOException {
        long length;
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
        } finally {
            reentrantLock.unlock();
        }
        RandomAccessFile randomAccessFile = this.file;
        // The length is read under the monitor rather than the lock, the same monitor that sync
        // and close use.
        synchronized (this) {
            length = randomAccessFile.length();
        }
        return length;
    }

    @Override
    public final void close() {
        try {
            ReentrantLock reentrantLock = this.lock;
            reentrantLock.lock();
            try {
                // A second close returns at once, so the file is never closed twice.
                if (this.closed) {
                    return;
                }
                this.closed = true;
                int count = this.openCount;
                // With streams still counted, close only sets closed. The file stays open, and any
                // new source or sink is refused.
                if (count != 0) {
                    return;
                }
            } finally {
                reentrantLock.unlock();
            }
            RandomAccessFile randomAccessFile = this.file;
            synchronized (this) {
                randomAccessFile.close();
            }
        } catch (Throwable undeclared) {
            // Any failure, including an IOException from closing the file, propagates unwrapped
            // even though close declares no checked exception.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Writing starts at offset. The read-only check runs before the lock, so a read-only handle
     * throws that message even when it is already closed.
     */
    public final FileHandleSink sink(long offset) {
        if (!this.readWrite) {
            throw new IllegalStateException("file handle is read-only");
        }
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            this.openCount++;
            reentrantLock.unlock();
            return new FileHandleSink(this, offset);
        } catch (Throwable th) {
            reentrantLock.unlock();
            throw th;
        }
    }

    public final void flush() throws IOException {
        if (!this.readWrite) {
            throw new IllegalStateException("file handle is read-only");
        }
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
        } finally {
            reentrantLock.unlock();
        }
        RandomAccessFile randomAccessFile = this.file;
        synchronized (this) {
            // FileDescriptor.sync asks the OS to force buffered data for this file out to the
            // underlying device.
            randomAccessFile.getFD().sync();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
