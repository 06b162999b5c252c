/*
 * Builds ViewPager pages from a list of photo paths, one page per entry, each inflated from a
 * layout and filled asynchronously by the owner fragment's image loader. instantiateItem returns
 * the page View itself as the page key, so isViewFromObject compares by identity and destroyItem
 * removes that same object from the container.
 */
package com.meldevex.android.ui.spaces.user.profile;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meldevex.android.AttrIds;
import com.meldevex.android.ResourceIds;

import java.util.ArrayList;

final class PhotoPagerAdapter extends PagerAdapter {
	final UserProfileFragment owner;
	
	private ArrayList<String> photoUrls;

	
	PhotoPagerAdapter(UserProfileFragment owner) {
		this.owner = owner;
		this.photoUrls = new ArrayList<String>();
	}

	
	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((android.view.View)object);
	}
	
	
	@Override
	public final int getCount() {
		return this.photoUrls.size();
	}

	
	@Override
	public final Object instantiateItem(final ViewGroup container, final int position) {
		View v = ((LayoutInflater)owner.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(AttrIds.photo_pager_item, null);
		
		final ImageView iv = (ImageView)v.findViewById(ResourceIds.photo_pager_image);
		
		// Paths are relative: the full URL is the activity's base URL plus the entry, and it is
		// stored as the view's tag before loading starts.
		final String imageUrl = owner.activity.imageBaseUrl + this.photoUrls.get(position);
		iv.setTag(imageUrl);
		owner.imageLoader.displayImage(imageUrl, iv);
		
		((ViewPager)container).addView(v, 0);
		return v;
	}

	
	@Override
	public final boolean isViewFromObject(View v, Object o) {
		return v == o;
	}
}
