/*
 * Several unrelated roles share two fields: target, cast per call to the type each method needs,
 * and suppressed, a flag each role reads its own way. Menu events go to a ToolbarMenuHost, number,
 * character and quoted-string writes go to a JsonCharBuffer, and separated ints go to a
 * StringBuilder. isRtlPrefix tests the start of a text. Calling a method whose cast does not match
 * target throws ClassCastException.
 */
package app.menu.writer

import escape.EscapeTables
import ints.IntSource
import ints.SeparatedIntWriter
import json.JsonCharBuffer
import menu.MenuBuilder
import menu.MenuCallback
import text.DirectionAlgorithm
import toolbar.ToolbarMenuHost

open class MenuWriterCallback : SeparatedIntWriter, MenuCallback {
    /**
     * Delegates to the target constructor, so the direction algorithm becomes target and
     * isRtlPrefix can test it for null.
     */
    constructor(algorithm: DirectionAlgorithm?, suppressed: Boolean) : this(algorithm) {
        this.suppressed = suppressed
    }

    constructor(target: Any?) {
        this.target = target
    }

    // The flag argument is not used; this constructor always starts suppressed.
    constructor(target: Any?, flag: Boolean) {
        this.target = target
        suppressed = true
    }

    constructor()

    var target: Any? = null
    var suppressed: Boolean = false

    fun beginSuppress() {
        suppressed = true
    }

    fun endSuppress() {
        suppressed = false
    }

    fun isDismissing(): Boolean = suppressed

    override fun onMenuOpened(menuBuilder: MenuBuilder): Boolean {
        (target as ToolbarMenuHost).windowCallback.onMenuOpened(108, menuBuilder)
        return true
    }

    override fun onMenuClosed(menuBuilder: MenuBuilder, menuOpened: Boolean) {
        // suppressed stays true while popups are dismissed and the panel-closed call runs, so a
        // close event raised during that work returns at once instead of closing again. It is
        // cleared only after both calls complete.
        if (suppressed) return
        suppressed = true
        val cb = target as ToolbarMenuHost
        cb.wrapper.toolbar.dismissPopupMenus()
        cb.windowCallback.onPanelClosed(108, menuBuilder)
        suppressed = false
    }

    fun writeValue(v: String) {
        val resolved = target as JsonCharBuffer
        resolved.write(v)
    }

    fun flush() {}

    fun close() {}

    fun writeInt(value: Int) {
        val resolved = target as JsonCharBuffer
        resolved.write(value.toLong().toString())
    }

    fun writeChar(value: Char) {
        val buffer = target as JsonCharBuffer
        buffer.ensureCapacity(buffer.size, 1)
        buffer.array[buffer.size++] = value
    }

    fun writeLong(value: Long) {
        val buffer = target as JsonCharBuffer
        buffer.write(value.toString())
    }

    fun writeShort(value: Short) {
        val buffer = target as JsonCharBuffer
        buffer.write(value.toLong().toString())
    }

    fun writeByte(value: Byte) {
        val buffer = target as JsonCharBuffer
        buffer.write(value.toLong().toString())
    }

    override fun writeSeparatedInt(source: IntSource, value: Int) {
        val buffer = target as StringBuilder
        // A true flag marks the next value as the first. With suppressed set, writing 3 then 4
        // gives "3, 4", and the flag is left false afterwards.
        if (suppressed) {
            suppressed = false
        } else {
            buffer.append(", ")
        }
        buffer.append(value)
    }

    // Copies the string in one go and only switches to escaping from the first character that needs it.
    fun writeQuotedString(value: String) {
        val buffer = target as JsonCharBuffer
        val input = value
        val inputLength = input.length
        // Reserves room for the string plus two quotes and copies it whole after the opening
        // quote; the fast path only scans that copy.
        buffer.ensureCapacity(buffer.size, inputLength + 2)
        val dst = buffer.array
        val start = buffer.size
        val cursor0 = start + 1
        dst[start] = '"'
        val end = inputLength + cursor0
        input.toCharArray(dst, cursor0, 0, inputLength)
        var cursor = cursor0
        while (cursor < end) {
            val c = dst[cursor]
            val table = EscapeTables.markers
            if (c.code >= table.size || table[c.code].toInt() == 0) {
                cursor++
                continue
            }
            // From the first character that needs escaping, output is rebuilt from the original
            // string rather than from the copy. Escapes are longer than one character and would
            // overwrite copied characters not yet read. For a five-character input whose third
            // character needs escaping, the first two stay in place and index starts at 2.
            var index = cursor - cursor0
            while (index < inputLength) {
                buffer.ensureCapacity(cursor, 2)
                val current = input[index]
                val asciiTable = EscapeTables.markers
                // Characters past the table's end are copied as they are. A marker of 1 takes a
                // whole replacement string, and any other nonzero marker is written as a backslash
                // followed by the marker's own value as a character.
                if (current.code < asciiTable.size) {
                    val mapping = asciiTable[current.code]
                    if (mapping.toInt() == 0) {
                        buffer.array[cursor++] = current
                    } else if (mapping.toInt() == 1) {
                        val escaped = EscapeTables.replacements[current.code]!!
                        buffer.ensureCapacity(cursor, escaped.length)
                        escaped.toCharArray(buffer.array, cursor, 0, escaped.length)
                        cursor += escaped.length
                        buffer.size = cursor
                        index++
                        continue
                    } else {
                        buffer.array[cursor++] = '\\'
                        buffer.array[cursor++] = mapping.toInt().toChar()
                        buffer.size = cursor
                    }
                } else {
                    buffer.array[cursor++] = current
                }
                index++
            }
            buffer.ensureCapacity(cursor, 1)
            buffer.array[cursor] = '"'
            buffer.size = cursor + 1
            return
        }
        dst[end] = '"'
        buffer.size = end + 1
    }

    // The first strong directional character decides; other characters keep the scan going.
    fun isRtlPrefix(charSequence: CharSequence?, i: Int): Boolean {
        if (charSequence == null || i < 0 || charSequence.length - i < 0) throw IllegalArgumentException()
        if ((target as DirectionAlgorithm?) == null) return isDismissing()

        var direction = 2
        var index = 0
        // Uses the standard Character directionality codes. Left-to-right and the LRE/LRO
        // embedding codes set 1, right-to-left, Arabic and RLE/RLO set 0, and anything else leaves
        // 2 so the loop goes on, but only over the first i characters.
        while (index < i && direction == 2) {
            when (Character.getDirectionality(charSequence[index]).toInt()) {
                0 -> direction = 1
                1, 2 -> direction = 0
                14, 15 -> direction = 1
                16, 17 -> direction = 0
                else -> direction = 2
            }
            index++
        }
        // 0 means right-to-left and 1 left-to-right; if the scan ends still at 2, the suppressed
        // flag decides.
        return if (direction == 0) true else if (direction != 1) isDismissing() else false
    }
}
