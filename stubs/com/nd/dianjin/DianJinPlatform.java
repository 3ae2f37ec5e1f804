// Stand-in for the DianJin offer-wall SDK, an ad and billing service that is not rebuilt here:
// it keeps what it is given, and its offer wall never pays.
package com.nd.dianjin;

import android.content.Context;

import com.nd.dianjin.listener.AppActivatedListener;

public class DianJinPlatform {
    public enum Oriention { SENSOR }

    public static int appId;
    public static String appKey;
    public static AppActivatedListener listener;

    public static void initialize(Context context, int id, String key) {
        appId = id;
        appKey = key;
    }

    public static void setAppActivatedListener(AppActivatedListener activatedListener) {
        listener = activatedListener;
    }

    public static void showOfferWall(Context context, Oriention oriention) {
        if (listener != null)
            listener.onAppActivatedResponse(8, 0f);
    }

    public static void destroy() {
        listener = null;
    }
}
