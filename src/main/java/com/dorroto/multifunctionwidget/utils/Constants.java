package com.dorroto.multifunctionwidget.utils;

public class Constants {
    /** Broadcast that makes UpdateReciver redraw every full widget. */
    public static final String UPDATEVIEW_INCOMMON =
            "com.dorroto.multifunctionwidget.UPDATEVIEW_INCOMMON";
}
