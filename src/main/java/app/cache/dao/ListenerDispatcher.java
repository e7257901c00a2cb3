/*
 * Sends one argument to one of six BasketDao loaders, chosen by the kind fixed at construction,
 * and returns Hh.y_2.a from every branch.
 */
package app.cache.dao;

import kotlin.jvm.functions.Function1;

import v.e_2;
import v.j_2;

public final class ListenerDispatcher implements Function1 {
    public final int kind;
    public final BasketDao dao;

    public ListenerDispatcher(BasketDao dao, int kind) {
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0, 1 and 3 expect an e_2, and kinds 2 and 4 expect a j_2. Any other kind,
        // including negatives or 6 and up, falls to default and passes an e_2 to loadFoodOptions.
        // An argument of the wrong type throws ClassCastException at the cast.
        switch (kind) {
            case 0:
                e_2 map = (e_2) obj;
                this.dao.loadBasketItems(map);
                return Hh.y_2.a;
            case 1:
                e_2 map2 = (e_2) obj;
                this.dao.loadBasketItemsWithOptions(map2);
                return Hh.y_2.a;
            case 2:
                j_2 array = (j_2) obj;
                this.dao.loadItemOptionsWithFood(array);
                return Hh.y_2.a;
            case 3:
                e_2 map3 = (e_2) obj;
                this.dao.loadFoods(map3);
                return Hh.y_2.a;
            case 4:
                j_2 array2 = (j_2) obj;
                this.dao.loadItemOptions(array2);
                return Hh.y_2.a;
            default:
                e_2 map4 = (e_2) obj;
                this.dao.loadFoodOptions(map4);
                return Hh.y_2.a;
        }
    }
}
