/*
 * Lets the user pick a point on a Baidu map and returns that point's address and coordinates to
 * the caller. initView zooms the map to 13, starts the location client, loads the marker icon and
 * registers a long-press handler. Each long-press stores the point, redraws a single marker and
 * starts a reverse geocode whose answer fills locationName. The location listener moves the
 * my-location dot and recenters the camera once, on the first fix. The right title action packs
 * locationName and the last long-pressed coordinates into the result, and the lifecycle methods
 * start and stop location tracking and release the geocoder and map view.
 */
package com.cyverel.bus.passenger.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.InjectView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.holder.UserBusHolder;
import com.cyverel.bus.passenger.ui.BaseActivity;
import com.cyverel.bus.passenger.util.LogUtil;

public class UIChoiceArea extends BaseActivity implements OnGetGeoCoderResultListener{

	private MapView mapView;
	/**
	 * Result extra keys; the caller reads the address and destination coordinates under these
	 * names.
	 */
	public static String RESULT_FOR_AREA = "result_for_area";
	public static String RESULT_FOR_TO_LAT = "result_for_to_lat";
	public static String RESULT_FOR_TO_LNG = "result_for_to_lng";

	public static String RESULT_FOR_FROM_LNG = "result_for_from_lng";
	public static String RESULT_FOR_FROM_LAT = "result_for_from_lat";

	private BaiduMap mBaiduMap;
	// UI相关
	boolean isFirstLoc = true;// 是否首次定位

	private MyLocationConfiguration.LocationMode mCurrentMode;

	BitmapDescriptor mCurrentMarker;

	private BitmapDescriptor mMarker;

	Marker marker;

	/**
	 * Last long-pressed point, null until the first long-press; updateMapState checks for that
	 * null.
	 */
	private LatLng currentPt;
	/**
	 * Created in initView; its answers arrive in this activity's onGetReverseGeoCodeResult.
	 */
	GeoCoder mSearch = null; // 搜索模块

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Confirm. If the user never long-pressed, the name is empty and both coordinates are sent
		// as "0.0".
		if (v.getId() == R.id.txt_action_right) {

			Intent intent = new Intent();
			Bundle b = new Bundle();
			b.putString(RESULT_FOR_AREA, locationName);
			b.putString(RESULT_FOR_TO_LAT,locationlat + "");
			b.putString(RESULT_FOR_TO_LNG,loacationLong + "");

			intent.putExtras(b);

			// The coordinates travel as strings, so the caller has to parse them.
			setResult(RESULT_OK, intent);
			UserBusHolder.costs.clear();
			finish();



		}
		if (v.getId() == R.id.lin_area) {
			startActivity(this, UISearchArea.class);
		}
	}

	@InjectView(R.id.et_map_search)
	EditText et_map_search;

	@Override
	protected void initView() {
		setContentView(R.layout.ui_chooice_area);

		initTitle("选择地点", "确定", true);


		mapView = (MapView) findViewById(R.id.map_view);
		mBaiduMap = mapView.getMap();
		// Set before the first fix, so the later newLatLng recenter keeps zoom 13.
		MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(13.0f);
		mBaiduMap.setMapStatus(msu);


		mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
		mBaiduMap
				.setMyLocationConfigeration(new MyLocationConfiguration(
						mCurrentMode, true, mCurrentMarker));

		// Must run before onStart, which calls mLocClient without a null check.
		initLocation();
		// The icon must be loaded before any long-press, because addOverlays draws nothing while
		// mMarker is null.
		initMarker();
		mBaiduMap.setOnMapLongClickListener(new BaiduMap.OnMapLongClickListener() {

			@Override
			public void onMapLongClick(LatLng point) {

				currentPt = point;
				updateMapState();

			}
		});

		mSearch = GeoCoder.newInstance();
		mSearch.setOnGetGeoCodeResultListener(this);

		findViewById(R.id.lin_area).setOnClickListener(this);
	}

	private void initLocation() {
		myListener = new MyLocationListenner();
		mBaiduMap.setMyLocationEnabled(true);
		mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
		mLocClient = new LocationClient(this);

		mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
				mCurrentMode, true, mCurrentMarker));

		mLocClient.registerLocationListener(myListener);

		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		// Requests a fix about every 1000 ms with GPS enabled, in bd09ll coordinates, so fixes are
		// plotted on the map without conversion.
		option.setScanSpan(1000);
		mLocClient.setLocOption(option);
		mLocClient.start();
	}

	@Override
	protected void initData(Bundle bundle) {

	}

	// 定位相关
	LocationClient mLocClient;
	public MyLocationListenner myListener;

	
	/**
	 * Empty until a reverse-geocode answer arrives, and confirm returns it as it is at that
	 * moment.
	 */
	private String locationName = "";

	@Override
	public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

		// This address becomes the name returned on confirm. A failed lookup has none (null).
		locationName = reverseGeoCodeResult.getAddress();
		showToast(locationName == null ? "抱歉，未能找到结果" : locationName);
	}

	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	protected void onStart() {
		super.onStart();
		// 开启定位图层
		mBaiduMap.setMyLocationEnabled(true);
		// initLocation has already started the client, so this check avoids a second start right
		// after creation. It still restarts the client after onStop has stopped it.
		if (!mLocClient.isStarted()) {
			mLocClient.start();
		}
	}

	protected void onStop() {
		super.onStop();
		mBaiduMap.setMyLocationEnabled(false);
		mLocClient.stop();
	}

	protected void onDestroy() {
		// Both are released before the superclass teardown.
		mSearch.destroy();
		mapView.onDestroy();
		super.onDestroy();
	}

	/**
	 * Only a non-null point is drawn and geocoded; the formatted text is only logged.
	 */
	private void updateMapState() {

		String state = "";
		if (currentPt == null) {

		} else {
			state = String.format(",当前经度： %f 当前纬度：%f", currentPt.longitude,
					currentPt.latitude);
			addOverlays(currentPt.latitude, currentPt.longitude);
			LogUtil.e("state" + state);

		}
		state += "\n";

	}

	/**
	 * Confirm reads the coordinates stored here at once, before the geocode answer comes back. A
	 * quick confirm can therefore pair new coordinates with the previous address.
	 */
	private void addOverlays(double latitude, double longitude) {
		locationlat = latitude;
		loacationLong = longitude;

		LatLng ptCenter = new LatLng(locationlat, loacationLong);
		mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter));

		if (mBaiduMap != null) {
			// clear removes every overlay, so only the newest marker stays on the map.
			mBaiduMap.clear();
		}
		LatLng latLng = new LatLng(latitude, longitude);

		if (null != mMarker) {

			OverlayOptions options = new MarkerOptions().position(latLng)
					.icon(mMarker).zIndex(5);

			marker = (Marker) mBaiduMap.addOverlay(options);
			Bundle bundle = new Bundle();

			marker.setExtraInfo(bundle);
		}
	}

	private void initMarker() {

		mMarker = BitmapDescriptorFactory
				.fromResource(R.mipmap.icon_locatin_qidian);
	}

	/**
	 * 定位SDK监听函数
	 */
	public class MyLocationListenner implements BDLocationListener {

		/**
		 * Runs for each fix, about once a second given the scan span set in initLocation.
		 */
		@Override
		public void onReceiveLocation(BDLocation location) {
			// map view 销毁后不在处理新接收的位置
			if (location == null || mapView == null) {
				return;
			}
			MyLocationData locData = new MyLocationData.Builder()
					.accuracy(location.getRadius())
					// 此处设置开发者获取到的方向信息，顺时针0-360
					.direction(100).latitude(location.getLatitude())
					.longitude(location.getLongitude()).build();

			mBaiduMap.setMyLocationData(locData);
			// Only the first fix recenters the camera. Later fixes only move the dot, so the map
			// does not snap back every second while the user pans to pick a point.
			if (isFirstLoc) {
				isFirstLoc = false;
				LatLng ll = new LatLng(location.getLatitude(),
						location.getLongitude());
				MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
				mBaiduMap.animateMapStatus(u);
			}


		}

		public void onReceivePoi(BDLocation poiLocation) {

		}
	}

	/**
	 * Coordinates of the last long-press, 0.0 until one happens.
	 */
	private double loacationLong;
	private double locationlat;
}
