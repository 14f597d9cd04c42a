package com.smart.catfacecamera.Object;

/**
 * Content server settings; serverUrl can be pointed elsewhere with -Dcontent.server=...
 */
public class AppConfig {
    /**
     * Read once, when the class loads. It is not final, so it can still be reassigned at runtime.
     */
    public static String serverUrl = System.getProperty("content.server", "http://127.0.0.1:8765");
    public static final String API_KEY = "catface-key";
    public static final String APP_ID = "catface";
}
