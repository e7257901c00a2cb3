package app.delete.model

import androidx.lifecycle.viewModelScope
import com.jalbenia.tech.profile.settings.personal.delete.account.DeleteAccountViewModel
import kotlinx.coroutines.launch

/** The screen's confirm action: starts the deletion unless one is already running. */
fun DeleteAccountViewModel.deleteAccount() {
    if (deleteResult?.isActive != true) deleteResult = viewModelScope.launch { deleteAccountCoroutine(this@deleteAccount) }
}
