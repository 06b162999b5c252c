// Stand-in for Facebook SDK 3 sign-in (com.facebook.widget.LoginButton): only what the app calls.
// A click signs in through the Session stand-in, which opens a session only with a handed token.
package com.facebook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.Session;

import java.util.ArrayList;
import java.util.List;

/**
 * Button that signs in to Facebook with the given read permissions.
 */
public class LoginButton extends Button {

	private List<String> readPermissions = new ArrayList<String>();

	public LoginButton(final Context context) {
		super(context);
	}

	public LoginButton(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public LoginButton(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setReadPermissions(final List<String> permissions) {
		this.readPermissions = permissions;
	}

	@Override
	public boolean performClick() {
		super.performClick();
		Session.openForRead(this.readPermissions);
		return true;
	}

}
