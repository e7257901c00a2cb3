/*
 * Holds one SettingsClient as a final field, set only by the constructor.
 */
package app.flowmodel;

import app.settings.data.SettingsClient;

public final class ClientHolder {
    public final SettingsClient client;

    public ClientHolder(SettingsClient client) {
        this.client = client;
    }
}
