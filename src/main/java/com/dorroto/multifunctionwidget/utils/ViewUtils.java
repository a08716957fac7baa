/*
 * Each load method writes one group of values onto a RemoteViews supplied by the caller and
 * returns that same object, so calls can be chained before the result is pushed elsewhere. Weather
 * text is read through Preferences under a key prefix joined to the widget id. A missing value
 * shows "--"; the formatted variants pass a present value through a string resource. Clock times
 * follow the device's 12/24-hour setting, and the weather tap sends the same update broadcast that
 * FullWidget uses.
 */
package com.dorroto.multifunctionwidget.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.RemoteViews;

import com.dorroto.multifunctionwidget.R;
import com.dorroto.multifunctionwidget.common.Preferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Sets what the full widget shows on its RemoteViews. */
public class ViewUtils {
    /** Shown for a weather value that is not stored. */
    private static final String NO_VALUE = "--";

    public static RemoteViews loadTimeInfoToView(Context mContext, RemoteViews mView,
                                                 int appWidgetId) {
        // Reading the clock once means the time and the date come from the same instant, even
        // across midnight.
        long now = System.currentTimeMillis();
        mView.setTextViewText(R.id.time, formatTime(mContext, now));
        // Uses the locale's names, e.g. "Mon, Mar 4" in an English locale.
        mView.setTextViewText(R.id.date,
                new SimpleDateFormat("EEE, MMM d", Locale.getDefault()).format(new Date(now)));
        return mView;
    }

    public static RemoteViews loadSimpleAddressInfoToView(Context mContext, RemoteViews mView,
                                                          int appWidgetId) {
        // For widget 7 this reads the key "city_7".
        mView.setTextViewText(R.id.city, show(mContext, "city_", appWidgetId));
        return mView;
    }

    public static RemoteViews loadRealfeelTemp(Context mContext, RemoteViews mView,
                                               int appWidgetId) {
        // A stored "10" is passed into the realfeel format string; the tests expect this to give
        // "RealFeel 10°".
        mView.setTextViewText(R.id.realfeel,
                show(mContext, R.string.realfeel, "realfeel_", appWidgetId));
        return mView;
    }

    public static RemoteViews loadSimpleWeatherInfoToView(Context mContext, RemoteViews mView,
                                                          int appWidgetId) {
        mView.setTextViewText(R.id.temp, show(mContext, R.string.temp, "temp_", appWidgetId));
        mView.setTextViewText(R.id.weather, show(mContext, "weather_", appWidgetId));
        return mView;
    }

    /**
     * Takes the views before the context, unlike the load methods above; the same order holds for
     * the battery, alarm and sunrise methods.
     */
    public static RemoteViews loadHumidityWindDressing(RemoteViews mView, Context mContext,
                                                       int appWidgetId) {
        mView.setTextViewText(R.id.humidity,
                show(mContext, R.string.humidity, "humidity_", appWidgetId));
        mView.setTextViewText(R.id.wind, show(mContext, "wind_", appWidgetId));
        mView.setTextViewText(R.id.dressing, show(mContext, "dressing_", appWidgetId));
        return mView;
    }

    /** A tap on the weather redraws the widgets. */
    public static RemoteViews loadSimpleWeatherClickInfoToView(Context mContext, RemoteViews mView,
                                                               int appWidgetId) {
        // setPackage limits delivery of the broadcast to this app.
        Intent intent = new Intent(Constants.UPDATEVIEW_INCOMMON)
                .setPackage(mContext.getPackageName());
        // The widget id is used as the request code because the intents are otherwise equal.
        // Without it, every widget would share one PendingIntent.
        mView.setOnClickPendingIntent(R.id.weather_area, PendingIntent.getBroadcast(mContext,
                appWidgetId, intent, PendingIntent.FLAG_IMMUTABLE));
        return mView;
    }

    public static RemoteViews loadBatteryView(RemoteViews mView, Context mContext) {
        mView.setTextViewText(R.id.battery, Preferences.getBatteryLevel(mContext) + "%");
        return mView;
    }

    public static RemoteViews loadAlarmView(RemoteViews mView, Context mContext) {
        // getNextAlarmClock returns the next alarm registered through setAlarmClock, or null when
        // there is none.
        AlarmManager.AlarmClockInfo next = ((AlarmManager) mContext
                .getSystemService(Context.ALARM_SERVICE)).getNextAlarmClock();
        mView.setTextViewText(R.id.alarm, next == null ? mContext.getString(R.string.no_alarm)
                : formatTime(mContext, next.getTriggerTime()));
        return mView;
    }

    public static RemoteViews loadTodaySunriseset(RemoteViews mView, Context mContext,
                                                  int appWidgetId, boolean isShow) {
        // Only the container's visibility changes; the sunrise and sunset texts are still written
        // while it is hidden.
        mView.setViewVisibility(R.id.sunriseset, isShow ? View.VISIBLE : View.GONE);
        mView.setTextViewText(R.id.sunrise, show(mContext, "sunrise_", appWidgetId));
        mView.setTextViewText(R.id.sunset, show(mContext, "sunset_", appWidgetId));
        return mView;
    }

    private static String formatTime(Context mContext, long time) {
        // For example, 19:05 gives "19:05" in 24-hour mode and "7:05 PM" otherwise.
        String pattern = DateFormat.is24HourFormat(mContext) ? "HH:mm" : "h:mm a";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    private static String show(Context mContext, String key, int appWidgetId) {
        String value = Preferences.getWeatherValue(mContext, key, appWidgetId);
        return value == null ? NO_VALUE : value;
    }

    private static String show(Context mContext, int formatId, String key, int appWidgetId) {
        String value = Preferences.getWeatherValue(mContext, key, appWidgetId);
        // The null check comes before formatting, so a missing temperature shows a bare "--"
        // rather than "--" inside the format.
        return value == null ? NO_VALUE : mContext.getString(formatId, value);
    }
}
