/*
 * Configuration values for SdkCore; mode keeps Java's default of 0.
 */
package com.d.a.core;

final class Settings {
    protected String apiKey;
    protected boolean debug;
    protected int mode;
    protected int timeout;

    public Settings() {
        this.apiKey = null;
        this.debug = false;
        this.timeout = 0;
    }
}
