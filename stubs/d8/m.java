// Stand-in for d8.m, an obfuscated class of the crash reporter (not in this build) that
// CrashReportCallable's merged branch hands a fatal-crash event to: k receives the event's bundle.
// Nothing in the app creates one; this one keeps the events it is handed.
package d8;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public class m {
    public final Events k = new Events();

    public static final class Events {
        public final List<Bundle> received = new ArrayList<>();

        public void i(Bundle event) {
            received.add(event);
        }
    }
}
