package com.vivo.ad.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the vivo ad SDK, which no registry serves and which is not rebuilt here: one placeholder native ad. Its icon and poster are solid images written to the app's cache
 * and named by their file paths, which AQuery reads without a network.
 */
public class NativeResponse {
    private final Context context;
    private final String positionId;
    private final int adType;

    public NativeResponse(Context context, String positionId, int adType) {
        this.context = context;
        this.positionId = positionId;
        this.adType = adType;
    }

    /** 1: website ad, 2: app-download ad. */
    public int getAdType() {
        return adType;
    }

    public String getTitle() {
        return "广告 " + positionId;
    }

    public String getDesc() {
        return "placeholder ad for " + positionId;
    }

    /** 0: the advertised app is not installed. */
    public int getAPPStatus() {
        return 0;
    }

    public Bitmap getAdLogo() {
        return solid(48, 20, 0xFF757575);
    }

    public String getIconUrl() {
        return file("icon", solid(96, 96, 0xFFEF6C00));
    }

    public String getImgUrl() {
        return file("poster", solid(600, 340, 0xFF00897B));
    }

    public void onExposured(View view) {
        Log.i("vivo", "onExposured " + positionId);
    }

    public void onClicked(View view, int x, int y) {
        Log.i("vivo", "onClicked " + positionId + " at " + x + "," + y);
    }

    private static Bitmap solid(int width, int height, int colour) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        return bitmap;
    }

    private String file(String name, Bitmap bitmap) {
        File file = new File(context.getCacheDir(), "vivo_ad_" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e("vivo", "cannot write " + file, e);
        }
        return file.getAbsolutePath();
    }
}
