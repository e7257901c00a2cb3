package app.ui.support;

import layouts.ColumnSpacing;

public abstract class SheetDefaultPadding {
    /**
     * NoteRecord.HORIZONTAL_INSET is passed twice, so both insets change together.
     */
    public static final ColumnSpacing SHEET_PADDING = androidx.compose.foundation.layout.a_2.c(NoteRecord.HORIZONTAL_INSET, 0.0f, NoteRecord.HORIZONTAL_INSET, 0.0f, 10);
}
