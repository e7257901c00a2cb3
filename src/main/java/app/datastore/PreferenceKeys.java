package app.datastore;

public abstract class PreferenceKeys {
    /**
     * Any reader of this value must use the same name string.
     */
    public static final f2.e_2 versionKey = new f2.e_2("user-pref-version");
}
