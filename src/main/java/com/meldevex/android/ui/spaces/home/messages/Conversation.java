/*
 * Plain holder for one conversation row. ConversationAdapter fills it from the contacts JSON and
 * binds it to views in getView.
 */
package com.meldevex.android.ui.spaces.home.messages;

public final class Conversation {
   public String username;
   public String userHashId;
   public int unreadCount;
   public String teaser;
   public String teaserDate;
   public String imageUrl; // image url for the avatar
   
   final ConversationAdapter owner;
   
   public Conversation(final ConversationAdapter owner) {
      this.owner = owner;
   }
}
