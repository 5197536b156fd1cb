/*
 * Loads vivo native ads and draws them in an overlay layout added to the host activity, rotating
 * placement IDs from the comma-separated first line of the asset YC.txt. init inflates and
 * attaches the layout, finds its views and wires the two close buttons, so it must run before
 * loadAD. UmengADinit supplies the tracking callback that loadAD and all handlers call. Each
 * loadAD builds a fresh VivoNativeAd for the next ID. The listener keeps the first returned
 * response, and showAD fills either the website view or the app-download view depending on the ad
 * type. Shows, clicks, closes and failures are reported as ADControl codes and tracking events,
 * and they set OtherAd.InsertADClose.
 */
package com.alsatra.vivoad;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.androidquery.AQuery;
import com.pelvenor.collect.cubes.demo.R;
import com.alsatra.othersdk.ADInsertCallBack;
import com.alsatra.othersdk.UmengADStrackCallBack;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.util.VADLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

public class NativeAdActivity {
    private static final String TAG = "ysj";
    private Activity mActivity;
    
    private static ADInsertCallBack ADInsertCb;
    private static UmengADStrackCallBack UCallback;
    
    public static NativeAdActivity instance = null;
    public static NativeAdActivity getInstance()
    {
    	if(instance == null)
    	{
    		instance = new NativeAdActivity();
    	}
    	return instance;
    }
    
    private VivoNativeAd mVivoNativeAd;
    private NativeResponse adItem;
    private AQuery mAQuery;
    private ViewGroup mAppDownloadAdView;
    private ViewGroup mWebSiteAdView;
    
    /**
     * Static rotation index into positionYC, wrapped to 0 in loadAD once it equals the array
     * length.
     */
    private static int positionIndexYC = 0;
    /**
     * Package-private switch; while false, loadAD starts no load, though the index wrap check
     * still runs first.
     */
    static boolean setByBADN = true;
    private static String[] positionYC;
    
    /**
     * Touch coordinates passed to each onClicked call; this class only reads them, and they
     * default to 0.
     */
    public static int mX;
    public static int mY;
    
    
    public void init(Activity act,ADInsertCallBack cb)
    {
    	mActivity = act;
    	ADInsertCb = cb;
    	getPosition();
    	// Inflated without a parent; the centered wrap-content params are applied when
    	// addContentView puts the layout on top of the activity's existing content.
    	FrameLayout adlayout = (FrameLayout) LayoutInflater.from(mActivity).inflate(R.layout.activity_native_ad, null);
    	FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    	params.gravity = Gravity.CENTER;
    	mActivity.addContentView(adlayout, params);
    	
        // These lookups go through the activity and succeed only because the inflated layout was
        // added to it on the line above.
        mAppDownloadAdView = mActivity.findViewById(R.id.app_layout);
        mWebSiteAdView = mActivity.findViewById(R.id.website_ad_layout);
        Button mAppCloseBtn = mActivity.findViewById(R.id.app_ad_close);
        Button mWebsiteCloseBtn = mActivity.findViewById(R.id.website_ad_close);
        // Closing hides only its own view and reports code 2 plus a close event; the ad object is
        // kept.
        mAppCloseBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mAppDownloadAdView.setVisibility(View.GONE);
				ADInsertCb.ADControl(2);
				UCallback.ADEvent("insertAdClose", "YSstate", "003");
				OtherAd.InsertADClose = true;
			}
		});
        
        mWebsiteCloseBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mWebSiteAdView.setVisibility(View.GONE);
				ADInsertCb.ADControl(2);
				UCallback.ADEvent("insertAdClose", "YSstate", "003");
				OtherAd.InsertADClose = true;
			}
		});
        
        // AQuery bound to the activity; showAD uses it to set images, text and click handlers by
        // view ID.
        mAQuery = new AQuery(mActivity);
    }
    
    public void loadAD(){
    	// The wrap happens before the flag check, so the index stays in range even when loading is
    	// switched off.
    	if(positionIndexYC == positionYC.length){
    		positionIndexYC = 0;
    	}
    	if(setByBADN){
    		Log.d(TAG,"原生插屏ID - "+positionYC[positionIndexYC]);
	    	NativeAdParams.Builder builder = new NativeAdParams.Builder(positionYC[positionIndexYC]);
			mVivoNativeAd = new VivoNativeAd(mActivity, builder.build(), mNativeAdListener);
			mVivoNativeAd.loadAd();
			UCallback.ADEvent("insertAdShow", "YS", "200");
			// InsertADClose is cleared when the load is requested, before any ad appears; failure
			// or a close or click sets it back to true.
			OtherAd.InsertADClose = false;
			// Advances only when a load was actually started.
			positionIndexYC++;
    	}
    }
    
    void getPosition()
    {
    	String str = getAssets("YC.txt");
    	// Only the first line is used, split on commas; a missing or empty line still gives one
    	// empty-string ID, so the array is never empty.
    	positionYC = (str == null ? "" : str).split(",");
    }
    
    /**
     * Returns the first line of the named asset, or null when the file is empty or reading throws;
     * the exception is only printed.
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
    
    /**
     * Code 3 and the pop event are reported before the type is checked, so a response whose type
     * is neither 1 nor 2 is counted as shown while no view becomes visible.
     */
    private void showAD(){
    	ADInsertCb.ADControl(3);
    	UCallback.ADEvent("insertAdPop", "YSstate", "001");
    	
    	if (adItem != null) {
            VADLog.d("NativeADActivity", "showAD:" + adItem.getAdType() + " " + adItem.getDesc());

            // 1: website ad, 2: app download ad
            if (adItem.getAdType() == 1) {
                mWebSiteAdView.setVisibility(View.VISIBLE);
                mAppDownloadAdView.setVisibility(View.GONE);
                mAQuery.id(R.id.website_ad_logo).image(adItem.getAdLogo());
                // In AQuery, the two flags turn off the memory cache and turn on the file cache
                // for the poster image.
                mAQuery.id(R.id.img_poster).image(adItem.getImgUrl(), false, true);
                // Reports the impression to the SDK against the view that was just made visible.
                adItem.onExposured(mWebSiteAdView);

                // A click forwards the view and coordinates to the SDK, hides the view, reports
                // code 1 and sets InsertADClose, so a click also ends the ad.
                mAQuery.id(R.id.website_ad_layout).clicked(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adItem.onClicked(v,mX,mY);
                        mWebSiteAdView.setVisibility(View.GONE);
                        ADInsertCb.ADControl(1);
                        UCallback.ADEvent("insertAdClick", "YSstate", "002");
                        OtherAd.InsertADClose = true;
                    }
                });
            } else if (adItem.getAdType() == 2) {
                mAppDownloadAdView.setVisibility(View.VISIBLE);
                mWebSiteAdView.setVisibility(View.GONE);
                mAQuery.id(R.id.app_icon_view).image(adItem.getIconUrl(), false, true);
                mAQuery.id(R.id.app_title_view).text(adItem.getTitle());
                mAQuery.id(R.id.app_desc_view).text(adItem.getDesc());
                mAQuery.id(R.id.app_ad_logo).image(adItem.getAdLogo());

                // The install button is looked up through the activity, like the other views added
                // in init.
                Button button = mActivity.findViewById(R.id.install_btn);

                // The detail background is the default. App status 0 switches to the install
                // background, and status 1 or any other value keeps the detail one.
                Drawable drawable = mActivity.getResources().getDrawable(R.drawable.bg_detail_btn);
                switch (adItem.getAPPStatus()) {
                    case 0: 
                    	drawable = mActivity.getResources().getDrawable(R.drawable.bg_install_btn);
                  break;
                    
                    case 1:
                         drawable = mActivity.getResources().getDrawable(R.drawable.bg_detail_btn);
                  break;
                }
                button.setBackgroundDrawable(drawable);

                adItem.onExposured(mAppDownloadAdView);

                // The background, the install button and the whole layout below each get the same
                // click handling, so a tap anywhere on the app ad counts as one click and hides
                // it.
                mAQuery.id(R.id.app_bg).clicked(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adItem.onClicked(v,mX,mY);
                        mAppDownloadAdView.setVisibility(View.GONE);
                        ADInsertCb.ADControl(1);
                        UCallback.ADEvent("insertAdClick", "YSstate", "002");
                        OtherAd.InsertADClose = true;
                    }
                });

                mAQuery.id(R.id.install_btn).clicked(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adItem.onClicked(v,mX,mY);
                        mAppDownloadAdView.setVisibility(View.GONE);
                        ADInsertCb.ADControl(1);
                        UCallback.ADEvent("insertAdClick", "YSstate", "002");
                        OtherAd.InsertADClose = true;
                    }
                });

                mAQuery.id(R.id.app_layout).clicked(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adItem.onClicked(v,mX,mY);
                        mAppDownloadAdView.setVisibility(View.GONE);
                        ADInsertCb.ADControl(1);
                        UCallback.ADEvent("insertAdClick", "YSstate", "002");
                        OtherAd.InsertADClose = true;
                    }
                });
            }
        }
    }
    
    /**
     * A single listener created with the instance and reused by every VivoNativeAd that loadAD
     * builds.
     */
    NativeAdListener mNativeAdListener = new NativeAdListener() {

        @Override
        public void onADLoaded(List<NativeResponse> list) {
            // Only the first response is used; a null or empty list is reported like a failed
            // load, with code 0 and an error event.
            if (list != null && list.size() > 0) {
                adItem = list.get(0);
                showAD();
            } else {
        		ADInsertCb.ADControl(0);
        		UCallback.ADEvent("insertAdError", "YSstate", "004");
        		OtherAd.InsertADClose = true;
                Log.i(TAG, "NOADReturn");
            }
        }

        @Override
        public void onNoAD(AdError error) {
            // Reports the same failure codes as an empty result and allows the next ad by setting
            // InsertADClose.
            Log.i(TAG, "onNoAD:" + error);
    		ADInsertCb.ADControl(0);
    		UCallback.ADEvent("insertAdError", "YSstate", "004");
    		OtherAd.InsertADClose = true;
        }
    };
    
    /**
     * Must be called before loadAD, since loading, showing, clicks, closes and failures all call
     * the tracking callback.
     */
    public void UmengADinit(UmengADStrackCallBack cb){
	    UCallback = cb;
	}

}
