package de.lorlenia.ctactionbar.ui;

import android.view.View;

import com.actionbarsherlock.app.ActionBar;

/**
 * The title bar of a CTActionBarActivity, working on its ActionBarSherlock action bar.
 */
public final class TitleBar {

    private final CTActionBarActivity activity;

    TitleBar(CTActionBarActivity activity) {
        this.activity = activity;
    }

    public final void setTitle(CharSequence title) {
        activity.getSupportActionBar().setTitle(title);
    }

    public final void setTitle(int resId) {
        activity.getSupportActionBar().setTitle(resId);
    }

    public final void setSubtitle(CharSequence subtitle) {
        activity.getSupportActionBar().setSubtitle(subtitle);
    }

    /**
     * The activity inflates this menu resource in onCreateOptionsMenu.
     */
    public final void setMenu(int menuRes) {
        // Sets the field of the activity this bar belongs to.
        activity.menuRes = menuRes;
        // Invalidating makes onCreateOptionsMenu run again. With 0, nothing is inflated.
        activity.supportInvalidateOptionsMenu();
    }

    /**
     * Shows the view as the bar's custom view and turns on the given display options as well.
     */
    public final void setCustomView(View view, int displayOptions) {
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setCustomView(view);
        // The same flags serve as value and mask, so only these are turned on and the others keep
        // their state. For example, DISPLAY_SHOW_HOME gives DISPLAY_SHOW_CUSTOM |
        // DISPLAY_SHOW_HOME.
        int options = ActionBar.DISPLAY_SHOW_CUSTOM | displayOptions;
        actionBar.setDisplayOptions(options, options);
    }
}
