/*
 * Computes the cluster set for one zoom level off the main thread and hands it to the marker
 * renderer's handler. doInBackground reads the zoom from the first parameter, takes the cluster
 * store's write lock, asks the algorithm for that zoom's clusters and queues prefetch jobs for the
 * levels just above and below when the cache returns null for them. onPostExecute, which AsyncTask
 * runs on the main thread and skips for cancelled tasks, stores the result in the handler and
 * signals it.
 */
package app.map.cluster;

import clustering.ClusterAlgorithm;
import clustering.ClusterStore;

import clusterview.ClusterResult;
import clusterview.ClusterResultHandler;

import precache.PrefetchRunnable;

import androidx.recyclerview.widget.r0_2;

import android.os.AsyncTask;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class ClusterTask extends AsyncTask {
    public final ClusterManager owner;

    public ClusterTask(ClusterManager clusterManager) {
        this.owner = clusterManager;
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] params) {
        Float[] zoomLevels = (Float[]) params;
        ClusterManager clusterManager = this.owner;
        ClusterStore clusterStore = clusterManager.clusterStore;
        ((ReentrantReadWriteLock) clusterStore.lock).writeLock().lock();
        try {
            ClusterAlgorithm algorithm = clusterStore.algorithm;
            // The float is truncated: 12.7 gives zoom 12, so the prefetch checks look at 13 and
            // 11.
            int zoom = (int) zoomLevels[0].floatValue();
            Set clusters = algorithm.getClusters(zoom);
            r0_2 cache = algorithm.cache;
            int nextZoom = zoom + 1;
            Object nextClusters = cache.h(nextZoom);
            Executor executor = algorithm.executor;
            // Precompute the neighbouring zoom levels that are not cached yet
            if (nextClusters == null) {
                executor.execute(new PrefetchRunnable(algorithm, nextZoom, 1));
            }
            int previousZoom = zoom - 1;
            if (cache.h(previousZoom) == null) {
                executor.execute(new PrefetchRunnable(algorithm, previousZoom, 1));
            }
            // unlockWrite is called on both the return path and the throw path, so the lock call
            // above is matched either way.
            clusterStore.unlockWrite();
            return clusters;
        } catch (Throwable t) {
            clusterStore.unlockWrite();
            throw t;
        }
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object obj) {
        ClusterResultHandler clusterResultHandler = this.owner.markerRenderer.handler;
        Set set = (Set) obj;
        // pendingResult is assigned while holding the handler's monitor, and the empty message 0
        // is sent only after that block exits.
        synchronized (clusterResultHandler) {
            clusterResultHandler.pendingResult = new ClusterResult(clusterResultHandler.owner, set);
        }
        clusterResultHandler.sendEmptyMessage(0);
    }
}
