/*
 * Coroutine body that turns a snack text into a message for the host. It captures the text and the
 * onShow callback; create copies both into a fresh instance, and invoke builds that copy and runs
 * it at once. A run passes a PlacesSnackMessage to onShow when the text is non-null and finishes
 * without suspending.
 */
package app.basket.option;

import app.data.config.PlacesSnackMessage;
import app.data.config.ResourceText;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

public final class BasketStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ResourceText text;
   public final Function1 onShow;

   public BasketStateCollector(ResourceText text, Function1 onShow, Continuation completion) {
      super(2, completion);
      this.text = text;
      this.onShow = onShow;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new BasketStateCollector(this.text, this.onShow, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      BasketStateCollector collector = (BasketStateCollector)this.create((CoroutineScope)p1, (Continuation)p2);
      Unit unit = Unit.INSTANCE;
      collector.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume value is rethrown before anything is shown.
      ResultKt.throwOnFailure($result);
      ResourceText text = this.text;
      // A null text means there is nothing to show, so onShow is not called.
      if (text != null) {
         PlacesSnackMessage snack = new PlacesSnackMessage(text, true);
         this.onShow.invoke(snack);
      }

      return Unit.INSTANCE;
   }
}
