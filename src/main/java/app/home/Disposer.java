/*
 * Implements a Compose disposable-effect result whose dispose runs one of ten cleanup routines,
 * chosen by cleanupType. The single resource field is cast to the type that routine expects. Most
 * routines are one or two calls. Case 0 is a long, ordered teardown: it logs a release line, stops
 * internal workers and handlers, detaches listeners, resets the state object and releases the
 * audio track and surface. Any cleanupType other than 0 to 8 takes the default popup routine.
 */
package app.home;

import android.media.AudioTrack;
import android.media.Spatializer;
import android.os.Handler;
import android.view.Surface;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.n0_2;

import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

/**
 * Disposable effect result whose cleanup action is selected by {@code cleanupType}.
 */
public final class Disposer implements DisposableEffectResult {
    /**
     * Owned object to clean up; its runtime class must match what the cleanupType branch casts it
     * to.
     */
    public final Object resource;
    public final int cleanupType;

    /**
     * The caller supplies the resource and picks the cleanup routine; nothing is checked until
     * dispose runs.
     */
    public Disposer(Object resource, int cleanupType) {
        this.resource = resource;
        this.cleanupType = cleanupType;
    }

    @Override
    public final void dispose() {
        switch (cleanupType) {
            case 0: {
                // Release the player and its components
                C2.H_2 player = (C2.H_2) resource;
                // The log line is the identity hash in hex, then two bracketed strings from static
                // fields.
                StringBuilder builder = new StringBuilder("Release ")
                        .append(Integer.toHexString(System.identityHashCode(player))).append(" [AndroidXMedia3/1.4.1] [")
                        .append(y2.q_2.e).append("] [");
                HashSet names = v2.y_2.a;
                String registered;
                // Reads the registered-names string under the class lock so a concurrent writer
                // cannot be observed half-way.
                synchronized (v2.y_2.class) {
                    registered = v2.y_2.b;
                }
                y2.a_2.p("ExoPlayerImpl", builder.append(registered).append("]").toString());
                player.F0();
                int sdkInt = y2.q_2.a_3;
                // The AudioTrack is released here only on SDK levels below 21, and the field is
                // nulled so it is not released twice.
                if (sdkInt < 21) {
                    AudioTrack audioTrack = player.m0;
                    if (audioTrack != null) {
                        audioTrack.release();
                        player.m0 = null;
                    }
                }
                player.X.f();
                C2.d_2 helper = player.Y;
                helper.g = null;
                helper.a();
                helper.b(0);
                C2.O_2 worker = player.H;
                boolean released;
                // If the worker is already flagged or its thread has died, the release is treated
                // as done. Otherwise the flag set by the posted task is read back under the same
                // lock.
                synchronized (worker) {
                    if (!worker.V && worker.F.getThread().isAlive()) {
                        worker.D.e(7);
                        worker.j0(new C2.I_2(worker, 0), worker.Q);
                        released = worker.V;
                    } else {
                        released = true;
                    }
                }
                // Only a release that did not complete reports event 10 to the listener set.
                if (!released) {
                    player.I.g(10, new C.q0_2(2));
                }
                player.I.e();
                player.F.a.removeCallbacksAndMessages(null);
                M2.d_2 registry = player.Q;
                D2.f_2 eventCollector = player.O;
                CopyOnWriteArrayList listenerList = (CopyOnWriteArrayList) ((M2.g_2) registry).b.x;
                // CopyOnWriteArrayList iterates over a snapshot, so removing entries inside the
                // loop does not disturb iteration. Each matching listener is flagged before
                // removal.
                for (M2.c_2 listener : (CopyOnWriteArrayList<M2.c_2>) listenerList) {
                    if (listener.b == eventCollector) {
                        listener.c = true;
                        listenerList.remove(listener);
                    }
                }
                C2.f0_2 state = player.F0;
                // When flag p is set, the state is first replaced by a copy from a(), before the
                // g(1) and b steps build the next states.
                if (state.p) {
                    player.F0 = state.a();
                }
                C2.f0_2 idleState = player.F0.g(1);
                player.F0 = idleState;
                C2.f0_2 resetState = idleState.b(idleState.b);
                player.F0 = resetState;
                // Copies s into q and zeroes r on the final state, so these fields start from a
                // known value after release.
                resetState.q = resetState.s;
                player.F0.r = 0L;
                D2.f_2 collector = player.O;
                y2.n_2 handler = collector.D;
                y2.a_2.i(handler);
                handler.c(new C7.e_2(collector, 1));
                L2.p_2 selector = (L2.p_2) player.E;
                Object lock = selector.c;
                synchronized (lock) {
                    // Spatializer listeners exist only from SDK 32 on. The helper is detached only
                    // when both its listener and handler are present, and both are nulled so a
                    // second dispose skips this block.
                    if (sdkInt >= 32) {
                        B3.O_2 spatializerHelper = selector.h;
                        if (spatializerHelper != null) {
                            L2.k_2 stateListener = (L2.k_2) spatializerHelper.e;
                            if (stateListener != null && spatializerHelper.d != null) {
                                ((Spatializer) spatializerHelper.c).removeOnSpatializerStateChangedListener(stateListener);
                                ((Handler) spatializerHelper.d).removeCallbacksAndMessages(null);
                                spatializerHelper.d = null;
                                spatializerHelper.e = null;
                            }
                        }
                    }
                }
                // Clears both references only after the locked spatializer cleanup finishes.
                selector.a = null;
                selector.b = null;
                player.u0();
                Surface surface = player.o0;
                // The surface is released once and the field cleared, so a repeated dispose does
                // not release it again.
                if (surface != null) {
                    surface.release();
                    player.o0 = null;
                }
                player.z0 = x2.c_2.b;
                break;
            }

            case 1:
                ((I0.m0_2) resource).a.invoke();
                break;

            case 2:
                ((J.A_2) resource).d = null;
                break;

            case 3: {
                // Calls b once for each of the k() entries counted before the loop starts, so
                // entries added during the loop are not covered.
                J.I_2 batchState = (J.I_2) resource;
                int count = batchState.d.k();
                for (int i = 0; i < count; i++) {
                    batchState.b();
                }
                break;
            }

            case 4:
                ((R.I_2) resource).j();
                break;

            case 5: {
                Y.P0_2 popupLayout = (Y.P0_2) resource;
                popupLayout.disposeComposition();
                n0_2.m(popupLayout, null);
                Li.d_2.Y(popupLayout, null);
                popupLayout.y.getViewTreeObserver().removeOnGlobalLayoutListener(popupLayout);
                popupLayout.A.removeViewImmediate(popupLayout);
                break;
            }

            // Fails with IllegalStateException when the launcher field is still null, instead of
            // skipping silently.
            case 6: {
                h.i_2 launcher = ((f.a_2) resource).a;
                Unit unregistered = null;
                if (launcher != null) {
                    launcher.b();
                    unregistered = Unit.INSTANCE;
                }
                if (unregistered == null) {
                    throw new IllegalStateException("Launcher has not been initialized");
                }
                break;
            }

            case 7:
                ((f.e_2) resource).remove();
                break;

            case 8: {
                g1.p_2 dialog = (g1.p_2) resource;
                dialog.dismiss();
                dialog.C.disposeComposition();
                break;
            }

            // Same detach-and-remove steps as case 5, but without removing a global layout
            // listener.
            default: {
                // Dispose the popup composition and remove it from the window
                g1.r popup = (g1.r) resource;
                popup.disposeComposition();
                n0_2.m(popup, null);
                popup.B.removeViewImmediate(popup);
                break;
            }
        }
    }
}
