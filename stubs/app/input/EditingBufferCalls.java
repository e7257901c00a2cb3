// Thin adapter: calls EditingBuffer's composition members, internal to compose ui-text, by their
// JVM names; -1 for either end clears the composition (commitComposition).
package app.input;

public final class EditingBufferCalls {
    private EditingBufferCalls() {}

    public static int compositionStart(androidx.compose.ui.text.input.EditingBuffer buffer) {
        return buffer.getCompositionStart$ui_text();
    }

    public static int compositionEnd(androidx.compose.ui.text.input.EditingBuffer buffer) {
        return buffer.getCompositionEnd$ui_text();
    }

    public static void setComposition(androidx.compose.ui.text.input.EditingBuffer buffer, int start, int end) {
        if (start == -1 || end == -1) buffer.commitComposition$ui_text();
        else buffer.setComposition$ui_text(start, end);
    }
}
