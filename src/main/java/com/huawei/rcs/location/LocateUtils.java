/*
 * Builds a cell-tower and Wi-Fi location request, posts it as JSON to a network location endpoint
 * and turns the reply into a Location. It also offers helpers for forward and reverse geocoding, a
 * Play Services availability check and a comparison of two fixes. requestLocation drives the main
 * path: it gathers the radio arrays that providerType selects, wraps them with SIM and phone-type
 * fields, posts the JSON and parses the response. The access token makes a round trip through the
 * "locate_param" StoredValues: requestLocation reads it into each request, and parseLocateResult
 * stores any non-empty token the server returns. getCellTowerInfoJsonArray fills the static
 * country and network codes before the cell helpers read them, and the hasMCCAndMNC flag tells
 * those helpers whether the codes are current.
 */
package com.huawei.rcs.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.model.LatLng;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 定位工具类，提供各种工具函数
 */
public class LocateUtils {
	/**
	 * 手机当前驻留网络的移动国家码
	 */
	private static int mobileCountryCode;

	/**
	 * 手机当前驻留网络的移动网络码
	 */
	private static int mobileNetworkCode;

	static int locateState = 0;
	
	/**
	 * providerType: 2 同时使用基站和WIFI信息, 0 仅使用基站信息, 其他值仅使用WIFI信息
	 */
	public static Location requestLocation(final Context mContext, int providerType) {
		// Stays null unless the CDMA fallback or a parsed reply supplies a fix, so the caller
		// receives null on every failure path.
		Location location = null;
		final TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);		
		final WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
		final JSONArray cellTowerJsonArray;
		final JSONArray wifiTowerJsonArray;
        // Mode 2 sends both arrays, mode 0 sends only cell towers, and any other value (for
        // example 1) sends only Wi-Fi. The array left null is then omitted from the request by
        // wrapLocateRequestParam.
        if (2 == providerType){
        	cellTowerJsonArray = LocateUtils.getCellTowerInfoJsonArray(telephonyManager);
        	wifiTowerJsonArray = LocateUtils.getWifiTowerInfoJsonArray(wifiManager);
        } else if (0 == providerType){
        	cellTowerJsonArray = LocateUtils.getCellTowerInfoJsonArray(telephonyManager);
        	wifiTowerJsonArray = null;
        } else {
        	cellTowerJsonArray = null;
        	wifiTowerJsonArray = LocateUtils.getWifiTowerInfoJsonArray(wifiManager);
        }
                
		// 获取用于请求位置的参数
		StoredValues sharedPreferences = new StoredValues(mContext, "locate_param");
		// The token was saved by an earlier parseLocateResult call; an empty token is left out of
		// the request by wrapLocateRequestParam.
		String accessToken = sharedPreferences.getValue("access_token");
		// The phone type read once here sets radio_type in the request and also decides below
		// whether an unusable reply gets the CDMA fallback.
		int phoneType = telephonyManager.getPhoneType();
		
		JSONObject locateRequest = LocateUtils.buildLocateRequest(telephonyManager,
				 														   phoneType,
				  														   accessToken,
				  														   cellTowerJsonArray,
		 																   wifiTowerJsonArray);
		// 日志中不输出access_token
		LocationLogger.printInfo("Location", "LocateUtils", "requestLocationUpdates", "query request param:" + locateRequest.toString().replaceAll("\"access_token\"\\s*:\\s*\"[^\"]*\"", "\"access_token\":\"***\""));
		//首先发起请求，尝试获得位置
		HttpResponse response = LocateUtils.postLocateRequest(locateRequest);
		// A null response means the POST threw an exception, so no reply exists to parse and null
		// is returned.
		if(response==null){
			LocationLogger.printInfo("Location", "LocateUtils", "requestLocationUpdates", "response is null");
		}else{
			int statusCode = response.getStatusLine().getStatusCode();
			HttpEntity responseEntity = response.getEntity();
			// A non-200 status or a missing body triggers the fallback only for non-GSM phones; a
			// GSM phone falls through and still tries to read and parse the body below.
			if (HttpStatus.SC_OK != statusCode || responseEntity == null) {
				LocationLogger.printWarning("Location", "LocateUtils", "requestLocationUpdates", "response phoneType: "+phoneType);
				if(TelephonyManager.PHONE_TYPE_GSM != phoneType) {
					//如果不是GSM手机，则走手机获取的CDMA基站信息
					CdmaCellLocation myCDMACellLoc = (CdmaCellLocation) telephonyManager.getCellLocation();
					if (myCDMACellLoc != null) {
						// 基站经纬度以0.25秒为单位
						double selflat = ((double) myCDMACellLoc.getBaseStationLatitude()) / 14400.0;
						double selflon = ((double) myCDMACellLoc.getBaseStationLongitude()) / 14400.0;
						LocationLogger.printWarning("Location", "LocateUtils", "requestLocationUpdates", "response status: "+statusCode+"myCDMACellLoc is not null, getBaseStationLatitude:" + selflat + "getBaseStationLongitude" + selflon);
						// The open ranges reject the exact poles and ±180 as well as out-of-range
						// raw values; such a fix falls through to the warning and a null return.
						if ((-90 < selflat && selflat < 90) && (-180 < selflon && selflon < 180)) {
							// This fix carries only coordinates and the current time, with no
							// accuracy, unlike fixes parsed from a server reply.
							location = new Location("geolocation");
							location.setLatitude(selflat);
							location.setLongitude(selflon);
							location.setTime(System.currentTimeMillis());
							return location;
						}
					}
					LocationLogger.printWarning("Location", "LocateUtils", "requestLocationUpdates", "statusCode is non-ok or the message entity of this response is null");
					return location;
				}
			}
				
			try {
				// Failures of any kind while reading or parsing land in the catch below and leave
				// the result null. This includes a NumberFormatException from the accuracy field.
				String responseString = EntityUtils.toString(responseEntity);
				LocationLogger.printWarning("Location", "LocateUtils", "requestLocationUpdates", "response string:" + responseString.replaceAll("\"access_token\"\\s*:\\s*\"[^\"]*\"", "\"access_token\":\"***\""));

				Location tempLocation = parseLocateResult(mContext, responseString);         
				if (tempLocation != null) {
					location = tempLocation;
				}
				

			} catch (Exception ex) {
				LocationLogger.printWarning("Location", "LocateUtils", "requestLocationUpdates", "requestLocationUpdates fail to:\n"+ ex.toString());
			}
		}
		return location;
	}
	
	
	/**
	 * Expects a body with an optional access_token and a location object holding latitude,
	 * longitude and accuracy. Returns null for an empty body or when any required key is missing.
	 */
	private static Location parseLocateResult(final Context mContext, String responseString) {
		Location location = null;
		if (!TextUtils.isEmpty(responseString)) { // 成功获取位置信息, 非空
			Location tempLocation = new Location("geolocation");
			try {
				JSONObject jsonLocation = new JSONObject(responseString);
				String accessToken = "";
				// The token is stored before the location is read, so a reply that carries a token
				// but no location still refreshes the saved token.
				if(jsonLocation.has("access_token")){
					accessToken = jsonLocation.getString("access_token");
				}
				if(!TextUtils.isEmpty(accessToken)){
					StoredValues sharedPreferences = new StoredValues(mContext, "locate_param");
					sharedPreferences.putValue("access_token", accessToken);
				}
				
				JSONObject jsonGeoLocation = jsonLocation.getJSONObject("location");
				tempLocation.setLatitude(jsonGeoLocation.getDouble("latitude"));
				tempLocation.setLongitude(jsonGeoLocation.getDouble("longitude"));
				// Accuracy is read as a string and then parsed, so a JSON number 25 becomes "25"
				// and then 25.0f. A non-numeric value throws NumberFormatException, which this
				// method does not catch; requestLocation's catch-all handles it.
				String accuracy = jsonGeoLocation.getString("accuracy");
				tempLocation.setAccuracy(Float.parseFloat(accuracy));
				tempLocation.setTime(System.currentTimeMillis());
				location = tempLocation;
			} catch (JSONException ex2) {
				LocationLogger.printWarning("Location", "LocateUtils", "parseLocateResult", "parseLocateResult fail to:\n"+ ex2.toString());
			}
		}
		return location;
	}
	/**
	 * Reads results[0].geometry.location from a geocode reply such as the one geocodeAddress
	 * returns. Returns null when the array is empty or any key is missing, since org.json reports
	 * both cases as JSONException.
	 */
	public static LatLng getGeoPoint(JSONObject jsonObject) {
		
		Double lon = new Double(0);
		Double lat = new Double(0);

		try {

			lon = ((JSONArray)jsonObject.get("results")).getJSONObject(0)
					.getJSONObject("geometry").getJSONObject("location")
					.getDouble("lng");

			lat = ((JSONArray)jsonObject.get("results")).getJSONObject(0)
					.getJSONObject("geometry").getJSONObject("location")
					.getDouble("lat");
			LocationLogger.printInfo("Location", "LocateUtils", "getGeoPoint", "lat:" + lat+"lon:"+lon);


		} catch (JSONException ex) {
			ex.printStackTrace();
			return null;
		}
		return new LatLng(lat, lon);
	}
	/**
	 * Returns "formatted address;first component long name". The result is an empty string when
	 * the connection cannot be opened or the reply cannot be parsed.
	 */
	public static String reverseGeocode(final double mLatitude,final double mLongitude) {
		InputStreamReader mInputStreamReader = null;
		BufferedReader mBufferedReader = null;
		String mLocalityName=""; 
		HttpURLConnection con = null;
		
		try {
			// Only the language code of the default locale is used; "zh" is sent as "zh-CN", and
			// other codes such as "en" are sent unchanged.
			String country = Locale.getDefault().getLanguage();
			if (country.equalsIgnoreCase("zh")) {
				country = "zh-CN";
			}
			URL serverAddress = null;
			serverAddress = new URL("https://maps.googleapis.com/maps/api/geocode/json?latlng=" + mLatitude + "," + mLongitude + "&language=" + country + "&sensor=true");
			LocationLogger.printInfo("Location", "LocateUtils", "reverseGeocode", "serverAddress: "+serverAddress);
			// Set up the initial connection
			con = (HttpURLConnection) serverAddress.openConnection();
			con.setRequestMethod("GET");
			con.setDoOutput(false);
			// Reads give up after 59000 ms.
			con.setReadTimeout(59000);
			con.connect();
		} catch (Exception ex) {
			LocationLogger.printInfo("Location", "LocateUtils", "reverseGeocode", "GetCity.reverseGeocode() error");
			return mLocalityName;
		}

		try {
			/** StringBuilder to hold the JSON */
			StringBuilder sb = new StringBuilder();
			String line = null;
			mInputStreamReader = new InputStreamReader(con.getInputStream(),"UTF-8");
			mBufferedReader = new BufferedReader(mInputStreamReader);
			// Lines are joined with no separator, which the JSON parser accepts because whitespace
			// between tokens is optional.
			line = mBufferedReader.readLine();
			while (line != null) {
				sb.append(line);
				line = mBufferedReader.readLine();
			}
			try {
				// Both lookups parse the same text, so either both succeed or the first one throws
				// and the name stays empty. Example: formatted address "1 Main St, Town" with
				// first component "1" yields "1 Main St, Town;1".
				Iterator i = ((List) parseGeocodeResponse(sb.toString()).get("results")).iterator();
				if (i.hasNext()) {
					Map m = (Map)i.next();
					mLocalityName = ""+m.get("formatted_address");
				}

				Iterator i1 = ((List) parseGeocodeResponse(sb.toString()).get("address_components")).iterator();
				if (i1.hasNext()) {
					Map m = (Map)i1.next();
					mLocalityName = mLocalityName + ";"+m.get("long_name");
				}
	
			} catch (JSONException ex) {
				LocationLogger.printInfo("Location", "LocateUtils", "reverseGeocode", "json data can't be parsed");
			}
			// The readers are closed here on success and in the catch block below on failure.
			mBufferedReader.close();
			mInputStreamReader.close();
			LocationLogger.printInfo("Location", "LocateUtils", "reverseGeocode", "localityName: "+mLocalityName);
			return mLocalityName;
	 
		} catch (Exception ex) {
			try {
				if (mBufferedReader != null) {
					mBufferedReader.close();
				}
				if (mInputStreamReader != null) {
					mInputStreamReader.close();
				}
				LocationLogger.printInfo("Location", "LocateUtils", "reverseGeocode", "can't get localityName.");
				return mLocalityName;

			} catch (Exception ext) {
			}
		}
		// Reached only when closing the readers inside the catch block itself throws.
		LocationLogger.printInfo("Location", "LocateUtils", "reverseGeocode", "GetCity.reverseGeocode() error");

		return mLocalityName;
	}
	/**
	 * 获取与Wifi信号相关的信息, 如附近的WIFI.
	 * 
	 */
	private static JSONArray getWifiTowerInfoJsonArray(WifiManager wifiManager) {
		LocationLogger.printInfo("Location", "LocateUtils", "getWifiTowerInfoJsonArray", null);
		// Null means Wi-Fi is off or a JSON error occurred, and the request then omits
		// wifi_towers. An empty array means Wi-Fi is on but there were no scan results.
		JSONArray wifiTowerJsonArray = null;
		if (!wifiManager.isWifiEnabled()) {
			return wifiTowerJsonArray;
		}
		try {
			wifiTowerJsonArray = new JSONArray();
			List<ScanResult> scanResultList = wifiManager.getScanResults();
			if (scanResultList != null) {
				for (int pos = 0, length = scanResultList.size(); pos < length; pos++) {
					JSONObject wifiTower = new JSONObject();
					ScanResult scanResult = scanResultList.get(pos);
					// Each entry carries the access point's BSSID, SSID and level from the last
					// scan; no new scan is started here.
					wifiTower.put("mac_address", scanResult.BSSID);
					wifiTower.put("ssid", scanResult.SSID);
					wifiTower.put("signal_strength", scanResult.level);
					wifiTowerJsonArray.put(wifiTower);
				}
			}
		} catch (JSONException ex) {
			LocationLogger.printInfo("Location", "LocateUtils", "getWifiTowerInfoJsonArray", "fail to addWifiTowerInfo!\n"+ ex.toString());
			wifiTowerJsonArray = null;
		}
		return wifiTowerJsonArray;
	}
	
	
	
	/**
	 * 获取当前小区及邻近小区的基站信息.
	 * 
	 */
	private static JSONArray getCellTowerInfoJsonArray(TelephonyManager telephonyManager) {
		// The flag stays false unless both codes parse, so codes left in the static fields by an
		// earlier call are not attached to this request.
		boolean hasMCCAndMNC = false;
		LocationLogger.printInfo("Location", "LocateUtils", "getCellTowerInfoJsonArray", "getCellTowerInfoJsonArray");
		JSONArray cellTowerJsonArray = new JSONArray();
		String networkOperator = telephonyManager.getNetworkOperator();
		if (!TextUtils.isEmpty(networkOperator)&&("null"!=networkOperator)) {
			LocationLogger.printInfo("Location", "LocateUtils", "getCellTowerInfoJsonArray", "networkOperator: "+networkOperator);
			try {
				// The first three digits are the country code and the rest are the network code,
				// so "12345" gives 123 and 45. A string shorter than three characters or one with
				// non-digits throws, and the error is logged.
				mobileCountryCode = Integer.parseInt(networkOperator.substring(0, 3));
				mobileNetworkCode = Integer.parseInt(networkOperator.substring(3));
				hasMCCAndMNC = true;
			} catch (Exception ex) {
				LocationLogger.printWarning("Location", "LocateUtils", "getCellTowerInfoJsonArray", "failed to get MCC&MNC : " + ex.toString());
			}
		}
        
		// The serving cell is added first and the neighbours after it, so when the serving cell is
		// known it is the first array element.
		addCurrentCellTowerInfo(cellTowerJsonArray, telephonyManager, hasMCCAndMNC);
		addNeighboringCellInfo(cellTowerJsonArray, telephonyManager, hasMCCAndMNC);
		return cellTowerJsonArray;
	}
	/**
	 * Same value as the platform's CDMA phone type constant.
	 */
	private final static int CDMA_PHONE = 2;
	/**
	 * 构造定位请求并返回，使用WIFI和Cell参数生成公有参数。如果Wifi和Cell不可用，则公有参数不携带Wifi和Cell参数。
	 */
	private static JSONObject wrapLocateRequestParam(TelephonyManager telephonyManager,
													 int phoneType,
													 String token,
													 String radioType,
													 boolean needAddress,
													 String addressLanguage,
													 JSONObject geoposition,
													 JSONArray cellTowers,
													 JSONArray wifis) {
		// Every request carries version, host and request_address; each other field is added only
		// when its input is present.
		JSONObject request = new JSONObject();
		try {
			String serverHost = "maps.google.com";
			
			request.put("version", "1.1.0");
			request.put("host", serverHost);

			if (!TextUtils.isEmpty(token)) {
				request.put("access_token", token);
			}
			//获取sim的mcc,mnc
			String simOperator = telephonyManager.getSimOperator();
			// Example: "12345,67890" is cut to "12345" and "1234567" to "12345", giving home codes
			// 123 and 45. An operator of six characters or fewer, such as "123456", is kept whole
			// and gives 123 and 456.
			if (!TextUtils.isEmpty(simOperator)) {
				if (simOperator.length() > 6) { //包含多个运营商号码时以逗号分隔，取第一个，否则取前5位
					if (simOperator.contains(",")){
						simOperator = simOperator.split(",")[0];
					}else {
						simOperator = simOperator.substring(0, 5);
					}					
				}
				int homeMobileCountryCode = Integer.parseInt(simOperator.substring(0, 3));
				int homeMobileNetworkCode = Integer.parseInt(simOperator.substring(3));
				request.put("home_mobile_country_code", homeMobileCountryCode);
				request.put("home_mobile_network_code", homeMobileNetworkCode);
			}
			// Phone types other than GSM and CDMA send no radio_type.
			if(TelephonyManager.PHONE_TYPE_GSM == phoneType){
				request.put("radio_type", "gsm");
			}else if(LocateUtils.CDMA_PHONE == phoneType){
				request.put("radio_type", "cdma");
			}
			// The radioType argument is written under the carrier key.
			if(!TextUtils.isEmpty(radioType)){
				request.put("carrier", radioType);
			}
			request.put("request_address", needAddress);
			if(!TextUtils.isEmpty(addressLanguage)){
				request.put("address_language", addressLanguage);
			}
			if(null != geoposition){
				request.put("location", geoposition);
			}
			if (cellTowers != null) {
				request.put("cell_towers", cellTowers);
			}

			if (wifis != null) {
				request.put("wifi_towers", wifis);
			}
			
		} catch (JSONException ex2) {
			LocationLogger.printWarning("Location", "LocateUtils", "wrapLocateRequestParam", "fail to:\n"+ ex2.toString());
			return null;
		}

		return request;
	}
	
	
	/**
	 * Fixes the optional arguments, so these requests never carry carrier, address_language or
	 * location, and they always send request_address as false.
	 */
	private static JSONObject buildLocateRequest(TelephonyManager telephonyManager,
														  int phoneType,
														  String token,
														  JSONArray cellTowers,
														  JSONArray wifis) {
		return wrapLocateRequestParam(telephonyManager, phoneType,
										token, null, false, null, null ,cellTowers, wifis);
	}
	/**
	 * 根据地址查询地理编码信息
	 * @param address 地址
	 * @return 查询结果, 失败时为空的JSONObject
	 */
	public static JSONObject geocodeAddress(String address) {

		// Network errors are swallowed and leave the buffer empty. Parsing "" then throws
		// JSONException, and the empty object created below is returned.
		LocationLogger.printInfo("Location", "LocateUtils", "getLocationInfo", "address:" + address);
		String submitURL = null;
		HttpPost mHttpPost = null;
		HttpClient mHttpClient = null;
		HttpResponse response = null;
		StringBuilder buf = new StringBuilder();
		JSONObject jsonObject = new JSONObject();
		try {
			// The address is form-encoded as UTF-8, so "a b" becomes "a+b".
			submitURL = "https://maps.google.com/maps/api/geocode/json?address=" + URLEncoder.encode(address, "UTF-8")
					+ "&sensor=false";
			mHttpPost = new HttpPost(submitURL);
			mHttpClient = new DefaultHttpClient();

			buf = new StringBuilder();
			response = mHttpClient.execute(mHttpPost);
			InputStream inputStream = response.getEntity().getContent();
			int ch;

			while ((ch = inputStream.read()) != -1) {
				buf.append((char) ch);
			}

		} catch (ClientProtocolException e) {
		} catch (IOException e) {
		}

		try {
			jsonObject = new JSONObject(buf.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}
	
	/**
	 * Appends one entry per neighbouring cell with its CID, LAC and RSSI. A null list adds
	 * nothing, and a JSONException stops the loop but keeps the entries already added.
	 */
	private static void addNeighboringCellInfo(JSONArray cellTowerJsonArray, TelephonyManager telephonyManager, boolean hasMCCAndMNC) {
		LocationLogger.printInfo("Location", "LocateUtils", "addNeighboringCellInfo", "cellTowerJsonArray="+cellTowerJsonArray+",telephonyManager="+telephonyManager+",hasMCCAndMNC="+hasMCCAndMNC);
		List<?> neighboringCellInfoList = (ArrayList<?>) telephonyManager.getNeighboringCellInfo();
		if(neighboringCellInfoList == null) {
			return;
		}
		try {
			
			int size = neighboringCellInfoList.size();
			LocationLogger.printInfo("Location", "LocateUtils", "addNeighboringCellInfo", "NeighboringCellInfo list length="+size);
			for (int pos = 0; pos < size; pos++) {
				NeighboringCellInfo neighboringCellInfoEntry = (NeighboringCellInfo) neighboringCellInfoList.get(pos);
				JSONObject neighboringCell = new JSONObject();
				neighboringCell.put("cell_id", neighboringCellInfoEntry.getCid());
				neighboringCell.put("location_area_code", neighboringCellInfoEntry.getLac());
				neighboringCell.put("signal_strength", neighboringCellInfoEntry.getRssi());
				if (hasMCCAndMNC) {
					neighboringCell.put("mobile_country_code", mobileCountryCode);
					neighboringCell.put("mobile_network_code", mobileNetworkCode);
				}
				cellTowerJsonArray.put(neighboringCell);
			}
		} catch (JSONException ex2) {
			LocationLogger.printWarning("Location", "LocateUtils", "addNeighboringCellInfo", "fail to addNeighboringCellInfo:\n"+ ex2.toString());
		}
	}
	
	/**
	 * True only for ConnectionResult.SUCCESS; any other status, such as a missing or outdated Play
	 * Services install, gives false.
	 */
	public static boolean isGooglePlayServicesAvailable(Context context) {  
		if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {  
		    return true;  
		} 
		return false;  
	}
	
	/**
	 * Determines whether one Location reading is better than the current
	 * Location fix: it must be more accurate, or newer and not less accurate,
	 * or newer, not significantly less accurate and from the same provider
	 * @param location  The new Location that you want to evaluate
	 * @param currentBestLocation  The current
	 *Location fix, to which you want to compare the new
	 *one; if null, the new one is better
	 */
	public static boolean isBetterLocation(Location location,
			Location currentBestLocation) {
		// The new location must be non-null. A null current best makes the answer true without
		// reading any fields.
		boolean isBetter = true;
		if (currentBestLocation != null) {
			long timeDelta = location.getTime() - currentBestLocation.getTime();
			// Two minutes is 120000 ms. A fix that is 180000 ms newer wins outright and one that
			// is 180000 ms older loses outright, whatever its accuracy.
			boolean isSignificantlyNewer = timeDelta > 2 * 60 * 1000;
			boolean isSignificantlyOlder = timeDelta < -2 * 60 * 1000;
			boolean isNewer = timeDelta > 0;
			// If it's been more than two minutes since the current location,
			//use the new location
			if (isSignificantlyNewer) {
				isBetter = true;
				// If the new location is more than two minutes older, it must
				//be worse
			} else if (isSignificantlyOlder) {
				isBetter = false;
			} else {
				// Accuracy is a radius, so a smaller value is better. The difference is truncated
				// to int, so 200.9 counts as 200 and is not treated as significantly worse.
				int accuracyDelta = (int) (location.getAccuracy() -
						currentBestLocation.getAccuracy());
				boolean isLessAccurate = accuracyDelta > 0;
				boolean isMoreAccurate = accuracyDelta < 0;
				boolean isSignificantlyLessAccurate = accuracyDelta > 200;
				// Check if the old and new location are from the same provider
				boolean isFromSameProvider = isSameProvider(location.getProvider(),
						currentBestLocation.getProvider());
				// Example: old 300 m against new 50 m gives -250, and the new fix wins. New 300 m
				// against old 200 m gives 100, and the new fix wins only if it is newer and from
				// the same provider. New 450 m against old 200 m gives 250, and the new fix loses.
				if (isMoreAccurate) {
					isBetter = true;
				} else if (isNewer && !isLessAccurate) {
					isBetter = true;
				} else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
					isBetter = true;
				} else {
					isBetter = false;
				}
			}
		}
		return isBetter;
	}
	
	
	public static boolean isProviderEnabled(LocationManager locationManager, String provider) {
		return locationManager.isProviderEnabled(provider);
	}
	/**
	 * Checks whether two
	 *providers are the same
	 */
	private static boolean isSameProvider(String provider1,
			String provider2) {
		// Two null providers count as equal; a null on one side only does not.
		if (provider1 == null) {
			return provider2 == null;
		}
		return provider1.equals(provider2);
	}
	
	/** Parse response from the geocoder into a map */
	public static Map parseGeocodeResponse(String jsonString) throws JSONException {

		// Keeps only the first result: its formatted_address under "results" and its first
		// component's long_name under "address_components", each in a one-element list that
		// reverseGeocode iterates. An empty results or components array makes getJSONObject(0)
		// throw JSONException.
		java.util.Map rtnMap = new HashMap();

		// create a JSONObject from the response string
		JSONObject jsonResponse = new JSONObject(jsonString);
		// create a JSONArray for the results
		JSONArray results = jsonResponse.getJSONArray("results");
		// create List to store the address components
		// which will be returned in an map with this key
		// "address_components"
		List addressComponents = new ArrayList();
		List formattedAddress = new ArrayList();
		Map formattedAddressComponents = new HashMap();
		// Runs once, for index 0 only.
		for (int i = 0; i < 1; i++) {
			formattedAddressComponents = new HashMap();
				JSONObject location = results.getJSONObject(i);
				formattedAddressComponents.put("formatted_address",location.getString("formatted_address"));
		}
		formattedAddress.add(formattedAddressComponents);
		rtnMap.put("results", formattedAddress);

		JSONArray components = results.getJSONObject(0).getJSONArray("address_components");

			Map pieceMap = null;
			pieceMap = new HashMap();
			JSONObject place = components.getJSONObject(0);
			// types is read only for the log line below.
			String types = place.get("types").toString();
			String street = place.get("long_name").toString();
			LocationLogger.printInfo("Location", "LocateUtils", "reverseGeocode", "types:" + types + " street:" + place.get("long_name").toString());
			if (pieceMap != null) {
				pieceMap.put("long_name", street);
			}
		addressComponents.add(pieceMap);
		rtnMap.put("address_components", addressComponents);

		return rtnMap;
	}
	
	
	/**
	 * Returns null on any failure; on success the response is handed back with its body still
	 * unread.
	 */
	private static HttpResponse postLocateRequest(JSONObject request){
		HttpPost httppost = new HttpPost("https://www.google.com/loc/json");
		httppost.addHeader("Content-Type",
				"application/json;charset=UTF-8");
		// The connect timeout and the read timeout are both 59000 ms.
		httppost.getParams().setIntParameter(
				"http.connection.timeout", 59000);
		httppost.getParams().setIntParameter(
				"http.socket.timeout", 59000);

		//http
		DefaultHttpClient client = new DefaultHttpClient();
		HttpResponse response = null;

		try {
			StringEntity stringEntity = new StringEntity(request.toString());
			httppost.setEntity(stringEntity);
			response = client.execute(httppost);
		}  catch (Exception ex) {
			response = null;
			LocationLogger.printWarning("Location", "LocateUtils", "post", "post fail to:\n"+ ex.toString());
		} finally {
			// Shutdown happens only on failure, because closing the connection manager after
			// success would cut off the body that requestLocation reads later.
			if (response == null) {
				client.getConnectionManager().shutdown();
			}
		}
		return response;
	}
	
	
	
	/**
	 * 获取与手机自身接入网络相关的CELL ID、LAC、基站等信息
	 * 
	 */
	private static void addCurrentCellTowerInfo(JSONArray cellTowerJsonArray,
			TelephonyManager telephonyManager, boolean hasMCCAndMNC) {
		LocationLogger.printInfo("Location", "LocateUtils", "addCurrentCellTowerInfo", "cellTowerJsonArray="+cellTowerJsonArray+",telephonyManager="+telephonyManager+",hasMCCAndMNC="+hasMCCAndMNC);
		// GSM and CDMA are the only phone types that add a serving-cell entry; any other phone
		// type leaves the array unchanged.
		int phoneType = telephonyManager.getPhoneType();
		
		if(TelephonyManager.PHONE_TYPE_GSM == phoneType){
			LocationLogger.printInfo("Location", "LocateUtils", "addCurrentCellTowerInfo", "phoneType is GSM");
			addCellTowerInForGSM(cellTowerJsonArray, telephonyManager, hasMCCAndMNC);
		}
		if(LocateUtils.CDMA_PHONE == phoneType){
			LocationLogger.printInfo("Location", "LocateUtils", "addCurrentCellTowerInfo", "phoneType is CDMA");
			addCellTowerInForCDMA(cellTowerJsonArray, telephonyManager, hasMCCAndMNC);
		}
	}

	private static void addCellTowerInForGSM(JSONArray cellTowerJsonArray,
			TelephonyManager telephonyManager, boolean hasMCCAndMNC) {
		LocationLogger.printInfo("Location", "LocateUtils", "addCellTowerInForGSM", "cellTowerJsonArray="+cellTowerJsonArray+",hasMCCAndMNC="+hasMCCAndMNC);
		// The cast relies on the GSM phone type already checked by addCurrentCellTowerInfo.
		GsmCellLocation gsmCellLocation = (GsmCellLocation) telephonyManager
				.getCellLocation();
		if (gsmCellLocation == null) {
			LocationLogger.printWarning("Location", "LocateUtils", "addCellTowerInForGSM", "gsmCellLocation is null");
			return;
		}
		// Unlike the neighbour entries, the serving cell carries no signal_strength.
		JSONObject cellTower = new JSONObject();
		try {
			cellTower.put("cell_id", gsmCellLocation.getCid());
			cellTower.put("location_area_code", gsmCellLocation.getLac());

			if (hasMCCAndMNC) {
				cellTower.put("mobile_country_code", mobileCountryCode);
				cellTower.put("mobile_network_code", mobileNetworkCode);
			}
			cellTowerJsonArray.put(cellTower);
		} catch (JSONException ex2) {
			LocationLogger.printWarning("Location", "LocateUtils", "addCellTowerInForGSM", "fail to addCellTowerInForGSM:\n"+ ex2.toString());
		}
	}

	/**
	 * 当手机接入网络为CDMA的情况下,通过该方法获取相关信息
	 * 
	 */
	private static void addCellTowerInForCDMA(JSONArray cellTowerJsonArray,
			TelephonyManager telephonyManager, boolean hasMCCAndMNC) {
		LocationLogger.printInfo("Location", "LocateUtils", "addCellTowerInForCDMA", "cellTowerJsonArray="+cellTowerJsonArray+",hasMCCAndMNC="+hasMCCAndMNC);
		CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) telephonyManager.getCellLocation();
		if (cdmaCellLocation == null) {
			LocationLogger.printInfo("Location", "LocateUtils", "addCellTowerInForCDMA", "cdmaCellLocation is null");
			return;
		}

		JSONObject cellTower = new JSONObject();
		try {
			// CDMA fields are mapped onto the GSM-style keys: the base station id as cell_id and
			// the network id as location_area_code. When the codes are known, the system id is
			// sent as mobile_network_code in place of the parsed network code.
			cellTower.put("cell_id", cdmaCellLocation.getBaseStationId());
			cellTower.put("location_area_code", cdmaCellLocation.getNetworkId());
			if (hasMCCAndMNC) {
				cellTower.put("mobile_country_code", mobileCountryCode);
				cellTower.put("mobile_network_code", cdmaCellLocation.getSystemId());
			}
			cellTowerJsonArray.put(cellTower);
		} catch (JSONException ex2) {
			LocationLogger.printInfo("Location", "LocateUtils", "addCellTowerInForCDMA", "fail to addCellTowerInForCDMA:\n"+ ex2.toString());
		}
	}
	
	
}
