package com.dorroto.multifunctionwidget.fresh;

import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host: a device with a battery level and a next alarm, weather stored for
 * one widget, and two full widgets placed on the home screen; prints what each widget shows.
 * Run with: mvn -B -q test -Dtest=HomeScreenExample
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenExample {
    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        UpdateReciverTest.setBattery(context, 85);
        UpdateReciverTest.setAlarm(context, 7, 30);
        int[] ids = UpdateReciverTest.placeWidgets(context, 2);
        UpdateReciverTest.storeWeather(context, ids[0], "Paris");
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : ids) {
            System.out.println("Widget " + id + ":");
            print(shadowOf(AppWidgetManager.getInstance(context)).getViewFor(id));
        }
    }

    private static void print(View view) {
        String name = view.getId() == View.NO_ID ? null
                : view.getResources().getResourceEntryName(view.getId());
        if (view instanceof TextView) {
            System.out.println("  " + name + ": " + ((TextView) view).getText());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            BitmapDrawable bar = (BitmapDrawable) ((ImageView) view).getDrawable();
            System.out.println("  " + name + ": " + bar.getBitmap().getWidth() + "x"
                    + bar.getBitmap().getHeight() + " px");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
