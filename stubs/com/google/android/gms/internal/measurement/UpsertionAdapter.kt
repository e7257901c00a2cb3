// Adapter: a second name of F1_2 (Room's EntityUpsertionAdapter) in the compiled DAOs.
package com.google.android.gms.internal.measurement

import androidx.room.EntityInsertionAdapter

class UpsertionAdapter(insert: EntityInsertionAdapter<Any?>, flags: Int, update: Any) : F1_2(insert, flags, update)
