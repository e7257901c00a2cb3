/*
 * Builds a new UiState for the search screen from a location result, the current search state, a
 * list of items and a selected category. When the location result has an address, items belonging
 * to that address are dropped. The current result items are rebuilt so that each one is flagged
 * against the selected category. The coroutine body never suspends and returns the finished
 * UiState directly.
 */
package app.search.ui;

import app.model2.AndroidLocation;
import app.location.LocationResult;
import app.location.Success;
import app.model2.AddressEntity;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CategorySelectionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocationResult categoryState;
    public final SearchLocationUiState selected;
    public final List items;
    public final AddressEntity selectedCategory;

    public CategorySelectionLambda(LocationResult categoryState, SearchLocationUiState selected, List items, AddressEntity selectedCategory, Continuation continuation) {
        super(2, continuation);
        this.categoryState = categoryState;
        this.selected = selected;
        this.items = items;
        this.selectedCategory = selectedCategory;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Makes a fresh instance per launch from the same captured values; the value argument is
        // ignored.
        final CategorySelectionLambda coro = new CategorySelectionLambda(
                categoryState,
                selected,
                items,
                selectedCategory,
                continuation
        );
        return coro;
    }

    @Override
    public final Object invoke(final Object value, final Object continuation) {
        // Casts value to CoroutineScope and runs the body at once, with Unit as its resume result.
        return ((CategorySelectionLambda) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(
                Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        AddressEntity cluster = null;
        // Any result other than Success, or a Success whose location is null, leaves cluster null,
        // so no item is dropped.
        Success locationWrapper = (categoryState instanceof Success) ? (Success) categoryState : null;
        if (locationWrapper != null) {
            AndroidLocation location = locationWrapper.location;
            if (location != null) {
                cluster = location.address;
            }
        }
        final SearchLocationUiState copy = selected;
        final String critereaFile = copy.query;
        Collection resultValue;
        if (cluster != null) {
            // Drop the items that belong to the current location's address
            Iterable iterable = items;
            Collection clusters = new ArrayList<>();
            for (Object element : iterable) {
                final Object parent = element;
                LocationUiItem item = (LocationUiItem) parent;
                // Keeps only items whose parent differs from the current address. Every item's
                // parent must be non-null, because equals is called on it.
                if (!item.parent.equals(cluster)) {
                    clusters.add(parent);
                }
            }
            resultValue = clusters;
        } else {
            resultValue = items;
        }
        final Iterable sizes = (Iterable) copy.getResultItems();
        // Sizes the list from the result count when getResultItems returns a Collection, and uses
        // 10 otherwise.
        final Collection c = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sizes, 10));
        for (final Object o : sizes) {
            final LocationUiItem locationUiItem = (LocationUiItem) o;
            c.add(new LocationUiItem(
                    locationUiItem.title,
                    locationUiItem.subTitle,
                    locationUiItem.parent.equals(selectedCategory),
                    locationUiItem.parent
            ));
        }
        UiState locationSearchUiState = new UiState(
                critereaFile,
                (List) c,
                (List) resultValue,
                new SearchLocationUiState(),
                copy.isLoading,
                selectedCategory
        );
        return locationSearchUiState;
    }
}
