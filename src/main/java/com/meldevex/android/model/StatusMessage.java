/*
 * Picks the display text of a status message by type: type 1 fills messageText into a format
 * resource, types 2 to 5 and 9 use fixed string resources, types 6 to 8 take messageText as is,
 * and any other type keeps the empty default. Name and type are stored unchanged.
 */
package com.meldevex.android.model;

import android.content.Context;

import com.meldevex.android.R;

public final class StatusMessage
{
	/**
	 * Passes null text, so types 6 to 8 end with a null message here.
	 */
	public StatusMessage(String userName, int messageType, Context context)
	{
		this(null, userName, messageType, context);
	}	
	public StatusMessage(String messageText, String userName, int messageType, Context context)
	{		
		name = userName;
		type = messageType;
		
		if (1 == type)
		{
			message = String.format(context.getString(R.string.status_message_format), messageText);
		}
		else if (2 == type)
		{
			message = context.getString(R.string.status_message_type2);
		}
		else if (3 == type)
		{
			message = context.getString(R.string.status_message_type3);
		}
		else if (4 == type)
		{
			message = context.getString(R.string.status_message_type4);
		}
		else if (5 == type)
		{
			message = context.getString(R.string.status_message_type5);
		}
		else if (6 == type)
		{
			message = messageText;
		}
		else if ((7 == type) || (8 == type))
		{
			message = messageText;
		}
		else if (9 == type)
		{
			message = context.getString(R.string.status_message_type9);
		}
	}
	public String getName()
	{
		return name;
	}
	public String getMessage()
	{
		return message;
	}
	public int getType()
	{
		return type;
	}
	
	private String name = "";
	private String message = "";
	private int type = -1;
}
