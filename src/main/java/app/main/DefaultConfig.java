/*
 * Exposes one shared static config object, created once at class load.
 */
package app.main;

public abstract class DefaultConfig {
    public static final i0.a_2 config = new i0.a_2(ActivityBackLambda.INSTANCE, false, 159442270);
}
