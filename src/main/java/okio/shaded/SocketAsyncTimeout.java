/*
 * Handles timeouts for a socket by closing it: when timedOut fires, the socket is closed and any
 * failure is logged as a warning instead of thrown. newTimeoutException builds a
 * SocketTimeoutException with the message "timeout".
 */
package okio.shaded;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SocketAsyncTimeout extends AsyncTimeout {
    public final Socket socket;

    public SocketAsyncTimeout(Socket socket) {
        this.socket = socket;
    }

    @Override
    public final void timedOut() {
        Socket socket = this.socket;
        try {
            socket.close();
        } catch (Exception e) {
            Logger logger = OkioLogger.LOGGER;
            Level level = Level.WARNING;
            logger.log(level, "Failed to close timed out socket " + socket, e);
        } catch (AssertionError error) {
            // An AssertionError is swallowed and logged only if Util.isAssertionFailure accepts
            // it; any other AssertionError is rethrown.
            if (!Util.isAssertionFailure(error)) {
                throw error;
            }
            Logger logger2 = OkioLogger.LOGGER;
            Level level2 = Level.WARNING;
            logger2.log(level2, "Failed to close timed out socket " + socket, error);
        }
    }

    public final IOException newTimeoutException(IOException cause) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        // A null cause leaves the new exception with no cause.
        if (cause != null) {
            socketTimeoutException.initCause(cause);
        }
        return socketTimeoutException;
    }
}
