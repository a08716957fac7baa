/*
 * Lazily created, process-wide factory that hands out the widgets that redrawn views are pushed
 * through.
 */
package com.dorroto.multifunctionwidget.common;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class CWWidgetFactory {
    private static CWWidgetFactory sInstance;

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized CWWidgetFactory getInstance() {
        if (sInstance == null) {
            sInstance = new CWWidgetFactory();
        }
        return sInstance;
    }

    /** The widgets that redrawn views are pushed through. */
    public List<CWWidget> getCWWidgets(Context mContext) {
        // Each call builds a new CWWidget for the given context, wrapped in an immutable
        // one-element list.
        return Collections.singletonList(new CWWidget(mContext));
    }
}
