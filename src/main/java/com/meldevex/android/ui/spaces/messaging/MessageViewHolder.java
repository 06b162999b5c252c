package com.meldevex.android.ui.spaces.messaging;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.meldevex.android.ResourceIds;
import com.meldevex.android.ResourceIds2;
import com.meldevex.android.messaging.Message2;
import com.meldevex.android.messaging.MessageActionType;

/**
 * Holds one row's views and the bound message; the click listeners read message at click time, so
 * rebinding a recycled row redirects them.
 */
final class MessageViewHolder {

	private TextView dateView;
	private TextView messageView;
	private View actionsLayout;
	private Button acceptButton;
	private Button declineButton;
	private Button rejectButton;
	private Button cancelButton;

	final MessageListAdapter adapter;

	Message2 message;

	MessageViewHolder(MessageListAdapter adapt) {
		super();
		this.adapter = adapt;
	}

	public final void bind(Message2 message) {
		this.message = message;
		if(message != null){
			if(dateView != null){
				dateView.setText(message.dateText);
			}
			if(messageView != null){
				messageView.setText(message.text);
			}
			if(actionsLayout != null){
				// Only positive action ids show the actions area; 0 counts as actionable elsewhere
				// but hides the buttons here.
				if(message.actionId > 0){

					actionsLayout.setVisibility(View.VISIBLE);

					int actionId = message.actionId;
					// These three actions share one button row; any other id hides it.
					if(MessageActionType.enMessageActionIdDriverAcceptReject.getActionCode() == actionId
							|| MessageActionType.enMessageActionIdDriverCancelCall.getActionCode() == actionId
							|| MessageActionType.enMessageActionIdClientCancelCall.getActionCode() == actionId){
						actionsLayout.findViewById(ResourceIds.res2131231044).setVisibility(View.VISIBLE);
						if(MessageActionType.enMessageActionIdDriverAcceptReject.getActionCode() == actionId){
							//ok + dismiss
							if(declineButton != null){
								declineButton.setVisibility(View.VISIBLE);
							}
							if(acceptButton != null){
								acceptButton.setVisibility(View.VISIBLE);
							}
							if(cancelButton != null){
								cancelButton.setVisibility(View.GONE);
							}
						}else if(MessageActionType.enMessageActionIdDriverCancelCall.getActionCode() == actionId){
							//accept + cancel
							if(declineButton != null){
								declineButton.setVisibility(View.GONE);
							}
							if(acceptButton != null){
								acceptButton.setVisibility(View.VISIBLE);
							}
							if(cancelButton != null){
								cancelButton.setVisibility(View.VISIBLE);
							}
						}else if(MessageActionType.enMessageActionIdClientCancelCall.getActionCode() == actionId){
							//accept + cancel
							if(declineButton != null){
								declineButton.setVisibility(View.GONE);
							}
							if(acceptButton != null){
								acceptButton.setVisibility(View.VISIBLE);
							}
							if(cancelButton != null){
								cancelButton.setVisibility(View.VISIBLE);
							}
						}
					}else{
						actionsLayout.findViewById(ResourceIds.res2131231044).setVisibility(View.GONE);
					}
					
					// Inside this check isReject is always true, so the reject area is shown for
					// this action only and otherwise left as the recycled view had it.
					if(MessageActionType.enMessageActionIdClientReject.getActionCode() == actionId){
						//reject
						boolean isReject = (MessageActionType.enMessageActionIdClientCancelCall.getActionCode() == message.actionId 
								|| MessageActionType.enMessageActionIdClientReject.getActionCode() == message.actionId);
						
						actionsLayout.findViewById(ResourceIds.res2131231048).setVisibility((isReject == true) ? View.VISIBLE : View.GONE);
					}
					// Relabels accept and cancel for ids 3 and 4; these calls do not null-check
					// the buttons.
					switch(message.actionId) {
					case 3:
						acceptButton.setText(adapter.context6.getString(ResourceIds2.resIdFd));
						cancelButton.setText(adapter.context6.getString(ResourceIds2.resIdFc));
						break;
					case 4:
						acceptButton.setText(adapter.context6.getString(ResourceIds2.resIdFe));
						cancelButton.setText(adapter.context6.getString(ResourceIds2.resIdFb));
						break;
					}
				}else{
					actionsLayout.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Must run before bind. actionsLayout must exist in every inflated layout, or the first
	 * findViewById on it throws.
	 */
	public final void initialize(View vi) {
		dateView = (TextView) vi.findViewById(ResourceIds.res2131231041);
		messageView = (TextView) vi.findViewById(ResourceIds.res2131231042);
		actionsLayout = vi.findViewById(ResourceIds.res2131231043);

		acceptButton = (Button) actionsLayout.findViewById(ResourceIds.res2131231045);
		if (acceptButton != null) {
			acceptButton.setOnClickListener(new ConfirmClickListener(this));
		}
		declineButton = (Button) actionsLayout.findViewById(ResourceIds.res2131231046);
		if (declineButton != null) {
			declineButton.setOnClickListener(new DismissClickListener(this));
		}

		rejectButton = (Button) actionsLayout.findViewById(ResourceIds.res2131231049);
		if (rejectButton != null) {
			rejectButton.setOnClickListener(new CancelClickListener(this));
		}
		cancelButton = (Button) actionsLayout.findViewById(ResourceIds.res2131231047);
		if (cancelButton != null) {
			cancelButton.setOnClickListener(new CallClickListener(this));
		}
	}

}
