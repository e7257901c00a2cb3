/*
 * Holds one shared PaddingValues built from NoteRecord.HORIZONTAL_INSET passed twice, two zeros
 * and 10.
 */
package app.ui.support;

import androidx.compose.foundation.layout.PaddingValues;

public abstract class SheetDefaultPadding {
    public static final PaddingValues SHEET_PADDING = androidx.compose.foundation.layout.a_2.c(NoteRecord.HORIZONTAL_INSET, 0.0f, NoteRecord.HORIZONTAL_INSET, 0.0f, 10);
}
