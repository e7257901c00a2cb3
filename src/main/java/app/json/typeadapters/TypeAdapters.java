/*
 * Builds a fixed table of static adapter objects, all created once when the class loads. Most
 * entries are a BytesBundle chosen by an integer kind. ConstraintSetState binds one to a single
 * class with an extra int, and SearchDispatchers binds one to a primitive type and its wrapper
 * class. AppComponent, BasketItemAdapter and the loose BytesBundle fields stand on their own. Some
 * bundles are wrapped with nullSafe() before binding, and others are passed bare.
 */
package app.json.typeadapters;

import json.BytesBundle;
import json.CardOwner;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Currency;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

public abstract class TypeAdapters {
    public static final ConstraintSetState CLASS_ADAPTER = new ConstraintSetState(Class.class, new BytesBundle(13).nullSafe(), 0);
    public static final ConstraintSetState BIT_SET_ADAPTER = new ConstraintSetState(BitSet.class, new BytesBundle(23).nullSafe(), 0);
    public static final BytesBundle ENUM_ADAPTER = new BytesBundle(25);
    /**
     * Registers the same bundle under both Boolean.TYPE and Boolean.class, so primitive and boxed
     * booleans share it; the byte, short, integer and character entries follow the same pattern.
     */
    public static final SearchDispatchers BOOLEAN_ADAPTER = new SearchDispatchers(Boolean.TYPE, Boolean.class, new BytesBundle(24));
    public static final SearchDispatchers BYTE_ADAPTER = new SearchDispatchers(Byte.TYPE, Byte.class, new BytesBundle(26));
    public static final SearchDispatchers SHORT_ADAPTER = new SearchDispatchers(Short.TYPE, Short.class, new BytesBundle(27));
    public static final SearchDispatchers INTEGER_ADAPTER = new SearchDispatchers(Integer.TYPE, Integer.class, new BytesBundle(28));
    /**
     * These two use AdjustItemAmountContinuation instead of BytesBundle, with arguments 1 and 0
     * respectively, and each is wrapped by nullSafe().
     */
    public static final ConstraintSetState ATOMIC_INTEGER_ADAPTER = new ConstraintSetState(AtomicInteger.class, new AdjustItemAmountContinuation(1).nullSafe(), 0);
    public static final ConstraintSetState ATOMIC_BOOLEAN_ADAPTER = new ConstraintSetState(AtomicBoolean.class, new AdjustItemAmountContinuation(0).nullSafe(), 0);
    public static final ConstraintSetState ATOMIC_INTEGER_ARRAY_ADAPTER = new ConstraintSetState(AtomicIntegerArray.class, new BytesBundle(3).nullSafe(), 0);
    public static final BytesBundle LONG_ADAPTER = new BytesBundle(4);
    public static final SearchDispatchers CHARACTER_ADAPTER = new SearchDispatchers(Character.TYPE, Character.class, new BytesBundle(7));
    public static final BytesBundle ADAPTER_KIND_9 = new BytesBundle(9);
    public static final BytesBundle ADAPTER_KIND_10 = new BytesBundle(10);
    public static final BytesBundle ADAPTER_KIND_11 = new BytesBundle(11);
    /**
     * From here through Locale the bundles go in without nullSafe(); the currency entry is the
     * exception, as are the class, bit set and atomic entries above.
     */
    public static final ConstraintSetState STRING_ADAPTER = new ConstraintSetState(String.class, new BytesBundle(8), 0);
    public static final ConstraintSetState STRING_BUILDER_ADAPTER = new ConstraintSetState(StringBuilder.class, new BytesBundle(12), 0);
    public static final ConstraintSetState STRING_BUFFER_ADAPTER = new ConstraintSetState(StringBuffer.class, new BytesBundle(14), 0);
    public static final ConstraintSetState URL_ADAPTER = new ConstraintSetState(URL.class, new BytesBundle(15), 0);
    public static final ConstraintSetState URI_ADAPTER = new ConstraintSetState(URI.class, new BytesBundle(16), 0);
    /**
     * Passes 1 as the third argument where its neighbours pass 0.
     */
    public static final ConstraintSetState INET_ADDRESS_ADAPTER = new ConstraintSetState(InetAddress.class, new BytesBundle(17), 1);
    public static final ConstraintSetState UUID_ADAPTER = new ConstraintSetState(UUID.class, new BytesBundle(18), 0);
    public static final ConstraintSetState CURRENCY_ADAPTER = new ConstraintSetState(Currency.class, new BytesBundle(19).nullSafe(), 0);
    public static final AppComponent CALENDAR_ADAPTER = new AppComponent(new BytesBundle(20), 2);
    public static final ConstraintSetState LOCALE_ADAPTER = new ConstraintSetState(Locale.class, new BytesBundle(21), 0);
    /**
     * Must stay declared above BIT_SET_FACTORY: static fields initialise in textual order, so
     * moving it below would hand a null bundle to that constructor.
     */
    public static final BytesBundle JSON_ELEMENT_ADAPTER = new BytesBundle(22);
    public static final ConstraintSetState BIT_SET_FACTORY = new ConstraintSetState(CardOwner.class, JSON_ELEMENT_ADAPTER, 1);
    public static final BasketItemAdapter ENUM_FACTORY = new BasketItemAdapter(2);

}
