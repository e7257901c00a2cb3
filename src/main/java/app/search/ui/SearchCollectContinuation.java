/*
 * Keeps the state of SearchLocationViewModel.fetchSuggestions across suspensions, including the
 * collections and the iterator it is walking. When resumed, it re-enters that method.
 */
package app.search.ui;

import com.jalbenia.tech.location.search.SearchLocationViewModel;

import java.util.Collection;
import java.util.Iterator;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchCollectContinuation extends ContinuationImpl {

    public int label;
    public SearchLocationViewModel model;
    public Object result;
    public final SearchLocationViewModel owner;

    public Collection collected;
    public Collection items;
    public Iterator iterator;

    public SearchCollectContinuation(SearchLocationViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit keeps the lower label bits, turning 3 into 0x80000003.
        this.label |= Integer.MIN_VALUE;
        Object nextStep = owner.fetchSuggestions(null, this);
        // The suspension marker is returned untouched; only a finished value is passed through
        // Hh.ResultBox.box.
        if (nextStep == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return nextStep;
        }
        return Hh.ResultBox.box(nextStep);
    }
}
