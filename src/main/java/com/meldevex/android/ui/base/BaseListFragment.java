/*
 * List fragment base that restyles its list for a white background and offers a spinner progress
 * dialog, which is built on first use and then reused.
 */
package com.meldevex.android.ui.base;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockListFragment;
import com.meldevex.android.ResourceIds3;

public class BaseListFragment extends SherlockListFragment {
	
    /**
     * Window-modal dialog to display progress messages. 
     */
    protected ProgressDialog progressDialog = null;

    /**
     * If cancel throws IllegalArgumentException, the dialog reference is dropped so the next
     * showProgress creates a new one.
     */
    protected final void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.cancel();
            } catch (IllegalArgumentException irex) {
                progressDialog = null;
            }
        }
    }

    public final void showProgress(String s) {
        final FragmentActivity activity = getActivity();
        // Built once with a themed wrapper of the host activity. A dialog that is already showing
        // keeps its current message, and exceptions from show are ignored.
        if (progressDialog == null)
            progressDialog = new ProgressDialog(new ContextThemeWrapper(activity, ResourceIds3.resourceId126));
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.setCancelable(true);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage(s);
            try {
                progressDialog.show();
            } catch (Exception ex) {
            }
        }
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (view != null) {
            view.setBackgroundColor(getResources().getColor(android.R.color.white));
        }

        final ListView lv = getListView();
        if (lv != null) {
            lv.setBackgroundColor(getResources().getColor(android.R.color.white));
            // Horizontal padding of 8 density-independent pixels; at density 2 this is 16 px on
            // each side, with no vertical padding.
            int padding = (int) (8 * getResources().getDisplayMetrics().density);
            lv.setPadding(padding, 0, padding, 0);
            lv.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            lv.setDivider(null);
            lv.setFocusable(false);
            lv.setFocusableInTouchMode(false);
            lv.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
            // A transparent cache hint keeps the white background visible while the list scrolls.
            lv.setCacheColorHint(Color.TRANSPARENT);
        }
    }
}
