/*
 * Backs the personal details form. formState gathers name, email and phone: the phone comes from
 * the stored number, parsed on IO, the name and email from the first non-null profile, and
 * onAction applies edits. saveDetails merges the form into the stored user and reports the outcome
 * through saveResult, and isSubmitting blanks statusMessage while the request runs. updatePhoto
 * reports its upload outcome through saveResult in the same way. The init blocks run in textual
 * order together with the property initializers, so any property an init block reads must be
 * declared above it.
 */
package com.jalbenia.tech.profile.settings.personal.details

import app.user.UserRepository
import action.PersonalDetailsAction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.i18n.phonenumbers.PhoneNumberUtil
import app.ui.compose5.PersonalDetailsFormUiState
import app.ui.compose5.PhoneNumberState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import android.net.Uri
import app.avatar.AvatarUploadViewModel
import app.avatar.UserRefreshLambda
import app.model2.PlacesUser
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import result.ApiFailure
import result.ResultSuccess
import result2.ErrorResult
import result2.SuccessResult
import app.model2.Country
import phone.PhoneCountryService
import profile.SettingsRepository
import status.AccountManager
import status.AccountStatus
import app.photos.PhotoUploader
import app.profile.state.ProfileUserFlows
import images.avatarUrl
import usecase.ObserveAccountStatusUseCase
import usecase.UserIdUseCase

@OptIn(ExperimentalCoroutinesApi::class)
class PersonalDetailsViewModel(
    private val userIdUseCase: UserIdUseCase,
    private val apiClient: PhoneCountryService,
    private val userRepository: UserRepository,
    private val sessionRepository: SettingsRepository,
    private val photoUploader: PhotoUploader,
    private val accountManager: AccountManager,
    observeAccountStatus: ObserveAccountStatusUseCase,
) : ViewModel() {

    /**
     * Country matched to the stored phone number, or GB after the fallback; written only by
     * resolvePhone.
     */
    private var resolvedCountry: Country? = null

    private val formState = MutableStateFlow(PersonalDetailsFormUiState())
    val formStateFlow = formState.asStateFlow()
    private val selectedCountry = MutableStateFlow<Country?>(null)
    val selectedCountryFlow = selectedCountry.asStateFlow()
    private val phoneError = MutableStateFlow<String?>(null)
    private val isSubmitting: MutableStateFlow<Boolean>
    val statusMessage: StateFlow<String>

    init {
        val accountRepository = observeAccountStatus.userRepository
        // Follows the signed-in user's id, switches to that user's record when the id changes, and
        // reduces it to an AccountStatus, which is Unknown until the first value.
        val accountStatus = accountRepository.sessionStore.observeUserId()
            .flatMapLatest { userId -> accountRepository.observeUser(userId) }
            .map { user -> observeAccountStatus.statusOf(user) }
            .stateIn(viewModelScope, SharingStarted.Lazily, AccountStatus.Unknown)
        isSubmitting = MutableStateFlow(false)
        // Empty while a save runs or the status is still Unknown; otherwise it is phoneError's
        // text, or empty when there is none.
        statusMessage = combine(isSubmitting, accountStatus, phoneError) { submitting, status, error ->
            if (submitting || status == AccountStatus.Unknown) "" else error.orEmpty()
        }
            .stateIn(viewModelScope, SharingStarted.Lazily, "")
    }

    private val phoneNumberParser = PhoneNumberUtil.getInstance()
    private val supportedRegions by lazy { phoneNumberParser.supportedRegions.sorted() }

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Reads the stored number off the main thread; the parsed state replaces only the
            // phone field, so edits to other fields are kept.
            val phone = resolvePhone(sessionRepository.getPhoneNumber())
            formState.update { it.copy(phone = phone) }
        }
    }

    // Falls back to GB when the number can't be parsed or its dial code has no known country.
    private suspend fun resolvePhone(
        phone: String
    ): PhoneNumberState {
        return runCatching {
            // With an empty default region the number must carry its own + dial code; otherwise
            // parse throws and the GB fallback applies.
            val number = phoneNumberParser.parse(phone, "")
            // Example: a number parsed with country code 44 is looked up as "+44".
            val country = apiClient.countryRepository.getByDialCode("+" + number.countryCode)
            // The !! turns a missing country into a failure inside runCatching, so that case also
            // takes the GB branch. A parsed but invalid number keeps its own country and is only
            // flagged invalid, while the fallback flags the number valid.
            Pair(number, country!!)
        }.fold(
            onSuccess = { (number, country) ->
                val isValid = phoneNumberParser.isValidNumber(number)
                resolvedCountry = country
                PhoneNumberState(country.code, phone, isValid)
            },
            onFailure = {
                resolvedCountry = apiClient.countryRepository.getByCode("GB")
                PhoneNumberState("GB", phone, true)
            }
        )
    }

    fun onAction(action: PersonalDetailsAction) {
        // A phone edit replaces only the text and keeps the rest of the phone state, such as the
        // resolved country.
        formState.update { state -> when (action) {
            is PersonalDetailsAction.NameChanged -> state.copy(name = action.value)
            is PersonalDetailsAction.PhoneChanged -> state.copy(phone = state.phone.copy(value = action.value))
            is PersonalDetailsAction.EmailChanged -> state.copy(email = action.value)
        } }
    }
    /** The signed-in user as stored (null until its row is there). */
    val profile: StateFlow<PlacesUser?> = accountManager.observeAccount()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Where the user's photo is read from: the cached upload, the remote image, or "" for none. */
    val photoUrl: StateFlow<String> = ProfileUserFlows.avatar(profile, photoUploader).map(::avatarUrl)
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /** The outcome of the last save or photo change: ResultSuccess or ApiFailure (null before any). */
    private val saveResult = MutableStateFlow<Any?>(null)
    val saveResultFlow = saveResult.asStateFlow()

    init {
        // The form starts from the stored name and email.
        viewModelScope.launch {
            // Fills name and email only once, from the first stored user, so later profile
            // emissions never overwrite what the user typed.
            val user = profile.filterNotNull().first()
            formState.update { it.copy(name = user.name, email = user.email) }
        }
    }

    /** The top bar's save: the form's name, email and phone with the rest of the stored user (PUT user). */
    fun saveDetails() {
        // Does nothing until the profile has loaded.
        val user = profile.value ?: return
        val form = formState.value
        // Set before the launch so that statusMessage stays blank for the whole request.
        isSubmitting.value = true
        viewModelScope.launch {
            // Fields not in the form come from the stored user and are sent back unchanged.
            val result = userRepository.updateUser(user.copy(name = form.name, email = form.email, phone = form.phone.value))
            // Converts the repository result into the ResultSuccess or ApiFailure outcome that the
            // screen reads from saveResultFlow.
            saveResult.value = if (result is SuccessResult) ResultSuccess else ApiFailure((result as ErrorResult).message)
            isSubmitting.value = false
        }
    }

    /** A photo taken or picked for the avatar: uploaded, then made the user's avatar; null when none was picked. */
    fun updatePhoto(uri: Uri?) {
        // A cancelled pick leaves saveResult unchanged.
        if (uri == null) return
        viewModelScope.launch(Dispatchers.IO) {
            val avatar = AvatarUploadViewModel(photoUploader, userRepository)
            avatar.uploadAvatar(uri, UserRefreshLambda(avatar))
            // After uploadAvatar returns, whatever the uploader left in errorFlow becomes this
            // screen's outcome.
            saveResult.value = avatar.errorFlow.value
        }
    }
}
