package com.meldevex.android.ui.spaces.post;

import com.meldevex.android.model.CPLiftParameters;
import com.meldevex.android.model.LiftType2;
import com.meldevex.android.model.PhoneIdType;
import com.meldevex.android.model.UserProfile;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * The class implements a model object for the phone number of a post
 *
 */
public final class PostFormModel {

    /**
     * Listeners get events with null old and new values, so they must read the model again.
     */
    private PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

    private CPLiftParameters parameters;

    private UserProfile store;

    /**
     * @param parameters
     * @param store
     */
    public PostFormModel(final CPLiftParameters parameters, final UserProfile store) {

        super();

        this.parameters = parameters;

        this.store = store;
    }

    /**
     * The method returns a formatted phone number string
     *
     * @return an instance of {@link java.lang.String}
     */
    public String getFormattedPhoneNumber() {

        // Reloads the profile on every call so a newly added number is picked up.
        this.store.reload();

        return this.store.getPhone(this.parameters.getPhoneIdType());
    }

    /**
     * The method is responsible for setting a phone number type AND making a change
     * model change notification.
     *
     * @param phoneIdType an instance of {@link com.meldevex.android.model.PhoneIdType}
     */
    public void setPhoneNumber(final PhoneIdType phoneIdType) {

        this.parameters.setPhoneIdType(phoneIdType);

        // Two events are fired so listeners for the id and for the formatted number both refresh.
        this.changeSupport.firePropertyChange("PhoneNumberId", null, null);

        this.changeSupport.firePropertyChange("PhoneNumber", null, null);
    }

    /**
     * The method is responsible for adding a listener to a model change stack
     *
     * @param listener an instance of {@link java.beans.PropertyChangeListener}
     */
    public void addChangeListener(final PropertyChangeListener listener) {

        // Listeners are not removed here; they live as long as the model.
        this.changeSupport.addPropertyChangeListener(listener);
    }

    /**
     * The getter
     *
     * @return an instance of {@link com.meldevex.android.model.PhoneIdType}
     */
    public PhoneIdType getPhoneNumber() {
        return this.parameters.getPhoneIdType();
    }

    /**
     * The getter
     *
     * @return an instance of {@link LiftType2}
     */
    public LiftType2 getPhoneNumberStatus() {

        // Returns the lift type of the parameters.
        return this.parameters.getLiftType();
    }
}
