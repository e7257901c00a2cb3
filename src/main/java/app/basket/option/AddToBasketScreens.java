/*
 * Compose UI for the add-to-basket sheet. AddToBasketScreen uses the supplied AddToBasketViewModel
 * or, when defaults are resolved, one from the nearest ViewModelStoreOwner. It reads the view
 * model's basketUiState, passes the snack text to BasketStateCollector, which hands it to onShow,
 * and gives the state plus view-model-backed event callbacks to BasketContent. BasketContent lays
 * out its body through a remembered measurer and layout scope, with two values derived from one
 * remembered scroll state. DividerLine draws a bar of a given height, and backgroundColor picks
 * the surface color both use from the current theme.
 */
package app.basket.option;

import actions.AddToBasketUpdate;
import app.ui.ContextAction;

import app.widget.AmountButtonEvents;
import app.widget.EmptyAction;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import com.jalbenia.tech.basket.add.AddToBasketViewModel;

import composables.ComposableLambdas;

import app.data.config.ResourceText;

import constraint.LayoutMeasurer;
import constraint.LayoutScope;

import core.ValuePair;

import extras.EmptyExtras;
import extras.ViewModelExtras;

import factories.ViewModelFactory;

import graphics.ButtonTheme;
import graphics.ColorPalette;

import groups.GroupHelpers;

import app.util.ParcelAndComposeUtils;
import app.util.UiHelpers;

import injection.FactoryHelpers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.flow.SwitchLambda;

import layoutcore.LayoutFunctions;
import layoutcore.MeasureRule;

import measurer.MeasurerLambda;

import compose.modifier.ModifierCompanion;

import app.cart.ui.NoOpOptionEventHandler;
import app.cart.ui.OptionItemEvents;

import platform.CompositionLocals;

import restart.BasketContentUpdate;

import runtime.ComposerConstants;
import runtime.ComposerGroups;
import runtime.ComposerImpl;
import runtime.ComposerUtils;
import runtime.DerivedValue;
import runtime.MutableStateHolder;
import runtime.RestartScope;
import runtime.ScopeHolder;
import runtime.SlotMarker;

import scopeholder.ScopeHolderFactory;

import scopeimpl.ContextScope;

import scrolling.ListScrollState;
import scrolling.ScrollStates;

import semantics.SemanticsModifiers;

import spacing.Spacers;

import theme.ThemeUtils;

import tokens.ColorTokens;

import viewmodelcompose.LocalStoreOwner;

public abstract class AddToBasketScreens {
   /**
    * Fixed at 300 by the static initializer; ScrollThresholdEffect reads it.
    */
   public static final float sheetHeight;

   static {
      sheetHeight = 300;
   }

   /**
    * The changed mask carries change information from the caller; the dirty mask built from it
    * decides whether the whole body can be skipped.
    */
   public static final void AddToBasketScreen(Modifier modifier, AddToBasketViewModel viewModel, Function1 onShow, Composer composer, int changed) {
      ComposerImpl composerImpl = (ComposerImpl)composer;
      composerImpl.startRestartGroup(672013292);
      int dirty = changed | 0x16;
      // When the caller left the 0x380 bits clear, the composer compares onShow with the instance
      // seen last time: 256 records a different instance, 128 the same one.
      if ((changed & 0x380) == 0) {
         dirty |= composerImpl.changedInstance(onShow) ? 256 : 128;
      }

      Modifier currentModifier;
      AddToBasketViewModel currentViewModel;
      // Skips the body when the masked bits equal 146 and the composer allows skipping; the
      // incoming arguments are then carried unchanged into the restart block.
      if ((dirty & 0x2db) == 146 && composerImpl.getSkipping()) {
         composerImpl.skipToGroupEnd();
         currentModifier = modifier;
         currentViewModel = viewModel;
      } else {
         composerImpl.startDefaults();
         int contentDirty;
         // Bit 1 of changed with defaults still valid means an earlier pass already resolved the
         // defaults, so the supplied modifier and view model are reused.
         if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
            composerImpl.skipToGroupEnd();
            currentModifier = modifier;
            contentDirty = dirty & ~0x70;
            currentViewModel = viewModel;
         } else {
            // Otherwise defaults are resolved here: the modifier becomes the companion Modifier
            // and the view model is looked up from the nearest ViewModelStoreOwner.
            currentModifier = ModifierCompanion.INSTANCE;
            composerImpl.startReplaceableGroup(1890788296);
            ViewModelStoreOwner owner = LocalStoreOwner.current(composerImpl);
            // Without an owner there is nothing to scope the view model to, so composition fails
            // with IllegalStateException.
            if (owner == null) {
               throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }

            ViewModelFactory factory = FactoryHelpers.createFactory(owner, composerImpl);
            composerImpl.startReplaceableGroup(1729797275);
            // Owners with a default factory also supply their creation extras; any other owner
            // gets the empty extras.
            ViewModelExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                  ? ((HasDefaultViewModelProviderFactory)owner).getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
            ViewModel created = UiHelpers.viewModelOf(AddToBasketViewModel.class, owner, null, factory, extras, composerImpl);
            // Closes both replaceable groups opened for the lookup, inner one first.
            composerImpl.end(false);
            composerImpl.end(false);
            currentViewModel = (AddToBasketViewModel)created;
            contentDirty = dirty & ~0x70;
         }

         composerImpl.endDefaults();
         // The scope holder is created only when the slot is empty, so later recompositions get
         // back the same holder and its coroutine scope.
         composerImpl.startReplaceableGroup(773894976);
         composerImpl.startReplaceableGroup(-492369756);
         Object remembered = composerImpl.rememberedValue();
         SlotMarker empty = ComposerConstants.EMPTY;
         Object holder = remembered == empty
               ? ScopeHolderFactory.create(ComposerUtils.createScope(composerImpl), composerImpl) : remembered;
         composerImpl.end(false);
         ContextScope scope = ((ScopeHolder)holder).scope;
         composerImpl.end(false);
         // Wraps basketUiState in a state holder; getValue() on it is read below for the current
         // AddToBasketUiState.
         MutableStateHolder uiState = ParcelAndComposeUtils.rememberLifecycleState(currentViewModel.basketUiState, null, composerImpl, 7);
         Context localContext = (Context)composerImpl.consume(CompositionLocals.LOCAL_CONTEXT);
         composerImpl.startReplaceableGroup(1963548403);
         // visibleState starts as null and is stored in the slot on first composition, so the same
         // holder survives recompositions; it is given to DispatchLambda together with the scope.
         Object visible = composerImpl.rememberedValue();
         if (visible == empty) {
            visible = ComposerUtils.mutableStateOf(null, SlotMarker.STRUCTURAL);
            composerImpl.updateRememberedValue(visible);
         }

         MutableStateHolder visibleState = (MutableStateHolder)visible;
         composerImpl.end(false);
         // The snack text is both the effect key and the value given to BasketStateCollector,
         // which forwards it to onShow only when it is non-null.
         ResourceText text = ((AddToBasketUiState)uiState.getValue()).status.snackText;
         ComposerUtils.launchEffect(composerImpl, text, new BasketStateCollector(text, onShow, null));
         // Builds the event bundle: two BasketQuantityAction variants (0 and 1) for the amount
         // buttons, a context action, a SwitchLambda for option items and a DispatchLambda holding
         // the scope, visibleState, context, view model and uiState. Only the 0xe bits of the
         // adjusted mask are forwarded, with 0x40 added.
         BasketContent(currentModifier, (AddToBasketUiState)uiState.getValue(),
               new BasketScreenEvents(new AmountButtonEvents(new BasketQuantityAction(currentViewModel, 0), new BasketQuantityAction(currentViewModel, 1)),
               new ContextAction(localContext, 9), new OptionItemEvents(new SwitchLambda(currentViewModel, 7)),
               new DispatchLambda(scope, visibleState, localContext, currentViewModel, uiState)), composerImpl, contentDirty & 0xe | 0x40, 0);
      }

      // A non-null restart scope means this call can be replayed; its block re-invokes
      // AddToBasketScreen with the values used here and the original changed mask.
      RestartScope restartScope = composerImpl.endRestartGroup();
      if (restartScope != null) {
         restartScope.block = new AddToBasketUpdate(currentModifier, currentViewModel, onShow, changed, 17);
      }
   }

   /**
    * Draws the sheet body from a given state. Bit 1 of defaults asks for the default modifier and
    * bit 4 for no-op events; state has no default.
    */
   public static final void BasketContent(Modifier modifier, AddToBasketUiState state, BasketScreenEvents events, Composer composer, int changed, int defaults) {
      ComposerImpl composerImpl = (ComposerImpl)composer;
      composerImpl.startRestartGroup(-962847090);
      int defaultModifier = defaults & 1;
      Modifier currentModifier;
      // When neither a default nor caller change bits apply, the modifier is only reported to the
      // composer through changed(); the answer is not kept.
      if (defaultModifier != 0 || (changed & 0xe) != 0) {
         currentModifier = modifier;
      } else {
         currentModifier = modifier;
         composerImpl.changed(modifier);
      }

      BasketScreenEvents currentEvents;
      // The events are reported to the composer the same way, only when the caller gave no change
      // bits and no default was requested.
      if ((changed & 0x380) == 0 && (defaults & 4) == 0) {
         currentEvents = events;
         composerImpl.changed(events);
      } else {
         currentEvents = events;
      }

      composerImpl.startDefaults();
      // Reuses defaults already resolved by an earlier pass; otherwise substitutes each requested
      // default.
      if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
         composerImpl.skipToGroupEnd();
      } else {
         if (defaultModifier != 0) {
            currentModifier = ModifierCompanion.INSTANCE;
         }

         // Default events do nothing: empty click and long-click handlers, no-op actions and a
         // no-op option handler, so the content can render without any view model behind it.
         if ((defaults & 4) != 0) {
            currentEvents = new BasketScreenEvents(new AmountButtonEvents(EmptyAction.clickHandler, EmptyAction.longClickHandler), NoOpAction.EMPTY_ACTION,
                  new OptionItemEvents(NoOpOptionEventHandler.Instance), NoOpAction.EMPTY_ACTION_ALT);
         }
      }

      composerImpl.endDefaults();
      // Both derived values read the same remembered scroll state, with ScrollDerivation variant 0
      // or 1 choosing what is derived. Each is created only when its slot is empty, so the
      // derivation is not rebuilt on recomposition.
      ListScrollState scrollState = ScrollStates.remember(composerImpl);
      composerImpl.startReplaceableGroup(318021963);
      Object first = composerImpl.rememberedValue();
      SlotMarker empty = ComposerConstants.EMPTY;
      if (first == empty) {
         first = ComposerUtils.derivedStateOf(new ScrollDerivation(scrollState, 0));
         composerImpl.updateRememberedValue(first);
      }

      DerivedValue firstDerived = (DerivedValue)first;
      Object second = ComposerGroups.endAndRemember(composerImpl, false, 318031758);
      if (second == empty) {
         second = ComposerUtils.derivedStateOf(new ScrollDerivation(scrollState, 1));
         composerImpl.updateRememberedValue(second);
      }

      DerivedValue secondDerived = (DerivedValue)second;
      composerImpl.end(false);
      // The background modifier chains currentModifier with a fixed modifier, then applies the
      // theme surface color and ButtonTheme.SHAPE.
      Modifier background = androidx.compose.foundation.a_2.b(currentModifier.then(androidx.compose.foundation.layout.c_2.c),
            backgroundColor(composerImpl), ButtonTheme.SHAPE);
      // The measurer and layout scope are each remembered once and shared by the measure policy
      // and the content lambda, so both see the same instances on every pass.
      Object measurerValue = GroupHelpers.startAndRemember(composerImpl, -270267587, -3687241);
      Object measurerObject = measurerValue == empty ? io.intercom.android.sdk.activities.a_2.f(composerImpl) : measurerValue;
      composerImpl.end(false);
      LayoutMeasurer measurer = (LayoutMeasurer)measurerObject;
      composerImpl.startReplaceableGroup(-3687241);
      Object scopeValue = composerImpl.rememberedValue();
      Object scopeObject = scopeValue == empty ? io.intercom.android.sdk.activities.a_2.e(composerImpl) : scopeValue;
      composerImpl.end(false);
      LayoutScope layoutScope = (LayoutScope)scopeObject;
      composerImpl.startReplaceableGroup(-3687241);
      Object remeasure = composerImpl.rememberedValue();
      // remeasure starts as false and is handed to rememberMeasurePolicy with the scope and
      // measurer.
      if (remeasure == empty) {
         remeasure = ComposerUtils.mutableStateOf(Boolean.FALSE, SlotMarker.STRUCTURAL);
         composerImpl.updateRememberedValue(remeasure);
      }

      composerImpl.end(false);
      // The returned pair holds the measure policy used by layout first, and second a callback
      // passed to BasketContentBody as onHelpersChanged.
      ValuePair measuring = ParcelAndComposeUtils.rememberMeasurePolicy(layoutScope, (MutableStateHolder)remeasure, measurer, composerImpl);
      MeasureRule measurePolicy = (MeasureRule)measuring.first;
      Function0 onHelpersChanged = (Function0)measuring.second;
      // Lays out the content lambda, remembered under a fixed key so the same instance is reused,
      // inside the background modifier with MeasurerLambda attached as semantics; the remembered
      // policy measures the children.
      LayoutFunctions.layout(SemanticsModifiers.semantics(background, false, new MeasurerLambda(measurer, 28)),
            ComposableLambdas.rememberLambda(composerImpl, -819894182,
            new BasketContentBody(layoutScope, onHelpersChanged, state, scrollState, currentEvents, firstDerived, secondDerived, 0)),
            measurePolicy, composerImpl, 48);
      composerImpl.end(false);
      RestartScope restartScope = composerImpl.endRestartGroup();
      if (restartScope != null) {
         // Replays with currentModifier and currentEvents, which may be the substituted defaults,
         // plus the original changed and defaults masks.
         restartScope.block = new BasketContentUpdate(currentModifier, state, currentEvents, changed, defaults, 5);
      }
   }

   /**
    * Draws a spacer of the given height with the shared surface color and ButtonTheme.SHAPE. With
    * no caller change bits (changed & 0xe is 0) the composer is asked: 4 for a new height, 2 for
    * the same. For example changed 0 and an unchanged height give 2, and 2 & 0xb is 2, so the body
    * is skipped while the composer is skipping.
    */
   public static final void DividerLine(float height, Composer composer, int changed) {
      ComposerImpl composerImpl = (ComposerImpl)composer;
      composerImpl.startRestartGroup(497668171);
      if ((((changed & 0xe) == 0 ? (composerImpl.changedFloat(height) ? 4 : 2) | changed : changed) & 0xb) == 2 && composerImpl.getSkipping()) {
         composerImpl.skipToGroupEnd();
      } else {
         Spacers.spacer(composerImpl,
               androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.d(ModifierCompanion.INSTANCE,
               1.0F), height), backgroundColor(composerImpl), ButtonTheme.SHAPE));
      }

      RestartScope restartScope = composerImpl.endRestartGroup();
      if (restartScope != null) {
         restartScope.block = new DividerLineUpdate(height, changed);
      }
   }

   /**
    * Returns DARK_SURFACE under a dark theme and LIGHT_SURFACE otherwise, reading the theme inside
    * its own replaceable group.
    */
   public static final long backgroundColor(Composer composer) {
      ComposerImpl composerImpl = (ComposerImpl)composer;
      composerImpl.startReplaceableGroup(-885003637);
      long color;
      if (ThemeUtils.isDarkTheme(composerImpl)) {
         color = ColorTokens.DARK_SURFACE;
      } else {
         color = ColorPalette.LIGHT_SURFACE;
      }

      composerImpl.end(false);
      return color;
   }
}
