// Stand-in for the GreenDroid library class greendroid.widget.ItemAdapter, written from its callers
// (no registry serves GreenDroid). Only the members the app uses.
package greendroid.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import greendroid.widget.item.Item;
import greendroid.widget.itemview.ItemView;

import java.util.List;

/**
 * Unlike GreenDroid's ItemAdapter, this stub declares no view type per item class, so getView can
 * reuse rows across item classes.
 */
public class ItemAdapter extends BaseAdapter {

	private final Context context;
	private final List<Item> items;

	public ItemAdapter(Context context, List<Item> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Item item = (Item) getItem(position);
		ItemView cell = (ItemView) convertView;
		if (cell == null) {
			cell = item.newView(context, null);
			cell.prepareItemView();
		}
		cell.setObject(item);
		return (View) cell;
	}
}
