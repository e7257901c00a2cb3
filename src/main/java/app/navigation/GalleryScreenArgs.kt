/*
 * Reads the gallery route's id, type and toolbar_title entries from a SavedStateHandle,
 * URL-decodes each one, and builds the source entity and the title.
 */
package app.navigation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.b
import app.model2.MediaType
import app.model2.PlacesEntity
import app.strings.urlDecode

class GalleryScreenArgs(savedStateHandle : SavedStateHandle)
{
    val source: PlacesEntity

    val toolbarTitle: String


    init
    {
        val id = (savedStateHandle.b<String>("id")).urlDecode()

        // MediaType.valueOf throws IllegalArgumentException when the decoded text matches no
        // constant name exactly.
        val type = MediaType.valueOf((savedStateHandle.b<String>("type")).urlDecode())

        source = PlacesEntity(type, id)

        toolbarTitle = (savedStateHandle.b<String>("toolbar_title")).urlDecode()
    }


}
