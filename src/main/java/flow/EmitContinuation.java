/*
 * Suspension state for AnchorSettleCollector.emit. Its fields keep the collector, label and last
 * result between suspensions, and invokeSuspend resumes by calling emit again with this object.
 */
package flow;

import app.flow.AnchorSettleCollector;

import Lh.d_2;

import ii.j_2;

public final class EmitContinuation extends Nh.c_2 {
   public j_2 collector;
   public int label;
   public final AnchorSettleCollector owner;
   public Object result;

   public EmitContinuation(AnchorSettleCollector owner, d_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit of label marks a resumed call
      this.label |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}
