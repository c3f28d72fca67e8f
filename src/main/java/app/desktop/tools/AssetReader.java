/*
 * Opens an asset through the context's AssetManager and collects all of its lines into one string.
 */
package app.desktop.tools;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads a file from assets as UTF-8 text; a read failure returns what was read so far.
 */
public class AssetReader {
    public String readAsset(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line endings and nothing is appended between lines, so "a\nb"
                // comes back as "ab".
                sb.append(line);
            }
        } catch (IOException e) {
            // The try-with-resources has already closed the reader by the time the partial text is
            // returned.
            e.printStackTrace();
        }
        return sb.toString();
    }
}
