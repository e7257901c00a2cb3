package app.location.sheet

import app.model2.AddressEntity
import kotlinx.coroutines.flow.MutableStateFlow

/** The address the location pane holds (picked or looked up), shared with the update-address form. */
@Suppress("UNCHECKED_CAST")
val LocationState.address: MutableStateFlow<AddressEntity?>
    get() = _state as MutableStateFlow<AddressEntity?>

/** The same address under the name the sheet's callback (ViewModelCallbackLambda) gives it. */
val LocationState.oldLocation: MutableStateFlow<AddressEntity?>
    get() = address
