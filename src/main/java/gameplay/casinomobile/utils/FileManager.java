/*
 * Holds the application context for reading bundled assets. initialize must run before
 * getInstance, which otherwise returns null.
 */
package gameplay.casinomobile.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads files bundled with the app (its assets). */
public class FileManager {
    private static FileManager instance;
    private final Context context;

    private FileManager(Context context) {
        // The application context outlives any activity passed in, so the singleton keeps no
        // activity alive.
        this.context = context.getApplicationContext();
    }

    public static void initialize(Context context) {
        instance = new FileManager(context);
    }

    public static FileManager getInstance() {
        return instance;
    }

    public byte[] allBytes(String name) throws IOException {
        // A missing asset throws IOException, and the stream is closed either way.
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
