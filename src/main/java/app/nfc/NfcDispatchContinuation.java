/*
 * Resumption frame for NfcViewModel.showMessageTemporarily. Resuming stores the value, sets the
 * top bit of stateBits and calls that static method again with the held model, a null second
 * argument and this frame.
 */
package app.nfc;

import com.jalbenia.tech.nfc.NfcViewModel;

public final class NfcDispatchContinuation extends Nh.ContinuationImpl {

    public final NfcViewModel model;
    public Object result;
    public NfcViewModel viewModel;
    public int stateBits;

    public NfcDispatchContinuation(NfcViewModel viewModel, Nh.ContinuationImpl continuation) {
        super(continuation);
        this.model = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        stateBits |= Integer.MIN_VALUE;
        return NfcViewModel.showMessageTemporarily(this.model, null, this);
    }
}
