/*
 * Keeps the application-wide component passed in at construction.
 */
package app.main;

public final class ModuleHolder implements xc.g_2, Bh.a_2 {
    public final AppSingletonComponent app;

    public ModuleHolder(AppSingletonComponent application) {
        this.app = application;
    }
}
