/*
 * Turns an action code into a call on one of ten BusinessRelationDao loader methods, passing the
 * invoke argument cast to v.e_2 and always returning Unit. Codes 0 to 8 are explicit; 9 and any
 * other value, negatives included, fall to loadEvents.
 */
package app.cache.dao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RepoDispatchLambda implements Function1 {

    public final BusinessRelationDao repo;

    public final int action;

    public RepoDispatchLambda(BusinessRelationDao dao, int action) {
        this.action = action;
        this.repo = dao;
    }

    /**
     * An argument that is not a v.e_2 fails the cast with ClassCastException before any loader
     * runs.
     */
    @Override
    public final Object invoke(Object obj) {
        v.e_2 map = (v.e_2) obj;

        switch (action) {
            case 0:
                repo.loadServices(map);
                return Unit.INSTANCE;
            case 1:
                repo.loadReviewSizes(map);
                return Unit.INSTANCE;
            case 2:
                repo.loadBusinessSettings(map);
                return Unit.INSTANCE;
            case 3:
                repo.loadBusinesses(map);
                return Unit.INSTANCE;
            case 4:
                repo.loadSimilarBusinesses(map);
                return Unit.INSTANCE;
            case 5:
                repo.loadArticles(map);
                return Unit.INSTANCE;
            case 6:
                repo.loadReviews(map);
                return Unit.INSTANCE;
            case 7:
                repo.loadCategories(map);
                return Unit.INSTANCE;
            case 8:
                repo.loadPromos(map);
                return Unit.INSTANCE;
            default:
                repo.loadEvents(map);
                return Unit.INSTANCE;
        }
    }
}
