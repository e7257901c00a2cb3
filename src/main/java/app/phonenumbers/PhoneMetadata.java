/*
 * Provides one shared holder of phone-number metadata loaders. phoneNumberLoader is bound to the
 * PhoneNumberMetadataProto path under /com/google/i18n/phonenumbers/data, beside a b_2 and a
 * W8.a_2 loader.
 */
package app.phonenumbers;

import U6.x_2;
import U6.y_2;

import W8.b_2;

import X8.d_2;

import java.util.concurrent.ConcurrentHashMap;

public final class PhoneMetadata {
    /**
     * Created during class initialization, so the constructor runs once per loading of this class.
     * Use instance rather than new objects to share the loaders.
     */
    public static final PhoneMetadata instance = new PhoneMetadata();

    public final b_2 metadataLoader = new b_2();

    public final W8.a_2 alternateFormatsLoader = new W8.a_2();

    public final d_2 phoneNumberLoader = new d_2("/com/google/i18n/phonenumbers/data/PhoneNumberMetadataProto");

    public PhoneMetadata() {
        // These loaders and caches are created but not kept.
        new U6.a_2(new y_2(26));
        new U6.a_2(new x_2(26));
        new ConcurrentHashMap<>();
        new d_2("/com/google/i18n/phonenumbers/data/ShortNumberMetadataProto");
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
        new d_2("/com/google/i18n/phonenumbers/data/PhoneNumberAlternateFormatsProto");
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
    }
}
