/*
 * Shows restaurants from the view model as placemarks on a Yandex MapKit map and swaps a tapped
 * placemark for an info card. onCreate and onCreateView prepare the marker styles and views.
 * onViewCreated wires up the map, the error header and two LiveData observers. updateData switches
 * the header and progress bar and, on success, rebuilds every placemark through showRestaurants,
 * while handle moves the camera to the region's point. The tap handlers and the map input listener
 * share selectedObject, the placemark currently showing the card, and each one puts the previous
 * marker back before it changes the selection.
 */
package ru.t1l.feature.restaurantmap

import android.graphics.PointF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.data.region.GeoPoint
import map.MapFactory
import app.restaurant.model.Restaurant
import app.res.consts.RestaurantViewModel
import app.state2.LoadState
import app.state2.Resource as LoadingData
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.InputListener
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.map.RotationType
import com.yandex.runtime.image.ImageProvider
import com.yandex.runtime.ui_view.ViewProvider
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import error.ErrorModel
import ru.t1l.feature.restaurantmap.databinding.RestaurantMapLayoutBinding
import ru.t1l.common.extension.dataBinding as viewBinding

class RestaurantMapFragment : DaggerFragment() {

  @Inject
  lateinit var mapFactory: MapFactory
  @Inject
  lateinit var errorModel : ErrorModel
  @Inject
  lateinit var factory: ViewModelProvider.Factory
  private lateinit var pinImage: ImageProvider

  private val binding: RestaurantMapLayoutBinding by viewBinding(R.layout.restaurant_map_layout)

  /**
   * Lazy, so the injected factory is already set when onViewCreated or onResume first reads it.
   */
  private val viewModel: RestaurantViewModel by lazy { ViewModelProvider (this, factory).get (RestaurantViewModel::class.java) }

  /**
   * One item view shared by all placemarks; each tap rewrites its texts and measures it again.
   */
  private lateinit var restaurantHolder: RestaurantHolder
  private lateinit var mapObjects: MapObjectCollection
  /**
   * The placemark currently showing the info card, or null when every placemark shows its plain
   * marker.
   */
  private var selectedObject: MapObject? = null

  /**
   * Used when Restaurant.isRestaurant is true; shopViewProvider is used for every other entry.
   */
  private lateinit var restViewProvider: ViewProvider
  private lateinit var shopViewProvider: ViewProvider

  /**
   * The anchor (0.5, 1.0) puts the bottom centre of the marker on the geographic point.
   */
  private lateinit var defIconStyle: IconStyle
  /**
   * These lists hold references to every tap listener and camera callback for as long as the
   * current placemarks exist; showRestaurants and onDestroyView empty them.
   */
  private val tapListeners: ArrayList<MapObjectTapListener> = ArrayList()
  private val cameraCallbacks: ArrayList<Map.CameraCallback> = ArrayList()

  /**
   * A null argument is passed straight to its setter, so any style value left out is handed to
   * MapKit as null.
   */
  private fun createIconStyle(
  anchor: PointF,
  rotationType: RotationType? = null,
  flat: Boolean? = null,
  zIndex: Float? = null
): IconStyle = IconStyle ().apply {
    setAnchor(anchor)
    setRotationType(rotationType)
    setFlat(flat)
    setZIndex(zIndex)
  }

  private fun getProviderFor(restaurant: Restaurant) =
    if (restaurant.isRestaurant) restViewProvider else shopViewProvider

  private val mapInputListener: InputListener = object : InputListener {
    // The marker is put back only when the selected placemark's userData is a Restaurant, but the
    // selection is cleared in every case.
    override fun onMapTap (map : Map, point : Point) {
      if (selectedObject != null) {
        (selectedObject as? PlacemarkMapObject)?.userData?.let {
          if (it is Restaurant) {
            (selectedObject as? PlacemarkMapObject)?.setView(getProviderFor(it), defIconStyle)
          }
        }
        selectedObject = null
      }
    }

    override fun onMapLongTap (map : Map, point : Point) = Unit
  }

  companion object {
    fun newInstance () = RestaurantMapFragment ()
  }

  override fun onCreate (savedInstanceState: Bundle?) {
    super.onCreate (savedInstanceState)
    // Runs before onCreateView inflates the layout that holds the map view.
    mapFactory.initialize(requireContext())
    pinImage = ImageProvider.fromResource(requireContext(), R.drawable.restaurant_icon)
    // Matches the style showRestaurants uses, so a restored marker looks the same as a fresh one.
    defIconStyle = createIconStyle(PointF(0.5f, 1.0f), RotationType.NO_ROTATION, false)
  }

  override fun onCreateView (
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Inflated without a parent, because the views are only used as marker images through
    // ViewProvider.
    val restView = inflater.inflate(R.layout.map_marker, null, false)
    (restView.findViewById<View>(R.id.imageIcon) as ImageView).setImageResource(R.drawable.restaurant_icon)
    val shopView = inflater.inflate(R.layout.map_marker, null, false)
    (shopView.findViewById<View>(R.id.imageIcon) as ImageView).setImageResource(R.drawable.shop_icon)
    (inflater.inflate(R.layout.map_marker, null, false).findViewById<View>(R.id.imageIcon) as ImageView)
      .setImageResource(R.drawable.cafe_icon)

    restViewProvider = ViewProvider (restView)
    shopViewProvider = ViewProvider (shopView)

    return binding.root
  }

  override fun onDestroyView() {
    // Detaches the listener that onViewCreated attached, so the next view does not get a
    // duplicate.
    binding.mapview.map.removeInputListener(mapInputListener)

    cameraCallbacks.clear()
    tapListeners.clear()

    super.onDestroyView()
  }

  override fun onLowMemory () {
    binding.mapview.onMemoryWarning ()

    super.onLowMemory ()
  }

  override fun onResume () {
    super.onResume ()

    // Asks for the region on every resume; the regionState observer then moves the camera through
    // handle.
    viewModel.onRegionChanged ()
  }

  override fun onStart () {
    super.onStart ()

    // MapKit is started before the map view, and onStop stops them in the reverse order.
    MapKitFactory.getInstance ().onStart ()
    binding.mapview.onStart ()
  }

  override fun onStop () {
    binding.mapview.onStop ()
    MapKitFactory.getInstance ().onStop ()

    super.onStop ()
  }

  override fun onViewCreated (view: View, savedInstanceState: Bundle?) {
    super.onViewCreated (view, savedInstanceState)

    // The map stays hidden until showRestaurants has placed the markers.
    binding.mapview.visibility = View.GONE

    binding.mapview.map.addInputListener (mapInputListener)

    // All placemarks go into this child collection, so clear() removes only the restaurant
    // markers.
    mapObjects = binding.mapview.map.mapObjects.addCollection ()

    val itemView =
      LayoutInflater.from (requireContext ()).inflate(R.layout.item_list_restaurant, null, false)
    restaurantHolder = RestaurantHolder (itemView)

    // Retry hides the header before reloading; updateData shows it again if the load fails.
    errorModel.setRetryAction {
      binding.header.root.visibility = View.GONE
      viewModel.loadRestaurants ()
    }
    binding.header.errorModel = errorModel
    binding.header.root.visibility = View.GONE
    binding.header.executePendingBindings()

    viewModel.restaurants.observe (viewLifecycleOwner, Observer (::updateData))
    viewModel.regionState.observe (viewLifecycleOwner, Observer (::handle))
  }

  /**
   * Zoom 10, with azimuth and tilt reset to 0, and a smooth animation of zero duration.
   */
  private fun handle (geoPoint: GeoPoint) = binding.mapview.map.move (
    CameraPosition (Point (geoPoint.latitude, geoPoint.longitude), 10.0f, 0.0f, 0.0f),
    Animation (Animation.Type.SMOOTH, 0f), null)

  /**
   * Clears the old listeners, placemarks and selection before rebuilding, so repeated successful
   * loads never stack markers.
   */
  private fun showRestaurants (restaurants: List<Restaurant>) {
    cameraCallbacks.clear ()
    tapListeners.clear ()
    mapObjects.clear ()
    selectedObject = null

    val iconStyle = createIconStyle(PointF (0.5f, 1.0f), RotationType.NO_ROTATION, false)

    restaurants.forEach {
      val point = Point (it.latitude, it.longitude)

      val placemark = mapObjects.addPlacemark (point, getProviderFor(it), iconStyle)
      // The tap handlers read the Restaurant back from userData to pick the marker view again.
      placemark.userData = it

      // Tapping the selected placemark again does nothing; any other tap moves the selection to
      // it.
      val moListener = MapObjectTapListener {
          tappedObject,
          _ ->
        if (selectedObject != tappedObject) {
          // Restore the regular marker of the previously selected placemark
          if ((selectedObject as? PlacemarkMapObject) != tappedObject) {
            (selectedObject as? PlacemarkMapObject)?.apply {
              (userData as? Restaurant)?.let { previous ->
                setView(getProviderFor(previous), iconStyle)
              }
            }
          }
          selectedObject = tappedObject as? PlacemarkMapObject
          restaurantHolder.titleView.text = it.name
          restaurantHolder.subtitleView.text = it.work
          restaurantHolder.extraView.text = it.type
          // Measuring with UNSPECIFIED gives the card its natural width, which the anchor below
          // depends on.
          restaurantHolder.itemView.requestLayout()
          restaurantHolder.itemView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
          )

          val width = restaurantHolder.itemView.measuredWidth
          // The anchor x is a fraction of the card width: a half margin of 4 px plus an anchor of
          // 20 px on a 240 px card gives (4 + 20) / 240 = 0.1.
          val dx = (resources.getDimension(R.dimen.small_margin) / 2.0f +
              resources.getDimension(R.dimen.tooltip_anchor_x)) / width
          val extendedIconStyle = createIconStyle(
            anchor = PointF (dx, 1.0f),
            rotationType = RotationType.NO_ROTATION,
            flat = false,
            zIndex = 0.9f
          )
          with (binding.mapview.map) {
            val oldCameraPosition = cameraPosition
            // Zooms in to at least 12 but never zooms out: zoom 10 becomes 12, and 15 stays 15.
            val zValue = Math.max(12.0f, oldCameraPosition.zoom)
            // Once the camera has arrived, show the info view in place of the marker
            val cameraCallback = Map.CameraCallback { finish ->
              if (finish) {
                // Runs only when the camera move finishes; an interrupted move keeps the plain
                // marker, although selectedObject already points at this placemark.
                placemark.setView(ViewProvider(restaurantHolder.itemView), extendedIconStyle)
              }
            }
            val newCameraPosition = CameraPosition(
                point,
                zValue,
                oldCameraPosition.azimuth,
                oldCameraPosition.tilt
            )
            move(newCameraPosition, Animation(Animation.Type.SMOOTH, 0.5f), cameraCallback)
            // Kept in the list so the callback stays referenced until the next rebuild or
            // onDestroyView.
            cameraCallbacks.add(cameraCallback)
          }
        }
        // Returns true to report the tap as handled.
        true
      }

      placemark.addTapListener (moListener)
      tapListeners.add (moListener)
    }

    binding.progressBar.visibility = View.GONE
    binding.mapview.visibility = View.VISIBLE
  }

  private fun updateData (loadingData: LoadingData<*>) {
    // The header shows only for ERROR and the progress bar only for LOADING; any other state hides
    // both.
    binding.header.root.visibility = if (loadingData.state == LoadState.ERROR) View.VISIBLE else View.GONE
    binding.progressBar.visibility = if (loadingData.state == LoadState.LOADING) View.VISIBLE else View.GONE

    if (loadingData.state == LoadState.SUCCESS) {
      // On success with null data nothing is rebuilt, so after a first load the map stays hidden.
      val restaurants = loadingData.data as List<Restaurant>?
      if (restaurants != null) {
        showRestaurants (restaurants)
      }
    }
  }

  /**
   * Holder for our restaurant item.
   */
  class RestaurantHolder(item: View) {
    /**
     * The card is built from item_list_restaurant and must contain titleView, subtitleView and
     * extraView.
     */
    val itemView: View = item
    val titleView: TextView = item.findViewById(R.id.titleView)
    val subtitleView: TextView = item.findViewById(R.id.subtitleView)
    val extraView: TextView = item.findViewById(R.id.extraView)
  }
}
