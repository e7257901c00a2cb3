/*
 * Holds the resume state of buildSummary on AddToBasketViewModel: the resumed result, a step label
 * and the saved view model and UI state. invokeSuspend stores the resumed value, sets the sign bit
 * of label and calls buildSummary again with this same object.
 */
package app.basket.option;

import com.jalbenia.tech.basket.add.AddToBasketViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AddToBasketContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public AddToBasketViewModel viewModel;
   public basketui.BasketUiState state;
   public final AddToBasketViewModel outerModel;

   public AddToBasketContinuation(AddToBasketViewModel model, ContinuationImpl completion) {
      super(completion);
      this.outerModel = model;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.outerModel.buildSummary(this);
   }
}
