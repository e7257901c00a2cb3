/*
 * Holds one of several unrelated roles, chosen by its constructor and recorded in kind, and reuses
 * data, extra and active as untyped slots for that role. Methods cast the slots to what their role
 * stored, so a method generally fails with a cast error on a holder built for another role. The
 * roles are an image-load target, a reflective instance-factory lookup, receiver registration, a
 * selection-layout description, a pointer lookup, a callback and node transaction, and a listener
 * queue locked on data.
 */
package app.overlay

import access.ReflectionAccess

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler

import bitmaps.BitmapMapper

import broadcast.BroadcastCallback

import com.google.android.gms.internal.measurement.F1_2
import com.google.android.gms.tasks.Task

import creators.ArgFactory

import enums.EnumFactory

import errors.ThrowingCreator

import events.EventOwner

import failures.FailingFactory

import flow.ValueFlow
import flow.ValueSource

import hashed.HashedCreator

import imaging.ImageSink

import input.PointerChange
import input.PointerIds

import java.lang.reflect.ParameterizedType
import java.util.ArrayDeque
import java.util.EnumMap
import java.util.EnumSet
import java.util.Queue
import java.util.SortedMap
import java.util.SortedSet
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentNavigableMap

import json.InstanceCreator
import json.InstanceFactory
import json.TypeUtils

import listed.ListCreator

import listeners.CompletionListener

import navigable.NavigableCreator

import nodes.NodeValue
import nodes.StateNode

import queued.QueueCreator

import receivers.HandlerReceiver
import receivers.ReceiverCallback

import selection.SelectableInfo
import selection.SelectionAnchor

import sheet.SheetConfig

import snapshots.SnapshotRecords

import state.StateSource

import target.DrawableTarget

import tokens.TypeKey

import vectors.ObjectVector

class TransactionHolder : DrawableTarget {
    /**
     * Role tag: 0 sheet config, 1 pointer lookup, 2 and 8 receivers, 4 instance creators, 5 image
     * target, 6 selection layout; the Int constructor stores whatever value it is given.
     */
    val kind: Int
    var data: Any? = null
    var extra: Any? = null

    /**
     * Per-role flag: Unsafe permission for kind 4, start handle for kind 6, the toImage flag for
     * kind 5, the unregister guard for receivers, and a drain in progress for the listener queue.
     */
    var active: Boolean = false

    constructor(
        config: SheetConfig,
        active: Boolean,
        currentScreenFlow: StateSource,
        buttonsEnabledFlow: StateSource,
        stateFlow: StateSource?,
        selectionFlow: ValueSource,
        customPrimaryButtonUiStateFlow: ValueFlow,
        cvcCompleteFlow: ValueFlow,
        callback: (() -> Unit)?,
    ) {
        kind = 0
        data = config
        this.active = active
        extra = callback
    }

    constructor(host: EventOwner, pointerState: F1_2) {
        kind = 1
        data = host
        extra = pointerState
    }

    /**
     * Kind 7 puts a fresh Object in data that can serve as the listener-queue lock; kind 9 puts
     * the node map in data and a callback vector over a 16-slot array in extra, as flushCallbacks
     * and commitNodes expect.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> data = Any()
            9 -> {
                data = LinkedHashMap<Any?, Any?>()
                extra = ObjectVector(arrayOfNulls<() -> Unit>(16))
            }
        }
    }

    constructor(context: Context, handler: Handler, callback: ReceiverCallback) {
        kind = 2
        data = context.applicationContext
        extra = HandlerReceiver(this, handler, callback, 0)
    }

    constructor(context: Context, handler: Handler, callback: BroadcastCallback) {
        kind = 8
        data = context.applicationContext
        extra = HandlerReceiver(this, handler, callback, 1)
    }

    /**
     * Creators are looked up by the full Type and by the raw Class, so keys may be either; extra
     * holds the reflection filters.
     */
    constructor(instanceCreators: Map<*, *>, useJdkUnsafe: Boolean, reflectionFilters: List<*>) {
        kind = 4
        data = instanceCreators
        active = useJdkUnsafe
        extra = reflectionFilters
    }

    constructor(isStartHandle: Boolean, anchor: SelectionAnchor, info: SelectableInfo) {
        kind = 6
        active = isStartHandle
        data = anchor
        extra = info
    }

    constructor(sink: ImageSink, mapper: BitmapMapper, flag: Boolean) {
        kind = 5
        data = sink
        extra = mapper
        active = flag
    }

    companion object {
        @JvmStatic
        fun flushCallbacks(holder: TransactionHolder) {
            val snapshotState = holder.extra as ObjectVector
            var i = 0
            val size = snapshotState.size
            if (size > 0) {
                val content = snapshotState.content
                do {
                    @Suppress("UNCHECKED_CAST")
                    (content[i] as () -> Unit)()
                    i++
                } while (i < size)
            }
            snapshotState.clear()
            (holder.data as LinkedHashMap<*, *>).clear()
            holder.active = false
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun commitNodes(holder: TransactionHolder) {
            val values = holder.data as LinkedHashMap<StateNode, NodeValue>
            for (key in values.keys) {
                key.current = (SnapshotRecords.transactionFor(key).pending as LinkedHashMap<*, *>)[key] as NodeValue?
                    ?: error("committing a node that was not updated in the current transaction")
            }
            values.clear()
            holder.active = false
        }

        @JvmStatic
        fun checkInstantiable(c: Class<*>): String? {
            val modifiers = c.modifiers
            return when {
                java.lang.reflect.Modifier.isInterface(modifiers) -> "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: ${c.name}"
                java.lang.reflect.Modifier.isAbstract(modifiers) -> "Abstract classes can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Class name: ${c.name}"
                else -> null
            }
        }
    }

    override fun onStart(drawable: Drawable?) {
    }

    /**
     * Converts the loaded bitmap with the mapper, passing active as its flag, and hands the result
     * to the sink; a drawable that is not a BitmapDrawable throws ClassCastException.
     */
    override fun onSuccess(drawable: Drawable) {
        (data as ImageSink).deliver((extra as BitmapMapper).toImage((drawable as BitmapDrawable).bitmap, active))
    }

    override fun onError(drawable: Drawable?) {
    }

    @Suppress("UNCHECKED_CAST")
    fun createInstanceCreator(typeToken: TypeKey): InstanceFactory? {
        val localType = typeToken.type
        if ((data as Map<*, *>)[localType] != null) {
            // The lambda looks the creator up again on every call instead of capturing it, so it
            // sees the map as it is at that moment.
            return InstanceFactory { ((data as Map<*, *>)[localType] as InstanceCreator<*>).createInstance(localType) }
        }

        val localRawType = typeToken.rawType
        // A creator registered for the raw type is still handed the full type.
        if ((data as Map<*, *>)[localRawType] != null) {
            return InstanceFactory { ((data as Map<*, *>)[localRawType] as InstanceCreator<*>).createInstance(localType) }
        }

        val specialConstructor: InstanceFactory? = when {
            // Any EnumSet subtype matches here, but EnumMap must match exactly.
            EnumSet::class.java.isAssignableFrom(localRawType) -> EnumFactory(2, localType)
            localRawType == EnumMap::class.java -> ArgFactory(localType, 3)
            else -> null
        }
        if (specialConstructor != null) {
            return specialConstructor
        }

        val reflectionFilters = extra as List<Any?>
        TypeUtils.checkFilters(reflectionFilters)
        // Abstract types, interfaces included, skip the constructor lookup; a raw List, for
        // example, falls through to ListCreator(12) below.
        val unsafeAllocator: InstanceFactory? = if (java.lang.reflect.Modifier.isAbstract(localRawType.modifiers)) {
            null
        } else {
            val ctor = try {
                localRawType.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                null
            }
            if (ctor != null) {
                // A failure to make the constructor accessible, such as a SecurityException, is
                // not thrown here but is kept with its message in a FailingFactory.
                val exception = try {
                    ctor.isAccessible = true
                    null
                } catch (e: Exception) {
                    """
                    Failed making constructor '${ReflectionAccess.describe(ctor)}' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: ${e.message}
                    """.trimIndent()
                }

                if (exception != null) {
                    FailingFactory(exception, 2)
                } else {
                    ArgFactory(ctor, 4)
                }
            } else {
                null
            }
        }
        if (unsafeAllocator != null) {
            return unsafeAllocator
        }

        // Only types with no usable no-argument constructor reach this point. Subtypes are tested
        // before their supertypes, SortedSet before Set, so each type gets the most specific
        // match.
        val defaultConstructor: InstanceFactory? = if (Collection::class.java.isAssignableFrom(localRawType)) {
            when {
                SortedSet::class.java.isAssignableFrom(localRawType) -> NavigableCreator(11)
                Set::class.java.isAssignableFrom(localRawType) -> HashedCreator(11)
                Queue::class.java.isAssignableFrom(localRawType) -> QueueCreator(11)
                else -> ListCreator(12)
            }
        } else if (Map::class.java.isAssignableFrom(localRawType)) {
            when {
                // A ConcurrentNavigableMap is also a ConcurrentMap and a SortedMap, so this order
                // must be kept.
                ConcurrentNavigableMap::class.java.isAssignableFrom(localRawType) -> NavigableCreator(12)
                ConcurrentMap::class.java.isAssignableFrom(localRawType) -> HashedCreator(12)
                SortedMap::class.java.isAssignableFrom(localRawType) -> QueueCreator(12)
                // Raw maps and maps with String keys take NavigableCreator(13), and all others
                // take ListCreator(13); for example, Map<String, Int> takes the first and Map<Int,
                // Int> the second.
                localType !is ParameterizedType || String::class.java.isAssignableFrom(TypeUtils.rawTypeOf(TypeUtils.canonicalize(localType.actualTypeArguments[0]!!))) -> NavigableCreator(13)
                else -> ListCreator(13)
            }
        } else null

        if (defaultConstructor != null) {
            return defaultConstructor
        }

        val instantiationException = checkInstantiable(localRawType)
        if (instantiationException != null) {
            return ThrowingCreator(instantiationException, '\u0000')
        }

        // Allocation without a constructor is offered only when the useJdkUnsafe flag stored in
        // active is true.
        return if (active) {
            ArgFactory(localRawType, 2)
        } else {
            FailingFactory("Unable to create instance of $localRawType; usage of JDK Unsafe is disabled. Registering an InstanceCreator or a TypeAdapter for this type, adding a no-args constructor, or enabling usage of JDK Unsafe may fix this problem.", 1)
        }
    }

    override fun toString(): String = when (kind) {
        4 -> (data as Map<*, *>).toString()
        6 -> {
            val builder = StringBuilder("SingleSelectionLayout(isStartHandle=").append(active)
                .append(", crossed=")
            val info = extra as SelectableInfo
            val status = info.crossStatus()
            builder.append(
                when (status) {
                    1 -> "CROSSED"
                    2 -> "NOT_CROSSED"
                    3 -> "COLLAPSED"
                    else -> "null"
                }
            ).append(", info=\n\t").append(info).append(')').toString()
        }
        else -> super.toString()
    }

    /**
     * Kind 1 only: returns the pressed flag of the first change in pointerState.x whose id equals
     * the given id, or false when no change matches.
     */
    fun isEntryEnabled(inputDeviceId: Long): Boolean {
        val pointerState = this.extra as F1_2
        for (item in pointerState.x as ArrayList<*>) {
            val change = item as PointerChange
            if (PointerIds.areEqual(change.id, inputDeviceId)) {
                return change.pressed
            }
        }
        return false
    }

    /**
     * active prevents a second unregister call, which Android rejects with
     * IllegalArgumentException for a receiver that is not registered.
     */
    fun unregisterReceiverIfActive() {
        if (active) {
            (this.data as Context).unregisterReceiver(this.extra as HandlerReceiver)
            active = false
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun enqueueListener(listener: CompletionListener) {
        synchronized(data!!) {
            if (extra == null) {
                extra = ArrayDeque<CompletionListener>()
            }
            (extra as ArrayDeque<CompletionListener>).add(listener)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun drainListeners(task: Task<*>) {
        synchronized(data!!) {
            if (extra == null || active) {
                return
            }
            active = true
        }
        while (true) {
            val next = synchronized(data!!) {
                val listener = (extra as ArrayDeque<CompletionListener>).poll()
                // active is cleared in the same critical section as the empty poll, so nothing can
                // be queued while a finishing drain still claims to be running.
                if (listener == null) {
                    active = false
                }
                listener
            }
            if (next == null) {
                return
            }
            next.onComplete(task)
        }
    }
}
