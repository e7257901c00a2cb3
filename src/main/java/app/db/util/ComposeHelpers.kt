/*
 * Collects standalone helpers and composable UI functions behind one companion object. The non-UI
 * helpers copy or build insertion-ordered sets, do carry-less polynomial arithmetic (gfMultiply
 * needs polyMod, and both need bitLength), parse a boxed mesh payload, copy query cursors into
 * memory, size and colour text spans, and gather HTTP Vary field names. Every composable casts its
 * Composer to a0.o_2, starts with impl.a0 and a fixed key, and then folds per-parameter 3-bit
 * slots into a dirty mask. Most of them use that mask to decide whether to skip their body. Each
 * one ends by storing a lambda on the scope returned by impl.y() that calls the same function
 * again. Several composables call each other: PreviewLayout calls WelcomeHeader, which calls
 * TopBarTitle, and ItemList and ExpandableItemList both call SelectableText.
 */
package app.db.util

import Ih.D_2
import Ih.u_2
import Ih.y_2
import F0.Z_2
import G.p0_2
import P.i0_2
import P2.L_2
import Y.F0_2
import Y.G2_2
import a0.P_2
import a0.W_2
import a0.v0_2
import android.content.Context
import android.database.AbstractWindowedCursor
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Paint
import android.graphics.Typeface
import android.os.BadParcelableException
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.util.f0_2
import app.util.u0_2
import buttons.ButtonStyle
import buttons.ClickAction
import com.jalbenia.tech.cache.room.PlacesDb
import designsystem.AppButtons
import app.ui.compose2.AppColors
import designsystem.AppTopBar
import app.ui.compose2.PaTheme
import designsystem.TextStyleHolder
import java.io.IOException
import java.util.Collections
import java.util.TreeSet
import java.util.zip.Inflater
import loader.ResourceLoader
import media.MediaType
import app.places.media.PlacesMediaEntity
import payment.PaymentCallbackDispatcher
import result2.ApiResult
import result2.ErrorResult
import result2.SuccessResult
import s0.Q_2
import sheet.RowState
import sheet.SheetActions
import sheet.SheetState
import text.UiImage
import app.data.config.UiText
import text.UiTexts
import w0.K_2

public abstract class ComposeHelpers : ResourceLoader {
  public companion object {
    /**
     * Only an ErrorResult yields text, namely its message; a success or any other ApiResult
     * subtype gives the empty string.
     */
    @JvmStatic
    public fun stringValueOrEmpty(c: ApiResult<*>): String = when (c) {
      is ErrorResult<*> -> c.message
      else -> ""
    }

    /**
     * The backticks quote the whole name as one SQL identifier; tableName "places" with
     * triggerType "INSERT" gives `room_table_modification_trigger_places_INSERT`.
     */
    @JvmStatic
    public fun roomTriggerName(tableName: String, triggerType: String): String =
        "`room_table_modification_trigger_${tableName}_$triggerType`"

    /**
     * Only the first entry whose type is MediaType.Image is examined. If that entry's media or url
     * is null, the result is "" even when a later image entry has a URL. A null list also gives
     * "".
     */
    @JvmStatic
    public fun findImageUrl(list: List<PlacesMediaEntity>?): String {
      var url: String? = null
      if (list != null) {
        val image = list.firstOrNull { it.type == MediaType.Image }
        if (image != null) {
          val media = image.media
          if (media != null) {
            url = media.url
          }
        }
      }
      return url ?: ""
    }

    @JvmStatic
    public fun isHandleInVisibleBounds(manager: R.I_2, isStartHandle: Boolean): Boolean {
      val state = manager.d
      var inside = false
      // Without state from manager.d, or when state.c() returns null, the result stays false.
      if (state != null) {
        val coordinates = state.c()
        if (coordinates != null) {
          val bounds = Wh.a_2.Z(coordinates)
          val position = manager.h(isStartHandle)
          val x = r0.c_2.d(position)
          // Both ranges are inclusive, so a handle exactly on an edge of bounds counts as inside.
          // x must lie in bounds.a..bounds.c and y in bounds.b..bounds.d.
          if (bounds.a <= x && x <= bounds.c) {
            val y = r0.c_2.e(position)
            if (bounds.b <= y && y <= bounds.d) {
              inside = true
            }
          }
        }
      }
      return inside
    }

    @JvmStatic
    public fun wrapWithCallback(d: PaymentCallbackDispatcher, handler: Function1<*, *>): A3.D_2 =
        A3.D_2(handler, 14, d)

    /**
     * The hash input is url.i, and the algorithm name "MD5" is passed to c. The returned string is
     * whatever e() produces from the digest.
     */
    @JvmStatic
    public fun urlMd5(url: Ci.y_2): String = B7.e_2.r(url.i).c("MD5").e()

    // Copy of the set without the first element equal to [element].
    @JvmStatic
    public fun setWithout(set: Set<Any?>, element: Any?): LinkedHashSet<Any?> {
      // The LinkedHashSet keeps the source order. The removed flag lets at most one element match.
      // For example, {a, b, c} without b gives {a, c}, and an absent element gives a plain copy.
      // D_2.d0 turns the source size into the initial capacity.
      val result = LinkedHashSet<Any?>(D_2.d0(set.size))
      var removed = false
      for (item in set) {
        var keep = true
        if (!removed && item == element) {
          removed = true
          keep = false
        }
        if (keep) {
          result.add(item)
        }
      }
      return result
    }

    // Carry-less multiplication of two polynomials reduced by [modulus].
    @JvmStatic
    public fun gfMultiply(i: Int, i2: Int, modulus: Int): Int {
      // Both operands are reduced first, so b starts with fewer bits than the modulus and one xor
      // per shift is enough to reduce it again. With modulus 0, polyMod returns 0 for both
      // operands and the product is 0.
      var a = polyMod(i, modulus)
      var b = polyMod(i2, modulus)
      var result = 0
      if (b != 0) {
        // top is the first value whose bit length equals the modulus's. For modulus 11 (binary
        // 1011), bitLength is 3 and top is 8.
        val top = 1 shl bitLength(modulus)
        // Shift-and-add over GF(2): for every set low bit of a, b is xored into result. Trace with
        // modulus 11, i=3 and i2=6. First pass: result=6, a=1, b=12, and 12^11 gives 7. Second
        // pass: result=6^7=1, a=0, loop ends, and 1 is returned.
        while (a != 0) {
          if ((a and 1).toByte().toInt() == 1) {
            result = result xor b
          }
          a = a ushr 1
          b = b shl 1
          // After one left shift, b can at most reach the modulus's bit length. A single xor with
          // the modulus drops it back below top.
          if (b >= top) {
            b = b xor modulus
          }
        }
      }
      return result
    }

    // Reads the mesh boxes of a projection payload; the payload may be raw or deflate-compressed.
    @JvmStatic
    public fun parseCompressedSamples(input: y2.j_2): ArrayList<O2.e_2>? {
      var data = input
      // Any nonzero value from input.t() rejects the payload before anything else is read.
      if (input.t() != 0) {
        return null
      }
      input.G(7)
      val encoding = input.g()
      // One encoding constant routes the rest of the input through a raw-deflate Inflater into a
      // fresh y2.j_2. The other constant keeps reading input as it is. Any other value returns
      // null.
      if (encoding == 1684433976) {
        data = y2.j_2()
        // With nowrap set to true, the Inflater expects deflate data without a zlib header or
        // checksum. end() is called on the exception, false and success paths alike, so its native
        // buffers are released in every case.
        val inflater = Inflater(true)
        val inflated: Boolean
        try {
          inflated = y2.q_2.B(input, data, inflater)
        } catch (e: Throwable) {
          inflater.end()
          throw e
        }
        if (!inflated) {
          inflater.end()
          return null
        }
        inflater.end()
      } else if (encoding != 1918990112) {
        return null
      }
      val list = ArrayList<O2.e_2>()
      // Boxes are walked from data.b up to data.c. Each box begins with an int size, counted from
      // the box start, followed by an int type.
      var position = data.b
      val limit = data.c
      while (position < limit) {
        val next = data.g() + position
        // A size of zero or less would loop forever or step backwards, and a size past the limit
        // would read beyond the data, so either case rejects the whole payload.
        if (next <= position || next > limit) {
          return null
        }
        // Boxes of any type other than the mesh constant are skipped by jumping straight to their
        // end.
        if (data.g() != 1835365224) {
          data.F(next)
          position = next
          continue
        }
        // A return@parse null leaves only this block. The null check after it then turns any
        // failed limit or index check into a null result for the whole payload.
        val mesh: O2.e_2? = run parse@{
          val vertexCount = data.g()
          // Vertex values are limited to 10000 and coordinate records to 32000; over either limit,
          // the mesh is rejected.
          if (vertexCount > 10000) {
            return@parse null
          }
          val vertices = FloatArray(vertexCount)
          for (i in 0 until vertexCount) {
            vertices[i] = Float.fromBits(data.g())
          }
          val coordinateCount = data.g()
          if (coordinateCount > 32000) {
            return@parse null
          }
          val log2 = Math.log(2.0)
          // Each index delta gets enough bits to hold twice the vertex count. For 100 vertices,
          // log2(200) ≈ 7.64, which rounds up to 8 bits.
          val vertexBits = Math.ceil(Math.log(vertexCount * 2.0) / log2).toInt()
          val bytes = data.a
          val bits = L_2(bytes, bytes.size, 6, 0.toByte())
          bits.r(data.b * 8)
          val coordinates = FloatArray(coordinateCount * 5)
          val lastIndices = IntArray(5)
          var coordinateIndex = 0
          for (i in 0 until coordinateCount) {
            for (j in 0 until 5) {
              // The zigzag step maps encoded 0, 1, 2, 3 to 0, -1, 1, -2. For example, encoded 5
              // gives (5 shr 1) xor -1 = -3, which is added to the last index seen for the same
              // component j.
              val encoded = bits.i(vertexBits)
              // zigzag-encoded delta to the previous index of this component
              val index = ((encoded shr 1) xor -(encoded and 1)) + lastIndices[j]
              // Each decoded index must fall inside the vertex table; one bad index discards the
              // whole mesh.
              if (index >= vertexCount || index < 0) {
                return@parse null
              }
              coordinates[coordinateIndex] = vertices[index]
              lastIndices[j] = index
              coordinateIndex++
            }
          }
          // Rounds the bit position up to a multiple of 8 before the sub-mesh table. For example,
          // 45 + 7 = 52, and clearing the low three bits gives 48.
          bits.r((bits.g() + 7) and 7.inv())
          val subMeshCount = bits.i(32)
          val subMeshes = arrayOfNulls<O2.f_2>(subMeshCount)
          for (i in 0 until subMeshCount) {
            val mode = bits.i(8)
            val textureId = bits.i(8)
            val vertexTotal = bits.i(32)
            if (vertexTotal > 128000) {
              return@parse null
            }
            // Sub-mesh indices address coordinate records rather than vertices, so their width
            // comes from coordinateCount. For example, 300 records gives ceil(log2(600)) = 10
            // bits.
            val indexBits = Math.ceil(Math.log(coordinateCount * 2.0) / log2).toInt()
            val positions = FloatArray(vertexTotal * 3)
            val textureCoordinates = FloatArray(vertexTotal * 2)
            var index = 0
            for (k in 0 until vertexTotal) {
              val encoded = bits.i(indexBits)
              // Deltas accumulate across the vertices of one sub-mesh. index restarts at 0 for
              // each sub-mesh, because it is declared inside the loop.
              index = ((encoded shr 1) xor -(encoded and 1)) + index
              if (index < 0 || index >= coordinateCount) {
                return@parse null
              }
              // Every coordinate record holds five floats: the first three go to positions and the
              // last two to textureCoordinates.
              val positionOffset = k * 3
              val coordinateOffset = index * 5
              positions[positionOffset] = coordinates[coordinateOffset]
              positions[positionOffset + 1] = coordinates[coordinateOffset + 1]
              positions[positionOffset + 2] = coordinates[coordinateOffset + 2]
              val textureOffset = k * 2
              textureCoordinates[textureOffset] = coordinates[coordinateOffset + 3]
              textureCoordinates[textureOffset + 1] = coordinates[coordinateOffset + 4]
            }
            subMeshes[i] = O2.f_2(mode, positions, textureCoordinates, textureId, 0)
          }
          O2.e_2(subMeshes)
        }
        if (mesh == null) {
          return null
        }
        list.add(mesh)
        // The box end is used as the next position no matter how far the bit reader advanced
        // inside the box.
        data.F(next)
        position = next
      }
      return list
    }

    @JvmStatic
    public fun setPlusAll(set: Set<Any?>, elements: Iterable<Any?>): LinkedHashSet<Any?> {
      // With a Collection, capacity covers the exact combined size: 3 set elements plus 4 list
      // elements gives 7. For a plain Iterable of unknown length, twice the set size is reserved
      // instead.
      val size: Int? = if (elements is Collection<*>) elements.size else null
      val capacity = if (size != null) set.size + size else set.size * 2
      val result = LinkedHashSet<Any?>(D_2.d0(capacity))
      // Existing elements go in first, so they keep their order. Items from elements that are
      // already present do not move.
      result.addAll(set)
      u_2.r0(result, elements)
      return result
    }

    @JvmStatic
    public fun setPlusElement(set: Set<Any?>, element: z3.l): LinkedHashSet<Any?> {
      // If element is already in the set, the result has the same size and order as the set.
      val result = LinkedHashSet<Any?>(D_2.d0(set.size + 1))
      result.addAll(set)
      result.add(element)
      return result
    }

    // Copies the rows into memory when the cursor window does not hold all of them.
    @JvmStatic
    public fun queryCursor(db: PlacesDb, sqLiteQuery: O3.c_2, copyIfPartial: Boolean): Cursor {
      val cursor = db.E(sqLiteQuery, null)
      // Copying happens only when asked for, only for windowed cursors, and only when the window
      // holds fewer rows than count. Without a window, the count itself is compared, so no copy is
      // made. For example, 5000 rows with 2000 in the window triggers a copy.
      if (copyIfPartial && cursor is AbstractWindowedCursor) {
        val count = cursor.count
        if ((if (cursor.hasWindow()) cursor.window.numRows else count) < count) {
          val copy: MatrixCursor
          try {
            // moveToNext starts from the cursor's current position; for a freshly returned Android
            // cursor, that is before the first row, so every row is copied.
            copy = MatrixCursor(cursor.columnNames, cursor.count)
            while (cursor.moveToNext()) {
              val row = arrayOfNulls<Any>(cursor.columnCount)
              val columnCount = cursor.columnCount
              for (i in 0 until columnCount) {
                // The codes are Android's Cursor.FIELD_TYPE_NULL, INTEGER, FLOAT, STRING and BLOB,
                // in that order. Any other type code stops the copy with an IllegalStateException.
                row[i] = when (cursor.getType(i)) {
                  0 -> null
                  1 -> cursor.getLong(i)
                  2 -> cursor.getDouble(i)
                  3 -> cursor.getString(i)
                  4 -> cursor.getBlob(i)
                  else -> throw IllegalStateException()
                }
              }
              copy.addRow(row)
            }
          } catch (e: Throwable) {
            // Rethrowing inside try/finally makes Li.l.w receive the cursor and the failure before
            // the throwable leaves this method.
            try {
              throw e
            } finally {
              Li.l.w(cursor, e)
            }
          }
          // On success, Li.l.w gets the cursor with a null error, and the in-memory copy is
          // returned instead of the original cursor.
          Li.l.w(cursor, null)
          return copy
        }
      }
      return cursor
    }

    // Reads a decimal number followed by the end of the line.
    @JvmStatic
    @Throws(IOException::class)
    public fun readIntLine(source: Ri.F_2): Int {
      try {
        // The number comes from source.m(), and the rest of the line from
        // source.F(Long.MAX_VALUE).
        val value = source.m()
        val line = source.F(Long.MAX_VALUE)
        // The number must fit in 0..Int.MAX_VALUE and nothing may follow it. For example,
        // 3000000000 throws with the message: expected an int but was "3000000000".
        if (value < 0L || value > 2147483647L || line.length > 0) {
          throw IOException("expected an int but was \"$value$line\"")
        }
        return value.toInt()
      } catch (e: NumberFormatException) {
        throw IOException(e.message)
      }
    }

    @JvmStatic
    public fun polyMod(value: Int, modulus: Int): Int {
      // A zero modulus prints to stderr and yields 0 instead of looping forever, because every
      // value's bit length is at least -1.
      if (modulus == 0) {
        System.err.println("Error: to be divided by 0")
        return 0
      }
      var remainder = value
      // Each pass xors the modulus, shifted under the highest set bit, to clear that bit. For
      // example, 13 (1101) mod 11 (1011) needs no shift and gives 13^11 = 6 (110), which has bit
      // length 2 < 3 and ends the loop.
      while (bitLength(remainder) >= bitLength(modulus)) {
        remainder = remainder xor (modulus shl (bitLength(remainder) - bitLength(modulus)))
      }
      return remainder
    }

    @JvmStatic
    public fun textUnitToPx(value: Long, fontSize: Float, density: c1.b_2): Float {
      // Two type values are handled: 4294967296L (1 shl 32) and 8589934592L (2 shl 32). Any other
      // type gives NaN.
      val type = c1.n_2.b(value)
      val scale: Float
      if (c1.o_2.a(type, 4294967296L)) {
        // At density.o() of 1.05 or less (or NaN), the value is converted directly by density.h0.
        // Above that, the value is scaled relative to fontSize instead.
        if (!(density.o() > 1.05)) {
          return density.h0(value)
        }
        val fontSizeUnit = density.l0(fontSize)
        // The scale is the ratio of the two numbers. For example, a value of 20 against
        // l0(fontSize) of 10 gives 2, and with fontSize 16 the result is 32.
        scale = c1.n_2.c(value) / c1.n_2.c(fontSizeUnit)
      } else {
        if (!c1.o_2.a(type, 8589934592L)) {
          return Float.NaN
        }
        // For the second type, the value's number itself is the multiplier, so 1.5 with fontSize
        // 16 gives 24.
        scale = c1.n_2.c(value)
      }
      return scale * fontSize
    }

    @JvmStatic
    public fun setColorSpan(spannable: Spannable, color: Long, start: Int, end: Int) {
      // No span is added when the color equals s0.u_2.j.
      if (color != s0.u_2.j) {
        // 33 is Spannable.SPAN_EXCLUSIVE_EXCLUSIVE: text inserted at either end of the range does
        // not take on the span.
        spannable.setSpan(ForegroundColorSpan(Q_2.F(color)), start, end, 33)
      }
    }

    @JvmStatic
    public fun setFontSizeSpan(spannable: Spannable, fontSize: Long, density: c1.b_2, start: Int, end: Int) {
      val type = c1.n_2.b(fontSize)
      // The first type becomes an AbsoluteSizeSpan in pixels (dip = false), using Wh.a_2.R of
      // density.h0. The second type becomes a RelativeSizeSpan. Any other type adds no span.
      if (c1.o_2.a(type, 4294967296L)) {
        spannable.setSpan(AbsoluteSizeSpan(Wh.a_2.R(density.h0(fontSize)), false), start, end, 33)
      } else if (c1.o_2.a(type, 8589934592L)) {
        spannable.setSpan(RelativeSizeSpan(c1.n_2.c(fontSize)), start, end, 33)
      }
    }

    @JvmStatic
    public fun applyVariationSettings(typeface: Typeface?, settings: U0.y_2, context: Context): Typeface? {
      var result = typeface
      // Below API 26, or with an empty settings list, the input typeface is returned as it is. A
      // null typeface stays null.
      if (Build.VERSION.SDK_INT >= 26) {
        if (typeface == null) {
          result = null
        } else {
          val settingList = settings.a
          if (!settingList.isEmpty()) {
            // The Paint held by U0.I_2.a is created once and stored when missing, then reused. Its
            // typeface is overwritten before every use.
            val paints = U0.I_2.a
            var paint: Paint? = paints.get()
            if (paint == null) {
              paint = Paint()
              paints.set(paint)
            }
            paint.typeface = typeface
            val density = bh.u_2.f(context)
            Q0.s_2.r(paint, u0_2.s(settingList, null, Nb.d_2(density, 1), 31))
            // The result is whatever typeface the paint holds after Q0.s_2.r has applied the
            // settings string.
            result = paint.typeface
          }
        }
      }
      return result
    }

    @JvmStatic
    public fun singletonSet(element: Any?): Set<Any?> {
      // Collections.singleton returns an immutable set, so callers cannot add to it.
      val set = Collections.singleton(element)
      return set
    }

    @JvmStatic
    public fun setOfElements(vararg elements: Any?): Set<Any?> {
      val length = elements.size
      val set: Set<Any?>
      // No elements gives y_2.e, and one element gives an immutable singleton. More elements give
      // a LinkedHashSet in first-occurrence order: (a, b, a) becomes {a, b}.
      if (length != 0) {
        if (length != 1) {
          val linked = LinkedHashSet<Any?>(D_2.d0(elements.size))
          for (element in elements) {
            linked.add(element)
          }
          set = linked
        } else {
          set = singletonSet(elements[0])
        }
      } else {
        set = y_2.e
      }
      return set
    }

    @JvmStatic
    public fun addScaledDelta(base: Long, time: Long, offset: Long, divisor: Int): Long =
        base + b6.C_2.S(time - offset, 1000000L, divisor)

    // Converts the value read as unsigned 64-bit to a double.
    @JvmStatic
    public fun unsignedToDouble(value: Long): Double =
        (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)

    @JvmStatic
    public fun unparcelBundle(bundle: Bundle?): Bundle? {
      if (bundle == null) {
        return null
      }
      // Setting this class's loader before the first access lets the bundle resolve app classes
      // while it unpacks.
      bundle.classLoader = ComposeHelpers::class.java.classLoader
      return try {
        // Reading isEmpty makes the Bundle unpack its parcelled contents now. A bad parcel
        // therefore fails here, gets logged and yields null, instead of failing later at the
        // caller.
        bundle.isEmpty
        bundle
      } catch (e: BadParcelableException) {
        Log.e("MediaSessionCompat", "Could not unparcel the data.")
        null
      }
    }

    @JvmStatic
    public fun varyFields(headers: Ci.x_2): Set<String> {
      val size = headers.size
      var result: TreeSet<String>? = null
      for (i in 0 until size) {
        // Header names are matched case-insensitively, and every Vary header is merged, not only
        // the first.
        if ("Vary".equals(headers.f(i), ignoreCase = true)) {
          val value = headers.l(i)
          if (result == null) {
            // The case-insensitive TreeSet sorts field names and folds case variants together:
            // "Accept-Encoding, accept-encoding" yields one entry.
            result = TreeSet(String.CASE_INSENSITIVE_ORDER)
          }
          for (field in di.m.E0(value, charArrayOf(','))) {
            // Each piece that di.m.E0 cuts at commas is passed through di.m.R0 before it is added.
            result.add(di.m.R0(field).toString())
          }
        }
      }
      // With no Vary header at all, y_2.e is returned and no TreeSet is allocated.
      return result ?: y_2.e
    }

    /**
     * Lays out a full-width column whose content is a constraint-style layout. Its child content
     * receives the layout scope, the helpers-changed callback, state and actions through Cd.d_2.
     */
    @JvmStatic
    public fun BottomSheetContent(modifier: Modifier, state: SheetState, actions: SheetActions, composer: Composer, changed: Int) {
      val impl = composer as a0.o_2
      impl.a0(-2126241399)
      // Each parameter owns a 3-bit slot: modifier uses bits 1-3 (0xe), state bits 4-6 (0x70) and
      // actions bits 7-9 (0x380). A slot the caller left at 0 is filled with 4 when impl.g reports
      // a change, otherwise with 2 (16/32 and 128/256 for the later slots).
      var dirty = if ((changed and 0xe) == 0) (if (impl.g(modifier)) 4 else 2) or changed else changed
      if ((changed and 0x70) == 0) {
        dirty = dirty or (if (impl.g(state)) 32 else 16)
      }
      if ((changed and 0x380) == 0) {
        dirty = dirty or (if (impl.g(actions)) 256 else 128)
      }
      // 0x2db keeps bit 0 and the low and high bit of each slot, and 146 means every slot holds
      // the "unchanged" value. For example, 2|16|128 = 146 matches, while 2|32|128 = 162 masks to
      // 130 and runs the body. A set bit 0 never matches.
      if ((dirty and 0x2db) == 146 && impl.G()) {
        impl.S()
      } else {
        impl.U()
        if ((changed and 1) != 0 && !impl.E()) {
          impl.S()
        }
        impl.v()
        val fillModifier = c_2.t(c_2.d(modifier, 1.0F))
        impl.Z(-483455358)
        val columnPolicy = G.B_2.a(G.p_2.c, m0.b_2.I, impl)
        impl.Z(-1323940314)
        val keyHash = impl.P_3
        val localMap = impl.o()
        val nodeFactory = H0.i_2.b
        val skippableContent = Z_2.k(fillModifier)
        impl.c0()
        if (impl.O) {
          impl.n(nodeFactory)
        } else {
          impl.o0()
        }
        a0.r.X(impl, columnPolicy, H0.i_2.f)
        a0.r.X(impl, localMap, H0.i_2.e)
        val setKeyHash = H0.i_2.i
        // keyHash goes through H0.i_2.i only when impl.O is true or the value stored by the
        // composer differs from it.
        if (impl.O || impl.O() != keyHash) {
          K_2.k(keyHash, impl, keyHash, setKeyHash)
        }
        P.L_2.r(0, skippableContent, v0_2(impl), impl, 2058660585)
        val layoutModifier = c_2.d(m0.n_2.a, 1.0F)
        impl.Z(-270267587)
        impl.Z(-3687241)
        // The sentinel a0.k_2.a marks an empty remembered slot. Here, the measurer and scope are
        // rebuilt on an empty slot without impl.l0, whereas remeasureState is stored through
        // impl.l0.
        val rememberedMeasurer = impl.O()
        val empty = a0.k_2.a
        val measurerValue = if (rememberedMeasurer === empty) io.intercom.android.sdk.activities.a_2.f(impl) else rememberedMeasurer
        impl.u(false)
        val measurer = measurerValue as i1.t_2
        impl.Z(-3687241)
        val rememberedScope = impl.O()
        val scopeValue = if (rememberedScope === empty) io.intercom.android.sdk.activities.a_2.e(impl) else rememberedScope
        impl.u(false)
        val layoutScope = scopeValue as i1.p_2
        impl.Z(-3687241)
        var remeasureState = impl.O()
        if (remeasureState === empty) {
          remeasureState = a0.r.O(false, P_2.A)
          impl.l0(remeasureState)
        }
        impl.u(false)
        // f0_2.f0 yields a pair: e is the measure policy and x is a callback. Both are cast and
        // then handed to Z_2.a and the content lambda.
        val policyPair = f0_2.f0(layoutScope, remeasureState as W_2, measurer, impl)
        val measurePolicy = policyPair.e as F0.J_2
        val onHelpersChanged = policyPair.x as Function0<*>
        Z_2.a(
            N0.l.a(layoutModifier, false, Jd.q_2(measurer, 1)),
            i0.f_2.b(impl, -819894182, Cd.d_2(layoutScope, onHelpersChanged, state, actions, 1)),
            measurePolicy,
            impl,
            48
        )
        K_2.n(impl, false, false, true, false)
        impl.u(false)
      }
      // The stored lambda calls this function again with the same arguments and changed or 1. The
      // extra bit 0 makes the skip check at the top fail, so the body runs on that call.
      val scope = impl.y()
      if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int ->
          BottomSheetContent(modifier, state, actions, nextComposer, changed or 1)
        }
      }
    }

    /**
     * Draws a card with 12f corner radius and horizontal padding of 16f, using the background
     * colour. Its content comes from Ag.w_2 with rowState and action.
     */
    @JvmStatic
    public fun OutlinedRowContent(modifier: Modifier, rowState: RowState, action: ClickAction, composer: Composer, changed: Int) {
      val impl = composer as a0.o_2
      impl.a0(623194024)
      // Forcing 6 into the modifier slot means modifier is never compared. Only rowState and
      // action decide whether the body is skipped.
      var dirty = changed or 6
      if ((changed and 0x70) == 0) {
        dirty = dirty or (if (impl.g(rowState)) 32 else 16)
      }
      if ((changed and 0x380) == 0) {
        dirty = dirty or (if (impl.g(action)) 256 else 128)
      }
      val usedModifier: Modifier
      if ((dirty and 0x2db) == 146 && impl.G()) {
        impl.S()
        usedModifier = modifier
      } else {
        impl.U()
        if ((changed and 1) != 0 && !impl.E()) {
          impl.S()
          usedModifier = modifier
        } else {
          // On this path, the card is built on m0.n_2.a, and that value is what the stored lambda
          // passes back.
          usedModifier = m0.n_2.a
        }
        impl.v()
        val cardModifier = c_2.t(
            c_2.d(androidx.compose.foundation.layout.a_2.m(usedModifier, 16f, 0.0F, 2), 1.0F)
        )
        val cardColors = F0_2.y(AppColors.background(impl), 0L, impl, 0, 14)
        F0_2.b(
            cardModifier,
            O.i_2.c(12f),
            cardColors,
            null,
            null,
            i0.f_2.b(impl, 1072818714, Ag.w_2(rowState, 12, action)),
            impl,
            196608,
            24
        )
      }
      val scope = impl.y()
      if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int ->
          OutlinedRowContent(usedModifier, rowState, action, nextComposer, changed or 1)
        }
      }
    }

    /**
     * Shows an image and title through x6.e_2.o inside a box. When buttonTextRes is not -1, a
     * full-width primary button with padding of 16f is drawn on top and calls onClick.
     */
    @JvmStatic
    public fun IconButtonRow(
        modifier: Modifier?,
        image: UiImage,
        title: UiText,
        buttonTextRes: Int,
        onClick: Function0<Unit>,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
      val impl = composer as a0.o_2
      impl.a0(-241569369)
      // Bit 1 of defaults means the caller omitted modifier. Its slot is then set to 6, which
      // passes the skip mask like an unchanged value, and m0.n_2.a is used instead.
      val defaultModifier = defaults and 1
      var usedModifier = modifier
      var dirty: Int
      if (defaultModifier != 0) {
        dirty = changed or 6
      } else if ((changed and 0xe) == 0) {
        dirty = (if (impl.g(modifier)) 4 else 2) or changed
      } else {
        dirty = changed
      }
      if ((changed and 0x70) == 0) {
        // The second slot tracks the fixed resource 2131231120, not a parameter. That resource is
        // passed on as x6.e_2.o's second argument.
        dirty = dirty or (if (impl.e(2131231120)) 32 else 16)
      }
      if ((changed and 0x380) == 0) {
        dirty = dirty or (if (impl.g(image)) 256 else 128)
      }
      if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (impl.g(title)) 2048 else 1024)
      }
      if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (impl.e(buttonTextRes)) 16384 else 8192)
      }
      if ((0x70000 and changed) == 0) {
        dirty = dirty or (if (impl.i(onClick)) 131072 else 65536)
      }
      // Six slots (bits 1-18) are checked at once: 0x5b6db keeps each slot's low and high bit, and
      // 74898 means all six are unchanged.
      if ((0x5b6db and dirty) == 74898 && impl.G()) {
        impl.S()
      } else {
        val base = m0.n_2.a
        if (defaultModifier != 0) {
          usedModifier = base
        }
        val boxModifier = usedModifier!!.d(c_2.c)
        val contentAlignment = m0.b_2.A
        impl.Z(733328855)
        val boxPolicy = G.u_2.c(contentAlignment, false, impl)
        impl.Z(-1323940314)
        val keyHash = impl.P_3
        val localMap = impl.o()
        val nodeFactory = H0.i_2.b
        val skippableContent = Z_2.k(boxModifier)
        impl.c0()
        if (impl.O) {
          impl.n(nodeFactory)
        } else {
          impl.o0()
        }
        a0.r.X(impl, boxPolicy, H0.i_2.f)
        a0.r.X(impl, localMap, H0.i_2.e)
        val setKeyHash = H0.i_2.i
        if (impl.O || impl.O() != keyHash) {
          K_2.k(keyHash, impl, keyHash, setKeyHash)
        }
        P.L_2.r(0, skippableContent, v0_2(impl), impl, 2058660585)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        x6.e_2.o(
            c_2.t(base),
            2131231120,
            image,
            title,
            impl,
            (dirty and 0x70) or 6 or (dirty and 0x380) or (dirty and 0x1c00)
        )
        impl.Z(146140036)
        // -1 stands for "no button", so only the image and title are shown.
        if (buttonTextRes != -1) {
          AppButtons.PrimaryButton(
              boxScope.a(c_2.d(androidx.compose.foundation.layout.a_2.m(base, 16f, 0.0F, 2), 1.0F), m0.b_2.D),
              false,
              Q6.d_2.M(impl, buttonTextRes),
              null,
              onClick,
              impl,
              (dirty shr 3) and 0xe000,
              10
          )
        }
        K_2.n(impl, false, false, true, false)
        impl.u(false)
      }
      val scope = impl.y()
      if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int ->
          IconButtonRow(usedModifier, image, title, buttonTextRes, onClick, nextComposer, changed or 1, defaults)
        }
      }
    }

    /**
     * Draws a full-width card with 20f corner radius, a 1f outline-coloured border and the
     * background colour. Its content from G9.d_2 receives onLogin.
     */
    @JvmStatic
    public fun LoginButton(onLogin: Function0<Unit>, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
      val impl = composer as a0.o_2
      impl.a0(349384823)
      val defaultModifier = defaults and 1
      var usedModifier = modifier
      var dirty: Int
      if (defaultModifier != 0) {
        dirty = changed or 6
      } else if ((changed and 0xe) == 0) {
        dirty = (if (impl.g(modifier)) 4 else 2) or changed
      } else {
        dirty = changed
      }
      if ((changed and 0x70) == 0) {
        dirty = dirty or (if (impl.i(onLogin)) 32 else 16)
      }
      // Two slots are checked: 0x5b against 18 requires both modifier and onLogin to be unchanged
      // and bit 0 to be clear.
      if ((dirty and 0x5b) == 18 && impl.G()) {
        impl.S()
      } else {
        if (defaultModifier != 0) {
          usedModifier = m0.n_2.a
        }
        val cardModifier = c_2.t(c_2.d(usedModifier!!, 1.0F))
        val shape = O.i_2.c(20f)
        val border = H7.b_2.a(1f, AppColors.outline(impl))
        F0_2.b(
            cardModifier,
            shape,
            F0_2.y(AppColors.background(impl), 0L, impl, 0, 14),
            null,
            border,
            i0.f_2.b(impl, -2117630999, G9.d_2(onLogin, 2)),
            impl,
            196608,
            8
        )
      }
      val scope = impl.y()
      if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int ->
          LoginButton(onLogin, usedModifier, nextComposer, changed or 1, defaults)
        }
      }
    }

    /**
     * Shows WelcomeHeader with no parameters of its own.
     */
    @JvmStatic
    public fun PreviewLayout(composer: Composer, changed: Int) {
      val impl = composer as a0.o_2
      impl.a0(1690706511)
      // With no slots to track, the body is skipped only when changed is exactly 0. The stored
      // lambda passes changed or 1, so its call always renders.
      if (changed == 0 && impl.G()) {
        impl.S()
      } else {
        WelcomeHeader(impl, 0)
      }
      val scope = impl.y()
      if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int -> PreviewLayout(nextComposer, changed or 1) }
      }
    }

    /**
     * Builds an outer column on the background colour holding a centred TopBarTitle. Under the
     * title sits an inner column with horizontal padding of 16f and a headline, a 16f gap and body
     * text from a string resource.
     */
    @JvmStatic
    public fun WelcomeHeader(composer: Composer, changed: Int) {
      val impl = composer as a0.o_2
      impl.a0(236896340)
      if (changed == 0 && impl.G()) {
        impl.S()
      } else {
        val base = m0.n_2.a
        val backgroundModifier = androidx.compose.foundation.a_2.b(base, AppColors.background(impl), Q_2.a)
        impl.Z(-483455358)
        val verticalArrangement = G.p_2.c
        val horizontalAlignment = m0.b_2.I
        val columnPolicy = G.B_2.a(verticalArrangement, horizontalAlignment, impl)
        impl.Z(-1323940314)
        val keyHash = impl.P_3
        val localMap = impl.o()
        val nodeFactory = H0.i_2.b
        val skippableContent = Z_2.k(backgroundModifier)
        impl.c0()
        if (impl.O) {
          impl.n(nodeFactory)
        } else {
          impl.o0()
        }
        val setMeasurePolicy = H0.i_2.f
        a0.r.X(impl, columnPolicy, setMeasurePolicy)
        val setLocalMap = H0.i_2.e
        a0.r.X(impl, localMap, setLocalMap)
        val setKeyHash = H0.i_2.i
        if (impl.O || impl.O() != keyHash) {
          K_2.k(keyHash, impl, keyHash, setKeyHash)
        }
        P.L_2.r(0, skippableContent, v0_2(impl), impl, 2058660585)
        val centerAlignment = m0.b_2.J
        // 224640 presets slots three to six (leftIcon, rightIcon, centered, onLeftIconClicked) to
        // 3 and leaves modifier and title at 0, so TopBarTitle compares only those two. Defaults
        // 64 sets only bit 0x40, so onRightIconClicked falls back, while centered=true is passed
        // explicitly.
        TopBarTitle(
            HorizontalAlignElement(centerAlignment),
            UiTexts.of(Q6.d_2.M(impl, 2131951981)),
            null,
            null,
            true,
            Gc.c_2.e,
            null,
            impl,
            224640,
            64
        )
        // The inner column reuses the outer column's measure-policy, local-map and key-hash
        // setters and its node factory, but gets its own policy and key hash.
        val scrollModifier = androidx.compose.foundation.layout.a_2.m(
            Wh.a_2.Y(base, Wh.a_2.P(impl), false, false, 14),
            16f,
            0.0F,
            2
        )
        impl.Z(-483455358)
        val innerPolicy = G.B_2.a(verticalArrangement, horizontalAlignment, impl)
        impl.Z(-1323940314)
        val innerKeyHash = impl.P_3
        val innerLocalMap = impl.o()
        val innerContent = Z_2.k(scrollModifier)
        impl.c0()
        if (impl.O) {
          impl.n(nodeFactory)
        } else {
          impl.o0()
        }
        a0.r.X(impl, innerPolicy, setMeasurePolicy)
        a0.r.X(impl, innerLocalMap, setLocalMap)
        if (impl.O || impl.O() != innerKeyHash) {
          K_2.k(innerKeyHash, impl, innerKeyHash, setKeyHash)
        }
        P.L_2.r(0, innerContent, v0_2(impl), impl, 2058660585)
        val headlineStyle = TextStyleHolder.headline
        val titleColor = PaTheme.colors.primaryText(impl)
        G2_2.b(
            "Juniper's Story",
            null,
            titleColor,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            headlineStyle,
            impl,
            6,
            0,
            65530
        )
        bf.j_2.v(16f, impl, 6)
        val storyText = Q6.d_2.M(impl, 2131952408)
        val bodyStyle = TextStyleHolder.body
        G2_2.b(
            storyText,
            null,
            AppColors.secondaryText(0.0F, impl, 3),
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            bodyStyle,
            impl,
            0,
            0,
            65530
        )
        // The two identical K_2.n calls pair with the two column setup sequences above, so adding
        // or removing a column means keeping them in step.
        K_2.n(impl, false, true, false, false)
        K_2.n(impl, false, true, false, false)
      }
      val scope = impl.y()
      if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int -> WelcomeHeader(nextComposer, changed or 1) }
      }
    }

    /**
     * Passes a string-resource title and J3.l(itemList, 20, itemHandler) to SelectableText. Only
     * the modifier slot (changed and 0xe) is forwarded, so SelectableText compares the title and
     * content itself.
     */
    @JvmStatic
    public fun ItemList(modifier: Modifier, itemList: List<*>, itemHandler: A3.z_2, composer: Composer, changed: Int) {
      val impl = composer as a0.o_2
      impl.a0(846787752)
      SelectableText(modifier, Q6.d_2.M(impl, 2131951704), J3.l(itemList, 20, itemHandler), impl, changed and 0xe)
      val scope = impl.y()
      if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int ->
          ItemList(modifier, itemList, itemHandler, nextComposer, changed or 1)
        }
      }
    }

    /**
     * Passes modifier, title and a content lambda wrapping content through S9.o_2 to E9.a_2.t.
     */
    @JvmStatic
    public fun SelectableText(modifier: Modifier, title: String, content: Function1<*, *>, composer: Composer, changed: Int) {
      val impl = composer as a0.o_2
      impl.a0(-1095439198)
      var dirty = if ((changed and 0xe) == 0) (if (impl.g(modifier)) 4 else 2) or changed else changed
      if ((changed and 0x70) == 0) {
        dirty = dirty or (if (impl.g(title)) 32 else 16)
      }
      if ((changed and 0x380) == 0) {
        dirty = dirty or (if (impl.i(content)) 256 else 128)
      }
      if ((dirty and 0x2db) == 146 && impl.G()) {
        impl.S()
      } else {
        // The modifier slot stays at bits 1-3. The title slot moves from bits 4-6 to bits 7-9,
        // because title is E9.a_2.t's third argument. 0x180c00 presets other slots.
        E9.a_2.t(
            modifier,
            null,
            title,
            false,
            null,
            null,
            i0.f_2.b(impl, -866510438, S9.o_2(content)),
            impl,
            0x180c00 or (dirty and 0xe) or ((dirty shl 3) and 0x380),
            50
        )
      }
      val scope = impl.y()
      if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int ->
          SelectableText(modifier, title, content, nextComposer, changed or 1)
        }
      }
    }

    /**
     * Same as ItemList but with another title resource, and with 21 instead of 20 passed to J3.l.
     */
    @JvmStatic
    public fun ExpandableItemList(modifier: Modifier, itemList: List<*>, itemHandler: J3.l, composer: Composer, changed: Int) {
      val impl = composer as a0.o_2
      impl.a0(1209152778)
      SelectableText(modifier, Q6.d_2.M(impl, 2131951709), J3.l(itemList, 21, itemHandler), impl, changed and 0xe)
      val scope = impl.y()
      if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int ->
          ExpandableItemList(modifier, itemList, itemHandler, nextComposer, changed or 1)
        }
      }
    }

    /**
     * Remembers a drag observer built from manager and isStartHandle, then passes it with
     * direction to Li.d_2.p. There is no skip check here, so the body runs on every call.
     */
    @JvmStatic
    public fun LaunchedToggleEffect(isStartHandle: Boolean, direction: a1.h_2, manager: R.I_2, composer: Composer, changed: Int) {
      val impl = composer as a0.o_2
      impl.a0(-1344558920)
      val key: Boolean = isStartHandle
      impl.Z(511388516)
      // The observer is rebuilt and stored with impl.l0 when either key changed or nothing was
      // remembered yet, so a new manager never keeps an observer tied to the old one.
      val invalid = impl.g(key) or impl.g(manager)
      var observer = impl.O()
      if (invalid || observer === a0.k_2.a) {
        observer = R.H_2(manager, isStartHandle)
        impl.l0(observer)
      }
      impl.u(false)
      val dragObserver = observer as i0_2
      // The flag changed shl 3 and 0x3f0 moves isStartHandle's slot to bits 4-6 and direction's
      // slot to bits 7-9, matching their positions as arguments two and three of Li.d_2.p.
      Li.d_2.p(
          R.J_2(manager, isStartHandle),
          isStartHandle,
          direction,
          P0.v_2.f(manager.i().b),
          C0.D_2.a(m0.n_2.a, dragObserver, R.K_2(dragObserver, null)),
          impl,
          (changed shl 3) and 0x3f0
      )
      val scope = impl.y()
      if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int ->
          LaunchedToggleEffect(isStartHandle, direction, manager, nextComposer, changed or 1)
        }
      }
    }

    /**
     * Fills in defaults, turns title into a string and draws AppTopBar.TopBar. The right-side
     * actions come from Eb.b_2 with the right icon and its click callback.
     */
    @JvmStatic
    public fun TopBarTitle(
        modifier: Modifier?,
        title: UiText,
        leftIcon: Int?,
        rightIcon: Int?,
        centered: Boolean,
        onLeftIconClicked: Function0<Unit>,
        onRightIconClicked: Function0<Unit>?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
      val impl = composer as a0.o_2
      impl.a0(-60833292)
      val defaultModifier = defaults and 1
      var usedModifier = modifier
      var dirty: Int
      if (defaultModifier != 0) {
        dirty = changed or 6
      } else if ((changed and 0xe) == 0) {
        dirty = (if (impl.g(modifier)) 4 else 2) or changed
      } else {
        dirty = changed
      }
      if ((changed and 0x70) == 0) {
        dirty = dirty or (if (impl.g(title)) 32 else 16)
      }
      if ((changed and 0x380) == 0) {
        dirty = dirty or (if (impl.g(leftIcon)) 256 else 128)
      }
      // The default bits 1, 8, 0x10 and 0x40 stand for modifier, rightIcon, centered and
      // onRightIconClicked. A defaulted parameter's slot is set to 6, so it always passes the skip
      // mask.
      val defaultRightIcon = defaults and 8
      var usedRightIcon = rightIcon
      if (defaultRightIcon != 0) {
        dirty = dirty or 0xc00
      } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (impl.g(rightIcon)) 2048 else 1024)
      }
      val defaultCentered = defaults and 0x10
      var usedCentered = centered
      if (defaultCentered != 0) {
        dirty = dirty or 0x6000
      } else if ((0xe000 and changed) == 0) {
        dirty = dirty or (if (impl.h(centered)) 16384 else 8192)
      }
      if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (impl.i(onLeftIconClicked)) 131072 else 65536)
      }
      val defaultOnRight = defaults and 0x40
      var usedOnRight = onRightIconClicked
      if (defaultOnRight != 0) {
        dirty = dirty or 0x180000
      } else if ((0x380000 and changed) == 0) {
        dirty = dirty or (if (impl.i(onRightIconClicked)) 1048576 else 524288)
      }
      // Seven slots (bits 1-21) are checked: 599186 is the "unchanged" value in every slot.
      if ((0x2db6db and dirty) == 599186 && impl.G()) {
        impl.S()
      } else {
        if (defaultModifier != 0) {
          usedModifier = m0.n_2.a
        }
        if (defaultRightIcon != 0) {
          usedRightIcon = null
        }
        if (defaultCentered != 0) {
          usedCentered = false
        }
        if (defaultOnRight != 0) {
          // Without a caller-supplied right-icon callback, unnamed.B_2.e is used, so the actions
          // lambda never receives null.
          usedOnRight = unnamed.B_2.e
        }
        val barModifier = c_2.d(usedModifier!!, 1.0F)
        val titleText = title.asString(impl)
        val actions = i0.f_2.b(impl, 662260742, Eb.b_2(usedRightIcon, usedOnRight, 1))
        val shifted = dirty shr 12
        AppTopBar.TopBar(
            barModifier,
            null,
            titleText,
            0L,
            0L,
            leftIcon,
            0L,
            0L,
            0.0F,
            0.0F,
            usedCentered,
            onLeftIconClicked,
            actions,
            impl,
            (dirty shl 9) and 0x70000,
            (shifted and 0xe) or 0x180 or (shifted and 0x70),
            986
        )
      }
      val scope = impl.y()
      if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int ->
          TopBarTitle(
              usedModifier,
              title,
              leftIcon,
              usedRightIcon,
              usedCentered,
              onLeftIconClicked,
              usedOnRight,
              nextComposer,
              changed or 1,
              defaults
          )
        }
      }
    }

    /**
     * Sets up the same remembered measurer, scope and remeasure state as BottomSheetContent and
     * hands them with selected, addressText, onOpenLocation and the full dirty mask to B9.l. The
     * first parameter is changed, which is why the stored lambda lists it first.
     */
    @JvmStatic
    public fun AddressRow(
        changed: Int,
        defaults: Int,
        composer: Composer,
        modifier: Modifier?,
        addressText: String,
        onOpenLocation: Function0<Unit>,
        selected: Boolean
    ) {
      val impl = composer as a0.o_2
      impl.a0(637922000)
      val defaultModifier = defaults and 1
      var usedModifier = modifier
      var dirty: Int
      if (defaultModifier != 0) {
        dirty = changed or 6
      } else if ((changed and 0xe) == 0) {
        dirty = (if (impl.g(modifier)) 4 else 2) or changed
      } else {
        dirty = changed
      }
      if ((changed and 0x70) == 0) {
        dirty = dirty or (if (impl.g(addressText)) 32 else 16)
      }
      if ((changed and 0x380) == 0) {
        dirty = dirty or (if (impl.h(selected)) 256 else 128)
      }
      if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (impl.i(onOpenLocation)) 2048 else 1024)
      }
      // Four slots are checked (modifier, addressText, selected, onOpenLocation): 0x16db must
      // equal 1170.
      if ((dirty and 0x16db) == 1170 && impl.G()) {
        impl.S()
      } else {
        if (defaultModifier != 0) {
          usedModifier = m0.n_2.a
        }
        val layoutModifier = c_2.d(usedModifier!!, 1.0F)
        impl.Z(-270267587)
        impl.Z(-3687241)
        val rememberedMeasurer = impl.O()
        val empty = a0.k_2.a
        val measurerValue = if (rememberedMeasurer === empty) io.intercom.android.sdk.activities.a_2.f(impl) else rememberedMeasurer
        impl.u(false)
        val measurer = measurerValue as i1.t_2
        impl.Z(-3687241)
        val rememberedScope = impl.O()
        val scopeValue = if (rememberedScope === empty) io.intercom.android.sdk.activities.a_2.e(impl) else rememberedScope
        impl.u(false)
        val layoutScope = scopeValue as i1.p_2
        impl.Z(-3687241)
        var remeasureState = impl.O()
        if (remeasureState === empty) {
          remeasureState = a0.r.O(false, P_2.A)
          impl.l0(remeasureState)
        }
        impl.u(false)
        val policyPair = f0_2.f0(layoutScope, remeasureState as W_2, measurer, impl)
        val measurePolicy = policyPair.e as F0.J_2
        val onHelpersChanged = policyPair.x as Function0<*>
        Z_2.a(
            N0.l.a(layoutModifier, false, Ad.b_2(measurer, 15)),
            i0.f_2.b(impl, -819894182, B9.l(layoutScope, onHelpersChanged, selected, addressText, onOpenLocation, dirty)),
            measurePolicy,
            impl,
            48
        )
        impl.u(false)
      }
      val scope = impl.y()
      if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int ->
          AddressRow(changed or 1, defaults, nextComposer, usedModifier, addressText, onOpenLocation, selected)
        }
      }
    }

    /**
     * Draws an outlined button from bh.y_2.a with textRes and action on the modifier sized by
     * c_2.r with 100f.
     */
    @JvmStatic
    public fun OutlinedTagButton(modifier: Modifier, textRes: Int, action: ClickAction, composer: Composer, changed: Int) {
      val impl = composer as a0.o_2
      impl.a0(56160595)
      var dirty = if ((changed and 0xe) == 0) (if (impl.g(modifier)) 4 else 2) or changed else changed
      if ((changed and 0x70) == 0) {
        dirty = dirty or (if (impl.e(textRes)) 32 else 16)
      }
      if ((changed and 0x380) == 0) {
        dirty = dirty or (if (impl.g(action)) 256 else 128)
      }
      if ((dirty and 0x2db) == 146 && impl.G()) {
        impl.S()
      } else {
        bh.y_2.a(
            c_2.r(modifier, 100f),
            textRes,
            ButtonStyle.Outlined,
            0L,
            0L,
            0L,
            action,
            impl,
            (dirty and 0x70) or 0x180 or ((dirty shl 12) and 0x380000),
            56
        )
      }
      val scope = impl.y()
      if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int ->
          OutlinedTagButton(modifier, textRes, action, nextComposer, changed or 1)
        }
      }
    }

    /**
     * Shows a row with an icon from resource 2131231051, an 8f spacer and text in the body style.
     */
    @JvmStatic
    public fun CheckOptionRow(changed: Int, composer: Composer, modifier: Modifier, text: String) {
      val impl = composer as a0.o_2
      impl.a0(-307928644)
      // The modifier slot is forced to 6, so only text can trigger the body. The row is built on
      // m0.n_2.a rather than on modifier.
      val flags = changed or 6
      val dirty = if ((changed and 0x70) == 0) flags or (if (impl.g(text)) 32 else 16) else flags
      val usedModifier: Modifier
      if ((dirty and 0x5b) == 18 && impl.G()) {
        impl.S()
        usedModifier = modifier
      } else {
        val base = m0.n_2.a
        val rowModifier = c_2.t(c_2.d(base, 1.0F))
        val verticalAlignment = m0.b_2.G
        impl.Z(693286680)
        val rowPolicy = p0_2.a(G.p_2.a, verticalAlignment, impl)
        impl.Z(-1323940314)
        val keyHash = impl.P_3
        val localMap = impl.o()
        val nodeFactory = H0.i_2.b
        val skippableContent = Z_2.k(rowModifier)
        impl.c0()
        if (impl.O) {
          impl.n(nodeFactory)
        } else {
          impl.o0()
        }
        a0.r.X(impl, rowPolicy, H0.i_2.f)
        a0.r.X(impl, localMap, H0.i_2.e)
        val setKeyHash = H0.i_2.i
        if (impl.O || impl.O() != keyHash) {
          K_2.k(keyHash, impl, keyHash, setKeyHash)
        }
        P.L_2.r(0, skippableContent, v0_2(impl), impl, 2058660585)
        Qe.f_2.j(
            Li.d_2.W(impl, 2131231051),
            "check-option",
            null,
            null,
            null,
            0.0F,
            null,
            impl,
            56,
            124
        )
        G.f_2.b(impl, c_2.r(base, 8f))
        G2_2.b(
            text,
            null,
            AppColors.onBackground(impl),
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            TextStyleHolder.body,
            impl,
            (dirty shr 3) and 0xe,
            0,
            65530
        )
        K_2.n(impl, false, true, false, false)
        usedModifier = base
      }
      val scope = impl.y()
      if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int ->
          CheckOptionRow(changed or 1, nextComposer, usedModifier, text)
        }
      }
    }

    /**
     * Builds a 48f clickable element via A0.c_2.h that calls onClick. Its content comes from
     * S9.n_2 with label and iconRes.
     */
    @JvmStatic
    public fun IconTextButton(iconRes: Int, changed: Int, composer: Composer, modifier: Modifier, label: String, onClick: Function0<Unit>) {
      val impl = composer as a0.o_2
      impl.a0(573377774)
      var dirty = changed or 6
      if ((changed and 0x70) == 0) {
        dirty = dirty or (if (impl.e(iconRes)) 32 else 16)
      }
      if ((changed and 0x380) == 0) {
        dirty = dirty or (if (impl.g(label)) 256 else 128)
      }
      if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (impl.i(onClick)) 2048 else 1024)
      }
      val usedModifier: Modifier
      if ((dirty and 0x16db) == 1170 && impl.G()) {
        impl.S()
        usedModifier = modifier
      } else {
        val base = m0.n_2.a
        A0.c_2.h(
            c_2.v(c_2.f(base, 48f)),
            0.0F,
            onClick,
            i0.f_2.b(impl, -424759421, S9.n_2(label, iconRes, 1)),
            impl,
            ((dirty shr 3) and 0x380) or 0xc00,
            2
        )
        usedModifier = base
      }
      val scope = impl.y()
      if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int ->
          IconTextButton(iconRes, changed or 1, nextComposer, usedModifier, label, onClick)
        }
      }
    }

    @JvmStatic
    public fun finishSet(builder: Jh.i_2): Jh.i_2 {
      // After backing.c(), a backing whose E is zero or less is replaced by the shared Jh.i_2.x
      // instead of returning the builder.
      val backing = builder.e
      backing.c()
      return if (backing.E <= 0) Jh.i_2.x else builder
    }

    @JvmStatic
    public fun checkNonNegative(value: Long, name: String) {
      // Zero passes. For example, name "offset" with -3 gives "offset (-3) must be >= 0".
      if (value < 0L) {
        throw IllegalArgumentException("$name ($value) must be >= 0")
      }
    }

    @JvmStatic
    public fun checkedCastToChar(value: Long): Char {
      // The cast keeps only the low 16 bits, so the code equals the input only inside 0..65535.
      // For example, 65 gives 'A', but 65536 becomes code 0 and -1 becomes 65535, and in both
      // cases E9.a_2.K receives false.
      val result = value.toInt().toChar()
      E9.a_2.K(value, "Out of range: %s", result.code.toLong() == value)
      return result
    }

    /**
     * Both builders pair a fixed code and message with the caller's detail text; only the code and
     * message differ.
     */
    @JvmStatic
    public fun invalidDataElementError(detail: String): Mg.f_2 =
        Mg.f_2(203, "Data element not in the required format or value is invalid as defined in Table A.1", detail)

    @JvmStatic
    public fun missingDataElementError(detail: String): Mg.f_2 =
        Mg.f_2(201, "A message element required as defined in Table A.1 is missing from the message.", detail)

    // Index of the highest set bit, or -1 for zero.
    @JvmStatic
    public fun bitLength(value: Int): Int {
      var result = -1
      var remaining = value
      // Counts shifts until nothing is left: 1 gives 0, 8 gives 3 and 0 gives -1. Because ushr
      // fills with zeros, every negative value gives 31.
      while (remaining != 0) {
        result++
        remaining = remaining ushr 1
      }
      return result
    }

    /**
     * These three comparisons are identical integer equality checks.
     */
    @JvmStatic
    public fun areIntsEqual(t: Int, t2: Int): Boolean = (t == t2)

    @JvmStatic
    public fun isSameValue(t: Int, t2: Int): Boolean = (t == t2)

    @JvmStatic
    public fun valuesMatch(t: Int, t2: Int): Boolean = (t == t2)

    /**
     * A SuccessResult whose data is null also returns null, so callers cannot tell it apart from
     * an error.
     */
    @JvmStatic
    public fun valueOrNull(c: ApiResult<*>): Any? = if (c is SuccessResult<*>) c.data else null
  }
}
