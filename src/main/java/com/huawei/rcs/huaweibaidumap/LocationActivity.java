/*
 * Map screen that shows the device position, lets the user search for places, and hands a chosen
 * place back to the caller as an activity result. onCreate sets things up in a fixed order: map
 * SDK, views and map, location client with geocoder and POI search, listeners, then the launch
 * intent. Location fixes, POI results and reverse-geocode results each overwrite the shared
 * resultParams map, so the most recent one wins, and returnResult packs that map into the result
 * intent. When launched with is_location_view true, the screen shows the point given in the
 * intent, hides the picking controls and does not recenter on the first fix.
 */
package com.huawei.rcs.huaweibaidumap;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfigeration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.HashMap;
import java.util.List;

public class LocationActivity extends Activity implements
		OnGetGeoCoderResultListener, OnGetPoiSearchResultListener {

	private MapView mapView;
	ProgressBar progressBar;
	BaiduMap baiduMap;
	private LocationClient locationClient;
	private BaiduLocationListener locationListener = new BaiduLocationListener(this);
	private SDKReceiver sdkReceiver;

	private TextView locationDetailView;
	private BitmapDescriptor currentPositionIcon;
	private BitmapDescriptor targetPositionIcon;
	private BaiduMapTitlebarView titleBar;
	private ImageView requestButton;
	View locationDetailLayout;
	BDLocation lastLocation;
	GeoCoder geoCoder = null;
	private PoiSearch poiSearch = null;
	/**
	 * firstLocate allows one automatic recenter on the first fix, and forceLocate allows one more
	 * later; navigateTo clears both after it uses them.
	 */
	private boolean firstLocate = true;
	boolean forceLocate = false;
	/**
	 * Never reassigned, so searchPoi always asks for the first result page.
	 */
	private int pageNum = 0;

	XSWSearchBar searchBar;
	private RelativeLayout headSearchLayout;
	/**
	 * Maps a marker LatLng to its display name, so a marker position can be used to look up its
	 * title; filled by showPoiResults and handleIntent.
	 */
	HashMap poiNames = new HashMap();
	/**
	 * Holds four string values (title, subtitle, latitude, longitude). Every save method writes
	 * all four keys together, so once any save has run, returnResult never sees a partial set.
	 */
	private HashMap resultParams = new HashMap();

	public LocationActivity() {
	}

	/**
	 * Fills the location_detail_marker TextView inside the given view, for example the inflated
	 * locationDetailLayout.
	 */
	final void showDetailText(View view, String text) {
		 TextView poiDetai = (TextView)
		 view.findViewById(ViewIds.location_detail_marker);
		 poiDetai.setVisibility(View.VISIBLE);
		 poiDetai.setText(text);
	}
	
	void searchPoi(String message) {
	// Searches with an empty city name and the user keyword; results arrive later in
	// onGetPoiResult.
	poiSearch.searchInCity(new
	PoiCitySearchOption().city("").keyword(message).pageNum(pageNum));
	}

	/**
	 * 更新位置信息
	 * 
	 * @param location
	 */
	void navigateTo(BDLocation location) {
		// mapView is set to null in onDestroy, so fixes that arrive after destruction are dropped
		// here.
		if (location == null || mapView == null) {
			return;
		}

		MyLocationData localMyLocationData = new MyLocationData.Builder()
				.accuracy(location.getRadius()).direction(100F)
				.latitude(location.getLatitude())
				.longitude(location.getLongitude()).build();
		// Recenters on the first fix only in picking mode, or on any fix while forceLocate is set;
		// in location-view mode with forceLocate false, the fixes that arrive each second change
		// nothing.
		if ((!getIntent().getBooleanExtra("is_location_view", false) && firstLocate)
				|| forceLocate) {
			// Saving first makes the returned result match the fix shown on the map.
			saveLocation(location);
			baiduMap.setMyLocationData(localMyLocationData);
			firstLocate = false;
			forceLocate = false;
			MapStatusUpdate statusUpdate = 
					MapStatusUpdateFactory.newLatLng(new LatLng(
							location.getLatitude(), location.getLongitude()));
			baiduMap.animateMapStatus(statusUpdate);
			showAddress(location.getAddrStr());
			baiduMap.hideInfoWindow();
		}
	}

	private void showAddress(String address) {
		findViewById(ViewIds.ll_show_location).setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
		locationDetailView.setVisibility(View.VISIBLE);
		locationDetailView.setText(address);
	}

	/**
	 * Must run after setContentView; initMap must run before hideZoomControls and setZoomLevel
	 * because both use mapView and baiduMap.
	 */
	private void initViews() {
		titleBar = (BaiduMapTitlebarView) findViewById(ViewIds.titleLayout);
		titleBar.setTitle(getString(StringResourceIds.map_title));
		requestButton = (ImageView) findViewById(ViewIds.request);
		progressBar = (ProgressBar) findViewById(ViewIds.location_progressBar);
		locationDetailView = (TextView) findViewById(ViewIds.location_detail);
		locationDetailLayout = LayoutInflater.from(getApplicationContext())
				.inflate(LayoutRes.location_detail, null);
		initMap();
		hideZoomControls();
		setZoomLevel(15);
	}

	private void initMap() {
		searchBar = (XSWSearchBar) findViewById(ViewIds.search_bar);
		headSearchLayout = (RelativeLayout) findViewById(ViewIds.head_search);
		mapView = (MapView) findViewById(ViewIds.bmapView);
		baiduMap = mapView.getMap();
		baiduMap.setMyLocationEnabled(true);
		// Kept in fields so onDestroy can recycle them; the current-position icon serves both as
		// the my-location marker and as the handleIntent marker.
		currentPositionIcon = BitmapDescriptorFactory
				.fromResource(DrawableIds.im_map_current_position);
		targetPositionIcon = BitmapDescriptorFactory
				.fromResource(DrawableIds.im_map_target_position);
		baiduMap
				.setMyLocationConfigeration(new MyLocationConfigeration(
						MyLocationConfigeration.LocationMode.NORMAL, true,
						currentPositionIcon));
	}

	// 初始化定位
	private void initLocation() {
		// A 1000 ms scan span requests a fix every second; with coordinate type bd09ll, the
		// latitude and longitude later saved are in that system.
		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(locationListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setAddrType("all");
		option.setCoorType("bd09ll");
		option.setScanSpan(1000);
		option.disableCache(true);
		// Asks for up to 5 nearby POIs within 1000 m, including their extra info.
		int poiNumber = 5;
		float meter = 1000f;
		option.setPoiNumber(poiNumber);
		option.setPoiDistance(meter);
		option.setPoiExtraInfo(true);

		locationClient.setLocOption(option);
		locationClient.start();

		// Both search objects report back to this activity's listener methods.
		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(this);
		poiSearch = PoiSearch.newInstance();
		poiSearch.setOnGetPoiSearchResultListener(this);

		// Unregistered in onDestroy; the receiver's onReceive is empty, so these two broadcasts
		// are received and ignored.
		IntentFilter filter = new IntentFilter();
		filter.addAction("permission check error");
		filter.addAction("network error");
		sdkReceiver = new SDKReceiver(this);
		registerReceiver(sdkReceiver, filter);
	}

	/**
	 * 绑定监听器
	 */
	private void bindListeners() {
		baiduMap.setOnMapStatusChangeListener(new MapStatusListener(this));
		baiduMap.setOnMarkerClickListener(new MarkerClickListener(this));
		baiduMap.setOnMyLocationClickListener(new MyLocationClickListener(this));
		requestButton.setOnClickListener(new LocateClickListener(this));
		titleBar.setOnTitleBarClickEvent(new TitlebarHandler(this));
		headSearchLayout.setOnClickListener(new ActionClickListener(this));
		searchBar.setOnActionChangedListener(new SearchBarCallbackAdapter(this));
	}

	final void returnResult() {
		// Does nothing until some location has been saved, so the screen stays open.
		if (resultParams == null || resultParams.isEmpty()) {
			return;
		}

		Intent i = new Intent();
		i.putExtra("key_location_latitude", (String) resultParams.get("key_location_latitude"));
		i.putExtra("key_location_longitude",(String) resultParams.get("key_location_longitude"));
		i.putExtra("is_geo_location_mode", false);
		i.putExtra("key_title_name", (String) resultParams.get("key_title_name"));
		i.putExtra("key_subtitle_name", (String) resultParams.get("key_subtitle_name"));
		i.setAction("com.huawei.rcs.map.action");
		// Coordinates travel as strings.
		setResult(Activity.RESULT_OK, i);
		finish();
	}

	protected void showSearchHead() {
		searchBar.setVisibility(View.GONE);
		headSearchLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * The whole-number level is converted to float and applied at once with setMapStatus, with no
	 * animation.
	 */
	public void setZoomLevel(int paramInt) {
		MapStatusUpdate localMapStatusUpdate = MapStatusUpdateFactory
				.zoomTo(paramInt * 1.0F);
		baiduMap.setMapStatus(localMapStatusUpdate);
	}

	public void saveLocation(BDLocation paramBDLocation) {
		// String concatenation turns a null address into "null" and a double into its decimal
		// text, e.g. 39.9 becomes "39.9"; title and subtitle get the same address.
		resultParams.put("key_title_name", "" + paramBDLocation.getAddrStr());
		resultParams
				.put("key_subtitle_name", "" + paramBDLocation.getAddrStr());
		resultParams.put("key_location_latitude",
				"" + paramBDLocation.getLatitude());
		resultParams.put("key_location_longitude",
				"" + paramBDLocation.getLongitude());
	}

	public void savePoiInfo(PoiInfo paramPoiInfo) {
		resultParams.put("key_title_name", "" + paramPoiInfo.name);
		resultParams.put("key_subtitle_name", "" + paramPoiInfo.name);
		resultParams.put("key_location_latitude",
				"" + paramPoiInfo.location.latitude);
		resultParams.put("key_location_longitude",
				"" + paramPoiInfo.location.longitude);
	}

	public void saveReverseGeoResult(ReverseGeoCodeResult resultDetai) {
		resultParams.put("key_title_name", "" + resultDetai.getAddress());
		resultParams.put("key_subtitle_name",
				"" + resultDetai.getAddress());
		resultParams.put("key_location_latitude",
				"" + resultDetai.getLocation().latitude);
		resultParams.put("key_location_longitude",
				"" + resultDetai.getLocation().longitude);
	}

	public void showPoiResults(List<PoiInfo> poiInfos) {
		// Clearing the map also removes the marker added by handleIntent. Each non-null POI gets a
		// marker whose zIndex is its list index, and only the entry at index 0 is saved and
		// centered; if that entry is null, nothing is selected.
		baiduMap.clear();
		poiNames.clear();
		for (int i = 0; i < poiInfos.size(); i++) {
			PoiInfo poiInfo = poiInfos.get(i);
			if (poiInfo != null) {
				LatLng localLatLng;
				localLatLng = poiInfo.location;
				String title = poiInfo.name;
				poiNames.put(localLatLng, title);
				MarkerOptions option = new MarkerOptions()
						.position(localLatLng).icon(targetPositionIcon)
						.anchor(0.5f, 0.2f).zIndex(i);
				baiduMap.addOverlay(option);

				if (i == 0) {
					savePoiInfo(poiInfo);
					MapStatusUpdate localMapStatusUpdate = MapStatusUpdateFactory
							.newLatLng(localLatLng);
					baiduMap.setMapStatus(localMapStatusUpdate);
					showAddress(title);
					baiduMap.hideInfoWindow();
				}
			}
		}
	}

	public void hideMapControls(boolean display) {
		// Acts only when display is true, which handleIntent passes in location-view mode; then it
		// hides the picking controls and drops the custom my-location icon.
		if (display) {
			titleBar.setRightVisibility(View.GONE);
			findViewById(ViewIds.location_layout).setVisibility(View.GONE);
			headSearchLayout.setVisibility(View.GONE);
			baiduMap
					.setMyLocationConfigeration(new MyLocationConfigeration(
							MyLocationConfigeration.LocationMode.NORMAL, true,
							null));
		}
	}

	protected void showSearchBar() {
		headSearchLayout.setVisibility(View.GONE);
		searchBar.setVisibility(View.VISIBLE);
		searchBar.show();
	}

	/**
	 * 隐藏缩放控件
	 */
	public void hideZoomControls() {
		// Hides the first ZoomControls child found among the map view's children.
		int n = mapView.getChildCount();
		View child = null;
		for (int i = 0; i < n; i++) {
			View view = mapView.getChildAt(i);
			if (view instanceof ZoomControls) {
				child = view;
				break;
			}
		}
		child.setVisibility(View.GONE);
	}

	public void handleIntent() {
		Intent intent = getIntent();
		boolean isLocationView = intent.getBooleanExtra("is_location_view",
				false);
		String address = intent.getStringExtra("address");
		hideMapControls(isLocationView);
		if (isLocationView) {
			// Latitude and longitude arrive as string extras and are parsed with Double.valueOf;
			// the address is stored under the same point in poiNames.
			double latitude = Double
					.valueOf(intent.getStringExtra("latitude"));
			double longitude = Double.valueOf(intent
					.getStringExtra("longitude"));
			LatLng point = new LatLng(latitude, longitude);
			MarkerOptions option = new MarkerOptions().position(point)
					.icon(currentPositionIcon).anchor(0.5f, 0.2f).zIndex(0);
			baiduMap.addOverlay(option);
			MapStatusUpdate mapStatus = MapStatusUpdateFactory
					.newLatLng(point);
			baiduMap.setMapStatus(mapStatus);
			poiNames.put(point, address);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The map SDK must be initialized before the layout holding the MapView is inflated.
		SDKInitializer.initialize(getApplicationContext());
		// The no-title feature must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutRes.activity_location);
		initViews();
		initLocation();
		bindListeners();
		// Runs last because it uses baiduMap, titleBar and headSearchLayout, which earlier steps
		// set up.
		handleIntent();
	}

	@Override
	protected void onDestroy() {
		// Location updates stop before the map is torn down; clearing mapView afterwards makes
		// navigateTo ignore any late fix.
		locationClient.stop();
		baiduMap.setMyLocationEnabled(false);
		mapView.onDestroy();
		poiSearch.destroy();
		geoCoder.destroy();
		mapView = null;
		unregisterReceiver(sdkReceiver);
		if (currentPositionIcon != null) {
			currentPositionIcon.recycle();
		}
		if (targetPositionIcon != null) {
			targetPositionIcon.recycle();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// The MapView needs these lifecycle calls forwarded so it can pause and resume rendering.
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult arg0) {
	}

	@Override
	public void onGetPoiResult(PoiResult result) {
		// A null or not-found result shows a short toast; any other error code besides NO_ERROR is
		// dropped without notice.
		if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
			Toast.makeText(this, "\u62b1\u6b49\uff0c\u672a\u627e\u5230\u7ed3\u679c",
					Toast.LENGTH_SHORT).show();
			return;
		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			showPoiResults(result.getAllPoi());
		}
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {

	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		// Results without a location are ignored; otherwise the address overwrites the current
		// selection and is shown.
		if (result == null || result.getLocation() == null) {
			return;
		}
		saveReverseGeoResult(result);
		showAddress(result.getAddress());
	}

	/**
	 * Holds a reference to the activity, but onReceive does nothing with the broadcasts it gets.
	 */
	static class SDKReceiver extends BroadcastReceiver {
		final LocationActivity locationActivity;

		SDKReceiver(LocationActivity location) {
			this.locationActivity = location;
		}

		@Override
		public void onReceive(Context paramContext, Intent paramIntent) {
		}
	}
}
