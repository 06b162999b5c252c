// Stand-in for the GreenDroid library interface greendroid.widget.itemview.ItemView, written from its
// callers (no registry serves GreenDroid). Only the members the app and ItemAdapter use.
package greendroid.widget.itemview;

import greendroid.widget.item.Item;

public interface ItemView {

	/**
	 * Called once, after the view is created, to look up its sub-views.
	 */
	void prepareItemView();

	/**
	 * Shows the given item in this view.
	 */
	void setObject(Item item);
}
