/*
 * Suspension state for F1_2.f. invokeSuspend stores the resumed result and calls f again with null
 * arguments, passing itself so that f reads its label and result.
 */
package flow;

import com.google.android.gms.internal.measurement.F1_2;

public final class ResumingContinuation extends Nh.c_2 {
   public final F1_2 owner;
   public int label;
   public Object result;

   public ResumingContinuation(F1_2 owner, Nh.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit of label marks a resumed call
      this.label |= Integer.MIN_VALUE;
      return this.owner.f(null, null, this);
   }
}
