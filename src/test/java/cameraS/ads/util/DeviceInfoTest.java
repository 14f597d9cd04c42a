package cameraS.ads.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    @Test
    public void deviceParamsAreEncodedAndCarryTheStoredReferrer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Field cached = ReferrerCache.class.getDeclaredField("instance"); // a singleton from an earlier test's app
        cached.setAccessible(true);
        cached.set(null, null);
        ShadowBuild.setModel("Pixel 9 & Co");
        ShadowBuild.setVersionRelease("15");
        String base = "package=com.smart.catfacecamera&device=Pixel%209%20%26%20Co&os=15";
        assertEquals(base, DeviceInfo.getDeviceParams(app));

        File dir = new File(app.getFilesDir(), "cache_dir");
        dir.mkdirs();
        try (FileWriter out = new FileWriter(new File(dir, "referrer"))) {
            out.write("version=1\nreferrer=utm_source=google&utm_medium=cpc\n");
        }
        assertEquals(base + "&referrer=utm_source%3Dgoogle%26utm_medium%3Dcpc", DeviceInfo.getRequestParams(app));
    }
}
