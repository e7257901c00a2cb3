/*
 * Builds the home screen UI state from four inputs: a badge count, a selected address, a load
 * status and update details. It also uses the view model, user settings and upstream pair fixed at
 * construction. Each d call copies the inputs into a fresh instance and runs invokeSuspend on it
 * right away, so concurrent calls never share fields. invokeSuspend formats the badge and the
 * address, maps the status to an items state and packs everything into a HomeUiState.
 */
package app.home;

import C2.P_2;

import app.data.config.DynamicString;

import app.sync.AppUpdateAvailability;

import app.ui4.ComposeUiHelpers;

import com.jalbenia.tech.home.HomeScreenViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.model2.AddressEntity;
import app.model2.UserSettings;

import result.ApiFailure;
import result.DispatcherProvider;
import result.ResultEmpty;
import result.ResultFailure;

/**
 * Combines the home screen inputs into a {@link HomeUiState}.
 */
public final class HomeStateBuilder extends SuspendLambda implements Uh.d_2 {
    public ResultFailure status;
    public final UserSettings prefs;
    public final Pair upstream;
    public AppUpdateAvailability details;
    public AddressEntity selected;
    public final HomeScreenViewModel viewModel;
    public int count;

    public HomeStateBuilder(HomeScreenViewModel viewModel, UserSettings prefs, Pair upstream, Continuation completion) {
        // Arity 5 covers the four inputs plus the continuation.
        super(5, completion);
        this.viewModel = viewModel;
        this.prefs = prefs;
        this.upstream = upstream;
    }

    @Override
    public final Object d(Object count, Object selected, Object status, Object details, Object continuation) {
        HomeStateBuilder mapper = new HomeStateBuilder(viewModel, prefs, upstream, (Continuation) continuation);
        mapper.count = ((Number) count).intValue();
        mapper.selected = (AddressEntity) selected;
        mapper.status = (ResultFailure) status;
        mapper.details = (AppUpdateAvailability) details;
        return mapper.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Wh.a_2.X(result);

        int count = this.count;
        AddressEntity selected = this.selected;
        ResultFailure status = this.status;
        AppUpdateAvailability details = this.details;

        // Format badge count
        String badgeText;
        // Formats the badge: 0 or a negative count gives an empty string, 5 gives "5", 99 gives
        // "99", and 100 or more, such as 150, gives "99+".
        if (count <= 0) {
            badgeText = "";
        } else if (count >= 100) {
            badgeText = "99+";
        } else {
            badgeText = String.valueOf(count);
        }

        // Format address
        String addressText;
        // With no selected address the text is empty, not null.
        if (selected == null) {
            addressText = "";
        } else {
            addressText = ComposeUiHelpers.formatAddressUk(selected);
        }

        // Build items state
        ItemsUiState itemsState;
        // Loading starts with no items, an empty result uses the shared BatchOwner instance, and a
        // failure wraps its message in an ErrorState.
        if (status instanceof DispatcherProvider) {
            itemsState = new LoadingState(EmptyList.INSTANCE);
        } else if (status instanceof ResultEmpty) {
            itemsState = BatchOwner.INSTANCE;
        } else if (status instanceof ApiFailure) {
            // Error state
            itemsState = new ErrorState(new DynamicString(((ApiFailure) status).message));
        } else {
            // Any other status type is rejected with an exception, not given a default state.
            throw new P_2(0);
        }

        boolean isCurrentLocation = prefs.usingCurrentLocation;
        HomeUiState state = new HomeUiState(addressText, upstream, details, itemsState, badgeText, isCurrentLocation);

        return state;
    }
}
