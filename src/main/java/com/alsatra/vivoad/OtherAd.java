/*
 * Runs a game's ads from static state: a top-centred banner and interstitials that repeat on
 * background timer threads, and rewarded videos loaded on demand. Call init(Application) first,
 * because it sets ADapp, which init(Activity, Context, ADInsertCallBack) later passes to
 * VivoAdManager. Set the event callback through UmengCont before the first timed show about 7
 * seconds after init. Interstitial callbacks toggle setChaToShow, which the interstitial thread
 * reads before each repeat. Video results reach the game as numeric codes through
 * adInCallBack.ADControl, and onResume/onPause forward lifecycle calls to the video bridge.
 */
package com.alsatra.vivoad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.gu.vivo.mobilead.GudaAd;
import com.gu.vivo.mobilead.GudaAdCallback;
import com.gu.vivo.mobilead.GudaAdResult;
import com.alsatra.othersdk.ADInsertCallBack;
import com.alsatra.othersdk.TelephoneUtils;
import com.alsatra.othersdk.UmengADStrackCallBack;
import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.ad.video.VideoAdResponse;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class OtherAd {

	/**
	 * A click calls BackGame and closes the banner, and a close also closes it, with both closes
	 * posted through runOnUiThread. Open, click, close and error each send an event with state
	 * codes 001 to 004, and SHIELD sends nothing.
	 */
	private static GudaAdCallback oppoBannerCallback = new GudaAdCallback() {
		@Override
		public void result(GudaAdResult result) {
			Log.i("ysj", "banner:" + result);
			if (result == GudaAdResult.CLICK) {
				BackGame();
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						GudaAd.closeBanner();
					}
				});
				UCallback.ADEvent("bannerAdClick", "state", "002");
			} else if (result == GudaAdResult.CLOSE) {
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						GudaAd.closeBanner();
					}
				});
				UCallback.ADEvent("bannerAdClose", "state", "003");
			} else if (result == GudaAdResult.OPEN) {
				UCallback.ADEvent("bannerAdPop", "state", "001");
			} else if (result == GudaAdResult.ERROR) {
				UCallback.ADEvent("bannerAdError", "state", "004");
			} else if (result == GudaAdResult.SHIELD) {

			}
		}
	};

	/**
	 * Cleared while an interstitial is open so the interstitial loop skips its next show, and set
	 * again on click, close or error.
	 */
	private static boolean setChaToShow = true;
	public static boolean InsertADClose = true;// 插屏播放判断
	/**
	 * OPEN clears setChaToShow and the NativeAdActivity and InterstitialActivity flags, and CLICK,
	 * CLOSE and ERROR set all three back to true. An error therefore lets the loop show again on
	 * its next cycle, and a click also calls BackGame.
	 */
	private static GudaAdCallback oppoInsertCallback = new GudaAdCallback() {
		@Override
		public void result(GudaAdResult result) {
			Log.i("ysj", "insert:" + result);
			if (result == GudaAdResult.CLICK) {
				setChaToShow = true;
				NativeAdActivity.setByBADN = true;
				InterstitialActivity.setByBADI = true;
				BackGame();
				UCallback.ADEvent("insertAdClick", "state", "002");
			} else if (result == GudaAdResult.CLOSE) {
				setChaToShow = true;
				NativeAdActivity.setByBADN = true;
				InterstitialActivity.setByBADI = true;
				UCallback.ADEvent("insertAdClose", "state", "003");
			} else if (result == GudaAdResult.OPEN) {
				setChaToShow = false;
				NativeAdActivity.setByBADN = false;
				InterstitialActivity.setByBADI = false;
				UCallback.ADEvent("insertAdPop", "state", "001");
			} else if (result == GudaAdResult.ERROR) {
				setChaToShow = true;
				NativeAdActivity.setByBADN = true;
				InterstitialActivity.setByBADI = true;
				UCallback.ADEvent("insertAdError", "state", "004");
			} else if (result == GudaAdResult.SHIELD) {

			}
		}
	};

	private static ActivityBridge mActivityBridge;
	private static VideoAdResponse mVideoADResponse;
	private static VivoVideoAd mVideoAD;
	/**
	 * Video position ids from v.txt, and positionIndexVideo is the index the next getVideoAD call
	 * uses.
	 */
	private static String[] positionV;
	private static int positionIndexVideo = 0;
	/**
	 * thread1 runs the banner loop and thread2 the interstitial loop, and each init(Activity, ...)
	 * call starts a new pair.
	 */
	static Thread thread1 = null, thread2 = null;
	private static Activity mActivity;
	private static ViewGroup mContainer;
	private static Context mContext;
	private static int widthPixels;
	private static UmengADStrackCallBack UCallback;
	private static ADInsertCallBack adInCallBack;
	public static Application ADapp;

	/**
	 * Container must run before threadBanner, since the banner thread hands mContainer to
	 * showBanner.
	 */
	public static void init(Activity act, Context con, ADInsertCallBack back) {
		mActivity = act;
		mContext = con;
		adInCallBack = back;
		Container();
		getPositionVideo();
		String appid = TelephoneUtils.getStrValue(mContext, "guangappid");
		VivoAdManager vivoAdManager = VivoAdManager.getInstance();
		vivoAdManager.init(ADapp, appid);
		threadBanner();
		threadInsert();
		// 检查配置的应用是否已安装
		String checkPackageName = TelephoneUtils.getStrValue(mContext, "pakeActicityName");
		SystemHelper.appIsExist(mContext, checkPackageName);
	}

	public static void init(Application app) {
		ADapp = app;
		GudaAd.init(app);
	}

	public static void UmengCont(UmengADStrackCallBack callback) {
		UCallback = callback;
	}

	/**
	 * The banner width is a quarter of the screen in landscape and half in portrait, so a
	 * 1920-pixel landscape screen gives 480. Any other orientation keeps the old widthPixels,
	 * which starts at 0. The container is added once, so a later call does not resize it.
	 */
	private static void Container() {
		DisplayMetrics dm = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int orientation = mActivity.getResources().getConfiguration().orientation;
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			widthPixels = screenWidth / 4;
		} else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			widthPixels = screenWidth / 2;
		}
		if (mContainer == null) {

			mContainer = new FrameLayout(mContext);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(widthPixels, FrameLayout.LayoutParams.WRAP_CONTENT);
			params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
			mActivity.addContentView(mContainer, params);
		}
	}

	/**
	 * Waits 7 s, shows the banner, then loops: it sleeps 3 s plus getBannerLoopTime milliseconds,
	 * closes the banner on the UI thread and shows it again. Only an interrupt ends the loop.
	 */
	public static void threadBanner() {
		thread1 = new Thread(new Runnable() {
			public void run() {
				try {
					Thread.sleep(7000);
					GudaAd.showBanner(mActivity, mContainer, oppoBannerCallback, "");
					UCallback.ADEvent("bannerAdShow", "", "100");
					// 间隔时间
					while (true) {
						Thread.sleep(3000);
						Log.i("ysj", "getBannerLoopTime=" + GudaAd.getBannerLoopTime());
						Thread.sleep(GudaAd.getBannerLoopTime());
						mActivity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								GudaAd.closeBanner();
							}
						});
						GudaAd.showBanner(mActivity, mContainer, oppoBannerCallback, "");
						UCallback.ADEvent("bannerAdShow", "", "100");
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		});
		thread1.start();
	}

	/**
	 * Waits 13 s for a first show that ignores the flags. Each later cycle sleeps 3 s plus
	 * getInsertRefreshTime and shows only when setChaToShow and InsertADClose are both true.
	 */
	public static void threadInsert() {
		Log.e("ysj", "InsertADclose - " + InsertADClose + "  /BInsertADcLose - " + setChaToShow);
		thread2 = new Thread(new Runnable() {
			public void run() {
				try {
					Thread.sleep(13000);
					GudaAd.showInsert(mActivity, oppoInsertCallback, "");
					UCallback.ADEvent("insertAdShow", "", "200");
					// 间隔时间
					while (true) {
						Thread.sleep(3000);
						Log.i("ysj", "getInsertAdertRefreshTime=" + GudaAd.getInsertRefreshTime());
						Thread.sleep(GudaAd.getInsertRefreshTime());
						if (setChaToShow && InsertADClose) {
							GudaAd.showInsert(mActivity, oppoInsertCallback, "");
							UCallback.ADEvent("insertAdShow", "", "200");
						}
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		});
		thread2.start();
	}

	/**
	 * Only above Android M, a new thread waits 4 s and then asks SystemHelper to bring this app's
	 * task to the front if it is not in the foreground.
	 */
	private static void BackGame() {
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						Thread.sleep(4000);
						SystemHelper.setTopApp(mContext);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}).start();
		}
	}

	static void getPositionVideo() {
		// v.txt holds comma-separated video position ids on its first line. For example, "a,b,c"
		// gives three ids. A missing or empty file gives one empty id, whose load fails.
		String str = getAssets("v.txt");
		positionV = (str == null ? "" : str).split(",");
	}

	/**
	 * Returns only the first line, or null if the file is empty or cannot be opened, and it needs
	 * mActivity set by init.
	 */
	public static String getAssets(String fileName) {
		try (InputStreamReader inputReader = new InputStreamReader(mActivity.getResources().getAssets().open(fileName));
				BufferedReader bufReader = new BufferedReader(inputReader)) {
			String line = bufReader.readLine();
			if (line != null) {
				return line;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Keeps the SDK's bridge so that onResume and onPause can forward to it once a video has
	 * played.
	 */
	private static void showVideo(){
		if (mVideoADResponse != null) {
			setActivityBridge(mVideoAD.getActivityBridge());
			mVideoADResponse.playVideoAD(mActivity);
		} else {
			Toast.makeText(mContext, "本地没有广告", Toast.LENGTH_SHORT).show();
		}
	}

	private static void setActivityBridge(ActivityBridge activityBridge) {
		mActivityBridge = activityBridge;
	}

	/**
	 * Picks position ids round-robin: with three ids, calls use 0, 1, 2 and then wrap to 0. The
	 * wrap check runs before indexing, and split always yields at least one element. Each call
	 * builds a new VivoVideoAd that replaces mVideoAD and plays as soon as it loads.
	 */
	public static void getVideoAD() {
		if (positionIndexVideo == positionV.length) {
			positionIndexVideo = 0;
		}
		Log.d("ysj", "getVideoAD - " + positionV[positionIndexVideo]);
		VideoAdParams.Builder builder = new VideoAdParams.Builder(positionV[positionIndexVideo]);
		positionIndexVideo++;
		mVideoAD = new VivoVideoAd(mActivity, builder.build(), new VideoAdListener() {
			@Override
			public void onAdLoad(VideoAdResponse videoAdResponse) {
				Log.d("ysj", "广告请求成功");
				mVideoADResponse = videoAdResponse;
				showVideo();
			}

			@Override
			public void onAdFailed(String s) {
				Log.d("ysj", "广告请求失败："+s);
				// Load failure and play error send 30, throttling sends 31, completion 11,
				// interruption 12 and close after completion 44, while network errors and request
				// limits send no code.
				adInCallBack.ADControl(30);
			}

			@Override
			public void onVideoStart() {
				Log.d("ysj", " ");
			}

			@Override
			public void onVideoCompletion() {
				Log.d("ysj", "视频播放完成，奖励发放成功");
				adInCallBack.ADControl(11);
			}

			@Override
			public void onVideoClose(int type) {
				Log.d("ysj", "视频播放被用户中断");
				adInCallBack.ADControl(12);
			}

			@Override
			public void onVideoCloseAfterComplete() {
				Log.d("ysj", "视频播放完成，回到游戏界面");
				adInCallBack.ADControl(44);
			}

			@Override
			public void onVideoError(String s) {
				Log.d("ysj", "视频播放错误："+s);
				adInCallBack.ADControl(30);
			}

			@Override
			public void onFrequency() {
				Log.d("ysj", "广告请求过于频繁");
				adInCallBack.ADControl(31);
			}

			@Override
			public void onNetError(String s) {
				Log.d("ysj", "网络错误："+s);
			}

			@Override
			public void onRequestLimit() {
				Log.d("ysj", "限制视频请求");
			}
		});
		mVideoAD.loadAd();
	}

	/**
	 * Does nothing until showVideo has stored a bridge.
	 */
	public static void onResume() {
		if (mActivityBridge != null) {
			mActivityBridge.onResume();
		}
	}

	public static void onPause() {
		if (mActivityBridge != null) {
			mActivityBridge.onPause();
		}
	}

}
