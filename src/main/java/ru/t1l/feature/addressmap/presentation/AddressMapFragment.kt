package ru.t1l.feature.addressmap.presentation

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import address.edit.AddressEditViewModel
import addressmapbinding.AddressMapFragmentBinding
import addressmapres.AddressMapIds
import app.dispatch.Coordinates
import app.fragments.FragmentListener
import app.location.AddressModel
import app.location.LocationProvider
import app.location.ResultState
import app.state2.LoadState
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView
import dagger.android.support.AndroidSupportInjection
import event.EventObserver
import map.MapFactory
import ru.t1l.common.extension.dataBinding
import ru.t1l.feature.addressmap.R

/**
 * The map where the delivery address is picked: the camera's centre is looked up as an address
 * and checked against the region's shops; save keeps it as the region's editable address.
 * Hosted by AddressMapActivity; the search sheet hands its pick back through selectPlace.
 */
class AddressMapFragment : Fragment() {

    lateinit var factory: ViewModelProvider.Factory

    lateinit var locationService: LocationProvider

    lateinit var mapFactory: MapFactory

    lateinit var navigator: FragmentListener

    private val viewModel: AddressEditViewModel by lazy {
        ViewModelProvider(this, factory).get(AddressEditViewModel::class.java)
    }

    private val binding: AddressMapFragmentBinding by dataBinding(AddressMapIds.addressMapFragment)

    private var mapView: MapView? = null

    /** Each camera stop is a new point to look up; the view model skips points near the last one. */
    private val cameraListener = CameraListener { _, position, _, finished ->
        if (finished) {
            viewModel.onMapPointChanged(position.target.latitude, position.target.longitude)
        }
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mapFactory.initialize(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val map = MapView(requireContext())
        mapView = map
        binding.mapContainer.addView(map, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val locationButton = Button(requireContext()).apply {
            setText(R.string.address_map_location)
            setOnClickListener { requestMyLocation() }
        }
        binding.mapContainer.addView(locationButton, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapView?.map?.addCameraListener(cameraListener)
        binding.searchButton.setOnClickListener { navigator.onFragmentHidden(this) }
        binding.regionButton.setOnClickListener { navigator.onFragmentDestroyed(this) }
        binding.saveButton.setOnClickListener { viewModel.saveAddress() }

        viewModel.mapPoint.observe(viewLifecycleOwner) { state -> moveCamera(state.point) }
        viewModel.addressForm.observe(viewLifecycleOwner, ::showAddress)
        viewModel.loadingState.observe(viewLifecycleOwner) { state ->
            binding.saveButton.isEnabled = state == LoadState.SUCCESS
        }
        // Idle follows a save: the address is kept, so the screen closes with a result.
        viewModel.resultState.observe(viewLifecycleOwner, EventObserver { state ->
            if (state == ResultState.Idle) {
                requireActivity().setResult(Activity.RESULT_OK)
                navigator.onFragmentShown(this)
            }
        })
    }

    override fun onStart() {
        super.onStart()
        MapKitFactory.getInstance().onStart()
        mapView?.onStart()
    }

    override fun onStop() {
        mapView?.onStop()
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        locationService.stopUpdates()
        mapView?.map?.removeCameraListener(cameraListener)
        mapView = null
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The region list (opened by the region button) may have changed the region.
        if (requestCode == REQUEST_REGION) {
            viewModel.onRegionChanged()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_LOCATION && grantResults.isNotEmpty() &&
            grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        ) {
            requestMyLocation()
        }
    }

    /**
     * A place picked in the search sheet: shown and confirmed at once.
     */
    fun selectPlace(name: String, latitude: Double, longitude: Double) {
        viewModel.initAddress(name, latitude, longitude)
    }

    private fun requestMyLocation() {
        val context = requireContext()
        val granted = LOCATION_PERMISSIONS.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
        if (!granted) {
            requestPermissions(LOCATION_PERMISSIONS, REQUEST_LOCATION)
            return
        }
        // The camera moves to the fix; its listener then looks the point up.
        locationService.requestLocation { point -> moveCamera(point) }
    }

    private fun moveCamera(point: Coordinates) {
        val map = mapView?.map ?: return
        val zoom = map.cameraPosition.zoom.coerceAtLeast(MIN_ZOOM)
        map.move(CameraPosition(Point(point.latitude, point.longitude), zoom, 0f, 0f),
            Animation(Animation.Type.SMOOTH, 0.3f), null)
    }

    private fun showAddress(model: AddressModel) {
        binding.addressText.text = when {
            model.wrongRegion -> getString(R.string.address_map_wrong_region)
            model.name == null -> ""
            model.time != null && model.time > 0 -> model.name + "\n" + getString(R.string.address_map_time, model.time)
            else -> model.name
        }
    }

    companion object {
        private const val KEY_TIME = "ru.t1l.feature.address_map.time"
        private const val REQUEST_REGION = 1
        private const val REQUEST_LOCATION = 2
        private const val MIN_ZOOM = 16f
        private val LOCATION_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        /**
         * time: the delivery time chosen for the order (ms), or 0 for the nearest.
         */
        fun newInstance(time: Long): AddressMapFragment = AddressMapFragment().apply {
            arguments = Bundle().apply { putLong(KEY_TIME, time) }
        }
    }
}
