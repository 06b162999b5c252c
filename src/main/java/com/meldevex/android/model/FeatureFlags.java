/*
 * Default feature table for HelpConfig: one entry per Feature constant, all true.
 */
package com.meldevex.android.model;

import java.util.HashMap;

final class FeatureFlags extends HashMap<Feature, Boolean> 
{	
	FeatureFlags()
	{
		put(Feature.enFeature_BookingSystem, 			 true);
		put(Feature.enFeature_BookingSystemTutorial, 	 true);
		put(Feature.enFeature_HelpPagesOnFirstStart, 	 true);	
	}
}
