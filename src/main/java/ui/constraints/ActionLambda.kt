/*
 * Packs many small callbacks into one zero-argument function type: kind picks a branch in invoke,
 * and target and payload are untyped slots that each branch casts to the types it expects. The
 * general constructor takes all three values, while the other two fix kind to 0 or 11. Most
 * branches run a side effect and return Unit; kinds 4 and 5 and the fallback branch return a
 * computed value. A kind paired with slots of other types throws ClassCastException when invoked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ui.constraints

import constraint.*

import arguments.ArgumentIndexKt
import binding.ArgumentBinder
import app.db.util.EmptyMaps
import app.db.util.ListUtils
import descriptors.DescriptorUtils
import encoding.EncoderSink
import enums.EnumCacheHolder
import enums.EnumNameSet
import app.event.EventListItemUiState
import app.input.Disposable
import json.Json
import json.ParamAlias
import loyalty.LoyaltyCardUiState
import payment.ui.ActionSink
import payment.ui.ItemSelection
import payment.ui.SelectItemAction
import timeslot2.PrimaryEvent
import timeslot2.SelectTimeslotUiState
import timeslot2.SelectTimeslotWidgetEvents
import picker.SuccessState
import records.ContextHolder
import records.ParsedRecord
import records.ValueKinds
import registry.ComposeOwner
import registry.ListenerRegistry
import setup.ConstraintSetState
import state.MutableStateHolder
import timeslot.Timeslot

class ActionLambda : () -> Any? {
    val kind: Int
    val target: Any?
    val payload: Any?

    constructor(target: Any?, kind: Int, payload: Any?) {
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    /**
     * Kind 0: the payload must be a callback that receives the item's id.
     */
    constructor(item: EventListItemUiState, function: (String?) -> Unit) {
        this.kind = 0
        this.target = item
        this.payload = function
    }

    /**
     * Kind 11: invoking later removes owner from registry.
     */
    constructor(registry: ListenerRegistry, owner: ComposeOwner, flag: Boolean) {
        this.kind = 11
        this.target = registry
        this.payload = owner
    }

    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Nothing is called when the item or its id is null.
            val item = target as EventListItemUiState?
            if (item?.id != null) {
                @Suppress("UNCHECKED_CAST")
                (payload as (String) -> Unit)(item.id)
            }
            Unit
        }

        1 -> {
            val state = (target as SelectTimeslotUiState).dataState
            val events = payload as SelectTimeslotWidgetEvents
            // Only these two data states trigger an event; any other state does nothing.
            if (state is PrimaryEvent) {
                events.onRefresh()
            } else if (state is SuccessState) {
                events.onConfirm()
            }
            Unit
        }

        2 -> {
            @Suppress("UNCHECKED_CAST")
            (target as (Timeslot) -> Unit)(payload as Timeslot)
            Unit
        }

        3 -> {
            @Suppress("UNCHECKED_CAST")
            (payload as MutableStateHolder<ConstraintSetState>).value = target as ConstraintSetState
            Unit
        }

        4 -> {
            val holder = target as EnumCacheHolder
            // A non-null cache is returned as is; otherwise a fresh name set sized to the value
            // count is filled with every value's name and returned.
            holder.cache ?: run {
                val values = holder.values
                val names = EnumNameSet(payload as String, values.size)
                for (e in values) names.add(e.name, false)
                names
            }
        }

        5 -> {
            val holder = payload as EnumCacheHolder
            DescriptorUtils.buildDescriptorWithKind(
                target as String,
                ContextHolder.instance,
                emptyArray<ParsedRecord>(),
                ArgumentBinder(holder, 13)
            )
        }

        6 -> {
            (target as EncoderSink).write(payload)
            Unit
        }

        7 -> {
            val perkId = (payload as LoyaltyCardUiState).perkId
            @Suppress("UNCHECKED_CAST")
            (target as (String) -> Unit)(perkId)
            Unit
        }

        8 -> {
            val id = (payload as MutableStateHolder<ItemSelection>).value.id
            val action = SelectItemAction(id)
            (target as ActionSink).dispatch(action)
            Unit
        }

        9 -> {
            // The disposable is optional, but the payload callback runs whether or not one was
            // given.
            val disposable = target as Disposable?
            disposable?.dispose()
            @Suppress("UNCHECKED_CAST")
            (payload as () -> Unit)()
            Unit
        }

        // The flag is cleared before the callback runs, so the callback already reads false.
        10 -> {
            (target as MutableStateHolder<Boolean>).value = false
            @Suppress("UNCHECKED_CAST")
            (payload as () -> Unit)()
            Unit
        }

        11 -> {
            (target as ListenerRegistry).remove(payload as ComposeOwner)
            Unit
        }

        else -> {
            // Builds a map from lookup names to element indices of the record.
            val map = LinkedHashMap<String, Int>()
            val json = payload as Json
            val ignoreCase = json.config.ignoreCase

            val record = target as ParsedRecord
            // Lowercasing applies only when the Json config ignores case and the record's kind is
            // the case-insensitive kind.
            val flag = ignoreCase && (record.kind() == ValueKinds.caseInsensitiveKind)

            // The record is prepared with json before any of its elements are read.
            ArgumentIndexKt.prepare(record, json)

            for (index in 0 until record.elementCount()) {
                val selected = (record.elementAnnotations(index)).filterIsInstance<ParamAlias>()
                // Only the first ParamAlias annotation on each element contributes names.
                ListUtils.firstOrNull(selected)?.names()?.let { list ->
                    for (value in list) {
                        val key = if (flag) value.lowercase() else value
                        ArgumentIndexKt.putIndex(map, record, key, index)
                    }
                }
                // Element names themselves are indexed only in lowercasing mode; otherwise only
                // aliases enter the map. Example: element 0 named UserId with alias uid gives
                // uid->0 and userid->0 with the flag set, but only uid->0 without it.
                val raw: String? = if (flag) record.elementName(index).lowercase() else null
                if (raw != null) ArgumentIndexKt.putIndex(map, record, raw, index)
            }
            // An empty result returns the shared EmptyMaps.instance instead of the new map.
            if (map.isEmpty()) EmptyMaps.instance else map
        }
    }
}
