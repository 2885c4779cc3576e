/*
 * Stand-in for the ad network's interstitial, which is not rebuilt here: a load succeeds at once,
 * a show writes one log line naming the unit and the activity and uses the load up.
 */
package adnetwork;

import android.app.Activity;
import android.util.Log;

public class Interstitial {
    private final String unit;
    private boolean loaded;

    public Interstitial(String unit) {
        this.unit = unit;
    }

    public void load() {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity) {
        Log.i("AdNetwork", "interstitial " + unit + " (app " + AdNetwork.appId + ") shown on "
                + activity.getClass().getSimpleName());
        loaded = false;
    }
}
