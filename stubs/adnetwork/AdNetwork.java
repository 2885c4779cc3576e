/*
 * Stand-in for the ad network's SDK, which is not rebuilt here: it starts for the app, keeps the
 * app id that the next loads use and takes activity results. It serves no ad.
 */
package adnetwork;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public final class AdNetwork {
    static String appId = "";

    private AdNetwork() {
    }

    public static void start(Activity activity) {
        Log.i("AdNetwork", "started for " + activity.getPackageName());
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("AdNetwork", "activity result " + requestCode + " " + resultCode);
    }
}
