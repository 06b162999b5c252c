package de.lorlenia.ctactionbar;

import android.app.Application;

/**
 * Base application class whose subclasses report which activity class the app uses.
 */
public class CTApplication extends Application {
    /**
     * Subclasses return their activity class here.
     *
     * @return the activity class of this app, null by default
     */
    public Class<?> getActivityClass() {
        // Callers must handle null, because this base class never names an activity.
        return null;
    }
}
