@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.common.ui

import U0.*

import a0.*

import Ag.x_2
import E2.s_2
import F0.Z_2
import G.B_2
import G.p0_2
import I0.U
import I0.j0_2
import J.F_2
import P.N_2
import P0.w_2
import P2.L_2
import V0.p_2
import Y.C1_2
import Y.G2_2
import Y.i1_2
import a0.P_2
import a0.W_2
import a0.k_2
import a0.q_2
import a0.r
import a0.v0_2
import a0.y_2
import android.content.Context
import android.content.res.Resources
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.util.Log
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.n0_2
import b5.Y_2
import b6.C_2
import b6.t_2
import app.util.L0_2
import app.util.O0_2
import app.util.S0_2
import app.util.T_2
import app.util.f0_2
import app.util.t0_2
import app.util.u0_2
import app.ui.screen.S_2
import app.ui.screen.o0_2
import com.jalbenia.tech.reward.get.GetRewardViewModel
import g5.u_2
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.zip.Inflater
import kotlin.reflect.KClass
import compose.modifier.n_2
import mh.l0_2
import app.model2.I_2
import s0.Q_2
import s0.v_2
import w0.K_2
import app.data.config.A_2
import app.data.config.z_2
import xi.a0_2
import z3.D_2

abstract class AppUtils : ScreenDataProvider {

  abstract fun asMap(): Map<*, *>

  companion object {
    // Writes one caption payload to every output in outputs, and only when the 0x40 bit of the
    // first value read is set; otherwise nothing is written and nothing else is read.
    @JvmStatic
    fun outputCaptionBytes(timeUs: Long, buffer: t_2, outputs: Array<u_2>) {
      val flags = buffer.s()
      if ((flags and 0x40) != 0) {
        buffer.E(1)
        // The low five bits times three give the length, e.g. a flag value of 0x45 gives 5 * 3 =
        // 15.
        val sampleLength = (flags and 0x1F) * 3
        val marker = buffer.b
        for (output in outputs) {
          // D(marker) runs before each output's a call, with the same b value saved before the
          // loop, so every output is handed the buffer in the same state.
          buffer.D(marker)
          output.a(sampleLength, buffer)
          // The sentinel equals Long.MIN_VALUE + 1. For that timeUs the d call is skipped, while a
          // still runs for each output.
          if (timeUs != -9223372036854775807L) {
            output.d(timeUs, 1, sampleLength, 0, null)
          }
        }
      }
    }

    /**
     * Extracts a resource to the provided {@code file}.
     *
     * @param file The file where the resource should be saved.
     * @param res Resources object to access resources from.
     * @param resId Resource ID of the resource to be copied into the provided file.
     * @return {@code true} if the resource was successfully copied into the file; {@code false}
     *     otherwise.
     */
    @JvmStatic
    fun copyResourceToFile(file: File?, res: Resources?, resId: Int): Boolean {
      var stream: InputStream? = null
      try {
        // A null res makes res!! throw NullPointerException before any stream exists. The finally
        // block still runs and passes a null stream to closeQuietly, which ignores it.
        stream = res!!.openRawResource(resId)
        return copyStreamToFile(file, stream)
      } finally {
        // Runs on success, on a false result and on any exception from the copy, so the resource
        // stream is closed on every path out of the try.
        closeQuietly(stream)
      }
    }

    /**
     * Copies bytes read from an input stream into a specified file.
     *
     * @param file The file where the data from the stream should be copied.
     * @param stream The stream to read bytes from.
     * @return {@code true} if the bytes were successfully copied into the file; {@code false}
     *     otherwise.
     */
    @JvmStatic
    fun copyStreamToFile(file: File?, stream: InputStream?): Boolean {
      // Disk writes are permitted on the calling thread only for this copy. The previous policy is
      // put back in finally, whether the copy succeeds, returns false or throws.
      val oldPolicy = StrictMode.allowThreadDiskWrites()
      var tmpStream: FileOutputStream? = null
      try {
        // append = false truncates existing content, so the file ends up holding only this
        // stream's bytes.
        tmpStream = FileOutputStream(file, false)
        val buffer = ByteArray(1024)
        var readLen: Int
        // Copies in 1024-byte chunks until read returns -1. A null stream makes stream!! throw
        // NullPointerException; that is not an IOException, so it passes the catch and escapes
        // after finally runs.
        while (stream!!.read(buffer).also { readLen = it } != -1) {
          tmpStream.write(buffer, 0, readLen)
        }
        return true
      } catch (e: IOException) {
        Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.message)
        return false
      } finally {
        closeQuietly(tmpStream)
        StrictMode.setThreadPolicy(oldPolicy)
      }
    }

    // Builds a kf.a_2 whose message names a gateway label and embeds e.message, with e kept as the
    // cause argument. The label is the fixed name alone for a null or blank brandName; otherwise
    // it is the fixed name, a space and the brand in parentheses, e.g. brandName "X" gives "<name>
    // (X)".
    @JvmStatic
    fun createApiConnectionError(e: IOException, brandName: String?): kf.a_2 {
      val brandSubstring = "($brandName)"
      // filterNotNull drops the brand slot when it is null, so joinToString adds no trailing
      // space.
      val gatewaySubstring = arrayOf(
        "Stripe",
        if (brandName == null || brandName.isBlank()) null else brandSubstring
      ).filterNotNull().joinToString(separator = " ")

      return kf.a_2(
        "IOException during API request to $gatewaySubstring: ${e.message}. " +
                "Please check your internet connection and try again. If this problem persists, " +
                "you should check Stripe's service status at https://twitter.com/stripestatus, " +
                "or let us know at support@stripe.com.",
        e
      )
    }

    // Reads the string fields and the optional picture Uri from fixed bundle keys and builds
    // e7.b_2. id and idToken are required: a missing one makes !! throw. That exception, like any
    // other in the try, is caught and rethrown wrapped in s_2, so callers only ever see s_2. The
    // remaining fields may be null.
    @JvmStatic
    @Throws(s_2::class)
    fun credentialFromBundle(bundle: Bundle): e7.b_2 {
      try {
        val id = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID")
        val idToken = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN")
        val displayName = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME")
        val familyName = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME")
        val givenName = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME")
        // On API 33 (TIRAMISU) and later the Uri comes from E2.c_2.r. Older versions read it with
        // the deprecated untyped getParcelable.
        val profilePictureUri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          E2.c_2.r(bundle) as Uri?
        } else {
          @Suppress("DEPRECATION") bundle.getParcelable<Uri>("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI")
        }

        val phoneNumber = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER")
        return e7.b_2(
          id!!,
          idToken!!,
          displayName,
          familyName,
          givenName,
          profilePictureUri,
          phoneNumber
        )
      } catch (e: Exception) {
        throw s_2(e)
      }
    }

    // Resolves a lifecycle owner from the view via n0_2.f. The store owner comes from the
    // argument, or from n0_2.g(view) when the argument is null. A p_2 provider built with a
    // Uf.t_2(1) factory is asked, through j, for an l0_2 instance, and block runs synchronously
    // with both.
    @JvmStatic
    fun setupViewModel(
      view: View,
      owner: ViewModelStoreOwner?,
      block: (LifecycleOwner, l0_2) -> Unit
    ) {
      val lifecycleOwner = n0_2.f(view)
      val viewModelStoreOwner = owner ?: n0_2.g(view)

      // Both owners must be non-null. If either is missing, the call is a silent no-op and block
      // is never invoked.
      if (lifecycleOwner != null && viewModelStoreOwner != null) {
        val factory = Uf.t_2(
          1
        )

        val viewModelProvider = p_2(viewModelStoreOwner, factory)

        val vm = viewModelProvider.j(
          l0_2::class.java
        ) as l0_2
        block.invoke(lifecycleOwner, vm)
      }
    }

    @JvmStatic
    fun logError(logger: pa.i_2, id: String?, locale: String?) {
      pa.i_2.a(pa.h_2.Error, locale)
    }

    // Returns config.a.c divided by config.b.d.a as an integer, or 0. Each value becomes -1 when
    // any link of its chain is null.
    @JvmStatic
    fun computeSampleRatio(config: I_2?): Int {
      val widthSample =
        if (config != null && config.b != null && config.b?.d != null)
          config.b?.d?.a ?: -1
        else -1

      val heightSample = if (config != null && config.a != null) config.a?.c ?: -1 else -1

      // A -1 on either side, or a first value larger than the second, gives 0. Example: b.d.a = 4
      // and a.c = 10 give 10 / 4 = 2, with the remainder dropped; a.c = 3 gives 0. A b.d.a of 0
      // with an a.c of 0 or more reaches the division and throws ArithmeticException.
      return if (widthSample != -1 && heightSample != -1 && heightSample >= widthSample) {
        (heightSample / widthSample)
      } else 0
    }

    // Creates a new empty file in the cache directory and returns it. Returns null when there is
    // no cache directory, or when all 100 candidate names are taken or fail. Nothing here deletes
    // the file; the caller owns it.
    @JvmStatic
    fun createTempFontFile(context: Context): File? {
      val cacheDir = context.cacheDir ?: return null
      val prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-"
      // Names are ".font", the process id, "-", the thread id, "-" and the index. For example, pid
      // 1234 and tid 5678 give ".font1234-5678-0" first, then "-1", and so on up to 99.
      for (index in 0 until 100) {
        val file = File(cacheDir, prefix + index)
        try {
          // createNewFile returns false when the name already exists, and the loop then tries the
          // next index. An IOException is swallowed and treated the same way.
          if (file.createNewFile()) return file
        } catch (ignored: IOException) {
        }
      }
      return null
    }

    @JvmStatic
    fun logInfo(logger: pa.i_2, locale: String?) {
      pa.i_2.a(pa.h_2.Info, locale)
    }

    // Maps the whole content behind uri into memory read-only. Any IOException, including
    // FileNotFoundException for a missing uri, yields null; other exceptions such as
    // SecurityException propagate.
    @JvmStatic
    fun mapUriToBuffer(uri: Uri, context: Context): MappedByteBuffer? {
      val resolver = context.contentResolver
      return try {
        // A null descriptor also yields null. Both use blocks close the descriptor and the stream
        // after map. Per java.nio, a mapping does not depend on its channel, so the returned
        // buffer stays usable after the close.
        val descriptor = resolver.openFileDescriptor(uri, "r", null) ?: return null
        descriptor.use { fd ->
          FileInputStream(fd.fileDescriptor).use { fis ->
            val channel = fis.channel
            // The size is taken once, so the buffer covers the content as it is now. Content
            // larger than Integer.MAX_VALUE bytes makes map throw IllegalArgumentException, which
            // is not caught here.
            val size = channel.size()
            channel.map(FileChannel.MapMode.READ_ONLY, 0L, size)
          }
        }
      } catch (e: IOException) {
        null
      }
    }

    // Decodes a container into one d6.d_2 per mesh atom. Any malformed step yields null rather
    // than a partial list. The first value read must be 0. After E(7), a four-character code
    // selects one of two payload forms, and any other code gives null. The atoms are then walked
    // by size; mesh atoms are decoded and all others are passed over.
    @JvmStatic
    fun parseBinaryFrames(input: t_2): ArrayList<d6.d_2>? {
      var data = input
      if (input.s() != 0) {
        return null
      }
      input.E(7)

      val fourCC = input.f()

      // "dfl8": deflate-compressed payload, "raw ": uncompressed payload
      if (fourCC == 1684433976) {
        data = t_2()
        // The true argument selects raw deflate data with no zlib header or checksum
        // (java.util.zip nowrap mode). end() in finally frees the native inflater whether C_2.H
        // succeeds, returns false or throws.
        val inflater = Inflater(true)
        try {
          if (!C_2.H(input, data, inflater)) {
            return null
          }
        } finally {
          inflater.end()
        }
      } else if (fourCC != 1918990112) return null

      val list = ArrayList<d6.d_2>()
      // The walk starts at data.b and stops once atomPosition reaches data.c. In the uncompressed
      // case data is input itself, so the walk begins right after the four-character code.
      var atomPosition = data.b
      val limit = data.c

      while (atomPosition < limit) {
        // An atom's end is its start plus the first value read from it, e.g. start 16 and size 40
        // give 56.
        val position = data.f() + atomPosition

        // Rejects sizes of zero or less, which would never advance atomPosition and would loop
        // forever, and atoms whose end lies past limit.
        if (position <= atomPosition || position > limit) return null

        // "mesh" atom
        if (data.f() != 1835365224) {
          // For any other atom type, D receives the atom's end and the walk continues from there.
          data.D(position)
          atomPosition = position
          continue
        }

        // The mesh label lets each check leave this block with null. The test right after the
        // block turns that null into a null result for the whole parse.
        val note: d6.d_2? = run mesh@{
          val frequency = data.f()
          // Caps the coordinate table at 10000 entries before it is allocated.
          if (frequency > 10000) return@mesh null

          val frequencies = FloatArray(frequency)
          for (i in 0 until frequency) {
            // The bits of each int are reinterpreted as an IEEE 754 float, not converted
            // numerically.
            frequencies[i] = java.lang.Float.intBitsToFloat(data.f())
          }
          val metadata = data.f()
          // Caps the number of five-component entries at 32000 before metadata * 5 floats are
          // allocated.
          if (metadata > 32000) return@mesh null

          val log2 = Math.log(2.0)
          // Width in bits of each coded index: ceil(log2(2 * frequency)). For example, frequency
          // 100 gives ceil(log2 200) = ceil(7.64) = 8.
          val maxFrameRateHz = Math.ceil(Math.log(frequency * 2.0) / log2).toInt()
          val bytes = data.a
          // L_2 is built over the whole backing array of data, and r receives data.b times 8
          // before the first i call.
          val metadataBitWriter = L_2(bytes, bytes.size, 2, 0.toByte())
          metadataBitWriter.r(data.b * 8)
          val metadataBits = FloatArray(metadata * 5)
          val metadataIndexes = IntArray(5)
          var metadataOffset = 0
          // Reads metadata * 5 coded values in entry order. metadataIndexes keeps the last index
          // of each component j, so each of the five components accumulates its own deltas.
          for (i in 0 until metadata) {
            for (j in 0 until 5) {
              val encoded = metadataBitWriter.i(maxFrameRateHz)
              // zigzag-encoded delta against the previous index of this component
              val index = ((encoded shr 1) xor -(encoded and 1)) + metadataIndexes[j]
              // Encoded values 0, 1, 2, 3, 4 decode to 0, -1, 1, -2, 2. For example, encoded 5
              // gives (5 shr 1) xor -1 = 2 xor -1 = -3, which is added to that component's
              // previous index. Any result outside 0 until frequency abandons the mesh.
              if (index >= frequency || index < 0) return@mesh null
              metadataBits[metadataOffset] = frequencies[index]
              metadataIndexes[j] = index
              metadataOffset++
            }
          }

          // Rounds g() up to a multiple of 8 and hands it to r, e.g. (13 + 7) and 7.inv() = 16; a
          // value already divisible by 8 is unchanged.
          metadataBitWriter.r((metadataBitWriter.g() + 7) and 7.inv())

          // Per track, the coded fields follow in this order: an 8-bit type, an 8-bit encoding,
          // then a 32-bit frame count capped at 128000.
          val trackCount = metadataBitWriter.i(32)
          val trackMetadataArray = arrayOfNulls<O2.f_2>(trackCount)
          for (track in 0 until trackCount) {
            val trackType = metadataBitWriter.i(8)
            val dataEncoding = metadataBitWriter.i(8)
            val trackFrameCount = metadataBitWriter.i(32)
            if (trackFrameCount > 128000) return@mesh null
            // Frame index width is ceil(log2(2 * metadata)), e.g. metadata 1000 gives ceil(10.97)
            // = 11 bits. It depends only on metadata, so it is the same for every track.
            val trackMetadataSampleRateHz = Math.ceil(Math.log(metadata * 2.0) / log2).toInt()
            val values = FloatArray(trackFrameCount * 3)
            val intensities = FloatArray(trackFrameCount * 2)
            var trackIndex = 0
            for (trackFrameIndex in 0 until trackFrameCount) {
              val encoded = metadataBitWriter.i(trackMetadataSampleRateHz)
              // trackIndex is a running sum of decoded deltas across this track's frames, starting
              // from 0. It must stay within 0 until metadata.
              trackIndex += (encoded shr 1) xor -(encoded and 1)
              if (trackIndex < 0 || trackIndex >= metadata) return@mesh null
              // Each frame copies entry trackIndex: its first three components go to values (3 per
              // frame) and its last two to intensities (2 per frame). For example, frame 2 with
              // trackIndex 7 fills values[6..8] from metadataBits[35..37] and intensities[4..5]
              // from metadataBits[38..39].
              val valueOffset = trackFrameIndex * 3
              val sourceOffset = trackIndex * 5
              values[valueOffset] = metadataBits[sourceOffset]
              values[valueOffset + 1] = metadataBits[sourceOffset + 1]
              values[valueOffset + 2] = metadataBits[sourceOffset + 2]
              val intensityOffset = trackFrameIndex * 2
              intensities[intensityOffset] = metadataBits[sourceOffset + 3]
              intensities[intensityOffset + 1] = metadataBits[sourceOffset + 4]
            }
            trackMetadataArray[track] = O2.f_2(trackType, values, intensities, dataEncoding, 1)
          }

          d6.d_2(trackMetadataArray)
        }

        // One bad mesh discards every mesh already collected.
        if (note == null) return null
        list.add(note)
        // The walk resumes at the end recorded by the atom's size, regardless of how many bits the
        // decoding consumed.
        data.D(position)
        atomPosition = position
      }
      return list
    }

    // Places view inside a single o0_2 child of container, found or created under _layoutId, so
    // repeated calls share one holder instead of stacking new ones. The parent composition context
    // is set after the view is attached. Li.l.w then receives an S_2 built from the holder and the
    // view.
    @JvmStatic
    fun addComposeViewToContainer(container: P6.h_2, view: ComposeView, parentContext: a0.m) {
      var viewGroup: o0_2? = container.findViewById(_layoutId)

      if (viewGroup == null) {
        viewGroup = o0_2(container.context)
        viewGroup.id = _layoutId
        container.addView(viewGroup)
      }

      // ViewGroup.addView throws IllegalStateException when view already has a parent, so a given
      // ComposeView can pass through here only while it is detached.
      viewGroup.addView(view)
      view.setParentCompositionContext(parentContext)

      Li.l.w(S_2(viewGroup, view), null)
    }

    // One fixed id is used for both lookup and creation. Holders added under another id are not
    // found, and a new holder is created instead.
    private val _layoutId = 2131362365

    // Reads the value for U.b through the composer's l, casts it to Context and hands it to
    // text.T. Anything other than a Context in that slot makes the cast throw ClassCastException.
    @JvmStatic
    fun resolveLocalizedString(text: pf.b_2, composer: Composer): String {
      val localContext = U.b
      return text.T((composer as a0.o_2).l(localContext) as Context)
    }

    /**
     * Finds chunk with wanted `id` within stream from `input`.
     * Chunks with another id are skipped.
     */
    @JvmStatic
    @Throws(Y_2::class)
    fun findWavChunk(id: Int, input: g5.g_2, stash: t_2): M2.i_2 {
      // stash is reused for every header read. Each chunk whose id does not match is logged, then
      // skipped by passing b + 8 to g, so the next read lands on the following header. There is no
      // limit on how many chunks are skipped; the loop ends at the matching id or when a read or
      // skip throws.
      var sizeOfHeader = M2.i_2.c(input, stash)
      while (sizeOfHeader.a != id) {
        q_2.u(sizeOfHeader.a, "Ignoring unknown WAV chunk: ", "WavHeaderReader")
        val toSkip = sizeOfHeader.b + 8L
        // g takes an Int, so a longer skip is turned into a Y_2 instead. For example, b =
        // 2147483640 gives 2147483648, which is over the limit.
        if (toSkip > Int.MAX_VALUE) {
          throw Y_2.c("Chunk is too large (~2GB+) to skip; id: " + sizeOfHeader.a)
        }
        input.g(toSkip.toInt())
        sizeOfHeader = M2.i_2.c(input, stash)
      }
      return sizeOfHeader
    }

    // Passes the list that Wh.a_2.L builds from source, with the same label, to createSection.
    @JvmStatic
    fun createSectionFromSource(source: S0_2, label: Int?): L0_2 =
      createSection(label, Wh.a_2.L(source))

    // The L0_2 id comes from T_2.a applied to the first element's a().e plus "_section", e.g.
    // "header" gives "header_section". The P2.u_2 part pairs label with every element's g() in
    // list order. An empty list makes first() throw NoSuchElementException, and two lists whose
    // first elements share a().e get the same name.
    @JvmStatic
    fun createSection(label: Int?, list: List<O0_2>): L0_2 {
      val elementIds = list.map { it.g() }
      val sectionName = list.first().a().e + "_section"
      val sectionId = T_2.a(sectionName)
      return L0_2(
        sectionId, list, P2.u_2(
          label,
          elementIds
        )
      )
    }

    @JvmStatic
    fun sliderWithState(
      modifier: Modifier?,
      value: Float,
      max: Float,
      state: oa.a_2,
      onStateChange: Function1<*, *>?,
      composer: Composer,
      changed: Int,
      defaults: Int
    ) {
      // impl.a0 with this fixed key comes first, and the matching restart object is attached at
      // the end. Between them, the dirty mask decides whether the body runs or impl.S() is called.
      val impl = composer as a0.o_2
      impl.a0(-267568733)
      // Bit 0 of defaults marks modifier as defaulted. Its slot is then set to 6, whose low two
      // bits (10) look, under the test mask, the same as a check that came out false.
      val modifierDefault = defaults and 1
      var dirty: Int
      var currentModifier: Modifier? = modifier
      if (modifierDefault != 0) {
        dirty = changed or 6
      } else if ((changed and 0xe) == 0) {
        // Each argument owns three bits of changed: 0xe, 0x70, 0x380, 0x1c00 and 0xe000. A slot is
        // checked here only when it is zero; it then gets 4 (shifted into the slot) when g, d or i
        // returns true, and 2 otherwise. For example, value's slot gets 32 or 16.
        dirty = (if (impl.g(modifier)) 4 else 2) or changed
      } else {
        dirty = changed
      }
      if ((changed and 0x70) == 0) {
        dirty = dirty or (if (impl.d(value)) 32 else 16)
      }
      if ((changed and 0x380) == 0) {
        dirty = dirty or (if (impl.d(max)) 256 else 128)
      }
      if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (impl.g(state)) 2048 else 1024)
      }
      val callbackDefault = defaults and 0x10
      var callback: Function1<*, *>? = onStateChange
      if (callbackDefault != 0) {
        dirty = dirty or 0x6000
      } else if ((0xe000 and changed) == 0) {
        dirty = dirty or (if (impl.i(onStateChange)) 16384 else 8192)
      }
      // 0xb6db keeps the low two bits of the five slots plus bit 15. 9362 (0x2492) means all five
      // slots equal 2 with bit 15 clear. Only then, and if impl.G() is true, is impl.S() called
      // instead of the body.
      if ((0xb6db and dirty) == 9362 && impl.G()) {
        impl.S()
      } else {
        // Defaults replace the arguments only in the emitting branch. After a skip, the restart
        // object still receives the caller's modifier and callback.
        if (modifierDefault != 0) {
          currentModifier = n_2.a
        }
        if (callbackDefault != 0) {
          callback = oa.b_2.x
        }
        val fillModifier = androidx.compose.foundation.layout.c_2.t(
          androidx.compose.foundation.layout.c_2.d(currentModifier, 1.0f)
        )
        // Three remembered slots are read in a row. The measurer and the layout scope are each
        // created once by an a_2 factory when the slot holds k_2.a. The third slot holds a value
        // from r.O(false, P_2.A), stored with l0. f0_2.f0 turns the three into the measure policy
        // and the helper callback used below.
        impl.Z(-270267587)
        impl.Z(-3687241)
        val cachedMeasurer = impl.O()
        val empty = k_2.a
        val measurerValue = if (cachedMeasurer == empty) io.intercom.android.sdk.activities.a_2.f(impl) else cachedMeasurer
        impl.u(false)
        val measurer = measurerValue as i1.t_2
        impl.Z(-3687241)
        val cachedScope = impl.O()
        val scopeValue = if (cachedScope == empty) io.intercom.android.sdk.activities.a_2.e(impl) else cachedScope
        impl.u(false)
        val layoutScope = scopeValue as i1.p_2
        impl.Z(-3687241)
        var remeasure = impl.O()
        if (remeasure == empty) {
          remeasure = r.O(false, P_2.A)
          impl.l0(remeasure)
        }
        impl.u(false)
        val measureResult = f0_2.f0(layoutScope, remeasure as W_2, measurer, impl)
        val measurePolicy = measureResult.e as F0.J_2
        val onHelpersChanged = measureResult.x as Function0<*>
        // The Ge.g_2 content lambda captures dirty along with state, value, max and callback, so
        // it sees the same change bits as this call.
        Z_2.a(
          N0.l.a(fillModifier, false, ad.o_2(measurer, 19)),
          i0.f_2.b(impl, -819894182, Ge.g_2(layoutScope, onHelpersChanged, dirty, impl, state, value, max, callback)),
          measurePolicy,
          impl,
          48
        )
        impl.u(false)
      }
      // impl.y() may return null, and the restart object is filled only when it does not. It
      // receives the original changed and defaults, not dirty.
      val restartScope = impl.y()
      if (restartScope != null) {
        restartScope.d = oa.c_2(currentModifier, value, max, state, callback, changed, defaults)
      }
    }

    @JvmStatic
    fun closedBanner(modifier: Modifier, subtitle: z_2?, composer: Composer, changed: Int, defaults: Int) {
      val impl = composer as a0.o_2
      impl.a0(-814033212)
      // The modifier slot is checked only when it is not already set in changed. The subtitle uses
      // bit 1 of defaults and slot 0x70.
      var dirty = if ((changed and 0xe) == 0) changed or (if (impl.g(modifier)) 4 else 2) else changed
      val subtitleDefault = defaults and 2
      var currentSubtitle = subtitle
      if (subtitleDefault != 0) {
        dirty = dirty or 0x30
      } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (impl.g(subtitle)) 32 else 16)
      }
      // 0x5b keeps the low two bits of slots 0 and 1 plus bit 6. 18 (0x12) means both slots equal
      // 2.
      if ((dirty and 0x5b) == 18 && impl.G()) {
        impl.S()
      } else {
        // A defaulted subtitle becomes A_2.a, which later suppresses the subtitle block entirely.
        currentSubtitle = if (subtitleDefault != 0) A_2.a else currentSubtitle
        val background = androidx.compose.foundation.a_2.b(modifier, s0.u_2.b(0.5f, s0.u_2.b), Q_2.a)
        val horizontalAlignment = m0.b_2.J
        val verticalArrangement = G.p_2.e
        impl.Z(-483455358)
        val columnPolicy = B_2.a(verticalArrangement, horizontalAlignment, impl)
        impl.Z(-1323940314)
        val compositeKey = impl.P_3
        val locals = impl.o()
        val constructor = H0.i_2.b
        val content = Z_2.k(background)
        // Node setup: c0, then n(constructor) when impl.O is true and o0() otherwise. r.X sets the
        // policy and the locals. K_2.k writes the composite key only when impl.O is true or the
        // stored value differs. The same sequence recurs in every column, row and box below.
        impl.c0()
        if (impl.O) {
          impl.n(constructor)
        } else {
          impl.o0()
        }
        r.X(impl, columnPolicy, H0.i_2.f)
        r.X(impl, locals, H0.i_2.e)
        val setCompositeKey = H0.i_2.i
        if (impl.O || impl.O() != compositeKey) {
          K_2.k(compositeKey, impl, compositeKey, setCompositeKey)
        }
        P.L_2.r(0, content, v0_2(impl), impl, 2058660585)
        val base = n_2.a
        val imageModifier = bh.u_2.q(base, 0.7f)
        Qe.f_2.j(Li.d_2.W(impl, 2131231058), "closed", imageModifier, null, null, 0.0f, null, impl, 440, 120)
        val titleModifier = bh.u_2.q(base, 0.7f)
        val title = Q6.d_2.M(impl, 2131952519)
        val titleSize = u0_2.C(14)
        val titleLineHeight = u0_2.C(21)
        val fontFamily = Cb.z_2.a
        val titleWeight = U0.z_2.C
        val textColor = s0.u_2.e
        G2_2.b(
          title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
          w_2(textColor, titleSize, titleWeight, fontFamily, 0L, 3, titleLineHeight, null, 16613336), impl, 48, 0, 65532
        )
        impl.Z(-8659550)
        // The subtitle block, with its 4-unit spacer, appears only when currentSubtitle differs
        // from A_2.a. A null subtitle passed without default bit 2 passes this test and then
        // throws at !!.
        if (currentSubtitle != A_2.a) {
          Spacers.verticalSpacer(4, impl, 6)
          val subtitleModifier = androidx.compose.foundation.layout.a_2.m(bh.u_2.q(base, 0.7f), 8f, 0.0f, 2)
          val subtitleText = currentSubtitle!!.b(impl)
          val subtitleSize = u0_2.C(12)
          val subtitleLineHeight = u0_2.C(21)
          val subtitleWeight = U0.z_2.A
          G2_2.b(
            subtitleText, subtitleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            w_2(textColor, subtitleSize, subtitleWeight, fontFamily, 0L, 3, subtitleLineHeight, null, 16613336), impl, 48, 0, 65532
          )
        }
        K_2.n(impl, false, false, true, false)
        impl.u(false)
      }
      val restartScope = impl.y()
      if (restartScope != null) {
        restartScope.d = F0.Y_2(modifier, currentSubtitle, changed, defaults, 10)
      }
    }

    @JvmStatic
    fun eventDetailsNavHost(
      changed: Int,
      composer: Composer,
      modifier: Modifier?,
      eventId: String?,
      detail: String?,
      onBackPressed: Function0<Unit>,
      navController: D_2
    ) {
      val impl = composer as a0.o_2
      impl.a0(-1143047506)
      val base = n_2.a
      // Clears slot 3 (0x1c00) from changed. The flags passed to S7.b_2.d are derived from what
      // remains.
      val dirty = changed and 0x1c00.inv()
      impl.Z(1754384190)
      // The graph builder from i1.l is cached. It is rebuilt only when one of the two flag tests
      // holds or the slot still holds k_2.a.
      val eventIdChanged = ((changed and 0x70) xor 0x30) > 32 && impl.g(eventId) || (changed and 0x30) == 32
      val onBackChanged = !((((0xe000 and changed) xor 0x6000) <= 16384 || !impl.g(onBackPressed)) && (changed and 0x6000) != 16384)
      val invalid = eventIdChanged or onBackChanged
      var graphBuilder = impl.O()
      if (invalid || graphBuilder == k_2.a) {
        graphBuilder = i1.l(eventId, 10, onBackPressed)
        impl.l0(graphBuilder)
      }
      val builder = graphBuilder as Function1<*, *>
      impl.u(false)
      // The same route literal is passed to the restart object; the two copies must stay identical
      // for a repeated call to register the same route.
      S7.b_2.d(
        navController, "event_details_activity_route/{event_id}", base, null, null, null, null, null, null, builder, impl,
        8 or ((dirty shl 6) and 0x380), 504
      )
      val restartScope = impl.y()
      if (restartScope != null) {
        restartScope.d = Tc.a_2(base, eventId, navController, "event_details_activity_route/{event_id}", onBackPressed, changed, 1)
      }
    }

    // Delegates to H.l.a with 8-unit spacing and item content from i1.l(filterUiOptions,
    // callbacks). The flags keep modifier's slot and set 0x6000 (slot 4 = 6). There is no skip
    // test, so H.l.a runs on every pass.
    @JvmStatic
    fun filterOptionsList(modifier: Modifier, filterUiOptions: List<*>, callbacks: Bd.a_2?, composer: Composer, changed: Int) {
      val impl = composer as a0.o_2
      impl.a0(1163581369)
      H.l.a(
        modifier, null, null, false, G.p_2.h(8f), null, null, false, i1.l(filterUiOptions, callbacks), impl,
        (changed and 0xe) or 0x6000, 238
      )
      val restartScope = impl.y()
      if (restartScope != null) {
        restartScope.d = qg.q_2(modifier, filterUiOptions, callbacks, changed, 22)
      }
    }

    @JvmStatic
    fun getRewardScreen(changed: Int, composer: Composer, modifier: Modifier?, key: String?, onBack: Function0<Unit>) {
      val impl = composer as a0.o_2
      impl.a0(-1100228341)
      // Slot 0 is forced to 6, so only key and onBack are checked.
      var dirty = changed or 6
      if ((changed and 0x70) == 0) {
        dirty = dirty or (if (impl.g(key)) 32 else 16)
      }
      if ((changed and 0x380) == 0) {
        dirty = dirty or (if (impl.i(onBack)) 256 else 128)
      }
      // 0x2db keeps the low two bits of slots 0–2 plus bit 9. 146 (0x92) means all three slots
      // equal 2.
      val currentModifier: Modifier?
      if ((dirty and 0x2db) == 146 && impl.G()) {
        impl.S()
        currentModifier = modifier
      } else {
        val base = n_2.a
        val context = impl.l(U.b) as Context
        // y.j_2.b opens the groups for the remembered holder. When the slot holds k_2.a, a new
        // holder is created from r.A(impl). Its e field is later handed to F_2 for the third
        // block.
        val cachedScope = y.j_2.b(impl, 773894976, -492369756)
        val empty = k_2.a
        val scopeHolder = if (cachedScope == empty) E3.a_2.g(r.A(impl), impl) else cachedScope
        impl.u(false)
        val coroutineScope = (scopeHolder as y_2).e
        impl.u(false)
        impl.Z(-1233069126)
        // Slot 1 of dirty equal to 32 means the key check came out true; the Y.y_2(key, 14)
        // parameters lambda is then rebuilt for the new key.
        val keyChanged = (dirty and 0x70) == 32
        var cachedParameters = impl.O()
        if (keyChanged || cachedParameters == empty) {
          cachedParameters = Y.y_2(key, 14)
          impl.l0(cachedParameters)
        }
        val parameters = cachedParameters as Function1<*, *>
        impl.u(false)
        impl.Z(-83599083)
        // Throws IllegalStateException when s2.b_2.a returns no owner, before any ViewModel is
        // requested.
        val owner = s2.b_2.a(impl)
          ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val scope = ElementKind.scopeFor(owner, impl)
        // An owner with a default factory contributes its defaultViewModelCreationExtras; any
        // other owner falls back to r2.a_2.b. In both cases parameters is merged in through
        // a.a_2.Y.
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
          a.a_2.Y(owner.defaultViewModelCreationExtras, parameters)
        } else {
          a.a_2.Y(r2.a_2.b, parameters)
        }
        impl.Z(1729797275)
        val viewModel = t0_2.H(GetRewardViewModel::class.java, owner, key, scope, extras, impl)
        impl.u(false)
        impl.u(false)
        val model = viewModel as GetRewardViewModel
        val uiState = f0_2.v(model.i, null, impl, 7)
        val current = uiState.value as ue.o_2
        // Only a ue.l state yields a message; every other state gives null. r.e receives that
        // message together with a ue.e_2 built from it and context.
        val success: ue.l? = if (current is ue.l) current else null
        val message: String? = success?.b
        r.e(impl, message, ue.e_2(message, context, null))
        // Three animated blocks are keyed on the state's type: ue.m, ue.l and ue.n_2. Each block
        // re-reads uiState.value for its own visibility flag.
        androidx.compose.animation.a_2.d(
          (uiState.value as ue.o_2) is ue.m, null, x.u_2.d(null, 3), null, null,
          ue.c_2.a, impl, 196992, 26
        )
        val backgroundColor = Cb.u_2.a(impl)
        val shape = Q_2.a
        val successModifier = G.f_2.n(G.f_2.m(androidx.compose.foundation.a_2.b(base, backgroundColor, shape)))
        val isSuccess = (uiState.value as ue.o_2) is ue.l
        val exit = x.u_2.e(null, 3)
        androidx.compose.animation.a_2.d(
          isSuccess, successModifier, x.u_2.d(null, 3), exit, null,
          i0.f_2.b(impl, 1454850524, B9.a_2(uiState, context, model, 14)), impl, 200064, 16
        )
        val errorModifier = G.f_2.n(G.f_2.m(androidx.compose.foundation.a_2.b(base, Cb.u_2.a(impl), shape)))
        androidx.compose.animation.a_2.d(
          (uiState.value as ue.o_2) is ue.n_2, errorModifier, x.u_2.d(null, 3),
          null, null, i0.f_2.b(impl, -2145469765, F_2(uiState, coroutineScope, model, onBack)), impl, 196992, 24
        )
        // The restart object receives n_2.a rather than the modifier argument.
        currentModifier = base
      }
      val restartScope = impl.y()
      if (restartScope != null) {
        restartScope.d = Fc.b_2(currentModifier, key, onBack, changed, 3)
      }
    }

    @JvmStatic
    fun payButton(
      onClick: Function0<Unit>,
      allowedPaymentMethods: String,
      modifier: Modifier?,
      theme: h9.a_2?,
      type: h9.b_2?,
      radius: Float,
      enabled: Boolean,
      composer: Composer,
      changed: Int
    ) {
      val impl = composer as a0.o_2
      impl.a0(-101155437)
      // Seven arguments fill slots 0 through 6. enabled, in slot 6, gets 1048576 or 524288.
      var dirty = if ((changed and 0xe) == 0) (if (impl.i(onClick)) 4 else 2) or changed else changed
      if ((changed and 0x70) == 0) {
        dirty = dirty or (if (impl.g(allowedPaymentMethods)) 32 else 16)
      }
      if ((changed and 0x380) == 0) {
        dirty = dirty or (if (impl.g(modifier)) 256 else 128)
      }
      if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (impl.g(theme)) 2048 else 1024)
      }
      if ((0xe000 and changed) == 0) {
        dirty = dirty or (if (impl.g(type)) 16384 else 8192)
      }
      if ((0x70000 and changed) == 0) {
        dirty = dirty or (if (impl.d(radius)) 131072 else 65536)
      }
      val dirtyAll = if ((0x380000 and changed) == 0) dirty or (if (impl.h(enabled)) 1048576 else 524288) else dirty
      // 0x2db6db keeps the low two bits of slots 0–6 plus bit 21. 599186 (0x92492) means all seven
      // slots equal 2.
      if ((0x2db6db and dirtyAll) == 599186 && impl.G()) {
        impl.S()
      } else {
        // radius passes through A of the c1.b_2 read for j0_2.e and is then truncated by toInt,
        // e.g. 12.7 becomes 12. The truncated value, not radius itself, is one of the factory
        // keys.
        val radiusPx = (impl.l(j0_2.e) as c1.b_2).A(radius).toInt()
        val keys = arrayOf<Any?>(theme, type, radiusPx, allowedPaymentMethods)
        impl.Z(-568225417)
        var invalid = false
        for (index in 0 until 4) {
          // Uses or rather than ||, so impl.g runs on all four keys every pass and the sequence of
          // calls never depends on which key differs.
          invalid = invalid or impl.g(keys[index])
        }
        var cachedFactory = impl.O()
        val empty = k_2.a
        if (invalid || cachedFactory == empty) {
          val created = N_2(theme, type, radiusPx, allowedPaymentMethods, 6)
          impl.l0(created)
          cachedFactory = created
        }
        impl.u(false)
        val factory = cachedFactory as Function1<*, *>
        impl.Z(511388516)
        // Both g calls always run here too. The i1_2 update lambda is rebuilt when either reports
        // true.
        val updateChanged = impl.g(enabled) or impl.g(onClick)
        var cachedUpdate = impl.O()
        if (updateChanged || cachedUpdate == empty) {
          cachedUpdate = i1_2(enabled, onClick, 1)
          impl.l0(cachedUpdate)
        }
        impl.u(false)
        // (dirtyAll shr 3) and 0x70 moves modifier's bits from slot 2 to slot 1, its position in
        // f1.k_2.a.
        f1.k_2.a(factory, modifier, cachedUpdate as Function1<*, *>, impl, (dirtyAll shr 3) and 0x70, 0)
      }
      val restartScope = impl.y()
      if (restartScope != null) {
        restartScope.d = h9.c_2(onClick, allowedPaymentMethods, modifier, theme, type, radius, enabled, changed)
      }
    }

    @JvmStatic
    fun paymentMethodIcon(
      iconRes: Int,
      url: String?,
      imageLoader: hh.s_2,
      applyTint: Boolean,
      modifier: Modifier,
      alignment: Alignment,
      composer: Composer,
      changed: Int
    ) {
      val impl = composer as a0.o_2
      impl.a0(36976951)
      var dirty = if ((changed and 0xe) == 0) (if (impl.e(iconRes)) 4 else 2) or changed else changed
      if ((changed and 0x70) == 0) {
        dirty = dirty or (if (impl.g(url)) 32 else 16)
      }
      if ((changed and 0x380) == 0) {
        dirty = dirty or (if (impl.g(imageLoader)) 256 else 128)
      }
      if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (impl.h(applyTint)) 2048 else 1024)
      }
      if ((0xe000 and changed) == 0) {
        dirty = dirty or (if (impl.g(modifier)) 16384 else 8192)
      }
      if ((0x70000 and changed) == 0) {
        dirty = dirty or (if (impl.g(alignment)) 131072 else 65536)
      }
      // 0x5b6db keeps the low two bits of slots 0–5 plus bit 18. 74898 (0x12492) means all six
      // slots equal 2.
      if ((0x5b6db and dirty) == 74898 && impl.G()) {
        impl.S()
      } else {
        val tint = Yg.j_2.i(impl).d
        impl.Z(1046839003)
        // Slot 3 equal to 2048 means applyTint's check came out true. Only that, or an empty slot,
        // rebuilds the cached filter.
        val tintChanged = (dirty and 0x1c00) == 2048
        var cachedFilter = impl.O()
        if (tintChanged || cachedFilter == k_2.a) {
          // On API 29 and above, the s0.o_2.a.a form is used; older versions wrap a
          // PorterDuffColorFilter built from Q_2.F(tint) and Q_2.H(5). An applyTint of false
          // caches null.
          cachedFilter = if (applyTint) {
            s0.m(
              tint, 5,
              if (Build.VERSION.SDK_INT >= 29) s0.o_2.a.a(tint, 5) else PorterDuffColorFilter(Q_2.F(tint), Q_2.H(5))
            )
          } else {
            null
          }
          impl.l0(cachedFilter)
        }
        val colorFilter = cachedFilter as v_2?
        impl.u(false)
        val fill = androidx.compose.foundation.layout.c_2.c
        impl.Z(733328855)
        val boxPolicy = G.u_2.c(alignment, false, impl)
        impl.Z(-1323940314)
        val compositeKey = impl.P_3
        val locals = impl.o()
        val constructor = H0.i_2.b
        val content = Z_2.k(modifier)
        impl.c0()
        if (impl.O) {
          impl.n(constructor)
        } else {
          impl.o0()
        }
        r.X(impl, boxPolicy, H0.i_2.f)
        r.X(impl, locals, H0.i_2.e)
        val setCompositeKey = H0.i_2.i
        if (impl.O || impl.O() != compositeKey) {
          K_2.k(compositeKey, impl, compositeKey, setCompositeKey)
        }
        P.L_2.r(0, content, v0_2(impl), impl, 2058660585)
        // With a url, bh.u_2.n is used, and its fallback lambda carries iconRes, colorFilter,
        // alignment and fill. Without a url, the resource is drawn directly. The two branches open
        // different group keys.
        if (url != null) {
          impl.Z(-2065871300)
          val contentScale = F0.i_2.b
          val fallback = i0.f_2.b(impl, 1043673234, yg.o0_2(iconRes, colorFilter, alignment, fill))
          // shifted moves url's bits from slot 1 to slot 0 and imageLoader's from slot 2 to slot
          // 1.
          val shifted = dirty shr 3
          bh.u_2.n(
            url, imageLoader, fill, contentScale, null, null, alignment, fallback, null, impl,
            (shifted and 0x70) or ((shifted and 0xe) or 0x6006dc0) or ((dirty shl 6) and 0x1c00000), 608
          )
          impl.u(false)
        } else {
          impl.Z(-2065870669)
          // Flags: iconRes keeps slot 0, alignment moves from slot 5 to slot 2 through shr 9, and
          // 0xc00 sets slot 3 to 6 for fill.
          paymentMethodIconFromRes(iconRes, colorFilter, alignment, fill, impl, ((dirty shr 9) and 0x380) or ((dirty and 0xe) or 0xc00))
          impl.u(false)
        }
        K_2.n(impl, false, true, false, false)
      }
      val restartScope = impl.y()
      if (restartScope != null) {
        restartScope.d = Cb.m(iconRes, url, imageLoader, applyTint, modifier, alignment, changed)
      }
    }

    @JvmStatic
    fun paymentMethodIconFromRes(
      iconRes: Int,
      colorFilter: v_2?,
      alignment: Alignment,
      modifier: Modifier,
      composer: Composer,
      changed: Int
    ) {
      val impl = composer as a0.o_2
      impl.a0(-808382466)
      var dirty = if ((changed and 0xe) == 0) (if (impl.e(iconRes)) 4 else 2) or changed else changed
      if ((changed and 0x70) == 0) {
        dirty = dirty or (if (impl.g(colorFilter)) 32 else 16)
      }
      if ((changed and 0x380) == 0) {
        dirty = dirty or (if (impl.g(alignment)) 256 else 128)
      }
      if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (impl.g(modifier)) 2048 else 1024)
      }
      // 0x16db keeps the low two bits of slots 0–3 plus bit 12. 1170 (0x492) means all four slots
      // equal 2.
      if ((dirty and 0x16db) == 1170 && impl.G()) {
        impl.S()
      } else if (iconRes != 0) {
        // Flags move alignment from slot 2 to slot 3 and colorFilter from slot 1 to slot 6,
        // matching their positions in Qe.f_2.j. 0x38 sets slot 1 to 7.
        Qe.f_2.j(
          Li.d_2.W(impl, iconRes), null, I0.L_2.E(modifier, "PaymentMethodIconFomRes"), alignment, null, 0.0f, colorFilter,
          impl, ((dirty shl 3) and 0x1c00) or 0x38 or ((dirty shl 15) and 0x380000), 48
        )
      }
      val restartScope = impl.y()
      if (restartScope != null) {
        restartScope.d = A.d_2(iconRes, colorFilter, alignment, modifier, changed)
      }
    }

    // Rejects a blank name. Then, for each KClass key of the a0_2.a map, it rejects a name equal,
    // ignoring case, to a0_2.a(simpleName) either bare or after "kotlin.". For example, if that
    // gives "Int", both "kotlin.int" and "INT" throw. Only a name passing every check yields
    // xi.Z_2 with kind vi.e_2.m.
    @JvmStatic
    fun primitiveDescriptor(serialName: String): xi.Z_2 {
      val kind = vi.e_2.m
      if (serialName.isBlank()) {
        throw IllegalArgumentException("Blank serial names are prohibited")
      }
      for (primitive in (a0_2.a as Map<*, *>).keys) {
        val simpleName = (primitive as KClass<*>).simpleName!!
        val capitalized = a0_2.a(simpleName)
        if (serialName.equals("kotlin.$capitalized", ignoreCase = true) || serialName.equals(capitalized, ignoreCase = true)) {
          // trimIndent removes the blank first and last lines of the literal and the indentation
          // common to its lines.
          throw IllegalArgumentException(
            ("\n                The name of serial descriptor should uniquely identify associated serializer.\n                For serial name " +
                    serialName + " there already exist " + a0_2.a(capitalized) +
                    "Serializer.\n                Please refer to SerialDescriptor documentation for additional information.\n            ").trimIndent()
          )
        }
      }
      return xi.Z_2(serialName, kind)
    }

    @JvmStatic
    fun selectionSheet(modifier: Modifier?, options: xe.v_2, onConfirm: Function1<*, *>, composer: Composer, changed: Int) {
      val impl = composer as a0.o_2
      impl.a0(-242069837)
      // Slot 0 is forced to 6, and only onConfirm's slot is checked.
      var dirty = changed or 6
      if ((changed and 0x380) == 0) {
        dirty = dirty or (if (impl.i(onConfirm)) 256 else 128)
      }
      impl.U()
      val base = n_2.a
      // The modifier argument is kept only when bit 0 of changed is set and impl.E() is false,
      // after impl.S(). Otherwise n_2.a replaces it.
      val currentModifier: Modifier?
      if ((changed and 1) != 0 && !impl.E()) {
        impl.S()
        currentModifier = modifier
      } else {
        currentModifier = base
      }
      impl.v()
      impl.Z(512699610)
      var cachedSelection = impl.O()
      val empty = k_2.a
      val policy = P_2.A
      // selection starts from options.b and is created only when the slot is empty, so a later
      // options.b does not reset it. pending, below, starts at null.
      if (cachedSelection == empty) {
        cachedSelection = r.O(options.b, policy)
        impl.l0(cachedSelection)
      }
      val selection = cachedSelection as W_2
      var cachedPending = q_2.k(impl, false, 512702125)
      if (cachedPending == empty) {
        cachedPending = r.O(null, policy)
        impl.l0(cachedPending)
      }
      val pending = cachedPending as W_2
      impl.u(false)
      val pendingValue = pending.value as xe.t_2?
      impl.Z(512705567)
      var cachedEffect = impl.O()
      if (cachedEffect == empty) {
        // Created once, capturing both states. r.e receives pendingValue together with this
        // lambda.
        cachedEffect = xe.u_2(selection, pending, null)
        impl.l0(cachedEffect)
      }
      val effect = cachedEffect as Function2<*, *, *>
      impl.u(false)
      r.e(impl, pendingValue, effect)
      val columnModifier = androidx.compose.foundation.layout.c_2.t(
        androidx.compose.foundation.layout.c_2.d(currentModifier, 1.0f)
      )
      impl.Z(-483455358)
      val columnPolicy = B_2.a(G.p_2.c, m0.b_2.I, impl)
      impl.Z(-1323940314)
      val compositeKey = impl.P_3
      val locals = impl.o()
      val constructor = H0.i_2.b
      val content = Z_2.k(columnModifier)
      impl.c0()
      if (impl.O) {
        impl.n(constructor)
      } else {
        impl.o0()
      }
      r.X(impl, columnPolicy, H0.i_2.f)
      r.X(impl, locals, H0.i_2.e)
      val setCompositeKey = H0.i_2.i
      if (impl.O || impl.O() != compositeKey) {
        K_2.k(compositeKey, impl, compositeKey, setCompositeKey)
      }
      P.L_2.r(0, content, v0_2(impl), impl, 2058660585)
      val horizontalPadding = 16f
      val titleModifier = androidx.compose.foundation.layout.a_2.m(base, horizontalPadding, 0.0f, 2)
      val title = options.a.b(impl)
      val titleStyle = Cb.l0_2.g
      G2_2.b(
        title, titleModifier, Cb.u_2.v(impl), 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, titleStyle, impl, 48,
        3072, 57336
      )
      Spacers.verticalSpacer(8, impl, 6)
      val listModifier = androidx.compose.foundation.layout.c_2.t(androidx.compose.foundation.layout.c_2.d(base, 1.0f))
      impl.Z(-2102174940)
      var cachedListContent = impl.O()
      if (cachedListContent == empty) {
        // Cached without keys. It holds the two state objects, which are themselves created only
        // when their slots are empty.
        cachedListContent = i1.l(selection, 19, pending)
        impl.l0(cachedListContent)
      }
      val listContent = cachedListContent as Function1<*, *>
      impl.u(false)
      H.l.a(listModifier, null, null, false, null, null, null, false, listContent, impl, 100663302, 254)
      Spacers.verticalSpacer(16, impl, 6)
      val buttonModifier = androidx.compose.foundation.layout.a_2.m(
        androidx.compose.foundation.layout.c_2.d(base, 1.0f),
        horizontalPadding, 0.0f, 2
      )
      val buttonText = Q6.d_2.M(impl, 2131951854)
      impl.Z(-2102152059)
      val confirmChanged = (dirty and 0x380) == 256
      var cachedOnClick = impl.O()
      if (confirmChanged || cachedOnClick == empty) {
        cachedOnClick = we.i_2(1, pending, onConfirm)
        impl.l0(cachedOnClick)
      }
      val onClick = cachedOnClick as Function0<*>
      impl.u(false)
      Cb.s_2.a(buttonModifier, false, buttonText, null, onClick, impl, 6, 10)
      Spacers.verticalSpacer(8, impl, 6)
      impl.u(false)
      impl.u(true)
      impl.u(false)
      impl.u(false)
      val restartScope = impl.y()
      if (restartScope != null) {
        restartScope.d = qg.q_2(currentModifier, options, onConfirm, changed, 20)
      }
    }

    @JvmStatic
    fun revisitPrompt(
      modifier: Modifier,
      prompt: ue.a_2,
      onPrimaryClick: Function0<Unit>,
      onSecondaryClick: Function0<Unit>,
      composer: Composer,
      changed: Int
    ) {
      val impl = composer as a0.o_2
      impl.a0(1566302082)
      var dirty = if ((changed and 0xe) == 0) (if (impl.g(modifier)) 4 else 2) or changed else changed
      if ((changed and 0x70) == 0) {
        dirty = dirty or (if (impl.g(prompt)) 32 else 16)
      }
      if ((changed and 0x380) == 0) {
        dirty = dirty or (if (impl.i(onPrimaryClick)) 256 else 128)
      }
      if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (impl.i(onSecondaryClick)) 2048 else 1024)
      }
      // Four checked slots, tested as in paymentMethodIconFromRes.
      if ((dirty and 0x16db) == 1170 && impl.G()) {
        impl.S()
      } else {
        // Even in the emitting branch, impl.S() runs when bit 0 of changed is set and impl.E() is
        // false, before impl.v().
        impl.U()
        if ((changed and 1) != 0 && !impl.E()) {
          impl.S()
        }
        impl.v()
        impl.Z(-483455358)
        val columnPolicy = B_2.a(G.p_2.c, m0.b_2.I, impl)
        impl.Z(-1323940314)
        val compositeKey = impl.P_3
        val locals = impl.o()
        val constructor = H0.i_2.b
        val columnContent = Z_2.k(modifier)
        impl.c0()
        if (impl.O) {
          impl.n(constructor)
        } else {
          impl.o0()
        }
        val setMeasurePolicy = H0.i_2.f
        r.X(impl, columnPolicy, setMeasurePolicy)
        val setLocals = H0.i_2.e
        r.X(impl, locals, setLocals)
        val setCompositeKey = H0.i_2.i
        if (impl.O || impl.O() != compositeKey) {
          K_2.k(compositeKey, impl, compositeKey, setCompositeKey)
        }
        P.L_2.r(0, columnContent, v0_2(impl), impl, 2058660585)
        val base = n_2.a
        // The card is full width and 74 high, with ue.r.a and O.i_2.c(ue.r.b) passed to E9.a_2.I.
        // The padding has 20 as its third value and 16 for the other three.
        val cardModifier = E9.a_2.I(
          androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.d(base, 1.0f), 74f),
          1, ue.r.a, O.i_2.c(ue.r.b)
        )
        val padding = 16f
        val rowModifier = androidx.compose.foundation.layout.a_2.n(cardModifier, padding, padding, 20f, padding)
        val verticalAlignment = m0.b_2.G
        impl.Z(693286680)
        val rowPolicy = p0_2.a(G.p_2.a, verticalAlignment, impl)
        impl.Z(-1323940314)
        val rowKey = impl.P_3
        val rowLocals = impl.o()
        val rowContent = Z_2.k(rowModifier)
        impl.c0()
        // The row reuses the column's constructor and setter values, so both nodes are set up the
        // same way.
        if (impl.O) {
          impl.n(constructor)
        } else {
          impl.o0()
        }
        r.X(impl, rowPolicy, setMeasurePolicy)
        r.X(impl, rowLocals, setLocals)
        if (impl.O || impl.O() != rowKey) {
          K_2.k(rowKey, impl, rowKey, setCompositeKey)
        }
        P.L_2.r(0, rowContent, v0_2(impl), impl, 2058660585)
        Qe.f_2.j(Li.d_2.W(impl, 2131231185), "ic-revisit", null, null, null, 0.0f, null, impl, 56, 124)
        G.f_2.b(impl, androidx.compose.foundation.layout.c_2.r(base, padding))
        val message = Q6.d_2.M(impl, 2131951950)
        val messageStyle = Cb.l0_2.b
        G2_2.b(
          message, null, Cb.u_2.v(impl), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, messageStyle, impl, 0, 0,
          65530
        )
        K_2.n(impl, false, true, false, false)
        Spacers.verticalSpacer(16, impl, 6)
        // onPrimaryClick's bits move from slot 2 to slot 4 through shl 6, its position in
        // Cb.s_2.a. Below, onSecondaryClick moves from slot 3 to slot 6 through shl 9.
        Cb.s_2.a(
          androidx.compose.foundation.layout.c_2.d(base, 1.0f), false, prompt.a.b(impl), null, onPrimaryClick, impl,
          ((dirty shl 6) and 0xe000) or 6, 10
        )
        Spacers.verticalSpacer(8, impl, 6)
        Cb.s_2.d(
          androidx.compose.foundation.layout.c_2.d(base, 1.0f), false, prompt.b.b(impl), 0L, null, 0L, onSecondaryClick, impl,
          ((dirty shl 9) and 0x380000) or 6, 58
        )
        K_2.n(impl, false, true, false, false)
      }
      val restartScope = impl.y()
      if (restartScope != null) {
        restartScope.d = cd.c_2(modifier, prompt, onPrimaryClick, onSecondaryClick, changed, 9)
      }
    }

    @JvmStatic
    fun warningMessage(modifier: Modifier, composer: Composer, changed: Int) {
      val impl = composer as a0.o_2
      impl.a0(-59635381)
      val dirty = if ((changed and 0xe) == 0) (if (impl.g(modifier)) 4 else 2) or changed else changed
      // 0xb keeps the low two bits of slot 0 plus bit 3. 2 means that slot equals 2.
      if ((dirty and 0xb) == 2 && impl.G()) {
        impl.S()
      } else {
        val columnModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
        val horizontalAlignment = m0.b_2.J
        val verticalArrangement = G.p_2.e
        impl.Z(-483455358)
        val columnPolicy = B_2.a(verticalArrangement, horizontalAlignment, impl)
        impl.Z(-1323940314)
        val compositeKey = impl.P_3
        val locals = impl.o()
        val constructor = H0.i_2.b
        val content = Z_2.k(columnModifier)
        impl.c0()
        if (impl.O) {
          impl.n(constructor)
        } else {
          impl.o0()
        }
        r.X(impl, columnPolicy, H0.i_2.f)
        r.X(impl, locals, H0.i_2.e)
        val setCompositeKey = H0.i_2.i
        if (impl.O || impl.O() != compositeKey) {
          K_2.k(compositeKey, impl, compositeKey, setCompositeKey)
        }
        P.L_2.r(0, content, v0_2(impl), impl, 2058660585)
        Qe.f_2.j(Li.d_2.W(impl, 2131231223), "ic-warn", null, null, null, 0.0f, null, impl, 56, 124)
        Spacers.verticalSpacer(16, impl, 6)
        val title = Q6.d_2.M(impl, 2131951954)
        val titleStyle = Cb.l0_2.g
        G2_2.b(
          title, null, Cb.u_2.h(impl), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, impl, 0, 0,
          65530
        )
        Spacers.verticalSpacer(8, impl, 6)
        val messageModifier = androidx.compose.foundation.layout.a_2.m(n_2.a, 16f, 0.0f, 2)
        val message = Q6.d_2.M(impl, 2131951955)
        val fontSize = u0_2.C(14)
        val lineHeight = u0_2.C(21)
        val fontFamily = Cb.z_2.a
        val fontWeight = U0.z_2(500)
        val textColor = Cb.u_2.l(0.0f, impl, 1)
        G2_2.b(
          message, messageModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
          w_2(textColor, fontSize, fontWeight, fontFamily, 0L, 3, lineHeight, null, 16613336), impl, 48, 0, 65532
        )
        K_2.n(impl, false, true, false, false)
      }
      val restartScope = impl.y()
      if (restartScope != null) {
        restartScope.d = Cb.N_2(modifier, changed, 25)
      }
    }

    // No skip test: every pass emits the flow and one chip per item, with 8-unit spacing both
    // ways. Each item is cast to Fa.d_2, so any other element type throws ClassCastException. Each
    // click lambda captures callbacks, the item's index and the chip.
    @JvmStatic
    fun tagChips(modifier: Modifier?, items: List<*>, callbacks: ug.m, composer: Composer, changed: Int) {
      val impl = composer as a0.o_2
      impl.a0(-1789017044)
      val base = n_2.a
      val flowModifier = androidx.compose.foundation.layout.c_2.t(androidx.compose.foundation.layout.c_2.d(base, 1.0f))
      val spacing = 8f
      val horizontalArrangement = G.p_2.h(spacing)
      val verticalArrangement = G.p_2.h(spacing)
      impl.Z(1098475987)
      val flowPolicy = G.N_2.c(horizontalArrangement, verticalArrangement, 4, impl)
      impl.Z(-1323940314)
      val compositeKey = impl.P_3
      val locals = impl.o()
      val constructor = H0.i_2.b
      val content = Z_2.k(flowModifier)
      impl.c0()
      if (impl.O) {
        impl.n(constructor)
      } else {
        impl.o0()
      }
      r.X(impl, flowPolicy, H0.i_2.f)
      r.X(impl, locals, H0.i_2.e)
      val setCompositeKey = H0.i_2.i
      if (impl.O || impl.O() != compositeKey) {
        K_2.k(compositeKey, impl, compositeKey, setCompositeKey)
      }
      P.L_2.r(0, content, v0_2(impl), impl, 2058660585)
      impl.Z(-2089271980)
      items.forEachIndexed { index, item ->
        val chip = item as Fa.d_2
        val label = chip.d
        val onClick = app.util.F_2(callbacks, index, chip, 3)
        xe.k_2.a(label, chip.e, false, onClick, impl, 0, 4)
      }
      K_2.n(impl, false, false, true, false)
      impl.u(false)
      val restartScope = impl.y()
      if (restartScope != null) {
        restartScope.d = qg.q_2(base, items, callbacks, changed, 21)
      }
    }

    @JvmStatic
    fun labeledLayout(modifier: Modifier?, text: String?, content: i1.l, composer: Composer, changed: Int) {
      val impl = composer as a0.o_2
      impl.a0(600814143)
      var dirty = changed or 6
      if ((changed and 0x70) == 0) {
        dirty = dirty or (if (impl.g(text)) 32 else 16)
      }
      // text is checked with g in slot 1; content is checked with i in slot 2.
      val dirtyAll = if ((changed and 0x380) == 0) dirty or (if (impl.i(content)) 256 else 128) else dirty
      val currentModifier: Modifier?
      if ((dirtyAll and 0x2db) == 146 && impl.G()) {
        impl.S()
        currentModifier = modifier
      } else {
        currentModifier = n_2.a
        val fill = androidx.compose.foundation.layout.c_2.c
        // Uses the same three cached slots as sliderWithState; y.j_2.b opens both group keys
        // before the first read.
        val cachedMeasurer = y.j_2.b(impl, -270267587, -3687241)
        val empty = k_2.a
        val measurerValue = if (cachedMeasurer == empty) io.intercom.android.sdk.activities.a_2.f(impl) else cachedMeasurer
        impl.u(false)
        val measurer = measurerValue as i1.t_2
        impl.Z(-3687241)
        val cachedScope = impl.O()
        val scopeValue = if (cachedScope == empty) io.intercom.android.sdk.activities.a_2.e(impl) else cachedScope
        impl.u(false)
        val layoutScope = scopeValue as i1.p_2
        impl.Z(-3687241)
        var remeasure = impl.O()
        if (remeasure == empty) {
          remeasure = r.O(false, P_2.A)
          impl.l0(remeasure)
        }
        impl.u(false)
        val measureResult = f0_2.f0(layoutScope, remeasure as W_2, measurer, impl)
        val measurePolicy = measureResult.e as F0.J_2
        val onHelpersChanged = measureResult.x as Function0<*>
        // The cd.c_2 content lambda receives text, dirtyAll and content together with the layout
        // helpers.
        Z_2.a(
          N0.l.a(fill, false, ad.o_2(measurer, 28)),
          i0.f_2.b(impl, -819894182, cd.c_2(layoutScope, onHelpersChanged, text, dirtyAll, content)), measurePolicy, impl,
          48
        )
        impl.u(false)
      }
      val restartScope = impl.y()
      if (restartScope != null) {
        restartScope.d = qg.q_2(currentModifier, text, content, changed, 8)
      }
    }

    @JvmStatic
    fun optionRow(modifier: Modifier?, option: xe.t_2?, onClick: Function0<Unit>, composer: Composer, changed: Int) {
      val impl = composer as a0.o_2
      impl.a0(109534564)
      var dirty = changed or 6
      if ((changed and 0x70) == 0) {
        dirty = dirty or (if (impl.g(option)) 32 else 16)
      }
      val dirtyAll = if ((changed and 0x380) == 0) dirty or (if (impl.i(onClick)) 256 else 128) else dirty
      val currentModifier: Modifier?
      if ((dirtyAll and 0x2db) == 146 && impl.G()) {
        impl.S()
        currentModifier = modifier
      } else {
        val base = n_2.a
        currentModifier = base
        // The row is full width and 48 high, made clickable through a_2.e with onClick. The Ad.c_2
        // content receives option.
        val rowModifier = androidx.compose.foundation.a_2.e(
          androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.d(base, 1.0f), 48f),
          null, false, onClick, 7
        )
        val cachedMeasurer = y.j_2.b(impl, -270267587, -3687241)
        val empty = k_2.a
        val measurerValue = if (cachedMeasurer == empty) io.intercom.android.sdk.activities.a_2.f(impl) else cachedMeasurer
        impl.u(false)
        val measurer = measurerValue as i1.t_2
        impl.Z(-3687241)
        val cachedScope = impl.O()
        val scopeValue = if (cachedScope == empty) io.intercom.android.sdk.activities.a_2.e(impl) else cachedScope
        impl.u(false)
        val layoutScope = scopeValue as i1.p_2
        impl.Z(-3687241)
        var remeasure = impl.O()
        if (remeasure == empty) {
          remeasure = r.O(false, P_2.A)
          impl.l0(remeasure)
        }
        impl.u(false)
        val measureResult = f0_2.f0(layoutScope, remeasure as W_2, measurer, impl)
        val measurePolicy = measureResult.e as F0.J_2
        val onHelpersChanged = measureResult.x as Function0<*>
        Z_2.a(
          N0.l.a(rowModifier, false, vd.d_2(measurer, 10)),
          i0.f_2.b(impl, -819894182, Ad.c_2(layoutScope, onHelpersChanged, option, 29)),
          measurePolicy, impl, 48
        )
        impl.u(false)
      }
      val restartScope = impl.y()
      if (restartScope != null) {
        restartScope.d = qg.q_2(currentModifier, option, onClick, changed, 19)
      }
    }

    @JvmStatic
    fun titleText(changed: Int, composer: Composer, modifier: Modifier, text: String?) {
      val impl = composer as a0.o_2
      impl.a0(-497467518)
      var dirty = if ((changed and 0xe) == 0) (if (impl.g(modifier)) 4 else 2) or changed else changed
      if ((changed and 0x70) == 0) {
        dirty = dirty or (if (impl.g(text)) 32 else 16)
      }
      if ((dirty and 0x5b) == 18 && impl.G()) {
        impl.S()
      } else {
        val fontSize = u0_2.C(16)
        val lineHeight = u0_2.C(24)
        val fontFamily = Cb.z_2.a
        val fontWeight = U0.z_2.C
        val textColor = Cb.u_2.b(0.0f, impl, 1)
        // The flags swap the first two slots: text moves from slot 1 to 0 and modifier from 0 to
        // 1, matching G2_2.b's order.
        G2_2.b(
          text, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
          w_2(textColor, fontSize, fontWeight, fontFamily, 0L, 0, lineHeight, null, 16646104), impl,
          ((dirty shr 3) and 0xe) or ((dirty shl 3) and 0x70), 0, 65532
        )
      }
      val restartScope = impl.y()
      if (restartScope != null) {
        restartScope.d = Cb.k_2(modifier, text, changed, 10)
      }
    }

    @JvmStatic
    fun loadingIndicator(composer: Composer, changed: Int) {
      val impl = composer as a0.o_2
      impl.a0(-1485164098)
      // changed is the only input. Zero, with impl.G() true, leads to impl.S().
      if (changed == 0 && impl.G()) {
        impl.S()
      } else {
        val base = n_2.a
        val fill = androidx.compose.foundation.layout.c_2.c
        impl.Z(733328855)
        val boxPolicy = G.u_2.c(m0.b_2.e, false, impl)
        impl.Z(-1323940314)
        val compositeKey = impl.P_3
        val locals = impl.o()
        val constructor = H0.i_2.b
        val content = Z_2.k(fill)
        impl.c0()
        if (impl.O) {
          impl.n(constructor)
        } else {
          impl.o0()
        }
        r.X(impl, boxPolicy, H0.i_2.f)
        r.X(impl, locals, H0.i_2.e)
        val setCompositeKey = H0.i_2.i
        if (impl.O || impl.O() != compositeKey) {
          K_2.k(compositeKey, impl, compositeKey, setCompositeKey)
        }
        P.L_2.r(0, content, v0_2(impl), impl, 2058660585)
        // C1_2.a is aligned with m0.b_2.A inside a box that fills its space through c_2.c.
        C1_2.a(androidx.compose.foundation.layout.b_2.a.a(base, m0.b_2.A), 0L, 0.0f, 0L, 0, impl, 0, 30)
        K_2.n(impl, false, true, false, false)
      }
      val restartScope = impl.y()
      if (restartScope != null) {
        restartScope.d = Cb.F_2(changed, 15)
      }
    }

    @JvmStatic
    fun rewardSummary(changed: Int, composer: Composer, modifier: Modifier, title: String?, amount: String?) {
      val impl = composer as a0.o_2
      impl.a0(-1324369274)
      var dirty = if ((changed and 0xe) == 0) (if (impl.g(modifier)) 4 else 2) or changed else changed
      if ((changed and 0x70) == 0) {
        dirty = dirty or (if (impl.g(title)) 32 else 16)
      }
      if ((changed and 0x380) == 0) {
        dirty = dirty or (if (impl.g(amount)) 256 else 128)
      }
      if ((dirty and 0x2db) == 146 && impl.G()) {
        impl.S()
      } else {
        val horizontalAlignment = m0.b_2.J
        val verticalArrangement = G.p_2.e
        impl.Z(-483455358)
        val columnPolicy = B_2.a(verticalArrangement, horizontalAlignment, impl)
        impl.Z(-1323940314)
        val compositeKey = impl.P_3
        val locals = impl.o()
        val constructor = H0.i_2.b
        val content = Z_2.k(modifier)
        impl.c0()
        if (impl.O) {
          impl.n(constructor)
        } else {
          impl.o0()
        }
        r.X(impl, columnPolicy, H0.i_2.f)
        r.X(impl, locals, H0.i_2.e)
        val setCompositeKey = H0.i_2.i
        if (impl.O || impl.O() != compositeKey) {
          K_2.k(compositeKey, impl, compositeKey, setCompositeKey)
        }
        P.L_2.r(0, content, v0_2(impl), impl, 2058660585)
        Qe.f_2.j(Li.d_2.W(impl, 2131231184), "ic-cup", null, null, null, 0.0f, null, impl, 56, 124)
        Spacers.verticalSpacer(16, impl, 6)
        val titleStyle = Cb.l0_2.e
        // (dirty shr 3) and 0xe moves title's bits from slot 1 to slot 0.
        G2_2.b(
          title, null, Cb.u_2.q(impl), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, impl,
          (dirty shr 3) and 0xe, 0, 65530
        )
        impl.Z(-2097218614)
        val builder = P0.b_2()
        // g receives the P0.r style and returns styleIndex. e(styleIndex) runs in finally right
        // after amount, even if c throws, so only amount lies between the two calls. The space and
        // the resource string follow outside that span; e.g. amount "50" gives "50 " plus the
        // string, with only "50" styled.
        val styleIndex = builder.g(
          P0.r(
            Cb.u_2.m(impl), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
            null, 65534
          )
        )
        try {
          builder.c(amount)
        } finally {
          builder.e(styleIndex)
        }
        builder.c(" ")
        builder.c(Q6.d_2.M(impl, 2131951949))
        val annotated = builder.h()
        impl.u(false)
        G2_2.c(
          annotated, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, Cb.l0_2.g, impl, 0,
          0, 131070
        )
        Spacers.verticalSpacer(8, impl, 6)
        val footnote = Q6.d_2.M(impl, 2131951946)
        val footnoteStyle = Cb.l0_2.b
        G2_2.b(
          footnote, null, Cb.u_2.l(0.0f, impl, 1), 0L, null, null, null, 0L, null, a1.i_2(3), 0L, 0, false, 0, 0,
          null, footnoteStyle, impl, 0, 0, 65018
        )
        K_2.n(impl, false, true, false, false)
      }
      val restartScope = impl.y()
      if (restartScope != null) {
        restartScope.d = I9.j_2(modifier, title, amount, changed, 7)
      }
    }

    @JvmStatic
    fun rewardCard(
      modifier: Modifier?,
      title: String?,
      description: String?,
      reward: ye.a_2?,
      onAction: x_2,
      composer: Composer,
      changed: Int
    ) {
      val impl = composer as a0.o_2
      impl.a0(1392273045)
      var dirty = changed or 6
      if ((changed and 0x70) == 0) {
        dirty = dirty or (if (impl.g(title)) 32 else 16)
      }
      if ((changed and 0x380) == 0) {
        dirty = dirty or (if (impl.g(description)) 256 else 128)
      }
      if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (impl.g(reward)) 2048 else 1024)
      }
      val dirtyAll = if ((0xe000 and changed) == 0) dirty or (if (impl.i(onAction)) 16384 else 8192) else dirty
      var resultModifier = modifier
      // The same five-slot test as in sliderWithState.
      if ((0xb6db and dirtyAll) == 9362 && impl.G()) {
        impl.S()
      } else {
        impl.U()
        val currentModifier: Modifier
        if ((changed and 1) != 0 && !impl.E()) {
          impl.S()
          // On this path, a null modifier makes !! throw NullPointerException.
          currentModifier = modifier!!
        } else {
          currentModifier = n_2.a
        }
        impl.v()
        val context = impl.l(U.b) as Context
        val paddedModifier = androidx.compose.foundation.layout.a_2.m(
          currentModifier.d(androidx.compose.foundation.layout.c_2.c),
          16f, 0.0f, 2
        )
        val cachedMeasurer = y.j_2.b(impl, -270267587, -3687241)
        val empty = k_2.a
        val measurerValue = if (cachedMeasurer == empty) io.intercom.android.sdk.activities.a_2.f(impl) else cachedMeasurer
        impl.u(false)
        val measurer = measurerValue as i1.t_2
        impl.Z(-3687241)
        val cachedScope = impl.O()
        val scopeValue = if (cachedScope == empty) io.intercom.android.sdk.activities.a_2.e(impl) else cachedScope
        impl.u(false)
        val layoutScope = scopeValue as i1.p_2
        impl.Z(-3687241)
        var remeasure = impl.O()
        if (remeasure == empty) {
          remeasure = r.O(false, P_2.A)
          impl.l0(remeasure)
        }
        impl.u(false)
        val measureResult = f0_2.f0(layoutScope, remeasure as W_2, measurer, impl)
        val measurePolicy = measureResult.e as F0.J_2
        val onHelpersChanged = measureResult.x as Function0<*>
        val layoutModifier = N0.l.a(paddedModifier, false, ad.o_2(measurer, 29))
        // resultModifier takes the modifier actually used, so the restart object gets n_2.a unless
        // the keep-argument path ran.
        resultModifier = currentModifier
        Z_2.a(
          layoutModifier,
          i0.f_2.b(impl, -819894182, Be.d_2(layoutScope, onHelpersChanged, title, description, dirtyAll, onAction, reward, context, 4)),
          measurePolicy, impl, 48
        )
        impl.u(false)
      }
      val restartScope = impl.y()
      if (restartScope != null) {
        restartScope.d = ue.k_2(resultModifier, title, description, reward, onAction, changed, 0)
      }
    }

    /** Swaps the bits selected by [mask] with the bits [shift] positions above them. */
    @JvmStatic
    fun deltaSwap(value: Long, mask: Long, shift: Int): Long {
      // Worked example: value 0b01, mask 0b01, shift 1. (value ushr 1) xor value = 0 xor 1 = 1, so
      // delta = 1; delta xor (delta shl 1) = 3, and 1 xor 3 = 0b10. Where a bit equals its
      // partner, delta is 0 and both stay put. The result is a plain swap only when mask and mask
      // shl shift share no bits.
      val delta = mask and ((value ushr shift) xor value)
      return value xor (delta xor (delta shl shift))
    }

    @JvmStatic
    fun buildClassDescriptor(
      serialName: String,
      typeParameters: Array<vi.g_2>,
      builder: (vi.a_2) -> Unit
    ): vi.h_2 {
      // A blank name throws IllegalArgumentException before builder runs.
      if (serialName.isBlank()) {
        throw IllegalArgumentException("Blank serial names are prohibited")
      }
      // builder fills a fresh vi.a_2 first, and the element count is the size of its c afterwards,
      // so every element must be added inside builder. The kind is always vi.l.e.
      val classBuilder = vi.a_2(serialName)
      builder.invoke(classBuilder)
      return vi.h_2(serialName, vi.l.e, classBuilder.c.size, typeParameters.toList(), classBuilder)
    }

    @JvmStatic
    fun buildDescriptor(
      serialName: String,
      kind: ElementKind,
      typeParameters: Array<vi.g_2>,
      builder: (vi.a_2) -> Unit
    ): vi.h_2 {
      if (serialName.isBlank()) {
        throw IllegalArgumentException("Blank serial names are prohibited")
      }
      // vi.l.e, the kind buildClassDescriptor sets itself, is refused here; such descriptors must
      // be built with that method.
      if (kind == vi.l.e) {
        throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
      }
      val classBuilder = vi.a_2(serialName)
      builder.invoke(classBuilder)
      return vi.h_2(serialName, kind, classBuilder.c.size, typeParameters.toList(), classBuilder)
    }

    @JvmStatic
    fun hasWavHeader(input: g5.g_2): Boolean {
      // One 8-byte t_2 serves both the M2.i_2.c header read and the later four-byte h read into
      // scratch.a.
      val scratch = t_2(8)
      val chunkId = M2.i_2.c(input, scratch).a
      // "RIFF" or "RF64"
      if (chunkId != 1380533830 && chunkId != 1380333108) {
        return false
      }
      // D(0) comes before f(), so the form type is taken from the four bytes h just placed at the
      // start of scratch.a.
      input.h(0, 4, false, scratch.a)
      scratch.D(0)
      val formType = scratch.f()
      // "WAVE"
      if (formType != 1463899717) {
        // An unexpected form type is logged with its numeric value and reported as false, the same
        // result as a wrong chunk id.
        b6.a_2.s("WavHeaderReader", "Unsupported form type: $formType")
        return false
      }
      return true
    }

    // A null argument does nothing. IOException from close is swallowed, while RuntimeException
    // and Error still propagate.
    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
      if (closeable != null) {
        try {
          closeable.close()
        } catch (ignored: IOException) {
        }
      }
    }

    @JvmStatic
    fun consumeSeiMessages(timeUs: Long, buffer: t_2, outputs: Array<u_2>) {
      // Handles one message per pass and stops once a() returns 1 or less.
      while (true) {
        if (buffer.a() <= 1) {
          return
        }
        // payload type and size are each a run of 0xFF bytes followed by a final byte
        var payloadType = 0
        var typeByte = 0
        // Each loop adds up bytes until one is below 255, e.g. 0xFF then 0x05 give 255 + 5 = 260.
        // If a() reaches 0 partway through a run, the value is set to -1.
        do {
          if (buffer.a() == 0) {
            payloadType = -1
            break
          }
          typeByte = buffer.s()
          payloadType += typeByte
        } while (typeByte == 255)
        var payloadSize = 0
        var sizeByte = 0
        do {
          if (buffer.a() == 0) {
            payloadSize = -1
            break
          }
          sizeByte = buffer.s()
          payloadSize += sizeByte
        } while (sizeByte == 255)
        // nextPosition is fixed from b and payloadSize before the payload is read, and D always
        // receives it. Where the next message starts therefore does not depend on how much
        // outputCaptionBytes consumed.
        var nextPosition = buffer.b + payloadSize
        // A size cut short or larger than a() marks the unit as malformed: a warning is logged and
        // nextPosition becomes buffer.c.
        if (payloadSize != -1 && payloadSize <= buffer.a()) {
          // Only type 4 with at least 8 bytes is examined; every other message is passed over by
          // its size.
          if (payloadType == 4 && payloadSize >= 8) {
            val countryCode = buffer.s()
            val providerCode = buffer.x()
            // The f() identifier is read only for provider 49. Provider 47 instead has one extra
            // value passed with E(1) after the data type code.
            val userIdentifier = if (providerCode == 49) buffer.f() else 0
            val userDataTypeCode = buffer.s()
            if (providerCode == 47) {
              buffer.E(1)
            }
            // Any combination other than country 181, provider 49 or 47, and data type 3 leaves
            // the payload unread, and D(nextPosition) still moves past it.
            var isCaption = countryCode == 181 && (providerCode == 49 || providerCode == 47) && userDataTypeCode == 3
            if (providerCode == 49) {
              // "GA94"
              isCaption = isCaption and (userIdentifier == 1195456820)
            }
            if (isCaption) {
              outputCaptionBytes(timeUs, buffer, outputs)
            }
          }
        } else {
          b6.a_2.P("CeaUtil", "Skipping remainder of malformed SEI NAL unit.")
          nextPosition = buffer.c
        }
        buffer.D(nextPosition)
      }
    }
  }
}
