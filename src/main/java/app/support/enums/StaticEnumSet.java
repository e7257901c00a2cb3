/*
 * Adds nothing to AppConfig; its constructor only forwards the integer argument.
 */
package app.support.enums;

import config.AppConfig;

public final class StaticEnumSet extends AppConfig {
    public StaticEnumSet(int i) {
        super(i);
    }
}
