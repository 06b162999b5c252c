/*
 * Opens MessageListActivity for the tapped conversation, passing its user name, user hash id and
 * avatar URL as the extras user_name, user_hash_id and user_avatar_url. Clicks are ignored when
 * there is no adapter, when the position is outside the adapter's range, or when the item is null.
 * After starting the activity, it sets the fragment's loaded flag.
 */
package com.meldevex.android.ui.spaces.home.messages;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.meldevex.android.ui.spaces.messaging.MessageListActivity;

final class ConversationClickListener implements AdapterView.OnItemClickListener {
   final ConversationListFragment owner;
   
   ConversationClickListener(final ConversationListFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      if (owner.adapter != null) {
         final int count = owner.adapter.getCount();
         if (position >= 0 && position < count) {
            final Conversation item = (Conversation) owner.adapter.getItem(position);
            if (item != null) {
               final Intent intent = new Intent(owner.getActivity(), MessageListActivity.class);
               intent.putExtra("user_name", item.username);
               intent.putExtra("user_hash_id", item.userHashId);
               intent.putExtra("user_avatar_url", item.imageUrl);
               owner.startActivity(intent);
               owner.loaded = true;               
            }
         }
      }
   }
}
