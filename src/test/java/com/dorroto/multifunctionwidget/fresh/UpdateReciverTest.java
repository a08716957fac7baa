/*
 * Runs the widget provider under Robolectric and checks what the widgets show. Each test places
 * FullWidget instances with the full layout and seeds the battery, next alarm and per-widget
 * weather. It then idles the main looper so queued broadcasts are delivered, and reads back the
 * views held for each widget id. The checks cover stored and missing weather, an ignored action,
 * the launcher_on_stat switch, battery bar sizes, the weather tap, and scheduling and cancelling
 * the minute alarm. The static helpers are shared with HomeScreenExample.
 */
package com.dorroto.multifunctionwidget.fresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorroto.multifunctionwidget.R;
import com.dorroto.multifunctionwidget.common.FullWidget;
import com.dorroto.multifunctionwidget.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class UpdateReciverTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void placedWidgetsShowClockBatteryAlarmAndStoredWeather() {
        // Forces the 24-hour clock, so the time and alarm are shown as "HH:mm" and the alarm reads
        // "07:30" rather than "7:30 AM".
        Settings.System.putString(context.getContentResolver(), Settings.System.TIME_12_24, "24");
        setBattery(context, 85);
        setAlarm(context, 7, 30);
        // The time is captured before the widgets draw; the assertion below also accepts the time
        // taken after, so a minute boundary crossed during the test still passes.
        String before = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
        int[] ids = placeWidgets(context, 2);
        storeWeather(context, ids[0], "Paris");
        storeWeather(context, ids[1], "Rome");
        shadowOf(Looper.getMainLooper()).idle();

        String time = text(ids[0], R.id.time);
        assertTrue(time, time.equals(before) || time.equals(
                new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date())));
        assertEquals(new SimpleDateFormat("EEE, MMM d", Locale.getDefault()).format(new Date()),
                text(ids[0], R.id.date));
        assertEquals("Paris", text(ids[0], R.id.city));
        // The stored "12" goes through the temp format string, giving "12°".
        assertEquals("12°", text(ids[0], R.id.temp));
        assertEquals("Cloudy", text(ids[0], R.id.weather));
        assertEquals("RealFeel 10°", text(ids[0], R.id.realfeel));
        assertEquals("Humidity 45%", text(ids[0], R.id.humidity));
        assertEquals("NW 3 m/s", text(ids[0], R.id.wind));
        assertEquals("Wear a coat", text(ids[0], R.id.dressing));
        assertEquals("85%", text(ids[0], R.id.battery));
        assertEquals("07:30", text(ids[0], R.id.alarm));
        assertEquals("06:52", text(ids[0], R.id.sunrise));
        assertEquals("17:41", text(ids[0], R.id.sunset));
        // The visibility is set by the update path; this checks that it leaves the sunrise/sunset
        // block shown.
        assertEquals(View.VISIBLE, view(ids[0], R.id.sunriseset).getVisibility());
        // At level 85 and the default density, the first battery bar is expected to be 72 px tall.
        assertEquals(72, bar(ids[0], R.id.batteryViewTwo).getHeight());
        // The second widget shows its own city, which shows that the values are keyed per widget
        // id.
        assertEquals("Rome", text(ids[1], R.id.city));
        // Checks that the redraw leaves the test thread at normal priority.
        assertEquals(Thread.NORM_PRIORITY, Thread.currentThread().getPriority());
    }

    @Test
    public void widgetWithNothingStoredShowsDashesAndNoAlarm() {
        int id = placeWidgets(context, 1)[0];
        shadowOf(Looper.getMainLooper()).idle();

        // With nothing stored, every weather text falls back to "--", including the fields that
        // use a format.
        assertEquals("--", text(id, R.id.city));
        assertEquals("--", text(id, R.id.temp));
        assertEquals("--", text(id, R.id.realfeel));
        assertEquals("--", text(id, R.id.humidity));
        assertEquals("--", text(id, R.id.sunrise));
        // No setAlarm call here, so getNextAlarmClock returns null and the no-alarm string is
        // shown.
        assertEquals("No alarm", text(id, R.id.alarm));
    }

    @Test
    public void widgetKeepsWhatItShowedForAnotherActionOrWithLauncherOff() {
        int id = placeWidgetShowingParisWithRomeStored();

        // Rome is already stored, so a city still showing Paris proves this action did not redraw.
        new UpdateReciver().onReceive(context, new Intent("another.action"));
        assertEquals("Paris", text(id, R.id.city));

        // commit() writes synchronously, so the switch is off before the broadcast is sent.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("launcher_on_stat", false).commit();
        sendUpdate();
        assertEquals("Paris", text(id, R.id.city));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void batteryBarsFollowLevelAndDensityAndStayAtLevelZero() {
        // The level is set to 50 before placing, so the first draw already reads it.
        setBattery(context, 50);
        int id = placeWidgets(context, 1)[0];
        shadowOf(Looper.getMainLooper()).idle();
        assertBars(id);

        // After dropping to 0, the text updates to "0%" but the bars are expected to keep the
        // sizes drawn at level 50.
        setBattery(context, 0);
        sendUpdate();
        assertEquals("0%", text(id, R.id.battery));
        assertBars(id);
    }

    @Test
    public void weatherTapRedrawsTheWidget() {
        int id = placeWidgetShowingParisWithRomeStored();

        // The click fires the PendingIntent set by loadSimpleWeatherClickInfoToView; the looper
        // must idle before the broadcast is handled.
        view(id, R.id.weather_area).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Rome", text(id, R.id.city));
    }

    @Test
    public void placingSchedulesMinuteRedrawThatOnDisabledCancels() {
        placeWidgets(context, 1);
        ShadowAlarmManager alarms = shadowOf(context.getSystemService(AlarmManager.class));
        // Placing alone schedules the alarm, with no idling needed, because onUpdate sets it
        // directly.
        assertEquals(60 * 1000, alarms.peekNextScheduledAlarm().getIntervalMs());

        new FullWidget().onDisabled(context);
        // onDisabled builds an equal PendingIntent, so the cancel removes the alarm scheduled
        // above.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    /** Level 50 at density 2: 9 * 2 + 0.5 and 42 * 2 + 0.5 round to 19 x 85; 39 * 2 + 0.5 to 79. */
    private void assertBars(int id) {
        Bitmap first = bar(id, R.id.batteryViewTwo);
        Bitmap second = bar(id, R.id.batt2);
        assertEquals("19x85 3x79", first.getWidth() + "x" + first.getHeight() + " "
                + second.getWidth() + "x" + second.getHeight());
    }

    /**
     * Paris is drawn first, then Rome is stored without a redraw. A later "Rome" therefore proves
     * a redraw happened, and "Paris" proves none did.
     */
    private int placeWidgetShowingParisWithRomeStored() {
        int id = placeWidgets(context, 1)[0];
        storeWeather(context, id, "Paris");
        shadowOf(Looper.getMainLooper()).idle();
        storeWeather(context, id, "Rome");
        return id;
    }

    /**
     * Sends the same package-limited broadcast that FullWidget and the weather tap use, then idles
     * so it is handled before any assertion.
     */
    private void sendUpdate() {
        context.sendBroadcast(new Intent(Constants.UPDATEVIEW_INCOMMON)
                .setPackage(context.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View view(int appWidgetId, int viewId) {
        // Reads the view tree that Robolectric keeps for that widget id after the latest
        // updateAppWidget.
        return shadowOf(AppWidgetManager.getInstance(context)).getViewFor(appWidgetId)
                .findViewById(viewId);
    }

    private String text(int appWidgetId, int viewId) {
        return ((TextView) view(appWidgetId, viewId)).getText().toString();
    }

    private Bitmap bar(int appWidgetId, int viewId) {
        return ((BitmapDrawable) ((ImageView) view(appWidgetId, viewId)).getDrawable())
                .getBitmap();
    }

    /**
     * Robolectric creates count widget ids bound to FullWidget with the full layout and calls its
     * onUpdate, which queues the redraw broadcast. Callers must idle the main looper before
     * reading views.
     */
    static int[] placeWidgets(Context context, int count) {
        return shadowOf(AppWidgetManager.getInstance(context))
                .createWidgets(FullWidget.class, R.layout.full, count);
    }

    static void setBattery(Context context, int level) {
        // Sticky, so Preferences.getBatteryLevel gets it from registerReceiver(null, ...). With
        // scale 100, the level is the percent itself, e.g. 85 gives "85%".
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    static void setAlarm(Context context, int hour, int minute) {
        Calendar alarm = Calendar.getInstance();
        // The day is moved forward before hour and minute are set, so the alarm is always in the
        // future whatever the current time.
        alarm.add(Calendar.DAY_OF_YEAR, 1);
        alarm.set(Calendar.HOUR_OF_DAY, hour);
        alarm.set(Calendar.MINUTE, minute);
        PendingIntent show = PendingIntent.getBroadcast(context, 0, new Intent("alarm"),
                PendingIntent.FLAG_IMMUTABLE);
        // setAlarmClock is what getNextAlarmClock reports; the same PendingIntent serves as the
        // show intent and the operation.
        context.getSystemService(AlarmManager.class).setAlarmClock(
                new AlarmManager.AlarmClockInfo(alarm.getTimeInMillis(), show), show);
    }

    static void storeWeather(Context context, int appWidgetId, String city) {
        // Writes every key prefix that ViewUtils reads, each joined to the widget id, e.g.
        // "temp_3"; only the city differs between calls.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("city_" + appWidgetId, city)
                .putString("temp_" + appWidgetId, "12")
                .putString("realfeel_" + appWidgetId, "10")
                .putString("weather_" + appWidgetId, "Cloudy")
                .putString("humidity_" + appWidgetId, "45")
                .putString("wind_" + appWidgetId, "NW 3 m/s")
                .putString("dressing_" + appWidgetId, "Wear a coat")
                .putString("sunrise_" + appWidgetId, "06:52")
                .putString("sunset_" + appWidgetId, "17:41")
                .commit();
    }
}
