/*
 * Turns the message-contacts response into Conversation rows and draws them in a list. getQuery
 * and fetchPage override BaseSearchAdapter: getQuery supplies the request URL, and fetchPage
 * parses each response body as a JSON array into new Conversation objects. When a page is empty
 * and no rows exist yet, fetchPage reports the no-messages text to the status listener. getView
 * binds rows from the same list the wrapped ArrayAdapter holds, reusing ConversationViewHolder
 * tags on recycled views. It leaves the row at index getCount() of the wrapped adapter to the base
 * class. isCacheValid always returns false and shouldPreload always returns true.
 */
package com.meldevex.android.ui.spaces.home.messages;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.meldevex.android.AttrIds;
import com.meldevex.android.ResourceIds;
import com.meldevex.android.ResourceIds2;
import com.meldevex.android.api2.MessageContactsRequest;
import com.meldevex.android.ui.BaseSearchAdapter;
import com.meldevex.android.ui.DataStateListener;
import com.meldevex.android.util.DateHelper;
import com.meldevex.android.util.ImageLoader;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConversationAdapter extends BaseSearchAdapter {
   @SuppressWarnings("unused")
   private final String tag = ConversationAdapter.class.getCanonicalName();
   /**
    * getView inflates this layout for every row except the one at index getCount() of the wrapped
    * adapter.
    */
   private final int layoutId = AttrIds.list_item_conversation;
   @SuppressWarnings("unused")
   private String filterText = "";
   private int page = 1;
   private Handler handler = null;
   private Context context;
   /**
    * The same list object that is given to the wrapped ArrayAdapter, so items that adapter adds
    * can be read here by position.
    */
   private List<Conversation> conversations;

   public ConversationAdapter(final Context context, final List<Conversation> conversations, Handler h,
         final DataStateListener statusListener) {
      // The conversation list is wrapped in an ArrayAdapter that the base class keeps; getAdapter
      // returns it later.
      super(context, new ArrayAdapter<Conversation>(context, AttrIds.list_item_simple, android.R.id.text1, conversations), false);
      this.context = context;
      // statusListener is inherited; fetchPage reports through it, so it must be non-null before
      // any page is handled.
      this.statusListener = statusListener;
      this.conversations = conversations;
      page = 1;
      this.handler = h;
   }
   
   @Override
   protected final String getQuery() {
      // A new request object is made on each call, and only its URL is used.
      final String requestUrl = (new MessageContactsRequest()).getUrl();
      return requestUrl;
   }
   
   // Handle the results of a request
   @Override
   protected final List fetchPage(final String body, final boolean firstPage) {
      final MessageContactsRequest request;
      if (firstPage) {
         request = null;
      } else {
         request = new MessageContactsRequest();        
      }
      
      final List<Conversation> result = new ArrayList<Conversation>();
      ArrayAdapter arrayAdapter = (ArrayAdapter) this.getAdapter();
      
      // Example: "[{}]" is not empty and yields one Conversation with blank username, hash id,
      // teaser and image URL and unreadCount 0, because the opt getters fall back to "" and 0 for
      // missing keys.
      final boolean pageEmpty = (Strings.isNullOrEmpty(body) || body.compareTo("[]") == 0);
      
      if (pageEmpty) {
         if (arrayAdapter.isEmpty()) {
            // No samples found. Notify the user.
            final String infoText = context.getString(ResourceIds2.error_no_messages);
            this.statusListener.onError2(infoText);
         }
      } else {
         this.statusListener.onError2("");
         try {
            // Parse the JSON response
            JSONArray jsonArray = new JSONArray(body);
            
            for(int i = 0; i < jsonArray.length(); ++i) {
               JSONObject jo = jsonArray.getJSONObject(i);
               
               // Parse the JSON item
               final String userName = jo.optString("username");
               final String userHashId = jo.optString("user_hash_id");
               final int unreadCount = jo.optInt("message_unread_count");
               final String teaser = jo.optString("message_teaser");
               // Stores the DateHelper.formatRelativeTime result rather than the raw date string.
               final String dateTeaser = DateHelper.formatRelativeTime(jo.optString("message_teaser_date"));
               final String imageUrl = jo.optString("user_image_url");
               
               final Conversation convo = new Conversation(this);
               convo.username = userName;
               convo.userHashId = userHashId;
               convo.unreadCount = unreadCount;
               convo.teaser = teaser;
               convo.teaserDate = dateTeaser;
               convo.imageUrl = imageUrl;
               
               result.add(convo);
            }
         } catch (final JSONException e) {
            e.printStackTrace();
         }
      }
      
      return result;
   }

   @Override
   protected final boolean isCacheValid(String arg0, boolean arg1) {
      return false;
   }

   @Override
   protected final boolean shouldPreload() {
      return true;
   }

   /**
    * Copies the wrapped adapter's current items into a new list in display order.
    * ConversationListFragment uses this to seed a replacement adapter.
    */
   final List<Conversation> getConversations() {
      final ListAdapter listAdapter = this.getAdapter();
      final List<Conversation> result = new ArrayList<Conversation>(listAdapter.getCount());
      
      for (int i = 0; i < listAdapter.getCount(); ++i) {
         result.add((Conversation) listAdapter.getItem(i));
      }
      
      return result;
   }
   
   /**
    * Position getCount() of the wrapped adapter is one past the last conversation, so the base
    * class draws that extra row. Every other position gets a conversation row. Recycled views
    * carry their ConversationViewHolder in the tag, so findViewById runs only when a row is first
    * inflated.
    */
   @Override
   public View getView(final int position, final View convertView, final ViewGroup parent) {
      View rowView;
      
      if (this.getAdapter().getCount() == position) {
         // The last list item
         rowView = super.getView(position, convertView, parent);
      } else {
         ConversationViewHolder holder = null;
         if (convertView == null) {
            rowView = inflater.inflate(this.layoutId, null , false);
            
            holder = new ConversationViewHolder();
            holder.avatarView = (ImageView) rowView.findViewById(ResourceIds.avatar);
            holder.teaserView = (TextView) rowView.findViewById(ResourceIds.teaser);
            if (holder.teaserView != null) {
               // Keeps the teaser on a single line instead of wrapping it.
               holder.teaserView.setHorizontallyScrolling(true);
            }
            holder.dateView = (TextView) rowView.findViewById(ResourceIds.date);
            holder.nameView = (TextView) rowView.findViewById(ResourceIds.name);
            holder.unreadView = (TextView) rowView.findViewById(ResourceIds.unread);
            
            rowView.setTag(holder);
         } else {
            holder = (ConversationViewHolder) convertView.getTag();
            rowView = convertView;
         }
         
         // Bind data to the view elements
         if (position >= 0 && position < this.conversations.size()) {           
            final Conversation conversationItem = this.conversations.get(position);

            if (holder.avatarView != null) {
               ImageLoader.display(holder.avatarView, conversationItem.imageUrl);
            }
            
            if (holder.teaserView != null) {
               holder.teaserView.setText(conversationItem.teaser);
            }

            if (holder.dateView != null) {
               holder.dateView.setText(conversationItem.teaserDate);
            }

            if (holder.nameView != null) {
               holder.nameView.setText(conversationItem.username);
            }
            
            if (holder.unreadView != null) {
               // Example: an unreadCount of 3 shows "3". Zero or a negative count hides the badge
               // with INVISIBLE, which still keeps its space in the layout.
               if (conversationItem.unreadCount > 0) {
                  holder.unreadView.setVisibility(View.VISIBLE);
                  holder.unreadView.setText(String.valueOf(conversationItem.unreadCount));
               } else {
                  holder.unreadView.setVisibility(View.INVISIBLE);
               }
            }
         }
      }

      return rowView;
   }

}
