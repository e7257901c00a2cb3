/*
 * Wraps one untyped value together with a numeric kind. Each constructor sets the kind and stores
 * a matching object, and methods that read the value cast it back to the type they need. Depending
 * on how it was built, the holder acts as a pager scroll scope over a cart state, a content-info
 * builder, a video frame listener, a card-brand listener, an image target, a consent-status map
 * with a compact string form, a bounded regex cache, an API caller, or a builder of form elements.
 * Any method called on a holder built for a different kind fails at its cast.
 */
package app.wrapper

import android.app.Service
import android.content.ClipData
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.BadParcelableException
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.NetworkOnMainThreadException
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import android.view.ContentInfo
import android.view.GestureDetector
import android.view.Surface
import android.view.View
import app.analytics.AnalyticsListener
import app.api.ApiService
import app.brands.CardBrandListener
import app.cache.tasks.Bootstrap
import app.cache.tasks.ConsentType
import app.cache.tasks.ItemLog
import app.cache.tasks.LogSource
import app.cache.tasks.Mapping
import app.cache.tasks.Status
import app.cardform.CardFormStateFactory
import app.collections.BoundedMap
import app.common.Guard
import app.compat.CompatContent
import app.compat.ContentBuilder
import app.compat.LegacyInsetsController
import app.compat.ModernInsetsController
import app.configs.FieldConfig
import app.consent.BasicConsentAction
import app.consent.ConsentAction
import app.consent.DetailedConsentAction
import app.content.ContentInfoHolder
import app.core.InstanceFactory
import app.elements.CheckboxController
import app.elements.CheckboxElement
import app.elements.CountryConfig
import app.elements.CountryElement
import app.elements.DropdownController
import app.elements.FieldId
import app.elements.OtpController
import app.elements.OtpElement
import app.util.ParcelAndComposeUtils
import app.elements.SimpleTextElement
import app.elements.TextFieldController
import app.enums.EnumOrdinals
import app.fonts.GateListener
import app.fonts.ImmediateHolder
import app.forms.AccountFieldsSpec
import app.forms.AccountNumberConfig
import app.forms.AccountNumberSpec
import app.forms.AddressSpec
import app.forms.CardBillingElement
import app.forms.CardBillingSpec
import app.forms.CardDetailsElement
import app.forms.CardDetailsSpec
import app.forms.CardNumberController
import app.forms.CardNumberVisualTransformation
import app.forms.CodeFieldConfig
import app.forms.CodeFieldElement
import app.forms.CodeFieldSpec
import app.forms.ConsentCheckboxSpec
import app.forms.CountryPickerSpec
import app.forms.CountrySpec
import app.forms.DropdownElement
import app.forms.DropdownOptions
import app.forms.DropdownSpec
import app.forms.EmailSpec
import app.forms.EmptyElement
import app.forms.EmptySpec
import app.forms.Field
import app.forms.MerchantHeaderElement
import app.forms.MerchantHeaderSpec
import app.forms.MerchantMandateSpec
import app.forms.MerchantTextSpec
import app.forms.NameSpec
import app.forms.NoticeSpec
import app.forms.OtpSpec
import app.forms.PaymentMandateSpec
import app.forms.PhoneSpec
import app.forms.SelectionElement
import app.forms.SelectionSpec
import app.forms.SepaSpec
import app.forms.SimpleTextSpec
import app.forms.Spec
import app.forms.StaticTextElement
import app.forms.StaticTextSpec
import app.gate.Gate
import app.http.CallOptions
import app.image.ImagePainterHost
import app.image.LoadingState
import app.inputs.InputConfig
import app.link.BasicConsentDetails
import app.link.CardBrandEntry
import app.link.ConsentDetails
import app.link.ExtendedConsentDetails
import app.link.LookupResult
import app.link.Query
import app.link.Request
import app.link.ValidatedId
import app.logging.Logger
import app.menu2.FilterState
import app.pager.NearestRangeTracker
import app.pager.PageScrollScope
import app.patterns.Cache
import app.payment2.CollectionMode
import app.payment2.FormConfig
import app.payment2.Visibility
import app.sections.SectionFactory
import app.state.EqualityPolicies
import app.state.FloatState
import app.state.MutableHolder
import app.state.ScrollState
import app.state.SpecComparator
import app.state.StateFactory
import app.support.Checks
import app.support.OptionsConfig
import app.target.ImageTarget
import app.text.MerchantText
import app.util.Compat
import app.util.ScrollPosition
import app.video.FrameEventRunnable
import app.video.FrameListener
import app.video.VideoRenderer
import com.google.android.gms.internal.measurement.e0_2
import com.google.android.gms.internal.measurement.f0_2
import com.google.android.gms.internal.measurement.k0_2
import java.util.Collections
import java.util.EnumMap
import java.util.regex.Pattern
import kotlin.math.abs

/**
 * Holder whose [value] is interpreted according to [kind].
 */
class TaggedHolder : PageScrollScope, ContentBuilder, FrameListener, CardBrandListener, ImageTarget {
    /**
     * Set once by the constructor that was used. Methods never check it; only toString reads it to
     * pick the consent-map encoding.
     */
    val kind: Int
    /**
     * Its runtime type depends on the constructor, and every reading method casts it unchecked.
     * For kinds 11 and 27 from the default-value constructor it stays null.
     */
    var value: Any? = null

    /**
     * Stores any value under any kind without checking that the two agree; later casts will fail
     * if they do not.
     */
    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    /**
     * Kind 1 holds a content-info builder started from the clip and its index. The setExtras,
     * setLinkUri, setFlags and buildCompat methods then fill and finish that builder.
     */
    constructor(data: ClipData, i: Int) {
        kind = 1
        value = Compat.newBuilder(data, i)
    }

    /**
     * The second argument is a pixel offset that is turned into a fraction of one item. For
     * example, 54 pixels with items of 100 plus 8 spacing gives 54 / 108 = 0.5. The first argument
     * becomes the new index.
     */
    override fun onScrolled(i: Int, i1: Int) {
        val cartState = value as CartState
        val offset = i1.toFloat() / cartState.itemSizeWithSpacing()

        val position: ScrollPosition = cartState.position
        val scrollState = position.index as ScrollState
        // The stored index and the nearest-range tracker both move to the new index together, so
        // range lookups follow the scroll position.
        scrollState.setIntValue(i)
        val offsetState = position.nearestRange as NearestRangeTracker
        offsetState.update(i)
        // Comparing the absolute value to zero turns a negative zero into a plain 0.0f before it
        // is stored.
        val offsetValue = if (abs(offset) == 0.0f) 0.0f else offset
        val scrollOffsetState = position.scrollOffset as FloatState
        scrollOffsetState.setFloatValue(offsetValue)
        // Clearing the last key after a direct scroll means the position no longer follows a
        // previously keyed item.
        position.lastKey = null

        // Remeasurement is requested only when a node is present; otherwise the new position waits
        // for the next layout pass.
        val node = cartState.remeasurement.value as androidx.compose.ui.node.a_2?
        node?.j()
    }

    /**
     * Overwrites any earlier status for the same type in the consent map held by kind 19.
     */
    fun setStatus(type: ConsentType, status: Status) {
        val map = value as EnumMap<ConsentType, Status>
        map.put(type, status)
    }

    /**
     * Codes outside the listed five fall back to UNSET. Both -20 and 0 map to API, so two codes
     * give the same stored status.
     */
    fun setStatusFromCode(type: ConsentType, code: Int) {
        val status: Status = when (code) {
            -30 -> Status.TCF
            -20 -> Status.API
            -10 -> Status.MANIFEST
            0 -> Status.API
            30 -> Status.INITIALIZATION
            else -> Status.UNSET
        }
        (value as EnumMap<ConsentType, Status>).put(type, status)
    }

    /**
     * Kind 3 chooses the insets controller by platform level. From API 30 the modern controller is
     * used and its view is set again after construction; older levels use the legacy controller.
     */
    constructor(view: View) {
        kind = 3
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = ModernInsetsController(view)
            controller.view = view
            value = controller
        } else {
            value = LegacyInsetsController(view)
        }
    }

    /**
     * Returns the index of the last entry in the visible-items list. An empty list makes last()
     * throw NoSuchElementException.
     */
    override fun getFirstId(): Int {
        val state = value as CartState
        return (state.layoutInfo().visibleItems as List<Item>).last().index
    }

    /**
     * Kind 2 wraps a GestureDetector built with the given listener and a null handler.
     */
    constructor(context: Context, t: androidx.recyclerview.widget.t_2) {
        kind = 2
        value = GestureDetector(context, t, null)
    }

    /**
     * Looks up the visible item whose index equals code and returns its offset. Returns 0 when
     * that item is not currently visible.
     */
    override fun findCount(code: Int): Int {
        val state = value as CartState
        val items = state.layoutInfo().visibleItems as List<Item>
        return items.find { it.index == code }?.offset ?: 0
    }

    override fun getCurrentIndex(): Int {
        return (value as CartState).currentIndex()
    }

    override fun getOffset(): Int {
        val state = value as CartState
        return state.offset
    }

    /**
     * Converts a target index into a pixel distance from the current position. For example,
     * current index 3, target 5 and items of 100 plus 8 spacing give (5 - 3) * 108 = 216, plus the
     * extra offset i1.
     */
    override fun computeOffset(x: Int, i1: Int): Float {
        val cartState = value as CartState
        val scrollState = cartState.position.index as ScrollState
        val scrollOffset = (x - scrollState.intValue()).toFloat()
        return scrollOffset * getTotal() + i1
    }

    /**
     * Sends the fields as one request through the kind's ApiService. The Request arguments are
     * passed in a different order from the parameter list: packageName, phone, word, signature,
     * version, logo. The two tokens go only into the call options.
     */
    suspend fun setStatus(
        accessToken: String?,
        token: String?,
        packageName: String?,
        word: String?,
        signature: String?,
        phone: String?,
        version: Int?,
        logo: String?
    ): Result<Any?> {
        val service = value as ApiService
        val request =
            Request(packageName, phone, word, signature, version, logo)
        // The trailing 4 is passed to every CallOptions built in this class.
        val fields1 = CallOptions(accessToken, token, 4)
        return service.submit(request, fields1)
    }

    fun reset() {
    }

    /**
     * If building ValidatedId from the package name throws, the exception becomes a failed Result
     * and no request is sent. getOrThrow inside mapCatching folds a failed response into the same
     * single Result instead of nesting it.
     */
    suspend fun resolveCall(
        systemData: String?,
        packageName: String?,
        callerUid: String?,
        m: String?,
        sdkVersion: ConsentAction
    ): Result<LookupResult> {
        // m is passed to toConsentDetails as its last argument, and systemData and callerUid go
        // into the call options.
        return runCatching { ValidatedId(packageName) }.mapCatching { id ->
            (value as ApiService).requestWithId(
                id.value,
                toConsentDetails(sdkVersion, packageName, m),
                CallOptions(systemData, callerUid, 4)
            ).getOrThrow()
        }
    }

    /**
     * When the gate's load state is already 1, a holder fixed at true is returned at once.
     * Otherwise a structurally compared state starting at false is returned and registered with
     * the gate through a GateListener that carries it and this holder.
     */
    fun createGate(): MutableHolder {
        val gate = Gate.instance()
        if (gate.loadState() == 1) {
            return ImmediateHolder(true)
        }
        val holder = StateFactory.create(false, EqualityPolicies.STRUCTURAL)
        gate.registerCallback(GateListener(holder, this))
        return holder
    }

    /**
     * Needs a kind holding a Service. The bootstrap instance is fetched with two null arguments,
     * and its log is made ready before it is returned, so callers get a usable logger.
     */
    fun initLogger(): ItemLog {
        val service = value as Service
        val logger = Bootstrap.getInstance(service, null, null).log
        Bootstrap.ensureReady(logger)
        return logger
    }

    /**
     * The distance in pixels between the starts of neighbouring items; computeOffset uses it to
     * scale index differences.
     */
    fun getTotal(): Int {
        val state = value as CartState
        return state.itemSize() + state.spacing()
    }

    override fun getGeneration(): Int {
        return (value as CartState).generation
    }

    /**
     * Kind 13 rejects a null filter state through Guard before storing it.
     */
    constructor(x: FilterState) {
        kind = 13
        Guard.notNull(x)
        value = x
    }

    /**
     * Under the client's lock it scans the stored pairs. If any pair's first element equals b, it
     * logs a warning and returns, so the same listener is never added twice. Otherwise it creates
     * a wrapper, stores the pair, and keeps the wrapper for registration.
     */
    fun addEventListener(b: AnalyticsListener) {
        val client = value as f0_2
        val listener = synchronized(client.e) {
            for (i in 0 until client.e.size) {
                if (b == (client.e[i] as android.util.Pair<*, *>).first) {
                    Log.w(client.a, "OnEventListener already registered.")
                    return
                }
            }
            val created = e0_2(b)
            client.e.add(android.util.Pair(b, created))
            created
        }
        // When the client has a target, registration is tried directly. Only the listed exception
        // types are logged and followed by the fallback below; any other exception is rethrown.
        if (client.h != null) {
            try {
                client.h.registerOnMeasurementEventListener(listener)
                return
            } catch (e: Exception) {
                when (e) {
                    is RemoteException, is BadParcelableException, is IllegalArgumentException,
                    is IllegalStateException, is NetworkOnMainThreadException, is NullPointerException,
                    is SecurityException, is UnsupportedOperationException ->
                        Log.w(client.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
                    else -> throw e
                }
            }
        }
        // Reached when the client has no target or the direct attempt failed. The wrapper is
        // handed off as a task for a second attempt.
        client.b(k0_2(client, listener, 2))
    }

    /**
     * A header with no critical parameters passes. Otherwise every critical name must be "b64" or
     * appear in the held string set. With the default empty set, only "b64" is allowed.
     */
    fun hasAllowedTypes(b: SignedHeaderAlias): Boolean {
        val critical = b.criticalParams ?: return true
        return critical.all { it in setOf("b64") || it in (value as Set<String>) }
    }

    /**
     * Looks up a compiled pattern in the bounded map and compiles only on a miss. The lookup and
     * the store run under separate locks, so two threads that miss at once may both compile, and
     * the later put replaces the earlier one.
     */
    fun compilePattern(s: String): Pattern {
        val cache = value as Cache
        val cached = synchronized(cache) { (cache.map as BoundedMap).get(s) } as Pattern?
        if (cached != null) return cached

        val pattern1 = Pattern.compile(s)
        val cache1 = value as Cache
        synchronized(cache1) { (cache1.map as BoundedMap).put(s, pattern1) }
        return pattern1
    }

    /**
     * The setters for extras, link URI and flags all fill the same kind-1 builder. They must come
     * before buildCompat to take effect.
     */
    override fun setExtras(v: Bundle?) {
        val builder = value as ContentInfo.Builder
        Compat.setExtras(builder, v)
    }

    override fun setLinkUri(v: Uri?) {
        val builder = value as ContentInfo.Builder
        Compat.setLinkUri(builder, v)
    }

    /**
     * An empty list leaves the transformation's brand unchanged but still clears the brand
     * choices. The first entry's brand drives formatting, and the choices keep each brand once in
     * first-seen order.
     */
    override fun setCardSpecs(list: List<CardBrandEntry>) {
        val first = list.firstOrNull()
        val holder = value as CardNumberController
        if (first != null) {
            val transformation = holder.visualTransformation as CardNumberVisualTransformation
            transformation.brand = first.brand
        }
        val brands = list.map { it.details.brand }.distinct()
        holder.brandChoices.value = brands
    }

    /**
     * Kind 10 holds the factory whose configuration, merchant data and initial values
     * buildElements reads.
     */
    constructor(arguments: CardFormStateFactory) {
        kind = 10
        value = arguments
    }

    /**
     * Requires the renderer's output surface to be set. The frame event is posted only when the
     * dispatcher has a handler, but the first-frame flag is set either way.
     */
    override fun onFrameRendered() {
        val frameRenderer = value as VideoRenderer
        Checks.requireValue(frameRenderer.outputSurface)
        val decoder: Surface? = frameRenderer.outputSurface
        val caller = frameRenderer.eventDispatcher
        val handler: Handler? =
            caller.handler as Handler?
        handler?.post(FrameEventRunnable(0, SystemClock.elapsedRealtime(), caller, decoder))
        frameRenderer.renderedFirstFrame = true
    }

    /**
     * Each dropped frame adds one to the dropped count and nothing to the other counter.
     */
    override fun onFrameDropped() {
        (value as VideoRenderer).updateDroppedCounts(0, 1)
    }

    /**
     * Finishes the kind-1 builder, so any setters must run before this call.
     */
    override fun buildCompat(): CompatContent {
        val contentInfo =
            (this.value as ContentInfo.Builder).build()
        return CompatContent(ContentInfoHolder(contentInfo))
    }

    /**
     * The level comes from mapping the index through the ordinal table into FIELD_MAP. Levels 2
     * and 3 choose among three loggers: success first, then optional when the event is not
     * mandatory, otherwise the plain logger. Unmapped levels log as info.
     */
    fun logEvent(
        index: Int,
        eventName: String,
        parameters: List<Any?>,
        isSuccess: Boolean,
        isMandatory: Boolean
    ) {
        val level = Mapping.FIELD_MAP[EnumOrdinals.ordinal(index)]
        val holder = value as LogSource
        val logger: Logger = when (level) {
            1 -> holder.loggers().debug
            2 -> {
                if (isSuccess) holder.loggers().errorOnSuccess
                else if (!isMandatory) holder.loggers().errorOptional
                else holder.loggers().error
            }

            3 -> {
                if (isSuccess) holder.loggers().warningOnSuccess
                else if (!isMandatory) holder.loggers().warningOptional
                else holder.loggers().warning
            }

            4 -> holder.loggers().verbose
            else -> holder.loggers().info
        }
        // The parameter count picks the overload. With two parameters the event name comes last.
        // With zero or more than three, only the event name is logged and the parameters are
        // dropped.
        when (parameters.size) {
            1 -> logger.log(eventName, parameters[0])
            2 -> logger.logPair(parameters[0], parameters[1], eventName)
            3 -> logger.log(eventName, parameters[0], parameters[1], parameters[2])
            else -> logger.log(eventName)
        }
    }

    override fun setFlags(v: Int) {
        val builder = value as ContentInfo.Builder
        Compat.setFlags(builder, v)
    }

    /**
     * Works like resolveCall, but the package name is wrapped as a Query. A failure to build the
     * Query becomes a failed Result without any request being sent.
     */
    suspend fun resolveQuery(
        s: String?,
        packageName: String?,
        callerUid: String?,
        m: String?,
        sdkVersion: ConsentAction
    ): Result<LookupResult> {
        return runCatching { Query(packageName) }.mapCatching { query ->
            (value as ApiService).requestWithQuery(
                query.value,
                toConsentDetails(sdkVersion, packageName, m),
                CallOptions(s, callerUid, 4)
            ).getOrThrow()
        }
    }

    /**
     * Converts a present drawable to a painter. A null drawable still updates the host, using a
     * loading state with a null painter.
     */
    override fun onStart(drawable: Drawable?) {
        val host = value as ImagePainterHost
        val painter = if (drawable != null) host.toPainter(drawable) else null
        host.updateState(LoadingState(painter))
    }

    override fun onError(drawable: Drawable?) {}

    override fun onSuccess(drawable: Drawable) {}

    /**
     * Kind 19 keeps its own EnumMap copy, so later changes to the caller's map do not reach this
     * holder.
     */
    constructor(map: EnumMap<ConsentType, Status>) {
        kind = 19
        val copy = EnumMap<ConsentType, Status>(ConsentType::class.java)
        value = copy
        copy.putAll(map)
    }

    /** Pattern cache with room for [capacity] entries. */
    constructor(capacity: Int) {
        // The map's initial size is a third above capacity, plus one. For example, a capacity of
        // 30 gives 30 * 4 / 3 + 1 = 41. The cache is passed to the map along with that size.
        kind = 22
        val cache = Cache()
        cache.capacity = capacity
        cache.map = BoundedMap(capacity * 4 / 3 + 1, cache)
        value = cache
    }

    /** Creates the default value for [kind]. */
    constructor(kind: Int, b: Byte) {
        // The byte only tells this overload apart from the value-and-kind constructor. Kind 11
        // stores null explicitly and kind 27 leaves the default null. Any kind not listed gets an
        // empty string set, which hasAllowedTypes reads.
        this.kind = kind
        when (kind) {
            8 -> value = InstanceFactory.create()
            11 -> value = null
            17 -> value = CardNumberVisualTransformation()
            19 -> value = EnumMap<ConsentType, Status>(ConsentType::class.java)
            27 -> {}
            else -> value = Collections.emptySet<String>()
        }
    }

    /**
     * Tracks which of name, email, phone and billing address the given specs already cover, and
     * removes each covered one from the remaining list. A country spec, or an address spec for the
     * billing country, counts as covering billing address.
     */
    fun buildElements(specs: List<Spec>, placeholderOverrideList: List<Field>): ArrayList<Any> {
        val arguments = value as CardFormStateFactory
        val formConfig = arguments.configuration as FormConfig
        val remaining = arrayOf<Field>(
            Field.Name,
            Field.Email,
            Field.Phone,
            Field.BillingAddress
        ).toCollection(ArrayList())

        val formFields = ArrayList<Spec>()
        for (displaySpec in specs) {
            if (displaySpec is NameSpec) {
                remaining.remove(Field.Name)
            } else if (displaySpec is EmailSpec) {
                remaining.remove(Field.Email)
            } else if (displaySpec is PhoneSpec) {
                remaining.remove(Field.Phone)
            } else if (displaySpec is CountrySpec) {
                remaining.remove(Field.BillingAddress)
            } else if (displaySpec is SepaSpec) {
                remaining.remove(Field.SepaMandate)
            } else if (displaySpec is AddressSpec) {
                when (displaySpec.field) {
                    Field.BillingCountry -> remaining.remove(Field.BillingAddress)
                    else -> remaining.remove(displaySpec.field)
                }
            }

            // Specs whose field is configured as never collected are dropped.
            val visible: Spec? = when (displaySpec) {
                is NameSpec -> if (formConfig.name != Visibility.Never) displaySpec else null
                is EmailSpec -> if (formConfig.email != Visibility.Never) displaySpec else null
                is PhoneSpec -> if (formConfig.phone != Visibility.Never) displaySpec else null
                is CountrySpec -> if (formConfig.address != CollectionMode.Never) displaySpec else null
                is AddressSpec -> ParcelAndComposeUtils.specForField(
                    displaySpec.field,
                    placeholderOverrideList,
                    arguments.mandateRequired,
                    formConfig
                )

                else -> displaySpec
            }

            visible?.let { formFields.add(it) }
        }

        // Each field no spec covered is built here, so the form still gets it. For example, specs
        // holding only an email and card details add name, phone and billing address, unless
        // specForField returns null for them.
        val filteredFields = ArrayList<Spec>()
        for (field in remaining) {
            val built = ParcelAndComposeUtils.specForField(
                field,
                placeholderOverrideList,
                arguments.mandateRequired,
                formConfig
            )
            built?.let { filteredFields.add(it) }
        }

        val finalList = formFields + filteredFields
        // The given and added specs are merged and then ordered by SpecComparator, so the input
        // order does not decide the final order.
        val sorted = finalList.sortedWith(SpecComparator(7))

        val merchantName = arguments.merchantName
        val initialValues = arguments.initialValues
        // Specs that map to null, such as address specs, are dropped from the result. Initial
        // values are looked up by each spec's id.
        return sorted.mapNotNull { spec ->
            when (spec) {
                is StaticTextSpec -> StaticTextElement(spec.textRes, spec.id)
                is CardDetailsSpec -> {
                    // Fails with IllegalArgumentException when the factory has no card options.
                    val options = requireNotNull(arguments.cardOptions as CardBrandOptionsAlias?)
                    CardDetailsElement(spec.id, options)
                }

                is CardBillingSpec -> CardBillingElement(spec.id)
                is EmptySpec -> EmptyElement()
                is MerchantTextSpec -> spec.transform(merchantName)
                is MerchantHeaderSpec -> MerchantHeaderElement(spec.id, merchantName)
                is AccountFieldsSpec -> SectionFactory.fromElements(
                    2131952971,
                    listOf(
                        SimpleTextElement(
                            spec.id,
                            TextFieldController(InputConfig(4), false, initialValues[spec.id], 2)
                        ),
                        SimpleTextElement(
                            spec.secondId,
                            TextFieldController(FieldConfig(27), false, initialValues[spec.secondId], 2)
                        )
                    )
                )

                is ConsentCheckboxSpec -> {
                    val text = MerchantText(arrayOf<Any?>(merchantName))
                    // parseBoolean is true only for the text "true" in any letter case, so a
                    // missing initial value leaves the box unchecked.
                    val checked = java.lang.Boolean.parseBoolean(initialValues[spec.id])
                    CheckboxElement(spec.id, CheckboxController(text, checked))
                }

                is DropdownSpec -> DropdownElement(spec.id, DropdownOptions.items, initialValues[spec.id])
                is OtpSpec -> OtpElement(FieldId.generic("otp"), OtpController())
                is NameSpec -> spec.field.transform(initialValues)
                is EmailSpec -> spec.transform(initialValues)
                is PhoneSpec -> spec.transform(initialValues)
                is SimpleTextSpec -> spec.transform(initialValues)
                is AccountNumberSpec -> SectionFactory.fromElement(
                    SimpleTextElement(
                        spec.id,
                        TextFieldController(AccountNumberConfig(), false, initialValues[spec.id], 2)
                    ),
                    null
                )

                is CodeFieldSpec -> SectionFactory.fromElement(
                    CodeFieldElement(
                        spec.id,
                        TextFieldController(CodeFieldConfig(), false, initialValues[spec.id], 2)
                    ),
                    null
                )

                is NoticeSpec -> StaticTextElement(2131953055, spec.id)
                is SelectionSpec -> {
                    val config = OptionsConfig(spec.label.resId, spec.items)
                    SectionFactory.fromElement(
                        SelectionElement(spec.id, DropdownController(config, initialValues[spec.id])),
                        null
                    )
                }

                is CountryPickerSpec -> {
                    val config = CountryConfig(spec.allowedCountries, false, null, null, 62)
                    SectionFactory.fromElement(
                        CountryElement(spec.id, DropdownController(config, initialValues[spec.id])),
                        null
                    )
                }

                is CountrySpec -> spec.transform(initialValues, arguments.shippingValues)
                is SepaSpec -> spec.mandateText.format(merchantName)
                is AddressSpec -> null
                is MerchantMandateSpec -> spec.mandateText.format(merchantName, merchantName)
                is PaymentMandateSpec -> spec.mandateText.format(merchantName, merchantName)
            }
        }.toCollection(ArrayList())
    }

    /**
     * For kind 19 the string is "1" followed by one status code per consent type, in enum order,
     * with UNSET standing in for absent entries. parse reads this form back.
     */
    override fun toString(): String {
        return when (kind) {
            19 -> {
                val builder = StringBuilder("1")
                for (type in ConsentType.values()) {
                    val status = (value as EnumMap<ConsentType, Status>)[type] ?: Status.UNSET
                    builder.append(status.code)
                }
                builder.toString()
            }

            else -> super.toString()
        }
    }

    companion object {
        /**
         * A detailed action carries both its text and its detail; a basic action carries only its
         * text. In both cases s comes first and s1 last.
         */
        fun toConsentDetails(
            c: ConsentAction,
            s: String?,
            s1: String?
        ): ConsentDetails {
            return when (c) {
                is DetailedConsentAction ->
                    ExtendedConsentDetails(s, c.text, c.detail, s1)

                is BasicConsentAction ->
                    BasicConsentDetails(s, c.text, s1)
            }
        }

        /** Reads the form written by [toString]: "1" followed by one status code per type. */
        fun parse(s: String): TaggedHolder {
            val map = EnumMap<ConsentType, Status>(ConsentType::class.java)
            // The string must be longer than the number of types and start with '1'. With three
            // types, "1" plus three codes is enough, and any extra characters are ignored.
            // Otherwise an empty kind-19 map is returned.
            if (s.length > ConsentType.values().size && s[0] == '1') {
                var i: Int = 1
                for (v in ConsentType.values()) {
                    val status = s[i++]
                    var found: Status? = null
                    for (values in Status.values()) {
                        if (values.code == status) {
                            found = values
                            break
                        }
                    }
                    // A character that matches no status code is read as UNSET, so unknown codes
                    // never fail parsing.
                    map.put(v, found ?: Status.UNSET)
                }
                return TaggedHolder(map)
            }
            return TaggedHolder(19, 0.toByte())
        }
    }
}

/**
 * Private short names for the signed header type read in hasAllowedTypes and the card options type
 * read in buildElements.
 */
private typealias SignedHeaderAlias = app.crypto.SignedHeader
private typealias CardBrandOptionsAlias = app.cardoptions.CardBrandOptions
