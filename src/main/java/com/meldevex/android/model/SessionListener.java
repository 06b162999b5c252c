/*
 * Callbacks for a login attempt: success with the credentials used, and failure or reset with a
 * message.
 */
package com.meldevex.android.model;

public interface SessionListener
{
    public void onSuccess(String login, String password);
    public void onFailure(String errorMessage);
    public void onReset(String message);
}
