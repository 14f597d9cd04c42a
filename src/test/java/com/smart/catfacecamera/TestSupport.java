package com.smart.catfacecamera;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.smart.catfacecamera.Object.AppConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;
import java.net.URI;
import java.util.function.BooleanSupplier;

/**
 * Test helpers: the server stand-in (stubs/server/StubServer.java) started as its own program on the port
 * the app's setting names, and a wait that runs the main looper while background work answers.
 */
public final class TestSupport {
    /** Kept in the system properties: each Robolectric sandbox loads its own copy of this class. */
    private static final String SERVER = "catface.test.server";

    public static synchronized void startServer() throws Exception {
        int port = URI.create(AppConfig.serverUrl).getPort();
        if (portOpen(port)) return;
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/server/StubServer.java", String.valueOf(port)).redirectErrorStream(true).start();
        System.getProperties().put(SERVER, server);
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
        String line;
        while ((line = out.readLine()) != null && !line.contains("listening")) { }
        if (line == null) throw new IllegalStateException("the server stand-in did not start");
        new Thread(() -> {
            try {
                while (out.readLine() != null) { }
            } catch (IOException ignored) {
            }
        }).start();
    }

    public static synchronized void stopServer() throws InterruptedException {
        Process server = (Process) System.getProperties().remove(SERVER);
        if (server != null) {
            server.destroy();
            server.waitFor();
        }
    }

    /** Runs the main looper until the condition holds (background threads answer meanwhile); fails after 15 s. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached in 15 s");
            Thread.sleep(50);
        }
    }

    private static boolean portOpen(int port) {
        try (Socket socket = new Socket("127.0.0.1", port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
