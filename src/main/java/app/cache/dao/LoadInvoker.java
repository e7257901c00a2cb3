/*
 * Wraps BasketDao.adjustItemAmount as a one-argument function. The DAO, name, id and enabled flag
 * are captured once. Each invoke passes them on with its argument as the continuation and returns
 * whatever adjustItemAmount returns.
 */
package app.cache.dao;

import kotlin.jvm.functions.Function1;

public final class LoadInvoker implements Function1 {
    public final BasketDao dao;
    public final String name;
    public final long id;
    public final boolean enabled;

    public LoadInvoker(BasketDao dao, String name, long id, boolean enabled) {
        this.dao = dao;
        this.name = name;
        this.id = id;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj) {
        // obj must be a Continuation, or the cast throws ClassCastException.
        return BasketDao.adjustItemAmount(this.dao, this.name, this.id, this.enabled, (kotlin.coroutines.Continuation) obj);
    }
}
