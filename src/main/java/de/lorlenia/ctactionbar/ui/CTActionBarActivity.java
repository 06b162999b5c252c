package de.lorlenia.ctactionbar.ui;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;

/**
 * Support FragmentActivity on ActionBarSherlock whose action bar is reached through getTitleBar.
 */
public class CTActionBarActivity extends SherlockFragmentActivity {

    /**
     * Menu resource set through TitleBar.setMenu; 0 means no menu.
     */
    int menuRes = 0;
    private TitleBar titleBar = null;

    public final TitleBar getTitleBar() {
        // Created on first use. An activity always keeps the same TitleBar.
        if (titleBar == null) {
            titleBar = new TitleBar(this);
        }
        return titleBar;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (menuRes != 0) {
            // The menu is inflated before super, so super sees its items.
            getSupportMenuInflater().inflate(menuRes, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }
}
