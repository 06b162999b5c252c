/*
 * Opens the message list for a conversation with the user named in the params, passing their
 * display name, hash id and avatar URL as extras.
 */
package com.meldevex.android.ui.action;

import android.app.Activity;
import android.content.Intent;

import com.meldevex.android.ui.action.core.Action;
import com.meldevex.android.ui.action.core.ActionContext;
import com.meldevex.android.ui.spaces.messaging.MessageListActivity;

public final class SendMessageAction extends Action {

    public SendMessageAction() {
		super("action_send_message");
	}

	@Override
	public final boolean isVisible() {
        // This action always reports itself as hidden.
        return false;
	}

	@Override
	protected final void perform(ActionContext actionContext) {
		Activity activity = actionContext.getActivity();
		// Any missing param is passed on as a null extra.
		String profileName = (String) getParam("user_display_name");
		String profileId = (String) getParam("user_hash_id");
		String profileiconUrl = (String) this.getParam("user_avatar_url");
		Intent intent = new Intent(activity, MessageListActivity.class);
		intent.putExtra("user_name", profileName);
		intent.putExtra("user_avatar_url", profileiconUrl);
		intent.putExtra("user_hash_id", profileId);
		activity.startActivity(intent);
	}
}
