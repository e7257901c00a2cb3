/*
 * Coroutine effect that sets a visibility flag from a measured value. It captures a threshold, a
 * state holder read as a DpState and the mutable visibility state; create copies these into a new
 * instance and invoke runs it at once. Each run compares once, writes the flag once and finishes.
 */
package app.basket.option;

import continuation.Continuation;

import core.Unit;

import coroutines.SuspendLambda;

import intrinsics.CoroutineMarkers;

import kotlin.jvm.functions.Function2;

import results.ResultUtils;

import runtime.ComposeStateHolder;
import runtime.DpState;
import runtime.MutableStateHolder;

import scope.CoroutineScope;

public final class ScrollThresholdEffect extends SuspendLambda implements Function2 {
   public final ComposeStateHolder state;
   public final MutableStateHolder visibleState;
   public final float threshold;

   public ScrollThresholdEffect(float threshold, ComposeStateHolder state, MutableStateHolder visibleState, Continuation completion) {
      super(2, completion);
      this.threshold = threshold;
      this.state = state;
      this.visibleState = visibleState;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ScrollThresholdEffect(this.threshold, this.state, this.visibleState, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      ScrollThresholdEffect effect = (ScrollThresholdEffect)this.create((CoroutineScope)p1, (Continuation)p2);
      Unit unit = Unit.INSTANCE;
      effect.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineMarkers suspended = CoroutineMarkers.COROUTINE_SUSPENDED;
      ResultUtils.throwIfFailure($result);
      float sheetHeight = AddToBasketScreens.sheetHeight;
      Boolean visible;
      // The flag turns true at half the threshold or more: with a threshold of 300, a value of 150
      // gives true and 149.9 gives false. The state is cast to DpState, so any other holder type
      // fails with ClassCastException.
      if (((DpState)this.state).getValue() >= this.threshold / (float)2) {
         visible = true;
      } else {
         visible = false;
      }

      this.visibleState.setValue(visible);
      return Unit.INSTANCE;
   }
}
