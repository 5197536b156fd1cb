/*
 * Contract through which the ad loaders report interstitial ad lifecycle events to the host.
 */
package com.alsatra.othersdk;

public interface ADInsertCallBack {
	public void ADControl(int key);//0-广告初始化失败//1-广告被点击//2-广告关闭//3-广告展示成功
	public void onPress(int Key);
}
