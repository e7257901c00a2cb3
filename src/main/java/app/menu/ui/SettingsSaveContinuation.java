/*
 * Saved state for FlowEmitter.emit. An iterator, two collections, a collector, a config item, a
 * button state, a DynamicString, several strings and an index sit in public fields that this class
 * never writes. invokeSuspend stores the resumed value and sets the top bit of state. It then
 * calls emit with null and itself.
 */
package app.menu.ui;

import app.data.config.DynamicString;
import app.flow.FlowEmitter;
import app.food.ActionButtonState;
import app.model2.ConfigItem;

import java.util.Collection;
import java.util.Iterator;

public final class SettingsSaveContinuation extends Nh.c_2 {
    public ActionButtonState buttonState;
    public String label;
    public ConfigItem config;
    public Collection collection;
    public String name;
    public String title;
    public String subtitle;
    public String description;
    public Object result;
    public final FlowEmitter owner;
    public Collection results;
    public DynamicString dynamicString;
    public String value;
    public Iterator iterator;
    public ii.j_2 collector;
    public FlowEmitter emitter;
    public int index;
    /**
     * Only this field and result change in this class, and setting the top bit leaves the lower
     * bits as they were.
     */
    public int state;

    public SettingsSaveContinuation(FlowEmitter flowEmitter, Lh.d_2 continuation) {
        super(continuation);
        this.owner = flowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as resumed
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
