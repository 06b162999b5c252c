/*
 * Marks whether delivered data came from a cache or was freshly loaded.
 */
package com.meldevex.android.ui;

public enum DataState {
	enDataState_Cached,
	enDataState_Fresh
}
