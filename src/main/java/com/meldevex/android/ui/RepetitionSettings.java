/*
 * Plain holder for one queued repetition action. action -1 means nothing is queued, and 1 is the
 * only value loadNextPage acts on.
 */
package com.meldevex.android.ui;

public final class RepetitionSettings {

	public int action = -1;
	public String label = "";
	public String hashId = "";
	public String timestamp = "";
}
