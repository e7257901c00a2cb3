/*
 * Wraps the country flow from the owner's repository with a ViewModelSuspendLambda2 bound to
 * owner, then passes it to s0_2.i together with a BytesBundle built from owner and scope.
 */
package app.address

import androidx.appcompat.widget.n1_2
import app.flow.ViewModelSuspendLambda2
import state.CountryRepository
import ii.s0_2
import kotlinx.coroutines.CoroutineScope

internal class ObserveSession(
    private val owner: n1_2,
    private val scope: CoroutineScope,
) {
    suspend fun run() {
        // Throws ClassCastException if owner.e is not a CountryRepository.
        val repo = owner.e as CountryRepository
        val countryFlow = s0_2.C(repo.observeCountry(), ViewModelSuspendLambda2(6, null, owner))
        s0_2.i(countryFlow, BytesBundle(owner, scope, null))
    }
}
