package com.facebook.ads;

/** Stand-in for the Facebook ads settings: the error mode is accepted and ignored. */
public class AdSettings {
    public enum IntegrationErrorMode { INTEGRATION_ERROR_CRASH_DEBUG_MODE }

    /**
     * In this mode the library crashes debug builds on integration errors; here the call does
     * nothing.
     */
    public static void setIntegrationErrorMode(IntegrationErrorMode mode) {
    }
}
