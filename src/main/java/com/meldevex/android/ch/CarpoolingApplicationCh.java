/*
 * Application subclass that, right after the base constructor, turns off the booking-system
 * tutorial and the first-start help pages in HelpConfig.
 */
package com.meldevex.android.ch;

import com.meldevex.android.CarpoolingApplication;
import com.meldevex.android.model.Feature;
import com.meldevex.android.model.HelpConfig;

public class CarpoolingApplicationCh extends CarpoolingApplication {
    public CarpoolingApplicationCh() {
        super();

        // Done in the constructor, so the features are off before onCreate runs.
        HelpConfig.disableFeature(Feature.enFeature_BookingSystemTutorial);
        HelpConfig.disableFeature(Feature.enFeature_HelpPagesOnFirstStart);
    }
}
