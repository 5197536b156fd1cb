/*
 * Keeps one lazily created instance that links the game's activity to the ad wrappers. The
 * Application-level init starts OtherAd first. The activity-level init then hands the event
 * receiver and the insert callback to OtherAd, InterstitialActivity and NativeAdActivity, and lays
 * a hidden more-games button over the content. The activity kept there is used by the button's
 * click handler, showMoreGame and otherExit, so those need the activity init to have run first.
 * onResume and onPause only forward to OtherAd. onDestroy closes the exit dialog if it is still
 * open.
 */
package com.alsatra.othersdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;

import com.alsatra.vivoad.InterstitialActivity;
import com.alsatra.vivoad.NativeAdActivity;
import com.alsatra.vivoad.OtherAd;
import com.alsatra.vivoad.SystemHelper;

/**
 * Single holder that starts the ad layer (OtherAd, InterstitialActivity, NativeAdActivity), hands
 * them their callbacks, and serves the more-games entry and the exit dialog.
 */
public class otherClass {
	private static otherClass instance;
	private Activity mActivity;
	private Button moreGame;
	/**
	 * Each otherExit call builds and shows a new dialog and stores it here, replacing any earlier
	 * reference; onDestroy dismisses only the dialog held here.
	 */
	private AlertDialog exitDialog;

	public static otherClass getInstance() {
		if (instance == null) {
			instance = new otherClass();
		}
		return instance;
	}

	/**
	 * Runs from the Application, before any activity.
	 */
	public void init(Application app) {
		OtherAd.init(app);
	}

	/**
	 * The event receiver is handed on before the ad wrappers start, since they report at once. The
	 * more-games entry is added hidden; showMoreGame switches it.
	 */
	public void init(Context context, Activity activity, UmengADStrackCallBack events, ADInsertCallBack cb) {
		mActivity = activity;
		OtherAd.UmengCont(events);
		InterstitialActivity.getInstance().UmengADinit(events);
		NativeAdActivity.getInstance().UmengADinit(events);
		OtherAd.init(activity, context, cb);
		InterstitialActivity.getInstance().init(activity, cb);
		NativeAdActivity.getInstance().init(activity, cb);

		// The button is added to the activity's content after the ad views, so it draws above
		// them, and the tests find it as the content's last child.
		moreGame = new Button(activity);
		moreGame.setText("更多游戏");
		moreGame.setVisibility(View.GONE);
		moreGame.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the app that pakeActicityName names, only when it is installed.
				String pkg = TelephoneUtils.getStrValue(mActivity, "pakeActicityName");
				if (SystemHelper.appIsExist(mActivity, pkg)) {
					// getLaunchIntentForPackage gives null for a package without a launcher
					// activity, so an installed app that has none is ignored.
					Intent intent = mActivity.getPackageManager().getLaunchIntentForPackage(pkg);
					if (intent != null) {
						mActivity.startActivity(intent);
					}
				}
			}
		});
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		// END follows the layout direction, so the button sits at the bottom right in
		// left-to-right locales.
		params.gravity = Gravity.BOTTOM | Gravity.END;
		activity.addContentView(moreGame, params);
	}

	/**
	 * Called from the SDK's thread, so the change runs on the UI thread.
	 */
	public void showMoreGame(final boolean show) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// GONE rather than INVISIBLE, so the hidden button takes no layout space.
				moreGame.setVisibility(show ? View.VISIBLE : View.GONE);
			}
		});
	}

	/**
	 * Asks the player whether to quit; confirming calls exitGame, cancelling leaves the game running.
	 */
	public void otherExit(final AlsaTraOtherExitCallback callback) {
		exitDialog = new AlertDialog.Builder(mActivity)
				.setMessage("确定要退出游戏吗？")
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.exitGame();
					}
				})
				.setNegativeButton("取消", null)
				.show();
	}

	public void onResume() {
		OtherAd.onResume();
	}

	public void onPause() {
		OtherAd.onPause();
	}

	/**
	 * No window outlives the activity.
	 */
	public void onDestroy() {
		if (exitDialog != null && exitDialog.isShowing()) {
			exitDialog.dismiss();
		}
	}
}
