/*
 * Continuation for SettingsRepository.getUser. Each resume stores the value in result, sets the
 * sign bit of label, and re-enters getUser through the repo given at construction.
 */
package app.datastore;

import Nh.c_2;

public final class WriteContinuation extends c_2 {
    public SettingsRepository repository;
    public Object result;
    public int label;
    public final SettingsRepository repo;

    public WriteContinuation(SettingsRepository settingsRepository, c_2 completion) {
        super(completion);
        repo = settingsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repo.getUser(this);
    }
}
