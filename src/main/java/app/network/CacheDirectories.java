package app.network;

import kotlin.Lazy;

import app.executor.ComposeHelpers;
import app.flow.resume.CacheStore;

import kotlinx.serialization.json.Json;

import java.io.File;

/**
 * Holds the HTTP cache directory, the Json and the CacheStore, and the lazily built Retrofit and
 * API services that share them.
 */
public final class CacheDirectories {
    public final File cacheDirectory;
    public final Json preferences;
    public final CacheStore logger;
    public final Lazy lazyMainApi;
    public final Lazy lazyBusinessApi;
    public final Lazy lazyRetrofit;

    public CacheDirectories(File cacheDirectory, Json preferences, CacheStore logger) {
        this.cacheDirectory = cacheDirectory;
        this.preferences = preferences;
        this.logger = logger;
        // Nothing is resolved in the constructor. Each lazy gets its own ServiceProvider with a
        // different integer argument, and the fields above are already set when one first runs.
        this.lazyMainApi = ComposeHelpers.synchronizedLazy(new ServiceProvider(this, 2));
        this.lazyBusinessApi = ComposeHelpers.synchronizedLazy(new ServiceProvider(this, 0));
        this.lazyRetrofit = ComposeHelpers.synchronizedLazy(new ServiceProvider(this, 3));
    }
}
