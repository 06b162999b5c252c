/*
 * Activity that only shows the layout referenced by AttrIds.activityContactList, with no further
 * setup.
 */
package com.meldevex.android.messaging;

import android.app.Activity;
import android.os.Bundle;

import com.meldevex.android.AttrIds;

public class ContactListActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AttrIds.activityContactList);
	}
}
