/*
 * Redraws each placed FullWidget instance when a broadcast with the UPDATEVIEW_INCOMMON action
 * arrives and ignores other actions. For each widget id, onReceive builds a new RemoteViews from
 * the full layout and passes it through a chain of ViewUtils loaders and then
 * loadBatteryViewChange, each taking the view and returning it for the next step. When the stored
 * launcher-on flag is true, the finished view goes to every CWWidget listed by the shared
 * CWWidgetFactory instance.
 */
package com.dorroto.multifunctionwidget.fresh;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;
import android.widget.RemoteViews;

import com.dorroto.multifunctionwidget.R;
import com.dorroto.multifunctionwidget.common.CWRemoteException;
import com.dorroto.multifunctionwidget.common.CWWidget;
import com.dorroto.multifunctionwidget.common.CWWidgetFactory;
import com.dorroto.multifunctionwidget.common.FullWidget;
import com.dorroto.multifunctionwidget.common.Preferences;
import com.dorroto.multifunctionwidget.utils.Constants;
import com.dorroto.multifunctionwidget.utils.ViewUtils;

import java.util.List;

public class UpdateReciver extends BroadcastReceiver {
    private CWWidgetFactory mCWWidgetFactory = null;

    /**
     * Scales one-pixel slices of the batt and batt2 drawables into two bars whose height follows
     * the stored battery level, and sets them into batteryViewTwo and batt2. At a level of 0 or
     * below, nothing is drawn and the view is returned unchanged.
     */
    public RemoteViews loadBatteryViewChange(RemoteViews mView, Context mContext) {
        float density = mContext.getResources().getDisplayMetrics().density; //获取当前屏幕像素密度
        Bitmap mBitmap;
        int battery = Preferences.getBatteryLevel(mContext);
        mBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.batt);
        Matrix mMatrix = new Matrix();
        if (battery > 0) {
            float value;
            // The level is treated as a percentage of an 84-unit bar: at level 50 this gives 42,
            // and at density 2.0 it becomes 42 * 2 + 0.5 = 84.5. The width becomes 9 * 2 + 0.5 =
            // 18.5.
            value = (float) (battery * 84 * 0.01);
            float width = 9.0f;
            width = (width * density) + 0.5f;
            value = (value * density) + 0.5f;

            // stretch a single pixel into the battery level bar
            mMatrix.postScale(width, value);
            Bitmap mmBitmap = Bitmap.createBitmap(
                    mBitmap, 0, 0, 1, 1, mMatrix, true);
            mView.setImageViewBitmap(R.id.batteryViewTwo, mmBitmap);
            Matrix mMatrix1 = new Matrix();
            // The second bar is 78 units tall at full level. Its source is 3 pixels wide and is
            // scaled by 1 horizontally, so only its height changes.
            float value1 = (float) (battery * 78 * 0.01);
            value1 = (value1 * density) + 0.5f;
            mMatrix1.postScale(1, value1);
            Bitmap mBitmap1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.batt2);

            Bitmap mmBitmap1 = Bitmap.createBitmap(mBitmap1, 0, 0, 3, 1, mMatrix1, true);
            mView.setImageViewBitmap(R.id.batt2, mmBitmap1);
        }
        return mView;
    }

    @Override
    public void onReceive(Context mContext, Intent intent) {
        String action = intent.getAction();
        AppWidgetManager mAppWidgetManager = AppWidgetManager.getInstance(mContext);
        // The ids are looked up before the action is checked, so this query also runs for
        // broadcasts that are then ignored.
        int[] FullWidgetIds = mAppWidgetManager.getAppWidgetIds(new ComponentName(mContext,
                FullWidget.class));
        // The null check has to come before equals, because getAction can return null.
        if (action != null && action.length() > 0
                && action.equals(Constants.UPDATEVIEW_INCOMMON)) {
            mCWWidgetFactory = CWWidgetFactory.getInstance();
            boolean islauncherIsResume = Preferences.getLauncherOnStat(mContext);
            // The redraw runs at the lowest priority; the thread's own priority is set back
            // after it.
            int priority = Thread.currentThread().getPriority();
            Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
            if (FullWidgetIds != null && FullWidgetIds.length > 0) {
                for (int appWidgetId : FullWidgetIds) {
                    RemoteViews mView = new RemoteViews(mContext.getPackageName(),
                            R.layout.full);
                    // Each loader returns the view it was given, so the order here is the order in
                    // which fields are written. loadBatteryViewChange runs after loadBatteryView,
                    // so its bar bitmaps are set last.
                    mView = ViewUtils.loadTimeInfoToView(mContext, mView, appWidgetId);
                    mView = ViewUtils.loadSimpleAddressInfoToView(mContext, mView, appWidgetId);
                    mView = ViewUtils.loadRealfeelTemp(mContext, mView, appWidgetId);
                    mView = ViewUtils.loadSimpleWeatherInfoToView(mContext, mView, appWidgetId);
                    mView = ViewUtils.loadHumidityWindDressing(mView, mContext, appWidgetId);
                    mView = ViewUtils.loadSimpleWeatherClickInfoToView(mContext, mView,
                            appWidgetId);
                    mView = ViewUtils.loadBatteryView(mView, mContext);
                    mView = ViewUtils.loadAlarmView(mView, mContext);
                    mView = ViewUtils.loadTodaySunriseset(mView, mContext, appWidgetId, true);
                    mView = loadBatteryViewChange(mView, mContext);
                    // The CWWidget list is fetched again for each widget id, inside the loop.
                    List<CWWidget> cwWidgetList = mCWWidgetFactory.getCWWidgets(mContext);
                    if (islauncherIsResume) {
                        // One CWRemoteException is printed and the remaining CWWidgets are still
                        // updated.
                        for (CWWidget appWidget : cwWidgetList) {
                            try {
                                Log.d("wzw", "updateView from UPDATERECIVER,ID = " + appWidgetId);
                                appWidget.updateView(mView, appWidgetId);
                            } catch (CWRemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            // Restores the priority saved before the loop.
            Thread.currentThread().setPriority(priority);

        }
    }
}
