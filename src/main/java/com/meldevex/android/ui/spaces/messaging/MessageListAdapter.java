/*
 * Turns a thread's JSON message list into Message2 rows and draws each row with one of four
 * layouts. getQuery and fetchPage are the base search adapter's hooks: the first gives the
 * thread's URL and the second parses the text returned for it. The parsed fields set whether a
 * message is incoming and actionable, and those two flags pick the view type in getItemViewType
 * and the layout in getView. One row past the messages belongs to the wrapped status adapter and
 * is drawn by the base class. Buttons in a row reach actionHandler through MessageViewHolder and
 * the click listener classes.
 */
package com.meldevex.android.ui.spaces.messaging;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.meldevex.android.AttrIds;
import com.meldevex.android.RegistrationStatus;
import com.meldevex.android.api2.MessagesRequest;
import com.meldevex.android.messaging.Message2;
import com.meldevex.android.model.CPSettings;
import com.meldevex.android.model.SessionListener;
import com.meldevex.android.model.UserProfile;
import com.meldevex.android.ui.BaseSearchAdapter;
import com.meldevex.android.ui.DataStateListener;
import com.meldevex.android.util.DateHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageListAdapter extends BaseSearchAdapter {

    private final String tag = MessageListAdapter.class.getCanonicalName();
    private String filterText = "";
    private int pageNumber = 1;
    private LayoutInflater inflater2;
    private Handler handler = null;
    /**
     * Same list object as messageItems and as the one given to the wrapped ArrayAdapter; getView
     * and getItemViewType read rows from it by position.
     */
    private List<Message2> messages;

    Context context6;
    private String threadId;
    /**
     * Package-private so that the row click listeners can reach it through the holder's adapter
     * field.
     */
    SessionListener actionHandler;
    private ArrayList<Message2> messageItems;
    /**
     * Hash id of the stored user profile, read once from the "user_data" preference; fetchPage
     * compares each sender with it.
     */
    private String currentUser;

    public MessageListAdapter(Context context, ArrayList<Message2> messages, Handler handler, String threadId, SessionListener actionHandler, DataStateListener statusListener) {
        super(context, new ArrayAdapter<Message2>(context, AttrIds.attrId129, android.R.id.text1, messages), true);
        this.messages = messages;
        this.messageItems = messages;
        context6 = context;
        this.handler = handler;
        this.threadId = threadId;
        this.actionHandler = actionHandler;
        this.statusListener = statusListener;
        currentUser = new UserProfile(CPSettings.getPreference("user_data")).getHashId();
        this.inflater2 = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected final String getQuery() {
        return new MessagesRequest(threadId).getUrl();
    }

    /**
     * Parses input as a JSON array with one Message2 per element; fromNetwork does not change the
     * parsed result.
     */
    @Override
    protected final List fetchPage(String input, boolean fromNetwork) {

        if (!fromNetwork) {
            final MessagesRequest request = new MessagesRequest(threadId);
        }

        final ArrayList<Message2> result = new ArrayList<Message2>();

        try {

            Message2 message = null;

            RegistrationStatus.markSuccess();

            final JSONArray jsonArray = new JSONArray(input);
            for (int i = 0; i < jsonArray.length(); i++) {
                message = new Message2();

                final JSONObject jobj = jsonArray.getJSONObject(i);
                message.guid = jobj.optString("message_id");
                message.userHashId = jobj.optString("message_user");

                // When either hash id is empty, isIncoming keeps the value Message2 gives it;
                // otherwise it is true exactly when the sender equals the stored user.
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
                    // action_type is parsed as an integer, and only type 0 marks the message
                    // actionable: "0" sets isActionable, while "2" leaves it unset. messageId is
                    // taken from the action's "phone" field, which CallClickListener later passes
                    // to onReset.
                    message.actionId = Integer.parseInt(actionJsonObj.optString("action_type"));
                    if (message.actionId == 0) {
                        message.isActionable = true;
                    }
                    message.bookingHashId = actionJsonObj.optString("booking_hash_id");
                    message.messageId = actionJsonObj.optString("phone");
                }

                result.add(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    protected final boolean isCacheValid(String input, boolean fromNetwork) {
        return false;
    }

    public final int getMessageCount() {
        return (messages != null) ? messages.size() : 0;
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public int getViewTypeCount() {
        super.getViewTypeCount();
        // ListView keeps one recycle pool per type and needs every getItemViewType value to be
        // below this count; messages use 0 to 3, and the trailing row uses whatever the base class
        // returns.
        return 5;
    }

    @Override
    public int getItemViewType(int position) {

        int result = -1;

        // A position equal to the list size is the extra trailing row, so its type comes from the
        // base adapter.
        if (messageItems.size() == position) {
            result = super.getItemViewType(position);
        } else {

            final Message2 message = messages.get(position);

            // The flags map to a type as isIncoming + 2 × isActionable. For example, incoming and
            // actionable gives 3, and outgoing and not actionable gives 0; getView inflates one
            // layout per type.
            result = 0;

            if (!message.isIncoming && !message.isActionable) {
                result = 0;
            } else if (message.isIncoming && !message.isActionable) {
                result = 1;
            } else if (!message.isIncoming && message.isActionable) {
                result = 2;
            } else if (message.isIncoming && message.isActionable) {
                result = 3;
            }
        }

        return result;
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids change whenever rows shift.
        return position;
    }

    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public boolean areAllItemsEnabled() {
        // With every row disabled, the list never selects a row or delivers a tap as a list item
        // click.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View itemView = null;
        MessageViewHolder holder = null;

        // the trailing row belongs to the wrapped status adapter
        if (getWrappedAdapter().getCount() == position) {
            return super.getView(position, convertView, parent);
        }

        final int viewType = getItemViewType(position);

        // A view is inflated only when none is offered for reuse; ListView offers a convertView
        // only from the same type's pool, so the holder in its tag matches the layout.
        if (convertView == null) {
            holder = new MessageViewHolder(this);
            switch (viewType) {
                case 0:
                    itemView = inflater2.inflate(AttrIds.attrId134, parent, false);
                    break;
                case 1:
                    itemView = inflater2.inflate(AttrIds.attrId135, parent, false);
                    break;
                case 2:
                    itemView = inflater2.inflate(AttrIds.attrId136, parent, false);
                    break;
                case 3:
                    itemView = inflater2.inflate(AttrIds.attrId137, parent, false);
                    break;
            }
            if (itemView != null) {
                holder.initialize(itemView);
                itemView.setTag(holder);
            }
        } else {
            holder = (MessageViewHolder) convertView.getTag();
            itemView = convertView;
        }

        if (holder != null) {
            // Binding runs for new and reused rows alike, because a reused view still shows the
            // previous message.
            holder.bind(messages.get(position));
        }
        return itemView;
    }
}
