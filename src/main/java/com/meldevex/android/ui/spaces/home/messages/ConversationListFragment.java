/*
 * Hosts the conversation list: it builds a ConversationAdapter, starts its load, attaches it to
 * the list view and opens conversations through ConversationClickListener. loadConversations
 * replaces the adapter and can seed the new one with the old adapter's items so the shown rows are
 * kept. refresh loads without seeding, but only while the fragment is resumed; otherwise it sets
 * needsReload for onResume. Bus events, the notification broadcast and the refresh menu action all
 * lead into these two methods. The adapter's page loader is released whenever the adapter is
 * replaced and when the view is destroyed.
 */
package com.meldevex.android.ui.spaces.home.messages;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.meldevex.android.AttrIds;
import com.meldevex.android.ResourceIds;
import com.meldevex.android.StringIds2;
import com.meldevex.android.bus.BusEvent;
import com.meldevex.android.bus.EventType;
import com.meldevex.android.ui.MenuActionHandler;
import com.meldevex.android.ui.base.BaseFragment;
import com.google.common.base.Strings;
import com.google.common.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends BaseFragment {
   private ListView listView;
   private TextView statusView = null;
   private MenuActionHandler actionMenu;
   ConversationAdapter adapter;
   boolean loaded = false;
   private boolean hidden = false;
   private boolean needsReload; 

   protected Handler handler = new ConversationToastHandler(this);
   
   /**
    * With prefetch true, the old adapter's items are copied before its page loader is released,
    * and they become the new adapter's starting list before reload(true). With prefetch false, the
    * new adapter starts from an empty list. Example: with 5 conversations shown, a
    * MESSAGE_COUNT_CHANGE event builds the new adapter over those 5 items.
    */
   private void loadConversations(final boolean prefetch) {
      this.needsReload = false;
      List<Conversation> resources = new ArrayList<Conversation>();
      
      if (this.adapter != null) {
         if (prefetch) {
            // Prefetch existing data
            resources = adapter.getConversations();
         }
         
         this.adapter.releasePageLoader();
      }
      
      this.adapter = new ConversationAdapter(getActivity(), resources, this.handler, this);
      this.adapter.reload(prefetch);
      this.listView.setAdapter(this.adapter);
   }
   
   private void refresh() {
      if (this.isFragmentResumed()) {
         this.loadConversations(false);
      } else {
         // Postpone the load (set a flag) until the fragment becomes active
         this.needsReload = true;
      }
   }
   
   /**
    * Only the notification broadcast action (compared ignoring case) triggers a load. That load
    * keeps the shown rows and runs even when the fragment is not resumed.
    */
   public final void onBroadcastIntent(final Intent intent) {
      String action = intent.getAction();
      if (!Strings.isNullOrEmpty(action)) {
         if ("com.meldevex.android.notification.BROADCAST".equalsIgnoreCase(action)) {
            this.loadConversations(true);
         }
      }
   }
   
   @Override
   public final void onError2(String message) {
      if (this.statusView != null) {
         statusView.setText(message);
      }
   }
   
   @Override
   public void onCreate(final Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this fragment.
      this.setHasOptionsMenu(true);
   }
   
   @Override
   public void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
      menuInflater.inflate(StringIds2.messages_menu, menu);
      super.onCreateOptionsMenu(menu, menuInflater);
   }
   
   @Override
   public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
      // Created once per view; while it is null, onOptionsItemSelected handles nothing and returns
      // false.
      this.actionMenu = new MenuActionHandler(this.getActivity());
      final View v = inflater.inflate(AttrIds.fragment_conversations, container, false);

      this.contentView = v.findViewById(ResourceIds.contentRoot);
      this.initSlidingBar();
      
      this.listView = (ListView) v.findViewById(android.R.id.list);
      this.statusView = (TextView) v.findViewById(ResourceIds.status);
      if (this.listView != null) {
         // If the fragment is not yet resumed at this point, refresh only sets needsReload, and
         // the load happens in onResume.
         this.refresh();
         this.listView.setOnItemClickListener(new ConversationClickListener(this));
      }
      
      getActivity().getIntent();
      
      return v;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Once adapter is null, ConversationClickListener ignores clicks, and a later prefetch load
      // has no old items to copy.
      if (this.adapter != null) {
         this.adapter.releasePageLoader();
         this.adapter = null;
      }
   }
   
   /**
    * USER_DATA goes through refresh and may be deferred. MESSAGE reloads at once from an empty
    * list, and MESSAGE_COUNT_CHANGE reloads at once while keeping the current rows.
    */
   @Subscribe
   public void onEvent(final BusEvent event) {
      if (event != null) {
         EventType type = event.getType();
         
         if (EventType.USER_DATA == type) {
            this.refresh();
         } else if (EventType.MESSAGE == type) {
            this.loadConversations(false);
         } else if (EventType.MESSAGE_COUNT_CHANGE == type) {
            this.loadConversations(true);
         }
      }
   }
   
   /**
    * The MenuActionHandler gets the first chance at each item. Only items it does not handle are
    * checked against the refresh action, which then counts as handled.
    */
   @Override
   public boolean onOptionsItemSelected(final MenuItem item) {
      boolean result = false;
      if (this.actionMenu != null) {
         result = this.actionMenu.handleMenuItem(item);
         
         if (!result) {
            if (item.getItemId() == ResourceIds.refreshAction) {
               this.refresh();
               result = true;
            }
         }
      }
      
      return result;
   }
   
   @Override
   public void onPause() {
      super.onPause();
   }

   @Override
   public void onPrepareOptionsMenu(final Menu menu) {
      super.onPrepareOptionsMenu(menu);
      if (this.actionMenu != null) {
         this.actionMenu.updateMenu(menu);
      }
   }
   
   @Override
   public void onResume() {
      // Performs a load that refresh deferred while the fragment was not resumed.
      super.onResume();
      if (this.needsReload) {
         this.refresh();
      }
   }
}
