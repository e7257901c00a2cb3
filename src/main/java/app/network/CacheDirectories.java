package app.network;

import Hh.Lazy;

import app.executor.ComposeHelpers;
import app.flow.resume.CacheStore;

import yi.Json;

import java.io.File;

/**
 * Holds the cache root and lazily built directory values.
 */
public final class CacheDirectories {
    public final File cacheDirectory;
    public final Json preferences;
    public final CacheStore logger;
    public final Lazy sessionsDir;
    public final Lazy reportsDir;
    public final Lazy eventsDir;

    public CacheDirectories(File cacheDirectory, Json preferences, CacheStore logger) {
        this.cacheDirectory = cacheDirectory;
        this.preferences = preferences;
        this.logger = logger;
        // Nothing is resolved in the constructor. Each lazy gets its own ActivityBackLambda with a
        // different integer argument, and the fields above are already set when one first runs.
        this.sessionsDir = ComposeHelpers.synchronizedLazy(new ActivityBackLambda(this, 2));
        this.reportsDir = ComposeHelpers.synchronizedLazy(new ActivityBackLambda(this, 0));
        this.eventsDir = ComposeHelpers.synchronizedLazy(new ActivityBackLambda(this, 3));
    }
}
