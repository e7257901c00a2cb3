/*
 * Keeps a cluster store and a marker renderer in step with the map camera. Two of the overridden
 * callbacks delegate item questions to a shared MultiTypeHolder, while a() compares the current
 * zoom with the last one seen and starts a fresh ClusterTask only when it has changed.
 * refreshClusters swaps in a new task under the write lock and cancels the previous one, so only
 * the newest computation delivers results to the renderer's handler.
 */
package app.map.cluster;

import app.cluster.ui.ClusterClickListener;

import clustering.ClusterAlgorithm;
import clustering.ClusterIndex;
import clustering.ClusterStore;

import clusterview.MarkerRenderer;

import app.cache.tasks.MultiTypeHolder;

import markers.ClusterCache;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class ClusterManager implements P6.b_2, P6.e_2, P6.c_2 {
    /**
     * Guards the refreshTask swap in refreshClusters.
     */
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final P6.g_2 map;
    public CameraPosition cameraPosition;
    public final ClusterStore clusterStore;
    public final ClusterCache positionCache;
    public final ClusterCache zoomCache;
    public final MultiTypeHolder projection;
    public ClusterClickListener clickListener;
    public MarkerRenderer markerRenderer;
    public ClusterTask refreshTask;

    public ClusterManager(Context context, final P6.g_2 mapWrapper) {
        // One MultiTypeHolder is shared by projection and both ClusterCache instances.
        MultiTypeHolder defaultRenderer = new MultiTypeHolder(mapWrapper);

        this.map = mapWrapper;
        this.projection = defaultRenderer;
        this.positionCache = new ClusterCache(defaultRenderer);
        this.zoomCache = new ClusterCache(defaultRenderer);
        // The renderer receives this before clusterStore and refreshTask are assigned; its setup
        // call waits until the last line, after every field is set.
        this.markerRenderer = new MarkerRenderer(context, mapWrapper, this);

        ClusterStore clusterStore = new ClusterStore(7);
        ClusterIndex clusterIndex = new ClusterIndex();

        ClusterAlgorithm clusterAlgorithm = new ClusterAlgorithm(clusterIndex);
        clusterStore.algorithm = clusterAlgorithm;

        this.clusterStore = clusterStore;
        // This first task is never executed; it exists so refreshClusters always has a task to
        // cancel.
        this.refreshTask = new ClusterTask(this);
        markerRenderer.setup();
    }

    @Override
    public final void j(final R6.e_2 item) {
        this.projection.notifyHidden(item);
    }

    @Override
    public final boolean l(final R6.e_2 item) {
        return projection.canHandle(item);
    }

    @Override
    public final void a() {
        MarkerRenderer markerRenderer = this.markerRenderer;
        // The renderer is told first, but only when it also implements P6.b_2.
        if (markerRenderer instanceof P6.b_2) {
            ((P6.b_2) markerRenderer).a();
        }
        map.c();
        CameraPosition cameraPosition = this.cameraPosition;
        // Only recluster when the zoom level has changed
        if (cameraPosition != null) {
            // On the first call cameraPosition is null, so clusters are always computed. After
            // that the comparison is exact: a stored 12.0 against a current 12.0 returns early,
            // while 12.5 triggers a refresh.
            float zoom = map.c().x;
            if (cameraPosition.x == zoom) {
                return;
            }
        }
        this.cameraPosition = this.map.c();
        refreshClusters();
    }

    public final void refreshClusters() {
        ReentrantReadWriteLock lock = this.lock;
        lock.writeLock().lock();
        try {
            ClusterTask oldRefreshTask = this.refreshTask;
            // cancel(true) allows a running computation to be interrupted, and a cancelled
            // AsyncTask skips onPostExecute, so its stale set never reaches the renderer.
            oldRefreshTask.cancel(true);
            ClusterTask newRefreshTask = new ClusterTask(this);
            this.refreshTask = newRefreshTask;
            // Tasks run on the shared AsyncTask pool; the zoom is passed as a float and truncated
            // in ClusterTask.
            newRefreshTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Float[]{map.c().x});
        } finally {
            lock.writeLock().unlock();
        }
    }
}
