package com.sytenia.nia.contextservice;

/**
 * Status of a service or location provider. Native code receives the ordinal, so the order is
 * part of the native interface.
 */
public enum ServiceStatus {
    /**
     * Native code sees UNDEFINED as 0 and the rest counting up from it, so add new values at the
     * end and never reorder.
     */
    UNDEFINED,
    INITIALIZED,
    RUNNING,
    STOPPED,
    FAILED,
    PERMISSION_DENIED
}
