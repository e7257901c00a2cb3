package app.business;

import kotlin.jvm.internal.Lambda;
import app.cache.places.BusinessRepository;

public final class DisplayConfigHolder extends Lambda {
    public final BusinessRepository config;

    public DisplayConfigHolder(BusinessRepository businessRepository) {
        // Passes the arity 1 to Lambda. The repository reference is fixed for the holder's lifetime.
        super(1);
        this.config = businessRepository;
    }
}
