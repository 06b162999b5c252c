// Stand-in for the GreenDroid library class greendroid.widget.item.Item, written from its callers
// (no registry serves GreenDroid). Only the members the app and ItemAdapter use.
package greendroid.widget.item;

import android.content.Context;
import android.view.ViewGroup;

import greendroid.widget.itemview.ItemView;

public abstract class Item {

	/**
	 * Builds the row view that shows this item; ItemAdapter prepares and binds it.
	 */
	public abstract ItemView newView(Context context, ViewGroup parent);
}
