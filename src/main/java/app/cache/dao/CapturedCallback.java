/*
 * Bundles a DAO, two values and a list so that a later call taking only a Continuation can run
 * either BasketDao.mergeBasketItem or CategoryDao.replaceCategories; the mode fixed at
 * construction picks which one.
 */
package app.cache.dao;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import app.basket4.DbBasketEntity;
import app.basket4.DbBasketItemEntity;
import coroutines.Continuation;

public final class CapturedCallback implements Function1 {


    public final int mode;
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object items;

    public CapturedCallback(int type, Object basketDao, Object basketEntity, Object changedItem, List itemEntities) {
        mode = type;
        owner = basketDao;
        first = basketEntity;
        second = changedItem;
        items = itemEntities;
    }


    @Override
    public final Object invoke(Object object) {
        // Mode 0 casts the fields to basket types; any other mode casts them to a category DAO,
        // two strings and a list. In both cases the argument to invoke becomes the Continuation.
        switch(mode){
            case 0:
                return BasketDao.mergeBasketItem((BasketDao) owner, (DbBasketEntity) first, (DbBasketItemEntity) second, (ArrayList)items, (Continuation)object);
            default:
                return CategoryDao.replaceCategories((CategoryDao) owner, (String) first, (String) second, (List) items, (Continuation) object );
        }
    }
}
