/*
 * Wraps a single LocationResolver, fixed at construction and never reassigned.
 */
package app.mellalix;

import app.location.LocationResolver;

public final class ApiHolder {
    public final LocationResolver api;

    public ApiHolder(LocationResolver api) {
        this.api = api;
    }
}
