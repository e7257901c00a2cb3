/*
 * Continuation for SettingsRepository.readAppVersion. On resume it stores the value in result,
 * sets the sign bit of label, and calls readAppVersion again with itself as the continuation.
 */
package app.datastore;

import Nh.c_2;

public final class ReadContinuation extends c_2 {
    public Object result;
    public int label;
    public final SettingsRepository repository;

    public ReadContinuation(SettingsRepository settingsRepository, c_2 completion) {
        super(completion);
        repository = settingsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return repository.readAppVersion(this);
    }
}
