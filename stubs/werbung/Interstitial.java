// Stand-in for the ad network that shows a full-screen ad between runs: no ad SDK can be had
// here, so it shows no ad; it logs each request and counts it.
package werbung;

import android.util.Log;

public class Interstitial {

	public static int requests = 0;

	public static synchronized void request() {
		requests++;
		Log.i("Werbung", "interstitial requested (" + requests + ")");
	}
}
