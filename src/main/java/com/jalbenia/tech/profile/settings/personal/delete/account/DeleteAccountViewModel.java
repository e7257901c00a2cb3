/*
 * Keeps the account-deletion state in a mutable state flow that starts at ParsedTag.INSTANCE,
 * published through a ReadOnlyStateFlow as deleteAction, beside the use case passed in.
 */
package com.jalbenia.tech.profile.settings.personal.delete.account;

import app.actions3.BusinessUseCase;

import deletion.ParsedTag;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.Job;

import flow.FlowUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import flow.ReadOnlyStateFlow;

public final class DeleteAccountViewModel extends ViewModel {
   public Job deleteResult;
   public final BusinessUseCase authDataSource;
   public final MutableStateFlow _deleteState;
   public final ReadOnlyStateFlow deleteAction;

   public DeleteAccountViewModel(BusinessUseCase authDataSource) {
      this.authDataSource = authDataSource;
      // Built before deleteAction because the wrapper takes this flow as its source.
      _deleteState = FlowUtils.mutableStateFlow(ParsedTag.INSTANCE);
      deleteAction = new ReadOnlyStateFlow(_deleteState);
   }
}
