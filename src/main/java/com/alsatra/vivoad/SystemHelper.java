/*
 * Android helpers that check whether a package is installed, test whether this app's process is in
 * the foreground, and bring this app's task back to the front. setTopApp checks
 * isRunningForeground before moving the task and logs it again afterwards.
 */
package com.alsatra.vivoad;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.List;

public class SystemHelper {
	// 检查是否有这个App
	public static boolean appIsExist(Context context, String packageName) {
		Log.d("@#@", "appIsExist");
		// A blank name returns false without querying the package manager.
		if("".equals(packageName.trim())) {
			return false;
		}
		PackageManager pm = context.getPackageManager();
		// Scans linearly through installed packages, including ones flagged by
		// GET_UNINSTALLED_PACKAGES, and matches the exact package name.
		List<PackageInfo> installedPkgs = pm.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
		PackageInfo info;
		for (int i = 0; i < installedPkgs.size(); i++) {
			info = installedPkgs.get(i);
			if (info.packageName.equals(packageName)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * When the app is not in the foreground, this looks at up to 100 running tasks and moves the
	 * first one whose top activity belongs to this package to the front.
	 */
	public static void  setTopApp(Context context){
		if(!SystemHelper.isRunningForeground (context)){
			//获取ActivityManager
			ActivityManager activityManager = (ActivityManager) context
		        .getSystemService(Context.ACTIVITY_SERVICE);
			//获得当前运行的task
			List<ActivityManager.RunningTaskInfo> taskList = activityManager.getRunningTasks(100);
			for (ActivityManager.RunningTaskInfo rti : taskList) {
				//找到当前应用的task，并启动task的界面
				if(rti.topActivity.getPackageName().equals(context.getPackageName())){
		            activityManager.moveTaskToFront(rti.id, 0);
		            Log.d("@#@", "setTopApp1 - "+rti.id);
		            break;
		        }
		    }
		}
		Log.d("@#@", "setTopApp2 - "+SystemHelper.isRunningForeground (context));
	}
	
	// 判断应用是否在前台运行
	public static boolean isRunningForeground (Context context) {
        // True only when a running process has IMPORTANCE_FOREGROUND and its name equals this
        // application's processName.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfoList = activityManager.getRunningAppProcesses();
        String currentPackageName = context.getApplicationInfo().processName;
        /*
         * public static final int IMPORTANCE_FOREGROUND = 100;此进程属于用户正在交互的东西(即当前应用)，可以认为此进程是可见的。
         */
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcessInfoList) {
           /*
            * 一个进程如果包含可见的activity，那么他就属于前台进程，而此时的状态就为foreground；
            * 而有时候app是没有界面的,那么该进程内包含有前台运行的服务，那么此时该进程的状态就为IMPORTANCE_FOREGROUND。
            */
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName.equals(currentPackageName)) {
                return true;
            }
        }
        return false;
    }
	
}
