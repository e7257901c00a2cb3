package com.jalbenia.tech.onboarding;

import androidx.lifecycle.ViewModel;

import app.input.CateringService;
import flows.FlowUtils;
import flows.MutableValueFlow;
import flows.ReadOnlyStateFlow;
import lists.EmptyItems;
import app.onboarding.OnboardingUiState;

public final class OnboardingViewModel extends ViewModel {

	public final CateringService preferences;

	public final MutableValueFlow mutableState;

	public final ReadOnlyStateFlow state;

	public OnboardingViewModel(CateringService preferences) {
		super();
		this.preferences = preferences;
		// The state starts from an empty item list with a false flag before any data is loaded.
		OnboardingUiState initial = new OnboardingUiState(EmptyItems.INSTANCE, false);
		mutableState = FlowUtils.createMutableStateFlow(initial);
		// Built over mutableState, so it must be created after it.
		state = new ReadOnlyStateFlow(mutableState);
	}
}
