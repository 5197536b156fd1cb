/*
 * Loads and shows vivo interstitial ads, rotating through placement IDs taken from the
 * comma-separated first line of the asset QD.txt. A lazily created singleton keeps the activity
 * and both callbacks in static fields. init stores the activity and ADInsertCallBack, reads the
 * IDs and builds one ad object for the next ID. loadAD then starts loading that object, and
 * onAdReady shows it as soon as it arrives. UmengADinit must supply the tracking callback before
 * loadAD, because loadAD and every listener event call it. Listener events become ADControl codes
 * and tracking events, and they update OtherAd.InsertADClose.
 */
package com.alsatra.vivoad;

import android.app.Activity;
import android.util.Log;

import com.alsatra.othersdk.ADInsertCallBack;
import com.alsatra.othersdk.UmengADStrackCallBack;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class InterstitialActivity
{
	private static InterstitialActivity instance;
	private static Activity mActivity;
	private static ADInsertCallBack ADInsertCb;
	private static UmengADStrackCallBack UCallback;
	
	/**
	 * Static index of the ID the next ad object will use; it is reset to 0 once it equals the
	 * array length.
	 */
	private static int positionIndexQD = 0;
	private VivoInterstitialAd mVivoInterstitialAd;
	/**
	 * While false, loadAD neither loads nor reports anything.
	 */
	public static boolean setByBADI=true;
	private static String[] positionQD;
	
	public static InterstitialActivity getInstance()
	{
		if(instance == null)
		{
			instance = new InterstitialActivity();
		}
		return instance;
	}
	
	public void init(Activity act,ADInsertCallBack cb)
    {
    	mActivity = act;
    	ADInsertCb = cb;
    	getPosition();
    	SetADView();
    }
	
	public void UmengADinit(UmengADStrackCallBack cb){
	    UCallback = cb;
	}
    
    private void getPosition()
    {
    	String str = getAssets("QD.txt");
    	// Only the first line is used, split on commas; "a,b" gives two IDs. A null or empty line
    	// still yields one empty-string entry, so the array is never empty.
    	positionQD = (str == null ? "" : str).split(",");
    }
    /**
     * Returns the first line of the named asset, or null when the file is empty or opening or
     * reading it throws; the exception is only printed.
     */
    private String getAssets(String fileName){
    	try (InputStreamReader inputReader = new InputStreamReader(mActivity.getResources().getAssets().open(fileName));
    		BufferedReader bufReader = new BufferedReader(inputReader)) {
        	String line;
        	if((line = bufReader.readLine()) != null)
        	{
        		return line;
        	}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return null;
    }
    
    private void SetADView()
    {
    	// Wraps the rotation: with two IDs, the index is 2 after the second use and is reset here
    	// to 0.
    	if(positionIndexQD == positionQD.length){
    		positionIndexQD = 0;
    	}
    	Log.d("ysj", "渠道插屏ID："+positionQD[positionIndexQD]);
    	InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(positionQD[positionIndexQD]);
    	
    	mVivoInterstitialAd = new VivoInterstitialAd(mActivity, builder.build(), new IAdListener() {
			@Override
			public void onAdShow() {
				Log.d("ysj","广告展示成功");
				ADInsertCb.ADControl(3);
				UCallback.ADEvent("insertAdPop", "QDstate", "001");
				OtherAd.InsertADClose = false;
			}
			
			@Override
			public void onAdFailed(VivoAdError ex) {
				Log.d("ysj","广告加载失败："+ex);
				ADInsertCb.ADControl(0);
				UCallback.ADEvent("insertAdError", "QDstate", "004");
				OtherAd.InsertADClose = true;
			}
			
			@Override
			public void onAdReady() {
				Log.d("ysj","onAdReady");
				if(mVivoInterstitialAd!=null){
					mVivoInterstitialAd.showAd();
				}
			}
			
			@Override
			public void onAdClick() {
				Log.d("ysj","广告被点击");
				ADInsertCb.ADControl(1);
				UCallback.ADEvent("insertAdClick", "QDstate", "002");
			}
			
			@Override
			public void onAdClosed() {
				Log.d("ysj","广告关闭");
				ADInsertCb.ADControl(2);
				UCallback.ADEvent("insertAdClose", "QDstate", "003");
				OtherAd.InsertADClose = true;
			}
		});
    	// The index advances once per SetADView call, and SetADView runs only from init, so each
    	// init moves the rotation one step.
    	positionIndexQD++;
    }
    
    /**
     * Loads the ad object built by the most recent init; the tracking event is sent as soon as
     * loading starts, not when the ad appears.
     */
    public void loadAD(){
    	if(setByBADI){
    		mVivoInterstitialAd.load();
    		UCallback.ADEvent("insertAdShow", "QD", "200");
    	}
    }
}
