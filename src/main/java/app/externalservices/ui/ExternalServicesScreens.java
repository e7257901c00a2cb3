/*
 * Composable functions for the external services screen. ExternalServicesContent forwards to
 * ExternalServicesScreen with a null view model. ExternalServicesScreen then obtains
 * ExternalServicesViewModel from the current ViewModelStoreOwner, collects its uiState and renders
 * through l.a with a ScreenActionHandler that also gets the Context and the navigation action.
 * ServiceList renders an ExternalServiceUiState inside a clickable layout built around a measurer
 * and a scope. Each function reads change bits from its last int argument to choose between
 * running its body and calling S(), then stores a lambda holding its arguments in the scope
 * returned by y().
 */
package app.externalservices.ui;

import app.ui.ComposeContentLambda;
import app.ui.NavigationAction;
import app.ui.ScreenActionHandler;

import F0.J_2;
import F0.Z_2;

import H.l;

import I0.U;

import orderlist.ui.OrderListSemanticsSetter;

import app.ui.lambda2.MultiLambda;

import nutrition.ComposableLambda;

import a0.P_2;
import a0.W_2;
import a0.k0_2;
import a0.o_2;
import a0.r;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import app.util.f0_2;
import app.util.t0_2;

import app.cluster.ui.SwitchLambda;

import com.jalbenia.tech.business.details.services.external.ExternalServicesViewModel;

import app.ui.lambda3.p_2;

import ii.D0_2;

import kotlin.jvm.functions.Function0;

import compose.modifier.n_2;

import app.screens.ScreenLambda;

import y.j_2;

public abstract class ExternalServicesScreens {

    /**
     * Passed to c_2.f when ServiceList builds its sizing modifier, after the c_2.d call with 1.0f.
     */
    public static final float itemSize = 48;

    public static final void ExternalServicesContent(Modifier modifier, NavigationAction navigationAction, Composer composer, int i) {
        o_2 composerImpl = (o_2) composer;
        composerImpl.a0(966544540);
        // ORing in 6 fills the modifier's change bits, so only navigationAction is ever checked
        // against the composer here.
        int i2 = i | 6;
        // navigationAction's bits (mask 112) are asked of i() only when the caller left them
        // empty, giving 32 or 16.
        if ((i & 112) == 0) {
            i2 |= composerImpl.i(navigationAction) ? 32 : 16;
        }
        if ((i2 & 91) != 18 || !composerImpl.G()) {
            modifier = n_2.a;
            // The caller's modifier is replaced by n_2.a. Shifting left by 3 moves
            // navigationAction's bits into the mask 896 slot the callee reads (32 becomes 256),
            // while bit 0 stays clear (6 & 1 == 0), so the callee takes its view-model lookup
            // branch.
            ExternalServicesScreen(modifier, null, navigationAction, composerImpl, (i2 << 3) & 896 | (i2 & 14));
        } else {
            composerImpl.S();
        }
        // y() may return null, and only a returned scope gets a ComposeContentLambda holding the
        // replaced modifier, navigationAction and the original i.
        k0_2 restartScope = composerImpl.y();
        if (restartScope != null) {
            restartScope.d = new ComposeContentLambda(modifier, navigationAction, i, 24);
        }
    }

    public static final void ExternalServicesScreen(Modifier modifier, ExternalServicesViewModel externalServicesViewModel, NavigationAction navigationAction, Composer composer, int i) {
        ExternalServicesViewModel externalServicesViewModel2;
        o_2 composerImpl = (o_2) composer;
        composerImpl.a0(497658996);
        // Modifier's bits come from g(modifier) only when the caller left mask 14 empty, and 16 is
        // always ORed in for the view model slot.
        int i2 = ((i & 14) == 0 ? (composerImpl.g(modifier) ? 4 : 2) | i : i) | 16;
        // navigationAction's mask 896 slot is filled with 256 or 128 from i() only when it is
        // empty.
        int i3 = (i & 896) == 0 ? i2 | (composerImpl.i(navigationAction) ? 256 : 128) : i2;
        if ((i3 & 731) != 146 || !composerImpl.G()) {
            composerImpl.U();
            // The view model is looked up when bit 0 of i is clear or E() returns true, and calls
            // from ExternalServicesContent always arrive with bit 0 clear.
            if ((i & 1) == 0 || composerImpl.E()) {
                composerImpl.Z(1890788296);
                ViewModelStoreOwner viewModelStoreOwner = s2.b_2.a(composerImpl);
                // Without a ViewModelStoreOwner there is nowhere to obtain the view model from, so
                // the call fails with IllegalStateException.
                if (viewModelStoreOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                xh.d_2 factory = bf.e_2.r(viewModelStoreOwner, composerImpl);
                composerImpl.Z(1729797275);
                // Owners implementing HasDefaultViewModelProviderFactory supply their own creation
                // extras, and all others get r2.a_2.b.
                r2.c_2 extras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : r2.a_2.b;
                // t0_2.H gets the class, the owner, null, the factory from bf.e_2.r and the
                // extras, and its result is cast to ExternalServicesViewModel.
                ViewModel viewModel = t0_2.H(ExternalServicesViewModel.class, viewModelStoreOwner, null, factory, extras, composerImpl);
                composerImpl.u(false);
                composerImpl.u(false);
                externalServicesViewModel2 = (ExternalServicesViewModel) viewModel;
            } else {
                composerImpl.S();
                externalServicesViewModel2 = externalServicesViewModel;
            }
            composerImpl.v();
            // The Context read from the key U.b is passed on to ScreenActionHandler.
            Context context = (Context) composerImpl.l(U.b);
            // The current uiState value, cast to D0_2, goes through f0_2.v, and the resulting W_2
            // is what ScreenActionHandler reads.
            W_2 state = f0_2.v((D0_2) externalServicesViewModel2.uiState.getValue(), null, composerImpl, 7);
            l.a(androidx.compose.foundation.layout.c_2.t(androidx.compose.foundation.layout.c_2.d(G.f_2.m(androidx.compose.foundation.layout.a_2.m(modifier, 16, 0.0f, 2)), 1.0f)), null, null, false, null, null, null, false, new ScreenActionHandler(state, context, navigationAction, 20), composerImpl, 0, 254);
            // Reassigning the parameter means the restart ComposableLambda holds the resolved view
            // model rather than the argument, which ExternalServicesContent passes as null.
            externalServicesViewModel = externalServicesViewModel2;
        } else {
            composerImpl.S();
        }
        k0_2 restartScope = composerImpl.y();
        if (restartScope != null) {
            restartScope.d = new ComposableLambda(modifier, externalServicesViewModel, navigationAction, i, 3);
        }
    }

    public static final void ServiceList(Modifier modifier, ExternalServiceUiState externalServiceUiState, MultiLambda multiLambda, Composer composer, int i) {
        o_2 composerImpl = (o_2) composer;
        composerImpl.a0(1055735256);
        int i2 = i | 6;
        if ((i & 112) == 0) {
            // Bits for externalServiceUiState (mask 112) and multiLambda (mask 896) come from the
            // composer only when the caller left them empty.
            i2 |= composerImpl.g(externalServiceUiState) ? 32 : 16;
        }
        if ((i & 896) == 0) {
            i2 |= composerImpl.i(multiLambda) ? 256 : 128;
        }
        if ((i2 & 731) != 146 || !composerImpl.G()) {
            // The caller's modifier is replaced by n_2.a, and the restart lambda below holds this
            // replaced value.
            modifier = n_2.a;
            Modifier sizeModifier = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), itemSize);
            composerImpl.Z(1388250624);
            // changed is true only when multiLambda's bits are exactly 256, so 128 keeps the
            // stored click handler.
            boolean changed = (i2 & 896) == 256;
            Object onClick = composerImpl.O();
            P_2 composerEmpty = a0.k_2.a;
            // A new SwitchLambda is built and stored with l0() only when multiLambda changed or
            // the slot still holds the a0.k_2.a sentinel. Otherwise the object read by O() is
            // reused.
            if (changed || onClick == composerEmpty) {
                onClick = new SwitchLambda(multiLambda, 4);
                composerImpl.l0(onClick);
            }
            composerImpl.u(false);
            Modifier clickableModifier = androidx.compose.foundation.a_2.e(sizeModifier, null, false, (Function0) onClick, 7);
            // Measurer and scope are built by a_2.f and a_2.e only when the value read back is the
            // a0.k_2.a sentinel.
            Object measurerObj = j_2.b(composerImpl, -270267587, -3687241);
            if (measurerObj == composerEmpty) {
                measurerObj = io.intercom.android.sdk.activities.a_2.f(composerImpl);
            }
            composerImpl.u(false);
            i1.t_2 measurer = (i1.t_2) measurerObj;
            composerImpl.Z(-3687241);
            Object scopeObj = composerImpl.O();
            if (scopeObj == composerEmpty) {
                scopeObj = io.intercom.android.sdk.activities.a_2.e(composerImpl);
            }
            composerImpl.u(false);
            p_2 constraintLayoutScope = (p_2) scopeObj;
            composerImpl.Z(-3687241);
            Object flagObj = composerImpl.O();
            if (flagObj == composerEmpty) {
                // The flag starts as Boolean.FALSE, built by r.O with P_2.A, and is stored with
                // l0() so later passes read it back.
                flagObj = r.O(Boolean.FALSE, P_2.A);
                composerImpl.l0(flagObj);
            }
            composerImpl.u(false);
            // f0_2.f0 turns scope, flag and measurer into a pair: e is the J_2 measure policy and
            // x is the Function0 handed to the content lambda.
            Hh.i_2 measurePolicyPair = f0_2.f0(constraintLayoutScope, (W_2) flagObj, measurer, composerImpl);
            J_2 measurePolicy = (J_2) measurePolicyPair.e;
            Function0 function0 = (Function0) measurePolicyPair.x;
            // Z_2.a gets the clickable modifier with semantics from OrderListSemanticsSetter over
            // the measurer, content from ScreenLambda with the scope, function0 and ui state, and
            // the measure policy.
            Z_2.a(N0.l.a(clickableModifier, false, new OrderListSemanticsSetter(measurer, 16)), i0.f_2.b(composerImpl, -819894182, new ScreenLambda(constraintLayoutScope, function0, externalServiceUiState, 10)), measurePolicy, composerImpl, 48);
            composerImpl.u(false);
        } else {
            composerImpl.S();
        }
        k0_2 restartScope = composerImpl.y();
        if (restartScope != null) {
            restartScope.d = new ComposableLambda(modifier, externalServiceUiState, multiLambda, i, 2);
        }
    }
}
