/*
 * Lets the user pick a point on a Google map, or shows a received point read-only, and hands the
 * chosen coordinates and address back as the activity result. Outside view mode, onCreate
 * registers the network and GPS listeners and shows a progress dialog. updateMyLocation then moves
 * the camera, records the point in the static targetLatitude and targetLongitude pair and pins it
 * through showMarkerAt. Address text arrives in showAddressResult, which requeues handler message
 * 6 every two seconds while answers come back empty. Searches take either "lat,lng" text or an
 * address geocoded by a background task, and bundleToLocationStrings plus returnLocationResult
 * build the final result.
 */
package com.huawei.rcs.location;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.maps.MapActivity;
import com.huawei.rcs.Layout;
import com.huawei.rcs.R;
import com.huawei.rcs.StringResourceIds;
import com.huawei.rcs.ViewIds;

import java.io.IOException;
import java.util.List;

public class HuaweiMapActivity extends MapActivity implements View.OnClickListener {

	/**
	 * Accuracy of the fix in meters. It is copied from the best location only in geo location mode
	 * and sent as a string with the result; it stays 0 if no fix arrived.
	 */
	private float accuracy;
	boolean firstFix = true;
	private RelativeLayout titleLayout;
	TextView headButton;
	private TextView addressSubtitleView;
	private TextView addressTitleView;
	TextView searchHintView;
	LinearLayout resultLayout;
	private LinearLayout hintLayout;
	/**
	 * Created on first use. While it is showing, searchAddress ignores new searches.
	 */
	ProgressDialog addressProgressDialog = null;
	/**
	 * Created on first use. While it is showing, moveToMyLocation returns early, so repeated taps
	 * on the my-location button do not register the listeners again.
	 */
	ProgressDialog locationProgressDialog = null;
	private TextView descriptionLabel;
	TextView myLocationButton;
	/**
	 * Latest fix kept for each provider and weighed in getBestLocation. addLocationListeners
	 * clears the one whose provider is turned off.
	 */
	Location networkLocation = null;
	Location gpsLocation = null;
	private ProgressDialog loadImageDialog = null;
	XSWSearchBar searchBar;
	private Bitmap markerIcon;
	private LocationManager locationManager = null;
	private boolean searchEnabled = true;
	private InputMethodManager inputMethodManager;
	private View.OnTouchListener touchListener;
	private EditText descriptionEdit;
	/**
	 * Set in view mode so that a tap on the description label never opens the editor.
	 */
	private boolean descriptionLocked;
	/**
	 * Read from the launch intent in onCreate before any view setup, since resetResultViews,
	 * checkMapView, enableDescriptionEdit and returnLocationResult all branch on it.
	 */
	boolean geoLocationMode;
	private SearchBarListener searchBarListener;
	int pendingSearchCount = 0;
	/**
	 * Static, so the last chosen point is shared by every instance. updateMyLocation,
	 * setTargetLocation, showMarkerAt and the title bar's other-click all use this pair.
	 */
	static double targetLongitude = 0;
	static double targetLatitude = 0;
	/**
	 * Counts delayed resends of message 6 in showAddressResult. setTargetLocation and a successful
	 * fix in updateMyLocation reset it to 0.
	 */
	int retryCount = 0;
	/**
	 * Built in the constructor. onDestroy drops every queued message so none reaches the finished
	 * activity.
	 */
	Handler handler = null;

	/**
	 * Kept as fixed instances so that removeLocationListeners unregisters exactly the objects
	 * passed to requestLocationUpdates.
	 */
	public final LocationListener networkListener = new NetLocationListener(this);
	public final LocationListener gpsListener = new GpsLocationListener(this);
	GoogleMap map;

	/**
	 * The helpers get this reference before onCreate runs, but they are attached to views only
	 * once the layout exists.
	 */
	public HuaweiMapActivity() {
		handler = new MapMessageHandler(this);
		touchListener = new MapTouchListener(this);
		searchBarListener = new SearchActionListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The layout must be set before the findViewById calls below, which would otherwise return
		// null.
		setContentView(Layout.select_location);
		MapTitlebarView titleBar = (MapTitlebarView) findViewById(ViewIds.titleLayout);
		titleLayout = titleBar;
		headButton = (TextView) findViewById(ViewIds.head_search);
		addressTitleView = (TextView) findViewById(ViewIds.street_address);
		addressSubtitleView = (TextView) findViewById(ViewIds.detail_address);
		searchHintView = (TextView) findViewById(ViewIds.loading_adress_name);
		resultLayout = (LinearLayout) findViewById(ViewIds.rl_show_location_parent);
		hintLayout = (LinearLayout) findViewById(ViewIds.ll_loading_map);
		descriptionLabel = (TextView) findViewById(ViewIds.tv_des_cannot_edit);
		descriptionEdit = (EditText) findViewById(ViewIds.et_des_can_edit);
		myLocationButton = (TextView) findViewById(ViewIds.sel_loc_myloc_btn);
		searchBar = (XSWSearchBar) findViewById(ViewIds.search_bar);
		MapView mapView = (MapView) findViewById(ViewIds.sel_loc_mapview);
		map = mapView.getMap();
		// Decoded once and reused for every marker this activity adds.
		markerIcon = BitmapFactory.decodeResource(getResources(), R.drawable.im_map_pin);
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		mapView.setOnTouchListener(touchListener);
		searchBar.setOnActionChangedListener(searchBarListener);
		headButton.setOnClickListener(this);
		myLocationButton.setOnClickListener(this);
		descriptionLabel.setOnClickListener(this);
		titleBar.setOnTitleBarClickEvent(new MapTitlebarListener() {
			// Closes without calling setResult, so the caller receives RESULT_CANCELED.
			public void onLeftButtonClick(View view) {
				finish();
			}

			public void onTitleClick(View view) {
			}

			public void onOtherClick(View view) {
				// The address is looked up once more for the target, then message 8 returns it.
				new GeocodeThread(HuaweiMapActivity.this, 8, targetLatitude, targetLongitude).start();
			}
		});
		Intent intent = getIntent();
		geoLocationMode = intent.getBooleanExtra("is_geo_location_mode", false);
		if (intent.getBooleanExtra("is_location_view", false)) {
			// Viewing a received location: the point is shown and nothing can be picked.
			descriptionLocked = true;
			titleBar.setRightVisibility(View.GONE);
			headButton.setVisibility(View.GONE);
			myLocationButton.setVisibility(View.GONE);
			// The coordinates arrive as decimal strings. A missing extra makes Double.valueOf
			// throw NullPointerException and a non-numeric one throws NumberFormatException, so
			// the caller must supply both.
			LatLng point = new LatLng(Double.valueOf(intent.getStringExtra("latitude")), Double.valueOf(intent.getStringExtra("longitude")));
			map.animateCamera(CameraUpdateFactory.newLatLng(point));
			map.addMarker(new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromBitmap(markerIcon)));
			addressTitleView.setText(intent.getStringExtra("address"));
			// The address comes with the message, so nothing is being located.
			hintLayout.setVisibility(View.GONE);
			addressTitleView.setVisibility(View.VISIBLE);
			descriptionLabel.setText(intent.getStringExtra("geo_location_description"));
			// The sender's description is shown only for geo location messages.
			descriptionLabel.setVisibility(geoLocationMode ? View.VISIBLE : View.GONE);
		} else {
			// Starts from the hint state with no address shown, then begins locating the user.
			resetResultViews(false);
			moveToMyLocation();
		}
	}

	@Override
	protected void onPause() {
		hideSoftKeyboard();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Listeners and queued messages are dropped before the superclass teardown, so no location
		// update or delayed message reaches this activity afterwards.
		removeLocationListeners();
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	/**
	 * Cancels any queued message 5, which showMarkerAt posts, and closes the image dialog. Only in
	 * geo location mode does it look up the address name of the given point.
	 */
	final void checkMapView(double geoPoint_latitude_arg, double geoPoint_longitude_arg) {
		handler.removeMessages(5);
		dismissLoadImageProgress();
		if (geoLocationMode) {
			reverseGeocode(geoPoint_latitude_arg, geoPoint_longitude_arg, false);
		}
		LocationLogger.logDebug("Location","checkMapView() isGeoLocationMode = " + geoLocationMode);
	}

	/**
	 * Runs GeoNameTask in the background, passing the point both to its constructor and as its
	 * execute arguments.
	 */
	private void reverseGeocode(double latitude, double longitude, boolean needFormat) {
		GeoNameTask geoNameTask = new GeoNameTask(this, latitude, longitude);
		geoNameTask.execute(new Double[] { latitude, longitude });
	}

	/**
	 * Acts only for the read-only description label, only in geo location mode and only outside
	 * view mode. It swaps the label for the edit field, focuses that field and forces the keyboard
	 * up.
	 */
	private void enableDescriptionEdit(int viewId) {
		if (geoLocationMode && viewId == ViewIds.tv_des_cannot_edit) {
			if (!descriptionLocked) {
				descriptionLabel.setVisibility(View.GONE);
				descriptionEdit.setVisibility(View.VISIBLE);
				descriptionEdit.requestFocus();
				inputMethodManager.showSoftInput(descriptionEdit, InputMethodManager.SHOW_FORCED);
			}
		}
	}

	void lookupCurrentAddress(Context appContext) {
		LocateTask locateTask = new LocateTask(this);
		locateTask.execute(new Context[] { appContext });
	}

	/**
	 * Removing before sending leaves exactly one message 6 queued for the new point. Both counters
	 * restart at 0, so the new point gets the full retry budget of showAddressResult.
	 */
	void setTargetLocation(LatLng geoPoint) {
		targetLongitude = geoPoint.longitude;
		targetLatitude = geoPoint.latitude;
		handler.removeMessages(6);
		handler.sendEmptyMessage(6);
		pendingSearchCount = 0;
		retryCount = 0;
	}

	/**
	 * Expects "title;subtitle": "Main St;City" fills both lines, while "Main St" leaves the
	 * subtitle blank. An empty string or ";" counts as no answer, and ";" must be rejected because
	 * ";".split(";") is an empty array and index 0 would throw. On no answer, message 6 is
	 * requeued after 2000 ms. The limit is checked before the increment, so retryCount values 0 to
	 * 5 each pass and six resends happen before it stops at 6.
	 */
	void showAddressResult(String address) {
		if (!TextUtils.isEmpty(address) && !address.equals(";")) {
			hintLayout.setVisibility(View.GONE);
			addressTitleView.setVisibility(View.VISIBLE);
			final String[] addressParts = address.split(";");
			addressTitleView.setText(addressParts[0]);
			addressSubtitleView.setText(addressParts.length > 1 ? addressParts[1] : "");
			if (geoLocationMode) {
				descriptionLabel.setVisibility(View.VISIBLE);
			}
			return;
		}
		if (retryCount > 5) {
			handler.removeMessages(6);
			return;
		}
		handler.removeMessages(6);
		handler.sendEmptyMessageDelayed(6, 2000);
		retryCount++;
	}

	/**
	 * Returns the result area to its loading state. In geo location mode it also empties and hides
	 * both description widgets.
	 */
	void resetResultViews(boolean cleanupSearchInput) {
		addressSubtitleView.setVisibility(View.GONE);
		addressTitleView.setVisibility(View.GONE);
		hintLayout.setVisibility(View.VISIBLE);
		if (geoLocationMode) {
			descriptionEdit.setText("");
			descriptionLabel.setVisibility(View.GONE);
			descriptionEdit.setVisibility(View.GONE);
		}
	}

	/**
	 * Takes the four strings from bundleToLocationStrings: latitude, longitude, then the texts at
	 * index 2 and index 3. In geo location mode the typed description wins, and an empty one falls
	 * back to index 3. Otherwise index 2 and index 3 go out under the title and subtitle keys. The
	 * result is set with RESULT_OK and the activity finishes.
	 */
	void returnLocationResult(String[] locationValues) {
		LocationLogger.logDebug("Location", "HuaweiMapActivity", "returnLocContent", "locContent=" + locationValues[0] + ",locName = " + locationValues[1]);
		final Intent resultIntent = new Intent();
		resultIntent.putExtra("key_location_latitude", locationValues[0]);
		resultIntent.putExtra("key_location_longitude", locationValues[1]);
		resultIntent.putExtra("is_geo_location_mode", geoLocationMode);
		if (geoLocationMode) {
			String description = descriptionEdit.getText().toString();
			if (description == null || "".equals(description)) {
				description = locationValues[3];
			}
			resultIntent.putExtra("geo_location_description", description);
			resultIntent.putExtra("geo_location_accuracy", String.valueOf(accuracy));
			LocationLogger.logDebug("Location","returnLocContent() description = " + description + " accuracy = " + accuracy);
		} else {
			resultIntent.putExtra("key_title_name", locationValues[2]);
			resultIntent.putExtra("key_subtitle_name", locationValues[3]);
			LocationLogger.logDebug("Location","returnLocContent() title = " + locationValues[2] + " subTitle = " + locationValues[3]);
		}
		resultIntent.setAction("com.huawei.rcs.map.action");
		setResult(RESULT_OK, resultIntent);
		finish();
	}

	/**
	 * Returns four strings, all null when the bundle is null, and missing coordinate keys read as
	 * 0.0. The local title takes addressSubtitleView's text and the local subtitle takes
	 * addressTitleView's; if addressTitleView is empty, "loc_name_result" is split instead.
	 * Example: with both views empty, "Main St;City" gives "City" at index 2 and "Main St" at
	 * index 3. When searchEnabled is false, index 2 is forced to empty.
	 */
	String[] bundleToLocationStrings(Bundle geoPoint) {
		String[] result = new String[4];
		LocationLogger.logDebug("Location", "HuaweiMapActivity", "geoPointToString", "bundle=" + geoPoint);
		if (geoPoint != null) {
			double latitude = geoPoint.getDouble("loc_latitude");
			double longitude = geoPoint.getDouble("loc_longitude");
			result[0] = String.valueOf(latitude);
			result[1] = String.valueOf(longitude);
			String title = addressSubtitleView.getText().toString();
			String subtitle = addressTitleView.getText().toString();
			if (TextUtils.isEmpty(subtitle)) {
				String str = geoPoint.getString("loc_name_result");
				if (!TextUtils.isEmpty(str) && !str.equals(";")) {
					String[] addressParts = str.split(";");
					title = addressParts.length > 1 ? addressParts[1] : "";
					subtitle = addressParts[0];
				}
			}
			if (searchEnabled) {
				LocationLogger.logDebug("Location", "HuaweiMapActivity", "new geoPointToString", " title = " + title + " subTitle = " + subtitle);
				result[2] = title;
				result[3] = subtitle;
			} else {
				LocationLogger.logDebug("Location", "HuaweiMapActivity", "geoPointToString", " title = " + title + " subTitle = " + subtitle);
				result[2] = "";
				result[3] = subtitle;
			}
		}
		LocationLogger.logDebug("Location", "HuaweiMapActivity", "geoPointToString", " result[1] = " + result[1]);
		return result;
	}

	/**
	 * The first argument is the longitude. Both values travel as message 5 to the handler, inside
	 * the message's data bundle.
	 */
	private void sendLocationMessage(double longtitue, double latitude) {
		Message msg = handler.obtainMessage(5);
		Bundle data = new Bundle();
		data.putDouble("key_location_latitude", latitude);
		data.putDouble("key_location_longitude", longtitue);
		msg.setData(data);
		msg.sendToTarget();
	}

	/**
	 * map.clear() removes earlier markers, so only one pin shows at a time. Message 5 carries the
	 * static target pair, not the arguments; updateMyLocation sets that pair to the same point
	 * before calling this.
	 */
	void showMarkerAt(LatLng geoPoint) {
		double lat = geoPoint.latitude;
		double lng = geoPoint.longitude;
		map.clear();
		map.addMarker(new MarkerOptions().position(new LatLng(lat, lng)).icon(BitmapDescriptorFactory.fromBitmap(markerIcon)));
		sendLocationMessage(targetLongitude, targetLatitude);
	}

	/**
	 * Ignored while the address dialog is up. Text that splits on a comma into two numbers, such
	 * as "48.85,2.35", moves the camera and sets the target directly. Anything else goes to the
	 * geocoder: "Paris" has no second part, so geoloc[1] throws, and "48.85,abc" fails
	 * parseDouble, and both cases land in the catch. Parts after a second comma are ignored.
	 */
	void searchAddress(String addressInput) {
		if (addressProgressDialog != null && addressProgressDialog.isShowing()) {
			return;
		}
		LocationLogger.logDebug("Location", "HuaweiMapActivity", "updateSearchLoc", "---address:" + addressInput);
		if (TextUtils.isEmpty(addressInput)) {
			Toast.makeText(this, getString(StringResourceIds.im_please_enter_address), Toast.LENGTH_SHORT).show();
		} else {
			boolean isGeocodeAddress = false;
			double[] nautica = new double[2];

			try {
				String[] geoloc = addressInput.split(",");
				if (TextUtils.isEmpty(geoloc[0]) || TextUtils.isEmpty(geoloc[1])) {
					isGeocodeAddress = true;
				}
				nautica[0] = Double.parseDouble(geoloc[0]); // latitude value
				nautica[1] = Double.parseDouble(geoloc[1]); // longitude value
				LocationLogger.logDebug("Location", "HuaweiMapActivity", "updateSearchLoc", "nautica[0]=" + nautica[0] + ",nautica[1]=" + nautica[1]);
			} catch (Exception e) {
				isGeocodeAddress = true;
			}
			LocationLogger.logDebug("Location", "HuaweiMapActivity", "updateSearchLoc", "isAddressName:" + isGeocodeAddress);
			// Hides the previous address before either path, so stale text does not sit beside the
			// new point.
			resetResultViews(false);
			if (isGeocodeAddress) {
				// The dialog is shown before the task starts, so the check at the top of this
				// method blocks a second search until the dialog is dismissed.
				showAddressProgress();
				geocodeAddress(addressInput);
			} else {
				LatLng geoPoint = new LatLng(nautica[0], nautica[1]);
				CameraUpdate myLocationCameraUpdate = CameraUpdateFactory.newLatLng(geoPoint);
				map.animateCamera(myLocationCameraUpdate);
				setTargetLocation(geoPoint);
			}
		}
	}

	private void geocodeAddress(String addrStr) {
		SearchAddressTask task = new SearchAddressTask(this, addrStr);
		task.execute(new String[] { addrStr });
	}

	/**
	 * Asks the platform Geocoder for one match and returns its point. It returns null when the
	 * input is null or nothing matches. Only an IOException, such as an unavailable network,
	 * switches to the LocateUtils lookup; an empty result list does not.
	 */
	final LatLng geocodeToLatLng(String address) {
		LatLng geoPoint = null;
		if (address != null && address != "") {
			Geocoder geofinder = new Geocoder(this);
			try {
				List<Address> addresses = geofinder.getFromLocationName(address, 1);
				if (addresses != null && !addresses.isEmpty()) {
					Address tempAddress = addresses.get(0);
					LocationLogger.logDebug("Location", "HuaweiMapActivity", "getGeoPointByAddress", "tempAddress.getLatitude():" + tempAddress.getLatitude() + " tempAddress.getLongitude():" + tempAddress.getLongitude());
					double latitude = tempAddress.getLatitude();
					double longitude = tempAddress.getLongitude();
					geoPoint = new LatLng(latitude, longitude);
				}
			} catch (IOException e2) {
				e2.printStackTrace();
				geoPoint = LocateUtils.getGeoPoint(LocateUtils.geocodeAddress(address));
			}
		}
		return geoPoint;
	}

	/**
	 * The message text comes from the caller and the title from resources, and the yes and no
	 * buttons each have their own listener.
	 */
	private void showLocationSettingsDialog(String message) {
		LocationLogger.logDebug("Location", "HuaweiMapActivity", "showLocSettingDialog", "");
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		String title = getApplicationContext().getString(StringResourceIds.map_title);
		String buttonName_positive = getApplicationContext().getString(StringResourceIds.yes);
		String buttonName_negative = getApplicationContext().getString(StringResourceIds.no);
		builder.setMessage(message).setTitle(title).setPositiveButton(buttonName_positive, new OpenLocationSettingsListener(this)).setNegativeButton(buttonName_negative, new DialogCancelClickListener(this));
		builder.create().show();
	}

	/**
	 * Checks the manager, its active state, the focused view and that view's window token in turn,
	 * and logs the first one that is missing. The keyboard is hidden only when all four are
	 * present.
	 */
	final void hideSoftKeyboard() {
		if (inputMethodManager == null) {
			LocationLogger.logDebug("HuaweiMapActivity", "hideSoftkeyBoard() inputMethodManager is null");
		} else if (!inputMethodManager.isActive()) {
			LocationLogger.logDebug("HuaweiMapActivity", "hideSoftkeyBoard() inputMethodManager is not Active");
		} else {
			View currentFocusView = getCurrentFocus();
			if (currentFocusView == null) {
				LocationLogger.logDebug("HuaweiMapActivity", "hideSoftkeyBoard() currentFoucsView is null");
			} else {
				IBinder windowToken = currentFocusView.getWindowToken();
				if (windowToken == null) {
					LocationLogger.logDebug("HuaweiMapActivity", "hideSoftkeyBoard() windowToken is null");
				} else {
					inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
				}
			}
		}
	}

	/**
	 * One dialog is built lazily and reused. Back cancels it but touches outside it do not, and a
	 * cancel goes to SearchDialogCancelListener. show() is skipped if the dialog is already
	 * visible.
	 */
	private void showAddressProgress() {
		LocationLogger.logDebug("Location", "HuaweiMapActivity", "showAddressProgressDialog", "");
		if (addressProgressDialog == null) {
			addressProgressDialog = new ProgressDialog(this);
			addressProgressDialog.setMessage(getString(StringResourceIds.message_location_obtaining));
			addressProgressDialog.setIndeterminate(false);
			addressProgressDialog.setCancelable(true);
			addressProgressDialog.setCanceledOnTouchOutside(false);
			addressProgressDialog.setOnCancelListener(new SearchDialogCancelListener(this));
		}
		if (!addressProgressDialog.isShowing()) {
			addressProgressDialog.show();
		}
	}

	/**
	 * Does nothing if the dialog was never created or is already hidden.
	 */
	final void dismissAddressProgress() {
		LocationLogger.logDebug("Location", "HuaweiMapActivity", "dismissAddressProgressDialog", "");
		if (addressProgressDialog != null && addressProgressDialog.isShowing()) {
			addressProgressDialog.dismiss();
		}
	}

	/**
	 * The progress dialog appears only if at least one provider was registered. When neither was,
	 * addLocationListeners has shown the settings dialog instead.
	 */
	private void moveToMyLocation() {
		if (locationProgressDialog != null && locationProgressDialog.isShowing()) {
			return;
		}
		LocationLogger.logDebug("Location", "HuaweiMapActivity", "getMyLocation", "");
		boolean isLocationListenerReady = addLocationListeners();
		if (isLocationListenerReady) {
			showLocationProgress();
		}
	}

	/**
	 * With a fix, geo location mode records its accuracy, the camera moves to the fix, and the
	 * target is set before showMarkerAt reads it. Without a fix, the camera center becomes the
	 * target, so an address is still looked up and pinned.
	 */
	final void updateMyLocation() {
		Location myLocation = getBestLocation();
		LocationLogger.logDebug("Location", "HuaweiMapActivity", "updateMyLocation", "myLocation:" + myLocation);
		if (myLocation != null) {
			LatLng geoPoint = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
			if (geoLocationMode) {
				accuracy = myLocation.getAccuracy();
				LocationLogger.logDebug("Location","updateMyLocation isGeoLocationMode = " + geoLocationMode + " accuracy = " + accuracy);
			}

			CameraUpdate myLocationCameraUpdate = CameraUpdateFactory.newLatLng(geoPoint);
			map.animateCamera(myLocationCameraUpdate);
			targetLatitude = myLocation.getLatitude();
			targetLongitude = myLocation.getLongitude();
			handler.removeMessages(6);
			handler.sendEmptyMessage(6);
			retryCount = 0;
			if (firstFix) {
				firstFix = false;
			}
			showMarkerAt(geoPoint);
		} else {
			CameraPosition geoPoint = map.getCameraPosition();
			targetLongitude = geoPoint.target.longitude;
			targetLatitude = geoPoint.target.latitude;
			handler.removeMessages(6);
			handler.sendEmptyMessage(6);
			showMarkerAt(geoPoint.target);
		}
	}

	/**
	 * Built lazily and reused in the same way as the address dialog, with
	 * LocationDialogCancelListener handling a cancel.
	 */
	private void showLocationProgress() {
		LocationLogger.logDebug("Location", "HuaweiMapActivity", "showLocProgressDialog", "");
		if (locationProgressDialog == null) {
			locationProgressDialog = new ProgressDialog(this);
			locationProgressDialog.setMessage(getString(StringResourceIds.message_location_obtaining));
			locationProgressDialog.setIndeterminate(false);
			locationProgressDialog.setCancelable(true);
			locationProgressDialog.setCanceledOnTouchOutside(false);
			locationProgressDialog.setOnCancelListener(new LocationDialogCancelListener(this));
		}
		if (!locationProgressDialog.isShowing()) {
			locationProgressDialog.show();
		}
	}

	final void dismissLocationProgress() {
		LocationLogger.logDebug("Location", "HuaweiMapActivity", "dismissLocProgressDialog", "");
		if (locationProgressDialog != null && locationProgressDialog.isShowing()) {
			locationProgressDialog.dismiss();
		}
	}

	/**
	 * Each enabled provider gets updates at most every 200 ms with no distance threshold. A
	 * disabled provider's stored fix is cleared so getBestLocation cannot use it. With neither
	 * provider enabled, the settings dialog is shown and false is returned. Otherwise any queued
	 * message 4 is replaced by one due in 5000 ms, and true is returned.
	 */
	private boolean addLocationListeners() {
		LocationLogger.logDebug("Location", "HuaweiMapActivity", "addLocationPeriodListener", "");
		boolean isLocationOpen = false;
		boolean isNetLocOpen = true;
		boolean isGpsLocOpen = true;
		boolean isProviderEnabled = LocateUtils.isProviderEnabled(locationManager, LocationManager.NETWORK_PROVIDER);
		if (isProviderEnabled) {
			LocationLogger.logDebug("Location", "HuaweiMapActivity", "addLocationPeriodListener", "requestLocationUpdates NETWORK_PROVIDER");
			locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 200, 0, networkListener);
			isNetLocOpen = true;
		} else {
			networkLocation = null;
			isNetLocOpen = false;
		}

		isProviderEnabled = LocateUtils.isProviderEnabled(locationManager, LocationManager.GPS_PROVIDER);
		if (isProviderEnabled) {
			LocationLogger.logDebug("Location", "HuaweiMapActivity", "addLocationPeriodListener", "requestLocationUpdates GPS_PROVIDER");
			locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 200, 0, gpsListener);
			isGpsLocOpen = true;
		} else {
			gpsLocation = null;
			isGpsLocOpen = false;
		}

		if (!isNetLocOpen && !isGpsLocOpen) {
			String openGPSMsg = getString(StringResourceIds.open_the_gps_alert);
			showLocationSettingsDialog(openGPSMsg);
		} else {
			handler.removeMessages(4);
			handler.sendEmptyMessageDelayed(4, 5000);
			isLocationOpen = true;
		}
		return isLocationOpen;
	}

	private void dismissLoadImageProgress() {
		LocationLogger.logDebug("Location", "HuaweiMapActivity", "dismissLoadImageDialog", "");
		if (loadImageDialog != null && loadImageDialog.isShowing()) {
			loadImageDialog.dismiss();
		}
	}

	/**
	 * Removes both listeners, whether or not their providers are still enabled. Exceptions are
	 * logged, not rethrown.
	 */
	public void removeLocationListeners() {
		LocationLogger.logDebug("Location", "HuaweiMapActivity", "releaseLocationListener", null);
		try {
			locationManager.removeUpdates(networkListener);
			locationManager.removeUpdates(gpsListener);
		} catch (Exception e) {
			LocationLogger.printWarning("Location", "HuaweiMapActivity", "releaseLocationListener", e.toString());
		}
	}

	/**
	 * Picks a provider from the stored fixes: if only one is set, that one; if both are set, the
	 * newer by getTime, with ties going to network. That fix is then swapped for the provider's
	 * last known location when LocateUtils.isBetterLocation prefers it. If neither stored fix is
	 * set, it returns null even when last known locations exist. Example: GPS time 2000 and
	 * network time 1000 choose GPS, while equal times choose network.
	 */
	public Location getBestLocation() {
		LocationLogger.logDebug("Location", "HuaweiMapActivity", "getLocation", "");
		Location loc = null;

		Location temploc1 = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		Location temploc2 = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

		if (gpsLocation == null && networkLocation != null) {
			LocationLogger.logDebug("Location", "HuaweiMapActivity", "getLocation", "mGpsLocation == null mNetLocation != null");
			if (temploc1 != null) {
				loc = LocateUtils.isBetterLocation(temploc1, networkLocation) ? temploc1 : networkLocation;
			} else {
				loc = networkLocation;
			}
		} else if (gpsLocation != null && networkLocation == null) {
			LocationLogger.logDebug("Location", "HuaweiMapActivity", "getLocation", "mGpsLocation != null mNetLocation == null");
			if (temploc2 != null) {
				loc = LocateUtils.isBetterLocation(temploc2, gpsLocation) ? temploc2 : gpsLocation;
			} else {
				loc = gpsLocation;
			}
		} else if (gpsLocation != null && networkLocation != null && gpsLocation.getTime() <= networkLocation.getTime()) {
			LocationLogger.logDebug("Location", "HuaweiMapActivity", "getLocation", "loc = mNetLocation");
			if (temploc1 != null) {
				loc = LocateUtils.isBetterLocation(temploc1, networkLocation) ? temploc1 : networkLocation;
			} else {
				loc = networkLocation;
			}
		} else if (gpsLocation != null && networkLocation != null && gpsLocation.getTime() > networkLocation.getTime()) {
			LocationLogger.logDebug("Location", "HuaweiMapActivity", "getLocation", "loc= mGpsLocation");
			if (temploc2 != null) {
				loc = LocateUtils.isBetterLocation(temploc2, gpsLocation) ? temploc2 : gpsLocation;
			} else {
				loc = gpsLocation;
			}
		} else {
			LocationLogger.printWarning("Location", "HuaweiMapActivity", "getLocation", "loc==null");
		}
		if (loc != null) {
			LocationLogger.logDebug("Location", "HuaweiMapActivity", "getLocation", loc.getLatitude() + "," + loc.getLongitude() + ",time = " + loc.getTime());
		}
		return loc;
	}

	/**
	 * The title bar and the search bar share the top slot; this method and showSearchBar each show
	 * one and hide the other.
	 */
	protected void showTitleView() {
		searchBar.setVisibility(View.GONE);
		titleLayout.setVisibility(View.VISIBLE);
	}

	protected void showSearchBar() {
		titleLayout.setVisibility(View.GONE);
		searchBar.setVisibility(View.VISIBLE);
		searchBar.show();
	}

	/**
	 * The my-location and search buttons are handled here. Every other click, including the
	 * description label, goes to enableDescriptionEdit, which checks the id again.
	 */
	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == ViewIds.sel_loc_myloc_btn) {
			moveToMyLocation();
		} else if (viewId == ViewIds.head_search) {
			showSearchBar();
		} else {
			enableDescriptionEdit(viewId);
		}
	}
}
