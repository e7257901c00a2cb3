/*
 * Collects an upstream flow by wrapping the downstream collector in one of several collector
 * kinds, chosen by the integer type. The three untyped parameters are cast to whatever that type
 * needs, so the same fields carry a view model, a pair and a media type for type 0, and a service
 * and two strings for type 1. Every branch passes the caller's continuation straight to the
 * source. It returns COROUTINE_SUSPENDED when the source suspends and Unit otherwise, so a
 * suspending caller can tell the two apart.
 */
package app.home;

import com.jalbenia.tech.home.HomeScreenViewModel;

import java.io.Serializable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.input.CateringService;

import app.image2.FiltersMapper;

import app.menu2.CompositeHelper;

import app.filters.FeatureType;

import app.flow.FlowSource;

import app.news.AwardResponse;

import catering.CateringCollector;
import catering.SlotAvailabilityCollector;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import media.MediaType;

/**
 * Flow that collects its source through a collector chosen by {@code type},
 * passing the extra parameters to that collector.
 */
public final class CombinedFlow implements Flow {
    /**
     * Upstream flow; types 1 to 3 cast it to FlowSource and the default branch casts it to
     * AwardResponse, so it must match the chosen type.
     */
    public final Flow source;
    /**
     * Picks the branch in collect: 0 to 3 have their own cases and any other value takes the
     * default branch.
     */
    public final int type;
    /**
     * Its meaning depends on type: a HomeScreenViewModel for 0, a CateringService for 1, a
     * CompositeHelper for 2 and 3, and a FiltersMapper otherwise.
     */
    public final Object param1;
    /**
     * A Pair for type 0 and a String for every other type.
     */
    public final Serializable param2;
    /**
     * A MediaType for type 0, a String for types 1 to 3, and a FeatureType otherwise.
     */
    public final Object param3;

    /**
     * Creates a combined flow with the specified inputs and type.
     *
     * @param source The upstream source flow
     * @param param1 First parameter
     * @param param2 Second parameter
     * @param param3 Third parameter
     * @param type Type identifier for the collector
     */
    public CombinedFlow(Flow source, Object param1, Serializable param2, Object param3, int type) {
        this.source = source;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
        this.type = type;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // A parameter whose runtime class does not match the chosen type fails with
        // ClassCastException here, before any collection starts.
        switch (type) {
            case 0: {
                MediaType watchlistItem = (MediaType) param3;
                HomeScreenViewModel viewModel = (HomeScreenViewModel) param1;
                Pair pair = (Pair) param2;

                HomeFlowCollector mediaTypeCollector = new HomeFlowCollector(
                    collector,
                    viewModel,
                    pair,
                    watchlistItem,
                    0
                );

                // Type 0 keeps the source as a plain Flow, unlike the other branches, which cast
                // it first.
                Object result = source.collect(mediaTypeCollector, continuation);
                // Any non-suspended result is folded into Unit, so values returned by the source
                // are not passed up.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED
                    ? result
                    : Unit.INSTANCE;
            }

            case 1: {
                String targetLanguage = (String) param2;
                String targetQuery = (String) param3;
                CateringService timeDisplayService = (CateringService) param1;

                // Unlike the other cases, this collector takes no trailing variant number.
                SlotAvailabilityCollector mediaListCollector = new SlotAvailabilityCollector(
                    collector,
                    timeDisplayService,
                    targetLanguage,
                    targetQuery
                );

                Object result = ((FlowSource) source).collect(mediaListCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED
                    ? result
                    : Unit.INSTANCE;
            }

            case 2: {
                String genreList = (String) param3;
                CompositeHelper targetCompositeHelper = (CompositeHelper) param1;
                String statsBuilder = (String) param2;

                // Types 2 and 3 build the same collector class from the same kinds of parameters
                // and differ only in the trailing variant, 0 here and 1 in the next case.
                CateringCollector genreCollector = new CateringCollector(
                    collector,
                    targetCompositeHelper,
                    statsBuilder,
                    genreList,
                    0
                );

                Object result = ((FlowSource) source).collect(genreCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED
                    ? result
                    : Unit.INSTANCE;
            }

            case 3: {
                String languageSettings = (String) param3;
                CompositeHelper regionSettings = (CompositeHelper) param1;
                String chainBuilder = (String) param2;

                CateringCollector settingsCollector = new CateringCollector(
                    collector,
                    regionSettings,
                    chainBuilder,
                    languageSettings,
                    1
                );

                Object result = ((FlowSource) source).collect(settingsCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED
                    ? result
                    : Unit.INSTANCE;
            }

            // Reached for any type other than 0 to 3, including negative values.
            default: {
                FeatureType wlItem = (FeatureType) param3;
                FiltersMapper wl = (FiltersMapper) param1;
                String wlCollector = (String) param2;

                // Uses the same collector class as type 0 but with variant 3 and different
                // argument kinds.
                HomeFlowCollector wlListCollector = new HomeFlowCollector(
                    collector,
                    wl,
                    wlCollector,
                    wlItem,
                    3
                );

                Object result = ((AwardResponse) source).collect(wlListCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED
                    ? result
                    : Unit.INSTANCE;
            }
        }
    }
}
