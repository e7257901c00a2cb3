// Thin adapter: app.input.EditingBuffer stands for androidx.compose.ui.text.input.EditingBuffer;
// its composition range (internal to the library) is read and set through EditingBufferCalls.
package app.input

typealias EditingBuffer = androidx.compose.ui.text.input.EditingBuffer

var EditingBuffer.compositionStart: Int
    get() = EditingBufferCalls.compositionStart(this)
    set(value) = EditingBufferCalls.setComposition(this, value, compositionEnd)

var EditingBuffer.compositionEnd: Int
    get() = EditingBufferCalls.compositionEnd(this)
    set(value) = EditingBufferCalls.setComposition(this, compositionStart, value)
