/*
 * Static facade that forwards app analytics to MobclickAgent, but only while analysisType is
 * ANALYSIS_CONFIG_DOMESTIC_TYPE; under ANALYSIS_CONFIG_NONE every send and lifecycle method does
 * nothing. The expected order is init (stores the context and resets the type), then startAnalysis
 * (sets the type, refreshes online config and registers the native log callback), then
 * chooseAnalysisConf to switch the type. releaseApi ends with the type forced to NONE and the
 * context cleared. The three static fields are shared by every method and by the callback, which
 * turns native log reports into the same events.
 */
package com.huawei.rcs.analysis;

import android.content.Context;

import com.huawei.rcs.log.LogApi;
import com.huawei.sci.SciUplogCb;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class AnalysisApi {
	public static final String TAG = "AnalysisApi";
	
	public static final String ANALYSISAUDIOCALL = "AudioCall";

	public static final String ANALYSISVIDEOCALL = "VideoCall";
	
	public static final String ANALYSISRINGTIME = "Ring_Time";
	
	public static final String ANALYSISSINGLEIMSUCCESSRATE = "Single_SendSuccessRate";
	
	public static final String ANALYSISGROUPIMSUCCESSRATE = "Group_SendSuccessRate";
	
	public static final String ANALYSISCALLQOS = "QosInfo";
	
	public static final String ANALYSISCALLDELAY = "CallQos_Delay";
	
	public static final String ANALYSISCALLLOSTRATIO = "CallQos_LostRatio";
	
	public static final String ANALYSISCALLSENDBITRATE = "VideoCallQos_SendBirate";
	
	public static final String ANALYSISCALLRECVBITRATE = "VideoCallQos_RecvBirate";
	
	public static final String ANALYSISVIDEOCALLRECVFRAME = "VideoCallQos_RecvFrame";
	
	public static final String ANALYSISVIDEOCALLSENDFRAME = "VideoCallQos_SendFrame";
	
	public static final String ANALYSISVIDEOCALLRESOLUTION = "VideoCallQos_Resolution";
	

	public static final String ANALYSISSUCCESSRATE = "SuccessRate";
	
	public static final String ANALYSISSINGLEIMTIME = "Send_TIME";
	public static final String ANALYSISSINGLEIMFILESPEED = "Send_KBTIME";

	//--------------UI层----------------//
	public static final String UILOGINEVENT = "UI_L";

	public static final String UIAUDIOCALLEVENT = "UI_ACa";

	public static final String UIVIDEOCALLEVENT = "UI_VCa";

	public static final String UIIMFILEEVENT = "UI_IFi";

	public static final String UIIMPICTUREEVENT = "UI_IPi";

	public static final String UIIMLOCATIONEVENT = "UI_ILo";

	public static final String UIIMVCARDEVENT = "UI_IVC";

	public static final String UIIMPTTEVENT = "UI_IPT";

	public static final String UIIMVIDEOEVENT = "UI_IVi";

	public static final String UIIMTEXTEVENT = "UI_ITe";
	
	

	public static enum Analysis_Supported_Type {
		ANALYSIS_CONFIG_DOMESTIC_TYPE,
		ANALYSIS_CONFIG_NONE
	}
	
	/**
	 * Read by every send and lifecycle method to decide whether MobclickAgent is called.
	 */
	private static AnalysisApi.Analysis_Supported_Type analysisType = Analysis_Supported_Type.ANALYSIS_CONFIG_NONE;
	/**
	 * Set only by startAnalysis with a type other than NONE, and never cleared in this class, so
	 * after one real start chooseAnalysisConf keeps working even after releaseApi.
	 */
	private static boolean analysisStarted = false;
	
	/**
	 * Context passed to updateOnlineConfig and used by the native callback; it is null until init
	 * and after releaseApi.
	 */
	static Context context;

	public AnalysisApi() {
	}

	/**
	 * startInterval is only logged. init must run first, because the domestic branch hands the
	 * stored context to updateOnlineConfig.
	 */
	public static void startAnalysis(AnalysisApi.Analysis_Supported_Type chooseType, long startInterval) {
		analysisType = chooseType;
		if (chooseType!=Analysis_Supported_Type.ANALYSIS_CONFIG_NONE){
			analysisStarted = true;
		}
		LogApi.d(TAG, "startAnalysis type :" + chooseType + " startInterval :" + startInterval);
		switch(analysisType){

		case ANALYSIS_CONFIG_DOMESTIC_TYPE:
			MobclickAgent.setAutoLocation(true);
			MobclickAgent.updateOnlineConfig(context);
			break;

		default:
			break;
		}
		// The callback is registered whatever the type; with NONE its events still reach the send
		// methods, which drop them.
		SciUplogCb.setAnalysisCallback(analysisCallback);
	}

	public static void releaseApi(){
		// If analysis was never started, chooseAnalysisConf ignores this call, but the type is
		// already NONE from init or startAnalysis.
		chooseAnalysisConf(Analysis_Supported_Type.ANALYSIS_CONFIG_NONE);
		context = null;
	}

	/**
	 * Resets only the type; analysisStarted keeps its value from any earlier start.
	 */
	public static void init(Context con) {
		analysisType = Analysis_Supported_Type.ANALYSIS_CONFIG_NONE;
		context = con;
	}
	
	/**
	 * Has no effect until startAnalysis has run with a type other than NONE.
	 */
	public static void chooseAnalysisConf (AnalysisApi.Analysis_Supported_Type confType){
		if (analysisStarted) {
			analysisType = confType;
			LogApi.d(TAG, "chooseAnalysisConf type :" + confType);
		}
	} 

	/**
	 * Pairs with onAnalysisPause for the same context.
	 */
	public static void onAnalysisResume(Context context) {
		switch (analysisType) {
		case ANALYSIS_CONFIG_DOMESTIC_TYPE:
			MobclickAgent.onResume(context);
			break;
		default:
			break;
		}
	}

	public static void onAnalysisPause(Context context) {
		switch (analysisType) {
		case ANALYSIS_CONFIG_DOMESTIC_TYPE:
			MobclickAgent.onPause(context);
			break;
		default:
			break;
		}
	}

	public static  void sendAnalysisEvent(Context context, String event) {
		switch (analysisType) {
		case ANALYSIS_CONFIG_DOMESTIC_TYPE:
			MobclickAgent.onEvent(context, event);
			break;
		default:
			break;
		}
	}

	public static void sendAnalysisEvent(Context context, String event, String label) {
		switch (analysisType) {
		case ANALYSIS_CONFIG_DOMESTIC_TYPE:
			MobclickAgent.onEvent(context, event, label);
			break;
		default:
			break;
		}
	}

	public static void sendAnalysisEvent(Context context, String event, HashMap map) {
		switch (analysisType) {
		case ANALYSIS_CONFIG_DOMESTIC_TYPE:
			MobclickAgent.onEvent(context, event,map);
			break;
		default:
			break;
		}
	}
	public static void sendAnalysisEventDuration(Context context, String event, long duration) {
		switch (analysisType) {
		case ANALYSIS_CONFIG_DOMESTIC_TYPE:
			MobclickAgent.onEventDuration(context, event, duration);
			break;
		default:
			break;
		}
	}
	public static void sendAnalysisEventDuration(Context context, String event, String label, long duration) {
		switch (analysisType) {
		case ANALYSIS_CONFIG_DOMESTIC_TYPE:
			MobclickAgent.onEventDuration(context, event, label,duration);
			break;
		default:
			break;
		}
	}
	public static void sendAnalysisEventDuration(Context context, String event, HashMap map, long duration) {
		switch (analysisType) {
		case ANALYSIS_CONFIG_DOMESTIC_TYPE:
			MobclickAgent.onEventDuration(context, event,map, duration);
			break;
		default:
			break;
		}
	}
	
	
	/**
	 * Writes the count into the caller's map under "__ct__" as a string, so number 5 becomes "5".
	 * The map is changed only in the domestic case, and there it must not be null.
	 */
	public static void sendAnalysisEventbyNumber(Context context, String event, final HashMap map, final long number) {
	      switch (analysisType) {
	      	case ANALYSIS_CONFIG_DOMESTIC_TYPE:
	      	{
	            map.put("__ct__", String.valueOf(number));
	            MobclickAgent.onEvent(context, event, map);
	            break;
	      	}
	      	default:
	      		break;
	        
	      }
	    }

	/**
	 * Maps each native report onto the simplest matching event. A null event drops the report, a
	 * null label sends the bare event, and a null parameter name sends event plus label. Otherwise
	 * a map is sent. For example, ("E","L","P",null) sends E with {P=L}, and ("E","L","P","V")
	 * sends E with {P=L, ThirdParam=V}.
	 */
	private static SciUplogCb.AnalysisLogCallback analysisCallback = new SciUplogCb.AnalysisLogCallback() {
		@Override
		public void sciUplogCbPrintStatic(String strEevent, String strLabel, String strParamName, String strParamValue) {
			if(null == strEevent) return;
			if(null == strLabel) {
				sendAnalysisEvent(context, strEevent);
				return ;
			} 
			if(null == strParamName) {
				sendAnalysisEvent(context, strEevent, strLabel);
				return ;
			}
			 HashMap parammap = new HashMap();
			 // The label, not strParamValue, is stored under the parameter name.
			 parammap.put(strParamName, strLabel);
			if(null == strParamValue) {
				sendAnalysisEvent(context, strEevent, parammap);
				return ;
			}
			 parammap.put("ThirdParam", strParamValue);
			sendAnalysisEvent(context, strEevent, parammap);
			return ;
		
		}
	};
	

}
