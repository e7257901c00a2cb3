package app.business;

import callbacks.CallbackBase;
import app.cache.places.BusinessRepository;

public final class DisplayConfigHolder extends CallbackBase {
    public final BusinessRepository config;

    public DisplayConfigHolder(BusinessRepository businessRepository) {
        // Passes 1 to CallbackBase. The repository reference is fixed for the holder's lifetime.
        super(1);
        this.config = businessRepository;
    }
}
