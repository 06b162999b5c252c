/*
 * Shows the final booking preview as a sectioned list and sends the booking. The sections are
 * route, time, seat picker, cost, avatar and conditions, followed by either a payment button or a
 * proceed action. onStart either loads the details through DetailsLoadSubscriber or, when a
 * booking is already held, calls proceedToBooking. proceedToBooking starts the manager sync for
 * PayPal bookings, closes the screen when no seats are left, or builds the list at once.
 * onPaypalReady and onBookingDone are the BookingDetailsCallbacks entry points. The
 * BookingCallbacks object created in onStart is the one passed to the manager calls.
 */
package com.meldevex.android.ui.spaces.booking.request;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.meldevex.android.CarpoolingApplication;
import com.meldevex.android.DrawableIds;
import com.meldevex.android.ResIds;
import com.meldevex.android.api.ApiResult;
import com.meldevex.android.booking.model.BookingDetails;
import com.meldevex.android.api2.BaseRequest;
import com.meldevex.android.controls.list.ItemListAdapter;
import com.meldevex.android.controls.list.ListAction;
import com.meldevex.android.controls.list.ListBuilder;
import com.meldevex.android.controls.list.ListItem;
import com.meldevex.android.controls.list.ListRow;
import com.meldevex.android.controls.list.ListSection;
import com.meldevex.android.controls.list.ListValueRow;
import com.meldevex.android.model.CPBookingManager;
import com.meldevex.android.model.CPSettings;
import com.meldevex.android.model.Gender;
import com.meldevex.android.model.HelpConfig;
import com.meldevex.android.model.LiftPayment;
import com.meldevex.android.model.UserDisplayName;
import com.meldevex.android.model.UserProfile;
import com.meldevex.android.model.UserSession;
import com.meldevex.android.ui.base.BaseListFragment;
import com.meldevex.android.ui.widget.WidgetBooker;
import com.meldevex.android.util.DateHelper;
import com.meldevex.android.util.TextNormalizer;
import com.google.common.base.Strings;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.Subscriptions;

public final class BookingDetailsFragment extends BaseListFragment implements BookingDetailsCallbacks {

	AvatarWidget avatarWidget;
	
    /**
     * Set once the list is built, so later bindBooking calls (for example a second onPaypalReady)
     * leave the existing adapter alone.
     */
    private boolean detailsBuilt = false;
	
    private String bookingId = null;
    private String userId = null;
    
    private Subscription loadSubscription = null;
    /**
     * Null until it is passed to newInstance or loaded by DetailsLoadSubscriber. onStart uses null
     * to decide whether to fetch.
     */
    BookingDetails booking = null;
    
    CPBookingManager bookingManager = new CPBookingManager();
    BookingCallbacks bookingCallbacks = null;
    WidgetBooker bookerWidget = null;

    /**
     * The row whose value updatePrice rewrites. Its label is the payment method text.
     */
    private ListValueRow priceItem = null;
    
    com.d.a.a.a paypalButton = null;

    public BookingDetailsFragment() {
    }

    /**
     * If the system recreates the fragment through the public no-argument constructor, booking is
     * null again and onStart falls back to fetching.
     */
    private BookingDetailsFragment(BookingDetails booking) {
        this.booking = booking;
    }
    
	public static BookingDetailsFragment newInstance(BookingDetails booking) {
		BookingDetailsFragment fragment = new BookingDetailsFragment(booking);

	    return fragment;
	}
	
    /**
     * Builds every section in display order and installs the adapter. A null booking or an already
     * built list makes the call a no-op. The button argument is used only when it is non-null and
     * the booking pays by PayPal; otherwise a proceed action ends the list.
     */
    private void bindBooking(BookingDetails booking, com.d.a.a.a paypalButton) {
        if (booking != null && !detailsBuilt) {
			detailsBuilt = true;
        	
        	final ListBuilder listBuilder = new ListBuilder();
			
        	{
	        	final ListSection section = listBuilder.addSection(
	        			getString(ResIds.BOOKING_BOOKING_ROUTE)
	        	);
	        	section.add(
	        			new ListValueRow(getString(ResIds.SPACE_FROM), booking.getFirstCity())
	        	);
				for (String intermCity : booking.getIntermediateCities()) {
					section.add(
							new ListValueRow(getString(ResIds.SPACE_VIA), intermCity)
					);
				}
				section.add(
						new ListValueRow(getString(ResIds.SPACE_TO), booking.getLastCity())
				);
        	}
        	{
    	    	final String timeStr = DateHelper.formatTimeLabel(booking.getDate(), booking.getTime());
    	    	final String dateStr = DateHelper
    	    			.formatDateTimeLabel(booking.getDate(), booking.getTime());
				
		    	final ListSection section = listBuilder.addSection(
		    			getString(ResIds.SPACE_TIME)
		    	);
		    	section.add(new ListValueRow(getString(ResIds.SPACE_TIME), timeStr));
		    	section.add(new ListValueRow(getString(ResIds.BOOKING_DATE), dateStr));
        	}
        	{
				final ListSection section = listBuilder.addSection(
						getString(ResIds.CONNECT_SELECT_SEATS)
				);
				bookerWidget = new WidgetBooker(getActivity());
				bookerWidget.setOnSeatsChangedListener(new SeatsChangedListener(this));
				bookerWidget.setOnEmailsChangedListener(new EmailsChangedListener(this));
				// The booker name comes from the stored user profile, not from the booking.
				final String currentUserProfileStr = CPSettings.getPreference("user_data");		
				final UserProfile profile = new UserProfile(currentUserProfileStr);
				if (bookerWidget != null) {
					bookerWidget.setUserName(
							profile.getDisplayName(UserDisplayName.enUserDisplayName_Fullname)
					);
				}
				bookerWidget.setSeats(booking.getSeats());
				section.addItem(bookerWidget);
        	}
        	{
		    	final ListSection section = listBuilder.addSection(
		    			getString(ResIds.BOOKING_BOOKING_COST)
		    	);
		    	String paymentStr = "";
		    	// getActive() holds the payment type and is compared with the LiftPayment values.
		    	// A value matching none of them leaves the label empty, as Undefined does.
		    	final int liftPayment = booking.getActive();
		    	if (LiftPayment.enLiftPayment_Undefined.getValue() == liftPayment) {
		    		paymentStr = "";
		    	} else
		    	if (LiftPayment.enLiftPayment_Cash.getValue() == liftPayment) {
		    		paymentStr = getString(ResIds.SPACE_CASH);
		    	} else
	        	if (LiftPayment.enLiftPayment_Paypal.getValue() == liftPayment) {
	        		paymentStr = getString(ResIds.SPACE_PP);
	        	}
		    	
		        priceItem = new ListValueRow(paymentStr, "");
		        section.add(priceItem);
        	}
        	{
				final ListSection section = listBuilder.addSection(getString(ResIds.USER_AVATAR));
				avatarWidget = new AvatarWidget(getActivity());

				// The picture is a path appended to the API base URL. Without one, a placeholder
				// for the current user's stored gender is set, and no image is set for any other
				// value.
				final String avatarPart = booking.getProfilePicture();
				if (!Strings.isNullOrEmpty(avatarPart)) {
					final String fullImageUrl 
						= String.format("%s%s", BaseRequest.getBaseUrl(), avatarPart);
					avatarWidget.setImageUrl(fullImageUrl);
				} else {
					// set placeholder
					final UserSession userSession = new UserSession();
					final UserProfile userProfile  = new UserProfile(userSession.getUserData());
					if (Gender.enFemale == userProfile.getSex()) {
						avatarWidget.setImageDrawable(
								getResources().getDrawable(
										DrawableIds.USER_FEMALE
								)
						);
					} else if (Gender.enMale == userProfile.getSex()) {
						avatarWidget.setImageDrawable(
								getResources().getDrawable(
										DrawableIds.USER_MALE
								)
						);
					}
				}
				avatarWidget.load();
				
				section.addItem(avatarWidget);
        	}
        	{
				final ListSection section = listBuilder.addSection(
						getString(ResIds.BOOKING_BOOKING_CONDITIONS)
				);
				final HelpConfig helpConfig = CarpoolingApplication.getDynamicConfig();

				helpConfig.getDynamicUrl("payin_tos");
				
				String val = helpConfig.getDynamicText("book_info_description");
				// Falls back to the key itself when the dynamic config has no text for it.
				val = Strings.isNullOrEmpty(val) ? "book_info_description" : val;
				section.add(
						new ListRow(getString(ResIds.SPACE_CANCEL), val)
				);
		    	// Every payment type other than cash, including Undefined, gets the PayPal details
		    	// text.
		    	String paymentStr = booking.getActive() == LiftPayment.enLiftPayment_Cash.getValue()
		    			? getString(ResIds.BOOK_CASH_DETAILS)
		    			: getString(ResIds.BOOK_PP_DETAILS);
				section.add(
						new ListRow(getString(ResIds.INPUT_PAYMENT), paymentStr)
				);
	        	final String insurance = booking.getInsuranceDescription();
	        	if (!Strings.isNullOrEmpty(insurance)) {
					section.add(
							new ListRow(
									getString(ResIds.SPACE_INSURANCE), 
									insurance,
									new HelpLinkListener(this, helpConfig)
							)
					);
	        	}
				val = helpConfig.getDynamicText("book_agb_description");
				val = Strings.isNullOrEmpty(val) ? "book_agb_description" : val;
				section.add(new ListRow("", val));
        	}
        	{
	        	final ListSection section = listBuilder.addSection(null);
	        	if (paypalButton != null 
	        			&& LiftPayment.enLiftPayment_Paypal.getValue() 
	        			== booking.getActive()) {
	        		this.paypalButton = paypalButton;
	            	paypalButton.setOnClickListener(new PaypalClickListener(this));

	            	// Converts 8 dp to pixels. For example, density 2.0 gives 16, and fractional
	            	// results are truncated.
	            	final int h = (int) (8 * getResources().getDisplayMetrics().density);
	            	// Keeping the embedded view unfocusable lets the hosting ListView still
	            	// receive row clicks.
	            	paypalButton.setFocusable(false);
	            	paypalButton.setFocusableInTouchMode(false);
	            	section.addView(paypalButton, h, h);
	        	} else {
		            section.add(new ListAction(
		            		getString(ResIds.SPACE_PROCEED),
		            		new ProceedClickListener(this)
		            ));
	        	}
        	}
        	
            final List<ListItem> items = listBuilder.build();
	        final ItemListAdapter adapter 
	        		= new ItemListAdapter(getActivity(), items.toArray(new ListItem[items.size()]));
	        setListAdapter(adapter);
	        setListShown(true);
    		    	
            // Fills in the price row right after it exists. Before this point priceItem is null
            // and updatePrice does nothing.
            updatePrice();
        }
    }
    
    /**
     * There are three outcomes. A PayPal booking with at least one seat starts the manager sync.
     * Exactly zero seats shows a toast and closes the activity. Anything else (cash with seats,
     * negative seats, or a null booking, which bindBooking ignores) builds the list immediately
     * without a button.
     */
    final void proceedToBooking() {
    	if (booking != null && LiftPayment.enLiftPayment_Paypal.getValue() == booking.getActive()
    			&& booking.getSeats() > 0) {
			bookingManager.startSync(getActivity(), bookingCallbacks);
    	} else if (booking != null && booking.getSeats() == 0){
    		Toast.makeText(
    				getActivity(), 
    				getString(
    						ResIds.BOOKING_DECLINED_BECASE_NO_SEATS
    				), 
    				Toast.LENGTH_LONG
    		).show();
    		getActivity().finish();
    	}
    	else {
			bindBooking(booking, null);
    	}
    }
    
    /**
     * The price is the seat count times the unit price; for example, 3 seats at 12 give "36". It
     * is formatted with the currency parsed as an integer. A non-numeric currency throws, and the
     * row keeps its old text. The cast relies on the adapter installed by bindBooking.
     */
    final void updatePrice() {
        if (bookerWidget != null && priceItem != null && booking != null) {
        	int price = bookerWidget.getCount() * booking.getPrice();

        	try {
				priceItem.setValue(
						TextNormalizer.formatPrice(
								Integer.toString(price),
								Integer.parseInt(booking.getCurrency())
						)
				);
	        	((ItemListAdapter) getListAdapter()).notifyDataSetChanged();
        	} catch (NumberFormatException e){
        		// ignore
        	}
        }
    } 
    
    /**
     * A null or empty entry stops the send and shows a toast. Otherwise the offer hash, all
     * e-mails and the avatar widget's text go to inviteUsers with bookingCallbacks. With no
     * entries at all the loop never runs, so the send goes ahead.
     */
    final void submitBooking() {
    	final Iterable<String> emails = bookerWidget.getEmails();
    	// every passenger entry needs an e-mail address before the booking is sent
    	boolean emailsComplete = true;
    	for (String email : emails) {
    		if (TextUtils.isEmpty(email)) {
    			emailsComplete = false;
    			break;
    		}
    	}
    	if (emailsComplete) {
    		final String avatarText = avatarWidget != null ? avatarWidget.getText() : "";
    		showProgress(getString(ResIds.BOOKING_SENDING));
    		bookingManager.inviteUsers(booking.getOfferHash(), emails, avatarText, bookingCallbacks);
    	} else {
    		Toast.makeText(
    				getActivity(),
    				getString(ResIds.BOOKING_EMAILS_MISSING),
    				Toast.LENGTH_LONG
    		).show();
    		if (paypalButton != null) {
    			paypalButton.b();
    		}
    	}
    }
    
	@Override
	public final void onPaypalReady(com.d.a.a.a paypalButton) {
		bindBooking(booking, paypalButton);
	}
	
	@Override
	public final void onBookingDone() {
		// Hides the progress shown by submitBooking before the host activity closes.
		hideProgress();
		
		getActivity().finish();
	}
	
	@Override
	public final void onListItemClick(
			ListView list,
            View v,
            int position,
            long id
	) {
		super.onListItemClick(list, v, position, id);
    }
	
    @Override
    public final void onStart() {
        super.onStart();

        // Created on the first start and kept afterwards, so every manager call from this fragment
        // receives the same callbacks object.
        if (bookingCallbacks == null) {
        	bookingCallbacks = new BookingCallbacks(getActivity(), bookingManager, this);
        }
        
        // Without a booking it fetches by the bookingId and userId fields. An empty id stores an
        // empty subscription, so nothing loads but onStop can still unsubscribe uniformly.
        if (booking == null) {
	        final String bookingId = this.bookingId;
	        final String userId = this.userId;
	        
			Subscription subscription;
			if (Strings.isNullOrEmpty(bookingId) || Strings.isNullOrEmpty(bookingId)) {
				subscription = Subscriptions.empty();
			} else {
				Observable<ApiResult<BookingDetails>> bookings = CarpoolingApplication.getInstance()
						.getApiClient().getBookingManager().fetchBookingRequest(bookingId, userId);
				
		    	// Drops a load left over from an earlier start before subscribing again.
		    	if (loadSubscription != null) {
		    		loadSubscription.unsubscribe();
		    		loadSubscription = null;
		    	}
				
				subscription = bookings.subscribe(
						new DetailsLoadSubscriber(this)
				);
			}
			loadSubscription = subscription;
    	} else {
    		// already retrieved
    		proceedToBooking();
    	}
    }
    
    @Override
    public final void onStop() {
    	// Cancels a pending load so DetailsLoadSubscriber does not act on a stopped fragment.
    	// onStart repeats the load while booking is still null.
    	if (loadSubscription != null) {
    		loadSubscription.unsubscribe();
    		loadSubscription = null;
    	}
    	super.onStop();
    }
}
