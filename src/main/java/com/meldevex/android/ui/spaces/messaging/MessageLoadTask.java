/*
 * Sends a typed message to the recipients in activity.hashIds on a background thread, then
 * refreshes the activity's message list. onPreExecute shows progress, doInBackground posts the
 * message and builds the list to show, and onPostExecute, on the main thread, updates the list
 * view and dismisses the progress. With exactly one recipient the thread is downloaded again and
 * the activity's refreshAdapter is called. Otherwise a local copy of the sent message is appended
 * to activity.messages and shown through a new MessageAdapter. A send failure is reported as a
 * toast request to activity.handler3.
 */
package com.meldevex.android.ui.spaces.messaging;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.meldevex.android.R;
import com.meldevex.android.ResourceIds2;
import com.meldevex.android.api.SimpleErrorResponse;
import com.meldevex.android.api2.MessagesRequest;
import com.meldevex.android.api2.SendDialogRequest;
import com.meldevex.android.messaging.Message2;
import com.meldevex.android.messaging.MessageAdapter;
import com.meldevex.android.model.CPSettings;
import com.meldevex.android.model.UserProfile;
import com.meldevex.android.util.DateHelper;
import com.meldevex.android.util.HttpHelper;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class MessageLoadTask extends AsyncTask {

    final MessageListActivity activity;

    public MessageLoadTask(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final void onPreExecute() {
        activity.showProgress(activity.getString(ResourceIds2.resIdFn));
    }

    /**
     * params[0] is the message text. The post and the follow-up fetch both use the login and
     * password stored in settings.
     */
    private ArrayList<Message2> loadMessages(String... params) {

        final String userLogin = CPSettings.getPreference("user_login");
        final String userPassword = CPSettings.getPreference("user_password");

        final String messageUrl = new SendDialogRequest().getUrl();

        StringBuilder sb = new StringBuilder();
        // The text is URL encoded so that an '&' or '=' in it stays part of the message field.
        sb.append("message=" + Uri.encode(params[0]));
        // Each recipient becomes a repeated user_hash_ids[] field, so with two recipients the body
        // reads message=...&user_hash_ids[]=a&user_hash_ids[]=b.
        for (String hashId : activity.hashIds) {
            sb.append("&user_hash_ids[]=").append(hashId);
        }

        // A failed post or an error reply is told to the user as a toast, and then no local copy
        // of the message is added below.
        final String reply = HttpHelper.postBody(messageUrl, sb.toString(), userLogin, userPassword);
        final SimpleErrorResponse response = new SimpleErrorResponse(reply);
        // A null reply counts as a failure, as does a reply that the error parser flags.
        final boolean sent = reply != null && !response.isError();
        if (!sent) {
            final String error = response.getMessage();
            // The toast text goes to handler3 under the "text" key of a Bundle, falling back to
            // the generic error string when the reply carried no message.
            final Message toast = activity.handler3.obtainMessage();
            final Bundle bundle = new Bundle();
            bundle.putString("text", TextUtils.isEmpty(error) ? activity.getString(R.string.generic_error) : error);
            toast.setData(bundle);
            activity.handler3.sendMessage(toast);
        }

        final ArrayList<Message2> result = new ArrayList<Message2>();

        // With one recipient the list is fetched again for activity.hashId, so the sent message
        // appears only if the server returns it; this branch also runs when the post failed.
        if (activity.hashIds.size() == 1) {

            final String listMessageUrl = new MessagesRequest(activity.hashId).getUrl();

            final String messageData = HttpHelper.fetchBodyWithAuth(activity.handler3, listMessageUrl, userLogin, userPassword);

            Message2 message = null;

            try {
                JSONArray jsonArray = new JSONArray(messageData);

                final String currentUser = new UserProfile(CPSettings.getPreference("user_data")).getHashId();

                int len = jsonArray.length();
                for (int i = 0; i < len; i++) {
                    message = new Message2();

                    final JSONObject jobj = jsonArray.getJSONObject(i);
                    message.guid = jobj.optString("message_id");
                    message.userHashId = jobj.optString("message_user");

                    if (!TextUtils.isEmpty(message.userHashId) && !TextUtils.isEmpty(currentUser)) {
                        if (message.userHashId.equals(currentUser)) {
                            message.isIncoming = true;
                        } else {
                            message.isIncoming = false;
                        }
                    }
                    message.text = jobj.optString("message_text");
                    message.dateText = DateHelper.formatRelativeTime(jobj.optString("send_date"));

                    JSONObject actionJsonObj = jobj.optJSONObject("action");
                    if (actionJsonObj != null) {
                        // Uses the same field mapping as MessageListAdapter.fetchPage, except that
                        // messageId is not read from the action here.
                        message.actionId = Integer.parseInt(actionJsonObj.optString("action_type"));
                        if (message.actionId == 0) {
                            message.isActionable = true;
                        }
                        message.bookingHashId = actionJsonObj.optString("booking_hash_id");
                    }

                    result.add(message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {

            // Zero or several recipients land here. The shown message is built locally from the
            // typed text, stamped with the current time and marked as not actionable.
            final String currentUser = new UserProfile(CPSettings.getPreference("user_data")).getHashId();

            final Message2 message = new Message2();
            message.guid = "";
            message.userHashId = currentUser;
            message.text = params[0];
            message.isIncoming = true;
            message.date = new Date();
            message.dateText = DateHelper.formatRelativeDate(message.date);
            message.isActionable = false;
            message.bookingHashId = "";

            // Only a confirmed send is appended, so a failed post leaves activity.messages
            // unchanged.
            if (sent) {
                activity.messages.add(message);
            }

            // The activity's own list is returned, so onPostExecute wraps that same list in the
            // new adapter.
            return activity.messages;
        }

        return result;
    }

    @Override
    protected final Object doInBackground(Object[] data) {
        return loadMessages((String[]) data);
    }

    @Override
    protected final void onPostExecute(Object data) {
        final ArrayList<Message2> messages = (ArrayList<Message2>) data;

        // For one recipient the returned list is not used, and the activity's refreshAdapter is
        // called instead.
        if (activity.hashIds.size() == 1) {
            activity.refreshAdapter();
        } else {
            // A fresh MessageAdapter replaces the list view's adapter on each run.
            final MessageAdapter adapter = new MessageAdapter(activity, messages);
            activity.listView.setAdapter(adapter);
        }
        // Progress is dismissed on both branches, after the list view has been updated.
        activity.dismissProgress();
    }

}
