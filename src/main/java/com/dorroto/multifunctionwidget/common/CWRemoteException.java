package com.dorroto.multifunctionwidget.common;

/** Thrown when a CWWidget cannot push its views. */
public class CWRemoteException extends Exception {
    public CWRemoteException(Throwable cause) {
        super(cause);
    }
}
