/*
 * Lets a user draw a geofence on a Google map, either as a circle around a picked center or as a
 * polygon tapped point by point, then packs it into a GeoDetailData and hands it to a
 * SaveCallback. The map drives the flow: onMapReady registers the click, marker and load
 * listeners, and onMapLoaded calls initMode, which sets up the spinners and then opens either the
 * POI circle, a fence stored in AppPreferences, or a fresh pick-a-center state. Map taps feed
 * center or points, depending on the pickLocation and drawMode flags. save() checks the input and
 * routes to saveCircleFence or savePolygonFence, which both end in submitGeoDetails. The selected
 * vehicle ids live both in the selectedVehicles field and in AppPreferences, and onDestroy clears
 * the stored copy.
 */
package com.renlavel.gps.tracker.feofence;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import app.binding.GeofenceBinding;
import app.login.AppConstants;
import app.login.AppPreferences;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.google.maps.android.SphericalUtil;
import com.renlavel.gps.tracker.enums.GeoJsonTypes;
import com.renlavel.gps.tracker.enums.PoiTypes;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.GeoDetailData;

import geofence.ui.EnumSpinnerAdapter;
import geofence.ui.SaveCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public class GeoFenceActivity extends BaseActivity implements OnMapReadyCallback, GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener, VehicleSelectDialog.OnSaveListener, GoogleMap.OnMapLoadedCallback {
	private Intent intent;
	/**
	 * Polygon vertices in tap order. The list must be set through setPoints before drawing,
	 * because map taps and loaded fences only append to it when it is non-null.
	 */
	private List<LatLng> points;
	private GoogleMap map;
	private Circle circle;
	/**
	 * Circle radius in meters, as Google Maps circles use meters. setRadius changes it, and
	 * drawCircle and zoomToCenter apply it.
	 */
	private int radius = 100;
	private MarkerOptions startMarker;
	/**
	 * Circle center. It is set by a map tap, a search, POI intent extras or a loaded fence, and
	 * save() refuses a circle while it is still null.
	 */
	private LatLng center;
	private String poiId;
	private int type;
	private boolean poi;
	/**
	 * When true, the next map tap sets the circle center. drawCircle resets it to false, so later
	 * taps leave the center where it is.
	 */
	private boolean pickLocation;
	private double poiLat, poiLng;
	private String mode;
	private String name;

	/**
	 * When true, map taps add polygon vertices. A marker click turns it off and closes the shape.
	 */
	private boolean drawMode;
	private Set<String> selectedVehicles;
	private boolean transporter;

	private SaveCallback saveListener;
	private GeofenceBinding binding;
	private GeoDetailData geoDetailData;
	private GeoFenceSelectionFragment fragment;

	/**
	 * Builds bounds that include every vertex and moves the camera to fit them with 40 px padding.
	 * The polygon must have at least one point, since LatLngBounds.Builder.build throws when
	 * nothing was included.
	 */
	private void zoomToPolygon(Polygon p) {
		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		{
			List<LatLng> list1 = p.getPoints();
			int size = list1.size();

			for (int i = 0; i < size; i++) {

				builder.include(list1.get(i));
			}

			LatLngBounds bounds = builder.build();
			int padding = 40;

			CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);
			GoogleMap googleMap = this.map;
			if (googleMap != null) {
				googleMap.moveCamera(cu);
			}

		}
	}

	/**
	 * Stores the circle as its radius plus a single point holding the center. A null center puts
	 * null into the point's coordinates.
	 */
	private void saveCircleFence() {
		this.geoDetailData = new GeoDetailData();
		geoDetailData.setRadius((double) radius);
		List<GeoDetailData.GeoFencePoint> geoDetailData1 = new ArrayList<>();
		GeoDetailData.GeoFencePoint geoFencePoint = geoDetailData != null ? geoDetailData.new GeoFencePoint() : null;
		if (geoFencePoint != null) geoFencePoint.setLat(center != null ? center.latitude : null);
		if (geoFencePoint != null) geoFencePoint.setLng(center != null ? center.longitude : null);
		if (geoFencePoint != null) geoDetailData1.add(geoFencePoint);

		if (geoDetailData != null) geoDetailData.setPoints(geoDetailData1);
		submitGeoDetails();
	}

	/**
	 * Copies each drawn vertex, in order, into a fresh GeoDetailData as a GeoFencePoint. A null
	 * points list yields an empty point list.
	 */
	private void savePolygonFence() {
		this.geoDetailData = new GeoDetailData();
		List<GeoDetailData.GeoFencePoint> geoDetailData1 = new ArrayList<>();
		if (points != null) {
			for (LatLng point : points) {
				GeoDetailData.GeoFencePoint geoFencePoint = geoDetailData != null ? geoDetailData.new GeoFencePoint() : null;
				if (geoFencePoint != null) geoFencePoint.setLat(point.latitude);
				if (geoFencePoint != null) geoFencePoint.setLng(point.longitude);
				if (geoFencePoint != null) geoDetailData1.add(geoFencePoint);
			}
		}
		if (geoDetailData != null) geoDetailData.setPoints(geoDetailData1);
		submitGeoDetails();
	}

	@SuppressLint("SetTextI18n")
	private void updateVehicleCount() {
		TextView vehicleText = binding != null ? binding.geofenceVehicleView : null;
		if (vehicleText != null) {
			Set<String> selectedOuids = AppPreferences.accessor.getSelectedOuids();
			vehicleText.setText("vehicles(" + (selectedOuids != null ? selectedOuids.size() : null) + ')');
		}
	}

	/**
	 * Collects the assign-to ids. Transporter mode uses the logged-in user name, POI mode uses the
	 * POI id and sets the poi flag, and any other mode uses the vehicle ids stored in preferences.
	 */
	private void fillGeoDetails() {
		List<String> geoAssignTo = new ArrayList<>();
		if (transporter) {
			if (geoDetailData != null) {
				geoDetailData.setGeoAssignType("TRANSPOTER");
			}
			String userName = AppPreferences.accessor.getUserName();
			if (userName != null) {
				geoAssignTo.add(userName);
			}
			if (geoDetailData != null) {
				geoDetailData.setGeoAssignTo(geoAssignTo);
			}
		}
		else {
			boolean isPoiMode = mode != null ? mode.equals("poi") : false;

			if (isPoiMode)
			{
				if (poiId != null) {
					geoAssignTo.add(poiId);
				}

				if (geoDetailData != null)
					geoDetailData.setPoi(poi);
				if (geoDetailData != null)
					geoDetailData.setGeoAssignType("VEHICLE");
				if (geoDetailData != null)
					geoDetailData.setGeoAssignTo(geoAssignTo);
			} else {
				Set<String> selectedVehicles = AppPreferences.accessor.getSelectedOuids();
				if (selectedVehicles != null) {
					geoAssignTo.addAll(selectedVehicles);
				}

			}
		}
		// Applied in every mode, after the branch-specific values above
		if (geoDetailData != null)
			geoDetailData.setGeoAssignType("VEHICLE");
		if (geoDetailData != null)
			geoDetailData.setGeoAssignTo(geoAssignTo);

	}

	/**
	 * fillGeoDetails must run first, because the fields set afterward complete the same object.
	 * Geometry type is the shape spinner item's string, and type is the type spinner's position;
	 * loadSavedGeoData restores that position with setSelection.
	 */
	private void submitGeoDetails() {
		fillGeoDetails();
		if (geoDetailData != null) {
			geoDetailData.setCreatedBy(AppPreferences.accessor.getUserName());
		}
		if (geoDetailData != null) {
			geoDetailData.setName(String.valueOf(binding != null ? binding.geofenceNameView.getText() : null));
		}
		if (geoDetailData != null) {
			geoDetailData.setGeometryType(String.valueOf(binding != null ? binding.geofenceShapeView.getSelectedItem() : null));
		}
		if (binding != null) {
			int id = binding.geofenceTypeView.getSelectedItemPosition();
			if (geoDetailData != null) geoDetailData.setType(id);
		}

		SaveCallback listener = this.saveListener;
		if (listener != null) {
			listener.onSaved(geoDetailData);
		}
	}

	private void addStartMarker() {
		MarkerOptions markerOptions = null;
		List<LatLng> pointList = this.points;
		if (pointList != null) {
			LatLng p0 = pointList.get(0);
			if (p0 != null) {
				markerOptions = new MarkerOptions().position(p0).title("completed");
			}
		}

		this.startMarker = markerOptions;
		if (markerOptions != null) {
			GoogleMap googleMap = this.map;
			if (googleMap != null) {
				googleMap.addMarker(markerOptions);
			}
		}
	}

	public final int getRadius() {
		return this.radius;
	}

	public final GoogleMap getMap() {
		return this.map;
	}

	/**
	 * Offsetting the center by radius times sqrt(2) at bearings 45 and 225 gives the north-east
	 * and south-west corners of the square around the circle. For radius 100 the offset is about
	 * 141.4 m, which is 100 m north plus 100 m east. Returns null for a null circle.
	 */
	public final LatLngBounds circleBounds(Circle circle) {

		LatLngBounds radius2point;
		if (circle != null) {
			radius2point = (new LatLngBounds.Builder())
					.include(SphericalUtil.computeOffset(circle.getCenter(), circle.getRadius() * Math.sqrt(2.0), 45.0))
					.include(SphericalUtil.computeOffset(circle.getCenter(), circle.getRadius() * Math.sqrt(2.0), 225.0)).build();
		} else {
			radius2point = null;
		}

		return radius2point;
	}

	public final List<LatLng> getPoints() {
		return this.points;
	}

	public final GeoFenceSelectionFragment getFragment() {
		return fragment;
	}

	/**
	 * The shape spinner item's string form must exactly match a GeoJsonTypes constant name, or
	 * valueOf throws IllegalArgumentException. Checks run in order (vehicles, shape, name) and
	 * each failure shows one toast and saves nothing.
	 */
	public final void save() {
		List<LatLng> pointList;
		switch (GeoJsonTypes.valueOf(String.valueOf(binding != null ? binding.geofenceShapeView.getSelectedItem() : null))) {
			case POLYGON:
			{
				Set<String> selectedVehicles = this.selectedVehicles;
				// Only a non-null empty set is rejected here. A null selectedVehicles passes this
				// check.
				boolean isVehicleEmpty = selectedVehicles != null && selectedVehicles.size() == 0;

				if (isVehicleEmpty) {
					Toast.makeText(this, "Select Vehicles", Toast.LENGTH_SHORT).show();
				} else {

					pointList = this.points;
					int pointCount = pointList != null ? pointList.size() : 0;
					// At least two points are required, so a single tap is refused while two taps
					// are accepted.
					if (pointCount < 2) {
						Toast.makeText(this, "Please Draw Polygon", Toast.LENGTH_SHORT).show();
					} else if (TextUtils.isEmpty(binding != null ? binding.geofenceNameView.getText() : null)) {
						Toast.makeText(this, "Enter Geo-fence Name", Toast.LENGTH_SHORT).show();
					} else {
						savePolygonFence();
					}
				}
			}
			break;
			case CIRCLE:
				Set<String> selectedVehicles = this.selectedVehicles;
				boolean isVehicleEmpty = selectedVehicles != null && selectedVehicles.size() == 0;

				if (isVehicleEmpty) {
					Toast.makeText(this, "Select Vehicles", Toast.LENGTH_SHORT).show();
				}

				else if (center == null) {
					Toast.makeText(this, "Decide Radius", Toast.LENGTH_SHORT).show();
				}
				else if (TextUtils.isEmpty(binding != null ? binding.geofenceNameView.getText() : null)
				) {
					Toast.makeText(this, "Enter Geo-fence Name", Toast.LENGTH_SHORT).show();
				} else {

					this.saveCircleFence();
				}
				break;
			default:
				Toast.makeText(this, "default" + (binding != null ? binding.geofenceShapeView.getSelectedItemPosition() : null), Toast.LENGTH_SHORT).show();
		}
	}

	public final void setBinding(GeofenceBinding binding) {

		this.binding = binding;
	}

	public final void setPickLocation(boolean pickLocation) {
		this.pickLocation = pickLocation;
	}

	/**
	 * Pushes the current radius field onto the existing circle, for example after setRadius, then
	 * fits the camera to the circle with 20 px padding.
	 */
	public final void zoomToCenter() {
		if (circle != null) {
			if (circle != null) {
				circle.setRadius((double) this.radius);
				LatLngBounds bound = this.circleBounds(this.circle);
				if (bound != null) {
					GoogleMap googleMap = this.map;
					if (googleMap != null) {
						googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bound, 20));
					}
				}
			}
		} else {
			Toast.makeText(this, "choose center", Toast.LENGTH_SHORT).show();
		}
	}

	public final void setRadius(int radius) {
		this.radius = radius;
	}

	public final void setLaunchIntent(Intent intent) {
		this.intent = intent;
	}

	public final void setSaveListener(SaveCallback saveListener) {
		this.saveListener = saveListener;
	}

	@Override
	public void onSave(Set<String> selected) {

		// An empty selection (the dialog reports it as null) is refused and the previous selection
		// is kept. The count is still refreshed and the dialog is still dismissed.
		if (selected == null || selected.size() == 0) {

			Toast.makeText(this, "No any Vehicle is selected", Toast.LENGTH_SHORT).show();
		} else {
			AppPreferences.accessor.setSelectedOuids(selected);
			this.selectedVehicles = (selected);
		}


		this.updateVehicleCount();

		DialogFragment dialog = this.fragment;
		if (dialog != null) {
			dialog.dismiss();
		}

	}

	public final void setPoints(List<LatLng> points) {
		this.points = points;
	}

	public final void setDrawMode(boolean drawMode) {
		this.drawMode = drawMode;
	}

	public final void setPoiFilter(Set<Integer> poiFilter) {

	}

	public final void setSelectedVehicles(Set<String> selectedVehicles) {
		this.selectedVehicles = selectedVehicles;
	}

	public final void setFragment(GeoFenceSelectionFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Precondition: preferences hold a GeoDetailData JSON string. The stored name and type go into
	 * the form, and the assign-to ids are merged into selectedVehicles only when that set already
	 * exists.
	 */
	public final void loadSavedGeoData() {
		Gson gson = new Gson();
		AppPreferences.PreferenceAccessor prefAccessor = AppPreferences.accessor;
		String str = prefAccessor.getSelectedGeofenceData();
		GeoDetailData selectedGeoDataD = gson.fromJson(str, GeoDetailData.class);
		Log.d("selectedGeoDataD", "" + selectedGeoDataD);
		name = selectedGeoDataD.getName();
		if (binding != null) {
			EditText nameInput = binding.geofenceNameView;
			if (nameInput != null) nameInput.setText(name);
		}

		type = selectedGeoDataD.getType();
		if (binding != null) {
			Spinner typeSpinner = binding.geofenceTypeView;
			if (typeSpinner != null) {
				typeSpinner.setSelection(type);
			}
		}
		List<String> assignType = selectedGeoDataD.getGeoAssignTo();
		if (assignType != null) {
			if (this.selectedVehicles != null) {
				selectedVehicles.addAll(assignType);
			}
		}
		if (selectedVehicles != null) {
			// Vehicle ids are written back to preferences only for fences assigned to "VEHICLE".
			// updateVehicleCount reads them from there.
			if (Intrinsics.areEqual(selectedGeoDataD.getGeoAssignType(), "VEHICLE")) {
				Log.d("assignTo size", "" + (selectedVehicles != null ? selectedVehicles.size() : null));
				prefAccessor.setSelectedOuids(selectedVehicles);
				updateVehicleCount();
			}
		}
		switch (GeoJsonTypes.valueOf(String.valueOf(selectedGeoDataD.getGeometryType()))) {
			case POLYGON:
				List<GeoDetailData.GeoFencePoint> polygonPoints = selectedGeoDataD.getPoints();
				if (polygonPoints != null) {
					// Vertices are appended to any points already in the list. A missing
					// coordinate becomes 0.0.
					for (GeoDetailData.GeoFencePoint it : polygonPoints) {
						List<LatLng> pointList = this.points;
						if (pointList != null) {
							LatLng latLng = new LatLng(it.getLat() != null ? it.getLat() : 0.0, it.getLng() != null ? it.getLng() : 0.0);
							pointList.add(latLng);
						}
					}
				}
				drawPolygon();
				if (binding != null) {
					Spinner shapeSpinner = binding.geofenceShapeView;
					if (shapeSpinner != null) {
						// Position 1 in the shape spinner stands for a polygon here, and position
						// 0 below for a circle. Both depend on the order of GeoJsonTypes.values()
						// in the adapter.
						shapeSpinner.setSelection(1);
					}
				}
				break;

			case CIRCLE:

				Double radius = selectedGeoDataD.getRadius();
				// A stored radius is cut to whole meters, so 150.7 becomes 150. A missing radius
				// becomes 0.
				this.radius = radius != null ? radius.intValue() : 0;
				List<GeoDetailData.GeoFencePoint> circlePoints = selectedGeoDataD.getPoints();
				// The center is the first stored point, so the list must hold at least one entry.
				GeoDetailData.GeoFencePoint point = circlePoints != null ? circlePoints.get(0) : null;

				Double lat = point != null && point.getLat() != null ? point.getLat() : 0.0;
				Double lng = point != null && point.getLng() != null ? point.getLng() : 0.0;
				center = new LatLng(lat, lng);
				if (binding != null) {
					Spinner shapeSpinner = binding.geofenceShapeView;
					if (shapeSpinner != null) {
						shapeSpinner.setSelection(0);
					}
				}
				drawCircle(this.radius);
				break;

			default:
				break;
		}
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		map = googleMap;
		if (googleMap != null) googleMap.setOnMapClickListener(this);
		if (googleMap != null) googleMap.setOnMapLoadedCallback(this);
		GoogleMap currentMap = map;
		if (currentMap != null) currentMap.setOnMarkerClickListener(this);
		currentMap = map;
		// Default camera position before any fence is shown
		if (currentMap != null) currentMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(20.5937, 78.9629), 5.0F));

	}

	@Override
	public void onMapLoaded() {
		// initMode waits for the map to load so that drawCircle and drawPolygon have a map to draw
		// on.
		initMode();
		getLoadingAnimation().hide();
	}

	@Override
	public void onMapClick(LatLng latLng) {
		if (drawMode) {
			List<LatLng> pointList = points;
			if (pointList != null) {
				pointList.add(latLng);
			}
			updatePolyline();

		}
		// Both flags are checked on every tap, so a tap can add a vertex and also set the center.
		// drawCircle clears pickLocation, which means only the first tap after picking is enabled
		// sets the center.
		if (pickLocation) {
			center = latLng;

			drawCircle(radius);
			SeekBar radiusSeekBar = binding != null ? binding.radiusSeekbarView : null;
			if (radiusSeekBar != null)
				radiusSeekBar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppPreferences.PreferenceAccessor prefAccessor = AppPreferences.accessor;
		// Clearing the stored fence and vehicle ids means the next launch does not load this fence
		// or its vehicles again.
		prefAccessor.clearSelectedGeofenceData();
		prefAccessor.clearSelectedOuids();
	}

	public final void initMode() {
		mode = intent != null ? intent.getStringExtra(AppConstants.instance.getGeofenceUser()) : null;
		// POI mode places a circle at the coordinates passed in the intent extras, with fixed
		// fallback values, and assigns it to the POI id passed in the intent.
		if (mode != null ? mode.equals("poi") : false) {
			Spinner spinner = null;

			TextView vehicleText = binding != null ? binding.geofenceVehicleView : null;
			if (vehicleText != null) vehicleText.setVisibility(View.GONE);

			SeekBar radiusSeekBar = binding != null ? binding.radiusSeekbarView : null;
			if (radiusSeekBar != null) radiusSeekBar.setVisibility(View.VISIBLE);

			poiLat = intent != null ? intent.getDoubleExtra(AppConstants.instance.getLatitude(), 28.5355) : 28.5355;
			poiLng = intent != null ? intent.getDoubleExtra(AppConstants.instance.getLongitude(), 77.391) : 77.391;
			center = new LatLng(poiLat, poiLng);
			poi = true;
			poiId = intent != null ? intent.getStringExtra(AppConstants.vehicleIdKey) : null;

			if (intent != null) {
				String id = intent.getStringExtra(AppConstants.vehicleIdKey);
				// The id is added only when selectedVehicles was set before, yet the set is still
				// written to preferences.
				if (null != id && null != selectedVehicles) selectedVehicles.add(id);
			}
			AppPreferences.accessor.setSelectedOuids(selectedVehicles);

			drawCircle(radius);

			if (binding != null) {
				spinner = binding.geofenceTypeView;
			}
			if (spinner != null) spinner.setAdapter(new EnumSpinnerAdapter(this, Arrays.asList(PoiTypes.values())));
			if (binding != null) spinner = binding.geofenceShapeView;
			if (spinner != null) spinner.setAdapter(new EnumSpinnerAdapter(this, Arrays.asList(GeoJsonTypes.values())));
		} else {

			Spinner typeSpinner = null;

			Spinner shapeSpinner = null;

			if (binding != null) shapeSpinner = binding.geofenceShapeView;
			if (
					shapeSpinner != null) shapeSpinner.setAdapter(new EnumSpinnerAdapter(this,
					Arrays.asList(GeoJsonTypes.values())));

			if (binding != null) typeSpinner = binding.geofenceTypeView;
			if (typeSpinner != null) typeSpinner.setAdapter(new EnumSpinnerAdapter(this,
					Arrays.asList(PoiTypes.values())));


			// Any stored value other than the empty string counts as an existing fence to edit.
			// Otherwise the next map tap picks a circle center.
			if (!Intrinsics.areEqual(AppPreferences.accessor.getSelectedGeofenceData(), ""))
			{
				loadSavedGeoData();
			}
			else {
				pickLocation = true;
			}

		}
	}

	/**
	 * searchStr must be non-null. The first geocoder match becomes the new center. An empty result
	 * makes get(0) throw, and the catch below absorbs that as well as geocoder I/O errors, leaving
	 * the center unchanged.
	 */
	public final void searchLocation(String searchStr) {

		if (searchStr.length() > 0) {
			Geocoder geocoder = new Geocoder(this);

			try {
				List<Address> addresses = geocoder.getFromLocationName(searchStr, 1);

				Address address = addresses != null ? addresses.get(0) : null;

				LatLng found = new LatLng(address != null ? address.getLatitude() : 0.0, address != null ? address.getLongitude() : 0.0);
				this.center = found;
				this.drawCircle(this.radius);

				SeekBar radiusSeekBar = binding != null ? binding.radiusSeekbarView : null;

				if (radiusSeekBar != null) radiusSeekBar.setVisibility(View.VISIBLE);

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	public final void drawCircle(int radius) {

		// Placing a circle ends the pick step, so further taps don't move the center.
		pickLocation = false;

		CircleOptions circleOptions = new CircleOptions();
		LatLng centerPoint = this.center;
		if (centerPoint != null) {
			circleOptions.center(centerPoint);
		}

		circleOptions.radius((double) radius);
		circleOptions.strokeWidth(1.0F);
		circleOptions.strokeColor(0xFF000000);
		// Translucent red fill
		circleOptions.fillColor(0x40FF0000);
		// The old circle is removed so that only one circle is on the map at a time.
		if (circle != null) {
			circle.remove();
		}
		GoogleMap googleMap = this.map;
		Circle addedCircle = null != googleMap ? googleMap.addCircle(circleOptions) : null;
		circle = addedCircle;
		LatLngBounds bounds = circleBounds(circle);
		if (bounds != null) {
			googleMap = map;
			if (googleMap != null) {
				googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 20));
			}
		}
	}

	public final void drawPolygon() {

		GoogleMap googleMap = this.map;
		if (googleMap != null) {
			// clear() also removes the start marker, the polyline segments and any circle, so the
			// filled polygon is left alone on the map.
			googleMap.clear();
		}

		PolygonOptions polygonOptions = new PolygonOptions();
		List<LatLng> pointList = this.points;
		if (pointList != null) {
			polygonOptions.addAll(pointList);
		}
		// Translucent red fill
		polygonOptions.fillColor(0x40FF0000);
		polygonOptions.clickable(true);
		polygonOptions.strokeWidth(1.0F);
		polygonOptions.strokeColor(0xFF000000);
		googleMap = this.map;

		Polygon polygon = googleMap != null ? googleMap.addPolygon(polygonOptions) : null;
		if (polygon != null) {
			zoomToPolygon(polygon);
		}
	}

	/**
	 * Runs after each tap. The first point gets the start marker, and each later tap adds one
	 * segment between the last two points. For example, three taps leave the segments p0–p1 and
	 * p1–p2.
	 */
	public final void updatePolyline() {
		List<LatLng> pointList = this.points;
		if (pointList != null && pointList.size() == 1) {
			addStartMarker();
		}
		pointList = this.points;
		int pointCount = pointList != null ? pointList.size() : 0;
		if (pointCount >= 2) {

			// Connect the last two tapped points
			PolylineOptions polylineOptions = new PolylineOptions();
			pointList = this.points;
			LatLng previous = pointList != null ? pointList.get(pointList.size() - 2) : null;
			LatLng last = pointList != null ? pointList.get(pointList.size() - 1) : null;
			polylineOptions.add(previous, last);

			polylineOptions.width(5.0F);
			polylineOptions.color(0xFFFF00FF);

			GoogleMap googleMap = this.map;

			if (googleMap != null)
				googleMap.addPolyline(polylineOptions);
		}
	}


	/**
	 * Tapping a marker while drawing, such as the start marker, ends draw mode and replaces the
	 * segments with a filled polygon. Returning false keeps the map's default marker-click
	 * behavior.
	 */
	@Override
	public boolean onMarkerClick(Marker marker) {
		if (drawMode) {
			drawMode = false;
			drawPolygon();
		}
		return false;
	}

	public final GeofenceBinding getBinding() {
		return this.binding;
	}
}
