/*
 * Initializes the Maps SDK through the androidx.startup Initializer contract and returns the SDK's
 * result code; it depends on no other initializer.
 */
package com.jalbenia.tech.map

import android.content.Context
import androidx.startup.Initializer
import com.google.android.gms.maps.MapsInitializer

class GoogleMapInitializer : Initializer<Int> {
    override fun create(context: Context): Int {
        return MapsInitializer.initialize(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
