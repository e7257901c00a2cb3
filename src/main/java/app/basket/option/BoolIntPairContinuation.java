package app.basket.option;

import continuation.Continuation;

import core.Unit;
import core.ValuePair;

import coroutines.SuspendLambda;

import intrinsics.CoroutineMarkers;

import kotlin.jvm.functions.Function3;

import results.ResultUtils;

/**
 * Three-argument suspend function that pairs a Boolean with a count.
 */
public final class BoolIntPairContinuation extends SuspendLambda implements Function3 {
   public boolean attr;
   public int depth;

   public BoolIntPairContinuation(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineMarkers suspended = CoroutineMarkers.COROUTINE_SUSPENDED;
      ResultUtils.throwIfFailure($result);
      boolean attr = this.attr;
      int depth = this.depth;
      // Never suspends. It returns the flag and the count boxed as an Integer.
      return new ValuePair(attr, new Integer(depth));
   }

   @Override
   public final Object invoke(Object first, Object second, Object completion) {
      boolean attr = (Boolean)first;
      // Any Number is accepted and narrowed with intValue. For example, a Long of 2^32 + 5 becomes
      // 5.
      int count = ((Number)second).intValue();
      Continuation continuation = (Continuation)completion;
      // A fresh instance per call keeps attr and depth from being shared between calls.
      BoolIntPairContinuation pair = new BoolIntPairContinuation(3, continuation);
      pair.attr = attr;
      pair.depth = count;
      return pair.invokeSuspend(Unit.INSTANCE);
   }
}
