package cameraS.ads.view;

import android.app.Application;

import cameraS.ads.html.api.AdsUrls;
import cameraS.ads.util.Base64Url;
import cameraS.ads.util.ByteCipher;

/**
 * Sets the values of AdsUrls when the application starts.
 */
public class AdsApp extends Application {

	@Override
	public void onCreate() {
		super.onCreate();

		try {
			AdsUrls.a = ByteCipher.decodeString(ByteCipher.toBytes(""));
			AdsUrls.b = ByteCipher.decodeString(ByteCipher.toBytes(""));

			AdsUrls.e = Base64Url.decode("");

			AdsUrls.c =  ByteCipher.decodeString(ByteCipher.toBytes(""));
			AdsUrls.d = ByteCipher.decodeString(ByteCipher.toBytes("")) ;
			AdsUrls.f = Base64Url.decode("");
			AdsUrls.g = Base64Url.decode("");
 
			AdsUrls.i = Base64Url.decode("");

			AdsUrls.j = ByteCipher.decodeString(ByteCipher.toBytes(""));

			AdsUrls.k = ByteCipher.decodeString(ByteCipher.toBytes(""));
			AdsUrls.l =  ByteCipher.decodeString(ByteCipher.toBytes(""));
			AdsUrls.n = ByteCipher.decodeString("".getBytes());
			AdsUrls.p = ByteCipher.decodeString("".getBytes());
			AdsUrls.q =ByteCipher.decodeString("".getBytes());
			AdsUrls.m = ByteCipher.decodeString(ByteCipher.toBytes(""));

			AdsUrls.h = Base64Url.decode("");

			AdsUrls.r = ByteCipher.decodeString("".getBytes());
			AdsUrls.s = ByteCipher.decodeString("".getBytes());
			AdsUrls.t = ByteCipher.decodeString("".getBytes());
			AdsUrls.u = ByteCipher.decodeString("".getBytes());
			AdsUrls.v = ByteCipher.decodeString("".getBytes());
			AdsUrls.w = ByteCipher.decodeString("".getBytes());
			AdsUrls.x = ByteCipher.decodeString("".getBytes());

			AdsUrls.y = ByteCipher.decodeString("".getBytes());
			AdsUrls.z = ByteCipher.decodeString("".getBytes());

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
