/*
 * Declares one form-encoded POST whose path segment is inserted without URL encoding, so slashes
 * pass through; it sends four fields and delivers the reply asynchronously to an Object callback.
 */
package com.smart.catfacecamera.network;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;
import retrofit.http.Path;

public interface RemoteServices {
	@FormUrlEncoded
	@POST("/{path}")
	public void getData(
			@Path(value = "path", encode = false) String path,
			@Field("sarake") String appId,
			@Field("nomoxop") String packageName, @Field("type") String type,
			@Field("showkara") String signature, Callback<Object> response);
}
