/*
 * Holds the resume state of submitBasket on AddToBasketViewModel, with a saved view model.
 * invokeSuspend records the resumed result, sets the sign bit of label and calls submitBasket
 * again with this object.
 */
package app.basket.option;

import com.jalbenia.tech.basket.add.AddToBasketViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubmitBasketContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public AddToBasketViewModel viewModel;
   public final AddToBasketViewModel outerModel;

   public SubmitBasketContinuation(AddToBasketViewModel model, ContinuationImpl completion) {
      super(completion);
      this.outerModel = model;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.outerModel.submitBasket(this);
   }
}
