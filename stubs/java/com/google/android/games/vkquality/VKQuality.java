package com.google.android.games.vkquality;

import android.content.Context;
import android.os.Build;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for Google's VkQuality library (not served by any registry here). It reads the named
 * data file from the app's assets and recommends a graphics API for this device from the file's
 * rules, one per line, tried in order:
 * <pre>
 *   device &lt;Build.DEVICE&gt; &lt;recommendation&gt;
 *   minsdk &lt;API level&gt; &lt;recommendation&gt;
 * </pre>
 * Recommendations 0 to 2 favour Vulkan, 3 to 6 favour GLES. Start fails when the file cannot be
 * read or no rule applies to the device.
 */
public class VKQuality {
    public static final int INIT_SUCCESS = 0;
    public static final int INIT_ERROR_NO_DATA_FILE = 1;
    public static final int INIT_ERROR_NO_MATCHING_RULE = 2;
    public static final int RECOMMENDATION_ERROR_NOT_INITIALIZED = -1;

    private final Context context;
    private int recommendation = RECOMMENDATION_ERROR_NOT_INITIALIZED;

    public VKQuality(Context context) {
        this.context = context;
    }

    public int StartVkQualityWithFlags(String dataFileName, int startFlags) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(dataFileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] rule = line.trim().split("\\s+");
                if (rule.length != 3 || rule[0].startsWith("#")) {
                    continue;
                }
                boolean applies = rule[0].equals("device")
                        ? rule[1].equals(Build.DEVICE)
                        : rule[0].equals("minsdk") && Build.VERSION.SDK_INT >= Integer.parseInt(rule[1]);
                if (applies) {
                    recommendation = Integer.parseInt(rule[2]);
                    return INIT_SUCCESS;
                }
            }
            return INIT_ERROR_NO_MATCHING_RULE;
        } catch (IOException e) {
            return INIT_ERROR_NO_DATA_FILE;
        }
    }

    public int GetVkQuality() {
        return recommendation;
    }

    public void StopVkQuality() {
        recommendation = RECOMMENDATION_ERROR_NOT_INITIALIZED;
    }
}
