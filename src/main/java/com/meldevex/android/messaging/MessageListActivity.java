/*
 * List activity that fills its list with fixed generated Message2 objects, four written out and
 * then a hundred numbered ones, and shows them through MessageAdapter.
 */
package com.meldevex.android.messaging;

import android.app.ListActivity;
import android.os.Bundle;

import com.meldevex.android.AttrIds;

import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends ListActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AttrIds.activityMessageList);
		
		List<Message2> messages = new ArrayList<Message2>();

		// MOCKUP
		messages.add(new Message2("guid", "userHashId", "bookingHashId", "Na du auch hier? Das ist ja ein Knüller, kann ich denn bei dir auch mitfahren? Musst mir mal deine Kontaktdaten geben", "25.05.2012 11:30h", 0, false, false));
		messages.add(new Message2("guid", "userHashId", "bookingHashId", "Ne. Nix. Null.", "25.05.2012 11:30h", 0, true, false));
		messages.add(new Message2("guid", "userHashId", "bookingHashId", "Erika Muster (+49 000 0000000) möchte mitfahren: München-Hamburg, 11.11.2011 11:00h, 1Platz", "25.05.2012 11:30h", 0, false, true));
		messages.add(new Message2("guid", "userHashId", "bookingHashId", "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat, sed diam voluptua. At vero eos et accusam et justo duo dolores et ea rebum. Stet clita kasd gubergren, no sea takimata sanctus est Lorem ipsum dolor sit amet. Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat, sed diam voluptua. At vero eos et accusam et justo duo dolores et ea rebum. Stet clita kasd gubergren, no sea takimata sanctus est Lorem ipsum dolor sit amet. text", "25.05.2012 11:30h", 1, true, false));
		
		// Each loop message varies with ii: even ii is incoming, multiples of 7 are actionable,
		// and actionId cycles through 0, 1 and 2. For ii = 14 this gives an incoming actionable
		// row of view type 3 with its action view shown. For ii = 3 it gives an outgoing plain row
		// of type 0 with actionId 0, so the action view is hidden.
		for(int ii = 0;ii<100; ii++) {
			messages.add(new Message2("guid", "userHashId", "bookingHashId", ii + ". text", "25.05.2012 11:30h", ii % 3, ii % 2 == 0, ii % 7 == 0));
		}

		// setContentView runs first because a ListActivity layout must contain the ListView with
		// the platform list id, and setListAdapter fills that view.
		final MessageAdapter adapter = new MessageAdapter(this, messages);
		this.setListAdapter(adapter);
	}

}
