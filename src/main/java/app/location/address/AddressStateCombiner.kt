/*
 * Combines three flow values into one screen state, with caseIndex choosing the mode. Mode 0
 * builds the address form, mode 1 builds the payment screen, and any other index merges form-field
 * values with saved values. The constructor's source is cast to a different type in each mode,
 * either the view model or a CardOwner, so the source must match the index.
 */
package app.location.address

import app.address.form.AddressFormState
import app.checkout.payment.PaymentProgress
import app.checkout.payment.PaymentScreenInfo
import app.checkout.payment.PaymentScreenState
import app.checkout.payment.PaymentSnapshot
import app.data.config.DynamicString
import app.data.config.EmptyUiText
import app.data.config.ResourceText
import app.data.config.UiText
import app.fetch.ConfirmingPaymentState
import app.fetch.PaymentCancelled
import app.fetch.PaymentDeclined
import app.fetch.PaymentErrorState
import app.fetch.PaymentExpired
import app.fetch.PaymentPending
import app.fetch.PaymentResult2
import app.fetch.PaymentStatus
import app.fetch.PaymentStatusError
import app.fetch.PaymentSuccessState
import app.form.field.FormFieldValue
import form.state.FormFieldValues
import app.image3.CardOwner
import app.parcel3.ReuseSetting
import com.jalbenia.tech.R
import com.jalbenia.tech.location.update.UpdateAddressViewModel
import app.model2.AddressEntity
import app.model2.AddressForm
import app.model2.Business
import result.DataState
import result.ErrorResult
import result.LoadingResult
import result.SuccessResult
import java.util.Locale

class AddressStateCombiner(
    private  val source: Any?,
    private val caseIndex: Int
) :
    suspend (Any?, Any?, Any?) -> Any? {
    public override suspend operator fun invoke(
        a: Any?,
        b: Any?,
        c: Any?
    ): Any? {
        // Each branch casts a, b and c to its own types. A mismatch in index or argument order
        // throws ClassCastException.
        when (caseIndex) {
            0 -> {
                val address = a as AddressForm?
                val manual = b as AddressManualData
                val entity = c as AddressEntity?



                // Build formatted address string
                val formattedAddress = entity?.fullAddressLine?.joinToString() ?: ""

                // Get delivery options (with selection state)
                val vm = source as UpdateAddressViewModel
                // The options come from the view model's provider on each call. An option counts
                // as selected when its id equals the chosen AddressForm. If no form is chosen,
                // only an option whose id is null would match.
                val options = vm.lazyDetailsProvider.value.map {
                    it.copy(isSelected = it.id == address)
                }

                return AddressFormState(
                    address = formattedAddress,
                    flat = manual.flatSuitFloor,
                    building = manual.businessOrBuildingName,
                    instructions = manual.instructionsForCourier,
                    list = options
                )


            }
            // The snapshots' time fields decide which input supplies the title and message. The
            // final status comes only from the payment value, and isSuccess comes only from the
            // order value.
            1 -> {
                val result = a as PaymentSnapshot<PaymentResult2>
                val orders = b as PaymentSnapshot<DataState<*>?>
                val
                business = c as Business?

                // 1. Determine the correct title and message based on sequence and state
                val finalState: Pair<UiText, UiText> = if (result.time < orders.time) {
                    // Order check finished more recently than payment result
                    when (val orderState = orders.value) {
                        is LoadingResult -> ResourceText(R.string.confirming_order_title) to
                                ResourceText(R.string.order_check_ambiguous_message)
                        is SuccessResult -> ResourceText(R.string.order_success_title) to
                                ResourceText(R.string.order_success_message_completed)
                        is ErrorResult -> ResourceText(R.string.order_error_title) to
                                ResourceText(R.string.order_error_message)
                        else -> EmptyUiText to EmptyUiText
                    }
                } else {
                    // Payment result finished more recently than the last order check
                    when (val paymentState = result.value) {
                        is PaymentErrorState -> ResourceText(R.string.payment_error_title) to
                                DynamicString(paymentState.message)
                        is PaymentPending -> EmptyUiText to EmptyUiText
                        is PaymentStatus -> {
                            // Each listed PaymentStatus subtype maps to its own title and message
                            // pair.
                            when (paymentState) {
                                is PaymentDeclined -> ResourceText(R.string.payment_declined_title) to
                                        ResourceText(R.string.payment_decline_message)
                                is PaymentCancelled -> ResourceText(R.string.payment_cancelled_title) to
                                        ResourceText(R.string.payment_cancelled_message)
                                is PaymentStatusError -> ResourceText(R.string.payment_status_error_title) to
                                        ResourceText(R.string.payment_status_error_message)
                                is PaymentExpired -> ResourceText(R.string.payment_expired_title) to
                                        ResourceText(R.string.payment_expired_message)
                                is ConfirmingPaymentState -> ResourceText(R.string.payment_confirming_title) to
                                        ResourceText(R.string.payment_confirming_message)
                            }
                        }
                        is PaymentSuccessState -> ResourceText(R.string.payment_success_title) to
                                ResourceText(R.string.payment_success_message_confirming)
                    }
                }

                // 2. Determine other UI state flags based on both inputs

                val finalScreenInfo = PaymentScreenInfo(finalState.first, finalState.second)
                val paymentSnapshot = result.value
                val orderState = orders.value
                // isSuccess can be true while finalStatus is still InProgress, because the two are
                // derived from different inputs.
                val isSuccess = orderState is SuccessResult

                val finalStatus = when (paymentSnapshot) {
                    // If there's a payment error, the whole state is an error.
                    is PaymentErrorState -> PaymentProgress.Error

                    // If there's a specific payment success, we treat it as Success.
                    is PaymentSuccessState -> PaymentProgress.Success

                    // Any other payment state is still in progress.
                    else -> PaymentProgress.InProgress
                }

                // A null business, null name or empty name all give "-".
                val finalBusinessName = business?.name?.takeIf { it.isNotEmpty() } ?: "-"

                // The region is the device's default locale country, not anything from the
                // business. A missing currency code becomes an empty string.
                return PaymentScreenState(
                    businessName =finalBusinessName,
                    region =Locale.getDefault().country,
                    currency = business?.currencyCode.orEmpty(),
                    screenInfo = finalScreenInfo,
                    paymentStatusMessage = paymentSnapshot,
                    isSuccess = isSuccess,
                    finalStatus = finalStatus
                )



            }
            else -> {
                val updatedMap = a as Map<String, FormFieldValue>
                val currentFormI = b as Set<String>
                val reuseSelected = c as ReuseSetting

                // The saved values come from the CardOwner passed as source.
                val reuseMap = (source as CardOwner)
                    .savedValues

                // Preserve non-current-form fields
                val preserved = updatedMap
                    .filterKeys { it !in currentFormI }

                val filledFromReuse = preserved.toMutableMap()
                //update null or blank fields from reuse map
                reuseMap.forEach { (key, value) ->
                    val current = filledFromReuse[key]
                    // A saved value fills a key only when the present value is null or blank and
                    // the saved one is not. For example, a present empty string with a saved "12"
                    // becomes FormFieldValue("12", true), while a present "5" is kept.
                    if (current?.value.isNullOrBlank() && !value.isNullOrBlank()) {
                        filledFromReuse[key] = FormFieldValue(value, true)
                    }
                }



                val updatedFieldValues =FormFieldValues(filledFromReuse, reuseSelected)


                // When the map is empty, takeIf yields null, so the merged values are returned.
                // When any field has isValid false, the result is null. For example, validities of
                // true and false give null, and two trues give the merged FormFieldValues.
                return filledFromReuse.values.map { it.isValid }.takeIf { it.isNotEmpty() }
                    ?.any { it == false }.let {
                        if (it == true) {
                            null
                        } else {
                            updatedFieldValues
                        }
                    }
            }
        }
    }
}
