/*
 * Groups a SettingsClient and a CountryRepository as two final fields, both set only by the
 * constructor.
 */
package app.flowmodel;

import app.settings.data.SettingsClient;

import app.country.CountryRepository;

public final class Dependencies {
    public final SettingsClient client;
    public final CountryRepository cache;

    public Dependencies(SettingsClient client, CountryRepository cache) {
        this.client = client;
        this.cache = cache;
    }
}
