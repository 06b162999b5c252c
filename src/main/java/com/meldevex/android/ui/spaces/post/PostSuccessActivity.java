/*
 * Fills the success screen's list with an info section, a details section with three step rows and
 * a tutorial button, and an untitled section with one action row. The sections are collected by
 * ListBuilder and passed as an array to ItemListAdapter. Back presses are swallowed, so the screen
 * is left through the action row's listener or other navigation.
 */
package com.meldevex.android.ui.spaces.post;

import android.os.Bundle;
import android.widget.ListView;

import com.meldevex.android.R;
import com.meldevex.android.controls.list.ItemListAdapter;
import com.meldevex.android.controls.list.ListAction;
import com.meldevex.android.controls.list.ListBuilder;
import com.meldevex.android.controls.list.ListItem;
import com.meldevex.android.controls.list.ListRow;
import com.meldevex.android.controls.list.ListSection;
import com.meldevex.android.ui.BaseActivity;
import com.meldevex.android.ui.spaces.post.payment.BookingTutorialButton;

/**
 * Activity which shows the success message after posting a lift
 */

public class PostSuccessActivity extends BaseActivity {

	/**
	 * Set from the intent's "EXTRA_IS_REPETITION" int; any nonzero value means true, and a missing
	 * bundle or key leaves it false.
	 */
	boolean isRepetition;



	// ═══════════════════════════════════════════════════════════
	// ⇣⇣⇣⇣ BEGIN Activity Methods  ⇣⇣⇣⇣⇣⇣⇣⇣⇣⇣⇣⇣⇣⇣⇣⇣
	// ═══════════════════════════════════════════════════════════


	@Override
	public void onCreate( Bundle savedInstanceState ) {

		super.onCreate( savedInstanceState );
		setContentView( R.layout.post_success );
		getTitleBar().setTitle( getString( R.string.post_success_title ) );

		Bundle data = this.getIntent().getExtras();

		if ( data != null ) {
			isRepetition = data.getInt( "EXTRA_IS_REPETITION", 0 ) != 0;
		}

		ListBuilder builder = new ListBuilder();

		ListSection infoSection = builder.addSection( getString( R.string.post_success_info_title ) );
		infoSection.add( new ListRow( "", getString( R.string.post_success_info_text ) ) );

		ListSection detailsSection = builder.addSection( getString( R.string.post_success_details_title ) );
		detailsSection.add( new ListRow( getString( R.string.post_success_step1_title ), getString( R.string.post_success_step1_text ) ) );
		detailsSection.add( new ListRow( getString( R.string.post_success_step2_title ), getString( R.string.post_success_step2_text ) ) );
		detailsSection.add( new ListRow( getString( R.string.post_success_step3_title ), getString( R.string.post_success_step3_text ) ) );

		detailsSection.addItem( new BookingTutorialButton( this, getString( R.string.post_success_tutorial ) ) );

		// An empty title gives the action row a section without a heading.
		ListSection actionSection = builder.addSection( "" );
		actionSection.add( new ListAction( getString( R.string.post_success_action ),
				new PostSuccessClickListener( this ) ) );

		// ItemListAdapter takes an array, so the builder's list is copied into one sized to the
		// list's current size.
		ListItem items[] = builder.getItems().toArray( new ListItem[ builder.getItems().size() ] );
		ItemListAdapter masterListAdapter = new ItemListAdapter( this, items );


		ListView masterListView = (ListView) findViewById( R.id.post_success_list );

		if ( masterListView != null ) {
			masterListView.setAdapter( masterListAdapter );
		}
	}

	/**
	 * super is not called, so the default behaviour of finishing the activity never runs.
	 */
	@Override
	public void onBackPressed() {
		// back navigation is blocked on this screen
	}

}
