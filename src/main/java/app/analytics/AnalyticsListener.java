/*
 * Forwards an analytics event received through the A0_2 callback to one of two targets, chosen by
 * the kind given at construction. Each path builds a Bundle and passes it to B on a U6.a_2 object,
 * with code 2 or 3.
 */
package app.analytics;

import Lg.D_2;

import N7.M_2;

import U6.A0_2;
import U6.z0_2;

import android.os.Bundle;

import java.util.HashSet;

public final class AnalyticsListener implements A0_2 {

    /**
     * Selects the branch in a: 0 casts target to U6.a_2; any other value casts it to D_2. A target
     * of the other type throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public AnalyticsListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a(long timestampInMillis, Bundle params, String event, String name) {
        switch (this.kind) {
            case 0:
                U6.a_2 holder = (U6.a_2) this.target;
                if (((HashSet) holder.x).contains(name)) {
                    Bundle bundle = new Bundle();

                    M_2 excluded = EventNames.excluded;
                    // When z0_2.c yields null, the raw name is used instead, so the "events" entry
                    // is never null.
                    String decodedEvent = z0_2.c(name, z0_2.c, z0_2.a);
                    if (decodedEvent == null) {
                        decodedEvent = name;
                    }

                    bundle.putString("events", decodedEvent);
                    ((U6.a_2) holder.y).B(2, bundle);
                    return;
                }
                return;
            default:
                // A null event is dropped whatever the name. A non-null event is dropped only when
                // its name is in EventNames.excluded.
                if (!(event == null || EventNames.excluded.contains(name))) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("name", name);
                    bundle2.putLong("timestampInMillis", timestampInMillis);
                    bundle2.putBundle("params", params);
                    ((U6.a_2) ((D_2) this.target).x).B(3, bundle2);
                    return;
                }
                return;
        }
    }
}
