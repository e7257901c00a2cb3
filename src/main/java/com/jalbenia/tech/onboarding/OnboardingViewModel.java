package com.jalbenia.tech.onboarding;

import androidx.lifecycle.ViewModel;

import android.content.Context;
import androidx.lifecycle.n0_2;
import app.onboarding.CompleteOnboardingCoroutine;
import app.onboarding.LoadOnboardingStateCoroutine;
import app.onboarding.NotificationPermissionRequest;
import app.settings.data.UserSettingsStore;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import app.onboarding.OnboardingUiState;

public final class OnboardingViewModel extends ViewModel {

	public final UserSettingsStore preferences;

	public final MutableStateFlow<OnboardingUiState> mutableState;

	public final StateFlow<OnboardingUiState> state;

	public OnboardingViewModel(UserSettingsStore preferences) {
		super();
		this.preferences = preferences;
		// The state starts from an empty item list with a false flag before any data is loaded.
		OnboardingUiState initial = new OnboardingUiState(CollectionsKt.emptyList(), false);
		mutableState = StateFlowKt.MutableStateFlow(initial);
		// Built over mutableState, so it must be created after it.
		state = FlowKt.asStateFlow(mutableState);
	}

	/**
	 * The onboarding screen's start: checks whether notifications may be posted, then loads the
	 * steps (without the notification page when they may).
	 */
	public final void start(Context context) {
		BuildersKt.launch(n0_2.i(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new NotificationPermissionRequest(this, context));
	}

	/** Loads the steps still to show; hideNotificationStep drops the notification page. */
	public final void load(boolean hideNotificationStep) {
		BuildersKt.launch(n0_2.i(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadOnboardingStateCoroutine(this, hideNotificationStep));
	}

	/** The last page's action: onboarding is done and is not shown again. */
	public final void complete() {
		BuildersKt.launch(n0_2.i(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CompleteOnboardingCoroutine(this));
	}
}
