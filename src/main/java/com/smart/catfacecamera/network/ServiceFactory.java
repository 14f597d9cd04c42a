/*
 * Builds the Retrofit client for RemoteServices against AppConfig.serverUrl, using OkHttp with
 * 15-second connect and read timeouts when longDelay is set and 10 seconds otherwise, with logging
 * off.
 */
package com.smart.catfacecamera.network;

import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit.RestAdapter;
import retrofit.client.OkClient;

import com.smart.catfacecamera.Object.AppConfig;

public class ServiceFactory {
	private static final String baseUrl = AppConfig.serverUrl;
	private static RemoteServices service;

	public static RemoteServices createService(boolean longDelay) {
		// The first service built is cached and returned from then on, so the first call's
		// longDelay fixes the timeouts for every later call.
		if (service != null) {
			return service;
		}

		OkHttpClient client = new OkHttpClient();

		if (longDelay) {
			client.setConnectTimeout(15000L, TimeUnit.MILLISECONDS);
			client.setReadTimeout(15000L, TimeUnit.MILLISECONDS);
		} else {
			client.setConnectTimeout(10000L, TimeUnit.MILLISECONDS);
			client.setReadTimeout(10000L, TimeUnit.MILLISECONDS);
		}

		RestAdapter retrofit = new RestAdapter.Builder().setClient(new OkClient(client))
				.setLogLevel(RestAdapter.LogLevel.NONE).setEndpoint(baseUrl).build();
		service = retrofit.create(RemoteServices.class);
		return service;
	}

}
