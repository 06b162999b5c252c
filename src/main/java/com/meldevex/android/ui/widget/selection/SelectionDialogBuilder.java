/*
 * Turns a SelectionGroupList into a view hierarchy and shows it in a cancelable alert dialog. Each
 * group becomes a SelectionGroupLayout with an optional title row, and each titled item becomes a
 * SelectionItemView followed by a separator. All groups go into the one SelectionListContainer
 * created with the builder. The positive button goes through PositiveClickListener, so the dialog
 * is dismissed before the caller's listener runs.
 */
package com.meldevex.android.ui.widget.selection;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.meldevex.android.ResourceIds2;
import com.meldevex.android.ui.widget.WidgetSeparator;

/**
 * Builds an alert dialog for displaying grouped lists that can be selected or deselected.
 *
 */
public final class SelectionDialogBuilder {
	
	private String title = "";
	private Context context = null;
	DialogInterface.OnClickListener positiveListener;
	private SelectionListContainer container = null;
	
	public SelectionDialogBuilder(Context context, String title) {
		super();
		this.context = context;
		this.title = title;
		
		this.container = new SelectionListContainer(this.context);
	}
	
	public final void setPositiveListener(DialogInterface.OnClickListener listener) {
		positiveListener = listener;
	}

	
	public final void showSelection(SelectionGroupList list) {
		for (SelectionGroup group : list.getGroups()) {
			SelectionGroupLayout groupLayout = new SelectionGroupLayout(context);
			
			if (!TextUtils.isEmpty(group.getTitle())) {
				GroupTitleView groupTitleView = new GroupTitleView(context, group.getTitle());
				groupLayout.addView(groupTitleView);
			}

			for (SelectionItem item : group.getItems()) {
				// An item's title comes from its provider, which it only gets when added to a
				// group; without one the title is empty and the item is skipped.
				if (!TextUtils.isEmpty(item.getTitle())) {
					SelectionItemView itemView = new SelectionItemView(context, item);
					// Each view observes the group's shared provider, so any selection change in
					// the group rebinds all of its views.
					group.addObserver(itemView);

					groupLayout.addView(itemView);
					WidgetSeparator itemSeparator = new WidgetSeparator(context);
					groupLayout.addView(itemSeparator);
				}
			}
			
			container.addView(groupLayout);
		}
		
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
		dialogBuilder.setView(container);
		dialogBuilder.setTitle(title);

		dialogBuilder.setCancelable(true).setPositiveButton(context.getString(ResourceIds2.resIdCF),
			new PositiveClickListener(this));
		
		dialogBuilder.create().show();
	}
}
