package com.jalbenia.tech.profile.main;

import app.actions3.BusinessUseCase;

import app.flow.FocusNodeHolder;

import app.photos.PhotoUploader;

import app.profile.state.ProfileStateObserver;
import app.profile.state.ProfileUiState;
import app.profile.state.ProfileUserFlows;
import app.profile.state.SignOutObserver;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.n0_2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.collections.CollectionsKt;

import app.model2.UserType;

import app.data.config.DynamicString;

/**
 * Combines the loaded flag, the live user and the cached user into one UI state.
 */
public final class ProfileViewModel extends ViewModel {
   public final FocusNodeHolder profileRepository;
   public final BusinessUseCase settingsUseCase;
   /** Set while a sign-out runs (the state's isSigningOut). */
   public final MutableStateFlow<Boolean> isLoading;
   public final StateFlow<ProfileUiState> uiState;

   public ProfileViewModel(FocusNodeHolder profileRepository, BusinessUseCase settingsUseCase, PhotoUploader photoUploader) {
      this.profileRepository = profileRepository;
      this.settingsUseCase = settingsUseCase;
      isLoading = StateFlowKt.MutableStateFlow(Boolean.FALSE);
      // The signed-in user's cached row, following the session's user id.
      Flow userFlow = ProfileUserFlows.user(profileRepository);
      // The same user again, for the source of its avatar.
      Flow cachedUserFlow = ProfileUserFlows.user(profileRepository);
      CoroutineScope scope = n0_2.i(this);
      UserType guest = UserType.Guest;
      DynamicString emptyValue = new DynamicString("");
      // The mask leaves bit 1 clear, so the guest type is kept
      UserType userType = (0x1d & 2) != 0 ? UserType.Registered : guest;
      // Initial value until combined emits. 0x1d is 0b11101, so 0x1d & 2 is 0 and the type is
      // always Guest.
      uiState = ProfileUserFlows.uiState(isLoading, userFlow, ProfileUserFlows.avatar(cachedUserFlow, photoUploader), scope,
            new ProfileUiState(emptyValue, userType, "", CollectionsKt.emptyList(), false));
      // Launched last, so every final field, including uiState, is assigned before the observer
      // gets this view model.
      BuildersKt.launch(n0_2.i(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ProfileStateObserver(this, null));
   }

   /** The sign-out sheet's confirm: shows the progress, then signs out (SignOutObserver clears it). */
   public final void signOut() {
      isLoading.setValue(Boolean.TRUE);
      BuildersKt.launch(n0_2.i(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SignOutObserver(this));
   }
}
