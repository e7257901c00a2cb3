/*
 * Suspend lambda of three arguments that pairs a Boolean with an int. invoke unboxes the first two
 * arguments into a fresh instance tied to the given continuation and runs it at once;
 * invokeSuspend rethrows a failed resume value, then returns a Pair of the stored flag and count
 * without suspending.
 */
package app.basket.option;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.Pair;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function3;

import kotlin.ResultKt;

public final class BoolIntPairContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   public boolean attr;
   public int depth;

   public BoolIntPairContinuation(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure($result);
      boolean attr = this.attr;
      int depth = this.depth;
      return new Pair(attr, new Integer(depth));
   }

   @Override
   public final Object invoke(Object first, Object second, Object completion) {
      boolean attr = (Boolean)first;
      // Any Number is accepted; intValue truncates, so 2.9 becomes 2.
      int count = ((Number)second).intValue();
      Continuation continuation = (Continuation)completion;
      BoolIntPairContinuation pair = new BoolIntPairContinuation(3, continuation);
      pair.attr = attr;
      pair.depth = count;
      return pair.invokeSuspend(Unit.INSTANCE);
   }
}
