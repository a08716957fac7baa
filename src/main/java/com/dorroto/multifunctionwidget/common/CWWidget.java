/*
 * Wraps AppWidgetManager so that pushing a RemoteViews to one widget id reports any failure as the
 * checked CWRemoteException.
 */
package com.dorroto.multifunctionwidget.common;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

/** Puts a widget's views on the home screen. */
public class CWWidget {
    private final AppWidgetManager mAppWidgetManager;

    public CWWidget(Context mContext) {
        mAppWidgetManager = AppWidgetManager.getInstance(mContext);
    }

    public void updateView(RemoteViews mView, int appWidgetId) throws CWRemoteException {
        try {
            // A RuntimeException from the manager is rethrown wrapped, with the original kept as
            // the cause.
            mAppWidgetManager.updateAppWidget(appWidgetId, mView);
        } catch (RuntimeException e) {
            throw new CWRemoteException(e);
        }
    }
}
