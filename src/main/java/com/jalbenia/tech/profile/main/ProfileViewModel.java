package com.jalbenia.tech.profile.main;

import app.actions3.BusinessUseCase;

import app.flow.FocusNodeHolder;
import app.flow.SwitchableFlow;

import app.auth.SessionMigrator;

import app.db.util.EmptyList;

import app.cache.tasks.MultiTypeHolder;

import app.profile.state.ProfileDataLoader;
import app.profile.state.ProfileStateObserver;
import app.profile.state.ProfileUiState;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.n0_2;

import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;
import coroutines.LaunchContexts;

import flow.CoroutineDispatcher;
import flow.Dispatchers;
import flow.FlowUtils;
import flow.MutableStateFlow;
import flow.ReadOnlyStateFlow;
import flow.SwitchRow;

import owners.CardOwner;

import producers.FlowProducer;

import app.sort.state.OutcomeSuspendLambda;

import app.model2.UserType;

import app.data.config.CertificateWrapper;
import app.data.config.DynamicString;

/**
 * Combines the loaded flag, the live user and the cached user into one UI state.
 */
public final class ProfileViewModel extends ViewModel {
   public final FocusNodeHolder profileDataSource;
   public final BusinessUseCase settingsDataSource;
   public final MutableStateFlow _isUserDataLoaded;
   public final ReadOnlyStateFlow uiState;

   public ProfileViewModel(FocusNodeHolder profileDataSource, BusinessUseCase settingsDataSource, MultiTypeHolder userCacheRepository, CardOwner cardOwner) {
      this.profileDataSource = profileDataSource;
      this.settingsDataSource = settingsDataSource;
      _isUserDataLoaded = FlowUtils.mutableStateFlow(Boolean.FALSE);
      // cardOwner.store must be a SessionMigrator, or this cast throws ClassCastException.
      FlowProducer userFlow = FlowUtils.transformLatest(((SessionMigrator) cardOwner.store).changes(), new OutcomeSuspendLambda(0, null, cardOwner));
      // The repository's owner must be a CardOwner whose store is also a SessionMigrator.
      CardOwner cachedOwner = (CardOwner) userCacheRepository.owner;
      FlowProducer cachedUserFlow = FlowUtils.transformLatest(((SessionMigrator) cachedOwner.store).changes(), new OutcomeSuspendLambda(0, null, cachedOwner));
      SwitchRow combined = FlowUtils.combine(_isUserDataLoaded, userFlow, new SwitchableFlow(cachedUserFlow, 10, userCacheRepository), new ProfileDataLoader(4, 0, null));
      CoroutineScope scope = n0_2.i(this);
      CoroutineDispatcher sharing = Dispatchers.Default;
      UserType guest = UserType.Guest;
      DynamicString emptyValue = CertificateWrapper.DEFAULT;
      // The mask leaves bit 1 clear, so the guest type is kept
      UserType userType = (0x1d & 2) != 0 ? UserType.Registered : guest;
      EmptyList emptyList = EmptyList.INSTANCE;
      // Initial value until combined emits. 0x1d is 0b11101, so 0x1d & 2 is 0 and the type is
      // always Guest.
      uiState = FlowUtils.stateIn(combined, scope, sharing, new ProfileUiState(emptyValue, userType, "", emptyList, false));
      // Launched last, so every final field, including uiState, is assigned before the observer
      // gets this view model.
      CoroutineLauncher.launch(n0_2.i(this), LaunchContexts.Background, null, new ProfileStateObserver(this, null), 2);
   }
}
