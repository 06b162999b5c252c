/*
 * Binds a HeadedTextItem to a list row. The title shows the item's countryName and is removed from
 * the layout when that name is empty, while the subtitle always shows its cityName; setIconVisible
 * toggles the share icon looked up in prepareItemView.
 */
package com.meldevex.android.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldevex.android.R;
import com.meldevex.android.StringIds;

import greendroid.widget.item.Item;
import greendroid.widget.itemview.ItemView;

/**
 * List row for a HeadedTextItem. prepareItemView() must run before setObject(Item), which needs the title and subtitle
 * views.
 */
public class HeadedTextItemView extends LinearLayout implements ItemView {
    private TextView titleView;
	private TextView subtitleView;
	public ImageView icon;
	/**
	 * The last item bound by setObject.
	 */
	public HeadedTextItem item;
	
	public HeadedTextItemView(Context context) {
		this(context, null);
	}
	
	public HeadedTextItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public final void prepareItemView() {
		titleView = (TextView) findViewById(R.id.gd_text_title);
		subtitleView = (TextView) findViewById(R.id.gd_text_subtitle);
		subtitleView.setTextColor(getResources().getColor(StringIds.subtitleColor));
		icon = (ImageView) findViewById(R.id.text_icon_share);
	}
	@Override
	public final void setObject(Item item) {
		this.item = (HeadedTextItem) item;
		
		HeadedTextItem tile = (HeadedTextItem) item;
		String titleText = tile.countryName;
		if (!TextUtils.isEmpty(titleText)) {
			titleView.setText(titleText);
			titleView.setVisibility(View.VISIBLE);
		} else {
			// GONE frees the title's space, so the subtitle moves up in rows without a country.
			titleView.setVisibility(View.GONE);
		}
		subtitleView.setText(tile.cityName);
	}
	
	/**
	 * Uses the icon found in prepareItemView, so that method must have run first.
	 */
	public final void setIconVisible(boolean iconMode) {
		if (iconMode) {
			icon.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE keeps the icon's space, so the row text does not shift when the icon is
			// toggled.
			icon.setVisibility(View.INVISIBLE);
		}
	}

}
