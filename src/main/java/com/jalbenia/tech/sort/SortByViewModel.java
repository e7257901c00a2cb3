package com.jalbenia.tech.sort;

import delegates.LazyValue;

import app.data.session.ConstrainedDimension;

import app.sort.state.OutcomeSuspendLambda;

import app.sort.model.SortUiState;

import app.executor.ComposeHelpers;

import sorting.SortLambda;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.n0_2;

import flow.Dispatchers;
import flow.FlowUtils;
import flow.MutableStateFlow;
import flow.ReadOnlyStateFlow;

public final class SortByViewModel extends ViewModel {
   public final ConstrainedDimension sessionManager;
   public final MutableStateFlow sortOption;
   public final LazyValue sortState;
   public final ReadOnlyStateFlow sortedItems;

   public SortByViewModel(ConstrainedDimension sessionManager) {
      this.sessionManager = sessionManager;
      // Starts null, so the transform below gets null as its first value.
      sortOption = FlowUtils.mutableStateFlow(null);
      // SortLambda runs only on first access of sortState.
      sortState = ComposeHelpers.lazyOf(new SortLambda(this, 2));
      // Holds an empty SortUiState until the transform first emits.
      sortedItems = FlowUtils.stateIn(FlowUtils.transformLatest(sortOption, new OutcomeSuspendLambda(2, null, this)), n0_2.i(this), Dispatchers.Default, new SortUiState());
   }
}
