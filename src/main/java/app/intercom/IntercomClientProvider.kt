/*
 * Supplies Intercom.client() each time it is invoked, so it can back a lazy value.
 */
package app.intercom

import io.intercom.android.sdk.Intercom

internal object IntercomClientProvider : Function0<Intercom> {
    override fun invoke(): Intercom = Intercom.client()
}
