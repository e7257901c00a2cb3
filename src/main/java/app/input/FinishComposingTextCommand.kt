/*
 * Clears an editing buffer's composition range by setting both ends to -1. Every instance equals
 * every other and shares one hash, so the command carries no state of its own.
 */
package app.input

/**
 * An [EditCommand] which finishes composition by clearing the composition range.
 */
public class FinishComposingTextCommand : EditCommand {
    public override fun equals(other: Any?): Boolean {
        return other is FinishComposingTextCommand
    }

    public override fun hashCode(): Int {
        return FinishComposingTextCommand::class.hashCode()
    }

    public override fun toString(): String {
        return "FinishComposingTextCommand()"
    }

    public override fun applyTo(buffer: EditingBuffer) {
        buffer.compositionStart = -1
        buffer.compositionEnd = -1
    }
}
