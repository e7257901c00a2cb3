/*
 * Turns the chosen sort option into UI state: each value of sortOption goes through
 * OutcomeSuspendLambda, and the output is collected into sortedItems. sortState builds its list
 * through SortLambda on first access.
 */
package com.jalbenia.tech.sort;

import kotlin.Lazy;

import app.sort.SortOptionStore;

import app.sort.state.OutcomeSuspendLambda;

import app.sort.model.UiState;
import app.sort.model.SortByUiItem;
import app.sort.model.SortWidgetConfig;
import java.util.List;

import kotlin.LazyKt;

import sorting.SortLambda;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.n0_2;

import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class SortByViewModel extends ViewModel {
   public final SortOptionStore sessionManager;
   public final MutableStateFlow<SortWidgetConfig> sortOption;
   public final Lazy<List<SortByUiItem>> sortState;
   public final StateFlow<UiState> sortedItems;

   public SortByViewModel(SortOptionStore sessionManager) {
      this.sessionManager = sessionManager;
      // Starts at null, so the first value the transform sees is null, before any option is set.
      sortOption = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
      sortState = LazyKt.lazy(new SortLambda(this, 2));
      // transformLatest cancels work for an older option when a newer one arrives; Eagerly starts
      // collecting at once, so sortedItems begins at a fresh UiState and updates even with no
      // subscriber.
      sortedItems = FlowKt.stateIn(FlowKt.transformLatest(sortOption, new OutcomeSuspendLambda(2, null, this)), n0_2.i(this), SharingStarted.Companion.getEagerly(), new UiState());
   }
}
