package app.datastore;

public abstract class PreferenceKeys {
    /**
     * One shared key named "user-pref-version", so every use refers to the same name.
     */
    public static final androidx.datastore.preferences.core.Preferences.Key versionKey = new androidx.datastore.preferences.core.Preferences.Key("user-pref-version");
}
