/*
 * Shows the imprint layout under its title, using BaseActivity's lifecycle without registering any
 * loaders.
 */
package com.meldevex.android.ui;

import android.os.Bundle;

import com.meldevex.android.AttrIds;
import com.meldevex.android.ResourceIds;

public class ImprintActivity extends BaseActivity {
	
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);

			setContentView(AttrIds.imprintActivity);

			String title = getString(ResourceIds.imprintTitle);
			getTitleBar().setTitle(title);
			
		}
		
}
