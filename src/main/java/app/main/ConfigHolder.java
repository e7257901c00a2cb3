/*
 * Immutable wrapper holding one AddressDao, fixed at construction.
 */
package app.main;

import app.cache.dao.AddressDao;

public final class ConfigHolder {
    public final AddressDao value;

    public ConfigHolder(AddressDao instance) {
        this.value = instance;
    }
}
