/*
 * Turns a booking-action URI into something a list view can use. The URI host names the action,
 * and the query parameters produce display data and a list of StatusMessage actions whose labels
 * depend on whether the viewer is the driver. Parsing runs in the public constructor, so the
 * fields are final once it returns. Only userHashIds goes through a Parcel: writeToParcel writes
 * that list alone, so a copy rebuilt from a Parcel has no actions, display name or context.
 */
package com.meldevex.android.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.meldevex.android.ResourceIds2;

import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

public class CPBookingContact implements Parcelable {
    public String displayName;
    public String userHashId;
    public String action;


    /**
     * Chooses the driver or passenger label for cancel and phone entries. Accept and decline
     * entries are created only when this is true.
     */
    private boolean driverView;

    // Hashed ids of the users listed in the URI
    public ArrayList<String> userHashIds = new ArrayList<String>();
    private ArrayList<StatusMessage> actions = new ArrayList<StatusMessage>();
    private Context context;

    /**
     * Reads back exactly what writeToParcel wrote. actions stays empty and context stays null.
     */
    private CPBookingContact(Parcel in) {
        in.readStringList(userHashIds);
    }

    /**
     * Package-visible way into the private parcel constructor. The byte argument is never read.
     */
    CPBookingContact(Parcel in, byte ignored) {
        this(in);
    }

    /**
     * context must be set before parseUri runs, because the labels and every StatusMessage use it.
     */
    public CPBookingContact(String args, Context context, boolean isDriverView) {
        this.context = context;
        driverView = isDriverView;
        parseUri(args);
    }

    /**
     * Example, driver view, query booking_hash_id=b1&user_hash_id=u1: the actions become
     * accept(b1,7), decline(b1,8), then two entries for u1 with codes 5 and 9, in query order.
     * Name matches ignore case.
     */
    private void parseUri(String src) {
        URI uri = URI.create(src);
        action = uri.getHost();
        final List<NameValuePair> values = URLEncodedUtils.parse(uri, "UTF-8");

        for (NameValuePair pair : values) {
            final String name = pair.getName();
            if (name.equalsIgnoreCase("booking_hash_id")) {
                if ((action.equalsIgnoreCase("cancelBooking"))) {
                    if (driverView)
                        actions.add(new StatusMessage(context.getString(ResourceIds2.cancelDriverBookingLabel), pair.getValue(), 6, context));
                        else
                        actions.add(new StatusMessage(context.getString(ResourceIds2.cancelPassengerBookingLabel), pair.getValue(), 6, context));
                } else if (action.equalsIgnoreCase("answerBooking")) {
                    if (driverView) {
                        actions.add(new StatusMessage(context.getString(ResourceIds2.acceptBookingLabel), pair.getValue(), 7, context));
                        actions.add(new StatusMessage(context.getString(ResourceIds2.declineBookingLabel), pair.getValue(), 8, context));
                    }
                }
            }
            // This is a separate if from the booking_hash_id test, so both can act on one query.
            // Each user_hash_id adds two entries, and a repeated one overwrites userHashId.
            if (name.equalsIgnoreCase("user_hash_id")) {
                userHashId = pair.getValue();
                actions.add(new StatusMessage(userHashId, 5, context));
                actions.add(new StatusMessage(userHashId, 9, context));
            } else if (name.equalsIgnoreCase("phone")) {
                if (driverView)
                    actions.add(new StatusMessage(context.getString(ResourceIds2.phoneDriverViewLabel), pair.getValue(), 1, context));
                 else
                    actions.add(new StatusMessage(context.getString(ResourceIds2.phonePassengerViewLabel), pair.getValue(), 1, context));
            } else if (name.equalsIgnoreCase("display_name")) {
                displayName = pair.getValue();
            }
            // Keep at most 10 user hash ids
            if (name.startsWith("user_hash_ids") && userHashIds.size() < 10) {
                userHashIds.add(pair.getValue());
            }
        }
    }

    /**
     * Labels come out in the same order as actions, so index i here matches getActions().get(i).
     */
    public final ArrayList<String> getLabels() {
        final ArrayList<String> ret = new ArrayList<String>();
        final Iterator<StatusMessage> I = actions.iterator();
        while (I.hasNext()) {
            final StatusMessage s = I.next();
            ret.add(s.getMessage());
        }
        return ret;
    }

    public final ArrayList<StatusMessage> getActions() {
        // Returns the internal list itself, so the caller's changes show up in this object.
        return actions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final static Creator<CPBookingContact> CREATOR = new BookingContactCreator();

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeStringList(userHashIds);
    }
}
