/*
 * Continuation for SettingsRepository.updateSettings. On resume it records the value, sets the
 * sign bit of label, and calls updateSettings with three nulls and itself. repo, fixed at
 * construction, is the instance whose method is re-entered.
 */
package app.datastore;

import Nh.c_2;

public final class UpdateContinuation extends c_2 {
    public SettingsRepository repository;
    public Object result;
    public int label;
    public final SettingsRepository repo;

    public UpdateContinuation(SettingsRepository settingsRepository, c_2 completion) {
        super(completion);
        repo = settingsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repo.updateSettings(null, null, null, this);
    }
}
