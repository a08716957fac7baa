package com.dorroto.multifunctionwidget.common;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.preference.PreferenceManager;

/** Reads the app's settings and the weather kept for each widget. */
public class Preferences {
    private static final String LAUNCHER_ON_STAT = "launcher_on_stat";

    /** The battery percent, or 0 when the device has not told it. */
    public static int getBatteryLevel(Context mContext) {
        Intent battery = mContext.registerReceiver(null,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return 0;
        }
        return battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100
                / battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
    }

    /** Whether the widgets are redrawn; true when unset. */
    public static boolean getLauncherOnStat(Context mContext) {
        return PreferenceManager.getDefaultSharedPreferences(mContext)
                .getBoolean(LAUNCHER_ON_STAT, true);
    }

    /** The weather value stored under key (such as "city_") for the widget, or null. */
    public static String getWeatherValue(Context mContext, String key, int appWidgetId) {
        return PreferenceManager.getDefaultSharedPreferences(mContext)
                .getString(key + appWidgetId, null);
    }
}
