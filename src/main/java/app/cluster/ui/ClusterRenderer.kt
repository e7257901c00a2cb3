/*
 * Draws map markers for MapItem objects and their clusters by rendering shared, lazily created
 * views into bitmap icons. Clusters of two or more items get a count bubble rendered from one
 * reused count view. A single item first gets a blank placeholder icon; then loadItemIcon queues a
 * circular image request whose target receives the marker, this renderer and the selected flag.
 * Selection lives in selectedItem and selectedMarker, and clearSelection redraws the old marker
 * unselected and resets both. One marker view and one count view serve every marker, so each must
 * be filled in right before it is rendered.
 */
package app.cluster.ui

import android.content.Context
import android.graphics.Bitmap
import clusterrender.BaseClusterRenderer
import clustering.Cluster
import app.map.cluster.ClusterManager
import common.ListCopies
import dispatch.BoundLambda
import graphics.BasicColors
import graphics.ColorConversions
import icons.IconFactory
import imageloading.DefaultImageLoader
import imagerequest.CachePolicy
import imagerequest.RequestBuilder
import mapmodel.BitmapDescriptor
import mapmodel.Marker
import mapmodel.MarkerOptions
import mapview.MapHandle
import markercollections.MarkerCollection
import places.PhotoItem
import targets.MarkerImageTarget
import theme.BrandColors
import transforms.CircleTransformation
import transforms.Transformation
import viewrender.ViewBitmaps

/**
 * sizes supplies the pixel edge lengths of every square icon this renderer draws: cluster, default
 * item and selected item.
 */
internal class ClusterRenderer(
    val context: Context,
    val map: MapHandle,
    clusterManager: ClusterManager<MapItem>,
    clusterShape: ClusterShape,
    val sizes: MarkerSizes,
) : BaseClusterRenderer<MapItem>(context, map, clusterManager) {

    /**
     * When set, clearSelection hides this marker's info window.
     */
    var infoMarker: Marker? = null
    /**
     * Read together with selectedItem: clearSelection redraws the old marker only when both are
     * non-null.
     */
    var selectedMarker: Marker? = null
    var selectedItem: MapItem? = null
    /**
     * Each lazy view is built on the first read of value and then reused for every later marker.
     */
    val clusterView = lazy(BoundLambda(this, 12, clusterShape))
    val markerView = lazy(RendererLambda(this, 1))
    val imageLoader = lazy(RendererLambda(this, 0))
    /**
     * init reads value, so the marker collection is built during construction rather than on first
     * click.
     */
    val markerCollection = lazy(SwitchLambda(clusterManager, 0))

    init {
        (markerCollection.value as MarkerCollection).clickListener = ItemClickHandler(this)
        // One handler instance is shared by the cluster manager and its renderer for item clicks.
        val clickHandler = ItemClickHandler(this)
        clusterManager.itemClickListener = clickHandler
        clusterManager.renderer.itemClickListener = clickHandler
    }

    /**
     * An anchor of 0.5 on both axes centres the icon on the item's position; the null bitmap gives
     * an empty, unselected placeholder until the image request finishes.
     */
    override fun prepareItemMarker(item: MapItem, options: MarkerOptions) {
        options.anchorU = 0.5f
        options.anchorV = 0.5f
        options.icon = createMarkerIcon(null, false)
    }

    override fun prepareClusterMarker(cluster: Cluster<MapItem>, options: MarkerOptions) {
        options.anchorU = 0.5f
        options.anchorV = 0.5f
        // The text must be set before rendering because the same count view is reused for every
        // cluster.
        val clusterView = this.clusterView
        (clusterView.value as ClusterCountView).setText(cluster.size.toString())
        val view = clusterView.value as ClusterCountView
        val size = sizes.clusterSize
        options.icon = IconFactory.fromBitmap(ViewBitmaps.render(view, size, size))
        val items = cluster.items
        // When the selected item is absorbed into this cluster, the selection is dropped and its
        // old marker is redrawn unselected.
        if (items.contains(selectedItem)) {
            clearSelection()
        }
    }

    override fun onItemRendered(item: MapItem, marker: Marker) {
        // The selected look is chosen by equality with selectedItem, so a re-rendered marker keeps
        // its highlight.
        loadItemIcon(item, marker, item == selectedItem)
    }

    override fun onItemUpdated(item: MapItem, marker: Marker) {
        loadItemIcon(item, marker, item == selectedItem)
    }

    override fun onClusterUpdated(cluster: Cluster<MapItem>, marker: Marker) {
        val clusterView = this.clusterView
        (clusterView.value as ClusterCountView).setText(cluster.size.toString())
        val view = clusterView.value as ClusterCountView
        val size = sizes.clusterSize
        marker.setIcon(IconFactory.fromBitmap(ViewBitmaps.render(view, size, size)))
    }

    /**
     * A group of one item stays an item marker; for example, a cluster of size 1 fails the check
     * and size 2 passes.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<MapItem>): Boolean = cluster.size >= 2

    fun clearSelection() {
        val marker: Marker? = infoMarker
        if (marker != null) {
            marker.hideInfoWindow()
        }
        val marker2: Marker? = selectedMarker
        if (marker2 != null) {
            val item: MapItem? = selectedItem
            if (item != null) {
                loadItemIcon(item, marker2, false)
            }
        }
        selectedItem = null
        selectedMarker = null
    }

    /**
     * Builds an image request for the item and enqueues it on the shared loader; the finished
     * image reaches the marker through MarkerImageTarget.
     */
    fun loadItemIcon(item: MapItem, marker: Marker, selected: Boolean) {
        val imageUrl: String
        // Only PhotoItem carries an image URL; every other item falls through to the resource
        // fallback.
        if (item is PhotoItem) {
            imageUrl = item.imageUrl
        } else {
            imageUrl = ""
        }
        val builder = RequestBuilder(context)
        builder.allowHardware = false
        // With no URL, the request loads a resource id instead, the same one used below as the
        // error image.
        builder.data = if (imageUrl.length == 0) 2131231138 else imageUrl
        builder.transformations = ListCopies.immutableCopy(arrayOf<Transformation>(CircleTransformation()).toList())
        builder.crossfade(true)
        builder.diskCachePolicy = CachePolicy.ENABLED
        // The memory cache is keyed by the URL itself, so the same URL reuses a cached result
        // across markers.
        builder.memoryCacheKey = imageUrl
        val view = markerView.value as MarkerView
        // The decode size is taken from the shared marker view's image view, so the bitmap matches
        // the slot it will be drawn into.
        val imageViewWidth = view.imageViewWidth
        val imageViewHeight = view.imageViewHeight
        builder.size(imageViewWidth, imageViewHeight)
        builder.error(2131231138)
        builder.target = MarkerImageTarget(marker, this, selected)
        // Resolved values are reset after all builder fields are set and before build.
        builder.resetResolvedValues()
        val request = builder.build()
        (imageLoader.value as DefaultImageLoader).enqueue(request)
    }

    /**
     * Fills the shared marker view with the bitmap and a card colour, then renders it square; for
     * example, a selected marker uses sizes.selectedSize for both width and height.
     */
    fun createMarkerIcon(bitmap: Bitmap?, selected: Boolean): BitmapDescriptor {
        val sizes = this.sizes
        val size: Int
        if (selected) {
            size = sizes.selectedSize
        } else {
            size = sizes.defaultSize
        }
        val view = markerView.value as MarkerView
        val imageView = view.imageView
        // The image view and card view may be null; a missing view is skipped rather than failing
        // the render.
        if (imageView != null) {
            imageView.setImageBitmap(bitmap)
        }
        val cardView = view.cardView
        if (cardView != null) {
            cardView.setCardBackgroundColor(
                ColorConversions.toArgb(if (selected) BrandColors.selectedCardColor else BasicColors.defaultCardColor)
            )
        }
        return IconFactory.fromBitmap(ViewBitmaps.render(view, size, size))
    }
}
