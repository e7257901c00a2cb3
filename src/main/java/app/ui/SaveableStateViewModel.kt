/*
 * Ties a `UUID` to a saveable state holder through a ViewModel. The id is kept in the
 * `SavedStateHandle`, so it stays the same when the state is restored. When the ViewModel is
 * cleared, the state stored under that id is removed from the holder, if the holder is still
 * reachable.
 */
package app.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import saveable.SaveableHolder
import java.lang.ref.WeakReference
import java.util.UUID

class SaveableStateViewModel(handle: SavedStateHandle) : ViewModel() {
    /**
     * Must be assigned before `onCleared` runs, or reading it throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var saveableStateHolderRef: WeakReference<SaveableHolder>

    /**
     * An id already in the handle is reused; otherwise a new one is generated once and stored for
     * later restores.
     */
    val backStackEntryId: UUID =
        handle.get<UUID>(KEY_ID) ?: UUID.randomUUID().also { handle[KEY_ID] = it }

    override fun onCleared() {
        super.onCleared()
        saveableStateHolderRef.get()?.removeState(backStackEntryId)
        saveableStateHolderRef.clear()
    }

    private companion object {
        private const val KEY_ID = "SaveableStateHolder_BackStackEntryKey"
    }
}
