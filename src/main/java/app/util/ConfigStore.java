/*
 * Wraps the private "config" SharedPreferences. It parses the JSON stored under AD_RULE and
 * APP_CONFIG into AdRule and TabConfig with Gson, and keeps a running tap count under CLICK_COUNT.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dordato.kawaiicraft.modelstand.AdRule;
import com.dordato.kawaiicraft.modelstand.TabConfig;

public final class ConfigStore {

    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public ConfigStore(Context context) {
        prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public AdRule getAdRule() {
        String jsonString = prefs.getString("AD_RULE", "");
        try {
            // A missing key gives an empty string, which Gson turns into null. Any parse exception
            // is caught and also yields null, so callers must handle null.
            return new Gson().fromJson(jsonString, AdRule.class);
        } catch (Exception e) {
            return null;
        }
    }

    public TabConfig getTabConfig() {
        String jsonString = prefs.getString("APP_CONFIG", "");
        try {
            return new Gson().fromJson(jsonString, TabConfig.class);
        } catch (Exception e) {
            return null;
        }
    }

    public int getClickCount() {
        return prefs.getInt("CLICK_COUNT", 0);

    }

    /**
     * Counts one resource tap for the ad interval.
     */
    public void addClick() {
        // Reads the current count and stores it plus one, so 4 becomes 5. apply() writes the
        // change asynchronously.
        editor.putInt("CLICK_COUNT", getClickCount() + 1).apply();
    }
}
