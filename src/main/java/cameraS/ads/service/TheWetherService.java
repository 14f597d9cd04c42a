package cameraS.ads.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cameraS.ads.util.AdScheduler;
import cameraS.ads.util.AdsPrefs;
import cameraS.ads.util.DeviceInfo;

import java.util.Random;

/**
 * launches one out-of-app ad, its type picked by the weights of the ad config
 */
public class TheWetherService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// No new ad is launched while a full-screen one is marked as showing. The next alarm is
		// still set.
		if (!AdsPrefs.isShowingFullAds(this)) {
			// 0 notification, 1 html, 2 admob, 3 facebook
			int[] weights = { AdsPrefs.getNotificationAmong(this), AdsPrefs.getFullScreenAmong(this),
					AdsPrefs.getFullScreenAdmobAmong(this), AdsPrefs.getFullScreenFbAmong(this) };
			int total = 0;
			for (int i = 0; i < weights.length; i++) {
				// Negative weights count as 0. If every weight is 0, nothing is launched.
				weights[i] = Math.max(0, weights[i]);
				total += weights[i];
			}
			if (total > 0) {
				// Weighted pick: weights {2,1,0,1} give a total of 4. A pick of 0 or 1 gives type
				// 0, 2 gives type 1, and 3 gives type 3, so a zero weight is never chosen.
				int pick = new Random().nextInt(total);
				int type = 0;
				while (pick >= weights[type]) {
					pick -= weights[type];
					type++;
				}
				DeviceInfo.launchAction(this, type, true, getPackageName());
				AdsPrefs.setLastTimeShowAds(this, System.currentTimeMillis());
			}
		}
		AdScheduler.schedule(this);
		stopSelf();
		return START_NOT_STICKY;
	}
}
