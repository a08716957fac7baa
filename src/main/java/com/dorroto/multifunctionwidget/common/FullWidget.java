/*
 * When widgets are placed or updated, onUpdate asks for an immediate redraw by sending the update
 * broadcast. It also schedules a repeating alarm that resends that broadcast about once a minute.
 * When the last widget is removed, onDisabled cancels the alarm. Both paths rebuild an equal
 * PendingIntent (request code 0, same action, same package), so cancel finds the alarm that
 * onUpdate set.
 */
package com.dorroto.multifunctionwidget.common;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import com.dorroto.multifunctionwidget.utils.Constants;

/** The full widget: has UpdateReciver redraw it now and every minute while one is placed. */
public class FullWidget extends AppWidgetProvider {
    /**
     * 60 * 1000 = 60,000 ms, used both as the delay before the first alarm and as the repeat
     * interval.
     */
    private static final long MINUTE = 60 * 1000;

    @Override
    public void onUpdate(Context mContext, AppWidgetManager mAppWidgetManager,
                         int[] appWidgetIds) {
        mContext.sendBroadcast(getUpdateIntent(mContext));
        // RTC does not wake the device, and the inexact variant lets the system batch alarms. Each
        // onUpdate registers the equal PendingIntent again, which replaces the earlier alarm
        // rather than adding one.
        getAlarmManager(mContext).setInexactRepeating(AlarmManager.RTC,
                System.currentTimeMillis() + MINUTE, MINUTE, getUpdatePendingIntent(mContext));
    }

    @Override
    public void onDisabled(Context mContext) {
        getAlarmManager(mContext).cancel(getUpdatePendingIntent(mContext));
    }

    private static Intent getUpdateIntent(Context mContext) {
        return new Intent(Constants.UPDATEVIEW_INCOMMON).setPackage(mContext.getPackageName());
    }

    private static PendingIntent getUpdatePendingIntent(Context mContext) {
        return PendingIntent.getBroadcast(mContext, 0, getUpdateIntent(mContext),
                PendingIntent.FLAG_IMMUTABLE);
    }

    private static AlarmManager getAlarmManager(Context mContext) {
        return (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
    }
}
