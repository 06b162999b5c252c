/*
 * Renders each AboutItem as a row with an icon and a label, refilling a recycled row view when the
 * list passes one in.
 */
package com.meldevex.android.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldevex.android.R;

final class AboutItemAdapter extends ArrayAdapter<AboutItem> {
	final AboutDialog dialog;
	private AboutItem _items[];
	private Context _context;

	public AboutItemAdapter(AboutDialog aboutdialog, Context context,
			int resource, AboutItem objects[]) {
		super(context, resource, objects);
		dialog = aboutdialog;
		_context = context;
		_items = objects;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		AboutItem aboutItem;
		// Inflate only when no recycled view is given; otherwise the old row is filled again in
		// place.
		if (convertView == null) {
			LayoutInflater layoutinflater = (LayoutInflater) _context
					.getApplicationContext()
					.getSystemService("layout_inflater");
			convertView = layoutinflater.inflate(
					R.layout.about_dialog_item_row, null);
		}
		// _items is the array also passed to super, so position follows the order in which
		// AboutDialog added the rows.
		aboutItem = _items[position];
		ImageView imageView = (ImageView) convertView
				.findViewById(R.id.about_dialog_item_icon);
		if (imageView != null) {
			// An id with no drawable, such as the 0 that every AboutDialog row carries, makes
			// getDrawable throw, and the catch then clears the icon instead of failing the row.
			try {
				Drawable drawable = _context.getResources().getDrawable(
						aboutItem.iconRes);
				imageView.setImageDrawable(drawable);
			} catch (Exception ex) {
				imageView.setImageDrawable(null);
			}
		}
		TextView textView = (TextView) convertView
				.findViewById(R.id.about_dialog_item_label);
		if (textView != null) {
			textView.setText(aboutItem.label);
		}
		// info rows are not clickable
		if (-1 == aboutItem.type) {
			convertView.setEnabled(false);
		}
		return convertView;
	}
}
