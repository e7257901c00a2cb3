package app.home;

import app.sync.AppUpdateManager;

/**
 * Provides access to the AppUpdateManager.
 */
public interface StateProvider {

    /**
     * Gets the current state of the app update manager.
     */
    AppUpdateManager getState();
}
