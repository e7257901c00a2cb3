/*
 * Holds one shared java.util.logging Logger named okio.Okio, used for SocketAsyncTimeout warnings.
 */
package okio.shaded;

import java.util.logging.Logger;

public abstract class OkioLogger {
    public static final Logger LOGGER = Logger.getLogger("okio.Okio");
}
