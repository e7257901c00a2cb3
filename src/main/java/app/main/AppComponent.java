/*
 * Creates a component bound to the given application-wide component and builds two providers,
 * passing FactoryProvider index 0 and then index 1 each through Ch.b_2 and Ch.c_2.b.
 */
package app.main;

public final class AppComponent implements yh.a_2, yh.e_2, Bh.a_2 {
    public final AppComponent self;
    public final AppSingletonComponent app;
    public final Ch.g_2 firstProvider;
    public final Ch.g_2 secondProvider;

    public AppComponent(AppSingletonComponent application) {
        this.self = this;
        this.app = application;
        FactoryProvider valueProvider = new FactoryProvider(0);
        Ch.g_2 valueProvider2 = Ch.c_2.b(new Ch.b_2(valueProvider));
        this.firstProvider = valueProvider2;
        // Index 1 makes get return a new LocationState.
        FactoryProvider valueProvider3 = new FactoryProvider(1);
        Ch.g_2 valueProvider4 = Ch.c_2.b(new Ch.b_2(valueProvider3));
        this.secondProvider = valueProvider4;
    }
}
