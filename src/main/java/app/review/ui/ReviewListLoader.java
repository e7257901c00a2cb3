/*
 * A suspend lambda that turns one Review into the item returned by SelmeNixUi.toReviewItem. invoke
 * builds a fresh instance through create, which stores the Review in scope, and then runs
 * invokeSuspend. invokeSuspend has no suspension point and returns the mapped item directly.
 */
package app.review.ui;

import app.common.ui.SelmeNixUi;
import app.model2.Review;
import app.ui.compose4.ComposeUiUtils;
import com.jalbenia.tech.review.list.ReviewListViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ReviewListLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object scope;

    public final ReviewListViewModel model;

    public ReviewListLoader(ReviewListViewModel reviewListViewModel, Continuation continuation) {
        super(2, continuation);
        this.model = reviewListViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call gets its own instance, so concurrent invocations never share scope.
        ReviewListLoader reviewListLoader = new ReviewListLoader(model, continuation);
        reviewListLoader.scope = obj;
        return reviewListLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to Review, so any other type fails with ClassCastException
        // before create runs.
        return ((ReviewListLoader) create((Review) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value goes to ComposeUiUtils.throwIfFailure before any mapping is done.
        ComposeUiUtils.throwIfFailure(obj);
        Review review = (Review) scope;
        // Dereferences model, so a null model throws NullPointerException here, before the Review
        // is mapped.
        model.getClass();
        return SelmeNixUi.toReviewItem(review);
    }
}
