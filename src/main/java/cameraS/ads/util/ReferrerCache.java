package cameraS.ads.util;

import android.content.Context;

import java.io.File;
import java.io.FileReader;

/**
 * read the referrer file from cache_dir
 */
public class ReferrerCache {
    private final String cacheDirName = "cache_dir";
    private final String referrerKey = "referrer";
    /**
     * Singleton: the context from the first getInstance call is kept for every later call, and
     * later contexts are ignored.
     */
    private static ReferrerCache instance;
    private Context context;

    private ReferrerCache(Context context)
    {
        this.context = context;
    }

    public static ReferrerCache getInstance(Context context) {
        if (instance == null) {
            instance = new ReferrerCache(context);
        }
        return instance;
    }

    private File getCacheDir(Context context) {
        // The file is read from filesDir/cache_dir/referrer in internal storage, not from the
        // system cache directory.
        return new File(context.getFilesDir(), cacheDirName);
    }

    public Referrer readReferrer() {
        File referrerFile = new File(getCacheDir(context), referrerKey);

        try {
            FileReader reader = new FileReader(referrerFile);
            // length() counts bytes. For multi-byte text the buffer is longer than the text, and
            // unused slots stay '\0' and reach Referrer.
            char[] content = new char[(int) referrerFile.length()];

            reader.read(content);
            Referrer ref = new Referrer(content);
            reader.close();
            return ref;
        } catch (Exception e) {
            return null;
        }
    }
}
