/*
 * Creates a fresh CPLiftParameters draft with defaults from the stored user profile, the resources
 * and the current clock. It saves the draft as the search parameters in LiftManager, where
 * PostRepetitionActivity and PostDetailActivity in "new" mode read it. Each run of onCreate
 * replaces the previous draft. The two type buttons and the HTML info text are wired only after
 * the draft is saved.
 */
package com.meldevex.android.ui.spaces.post;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.widget.Button;
import android.widget.TextView;

import com.meldevex.android.R;
import com.meldevex.android.model.CPLiftParameters;
import com.meldevex.android.model.CPSettings;
import com.meldevex.android.model.LiftContactRight;
import com.meldevex.android.model.LiftCurrency;
import com.meldevex.android.model.LiftManager;
import com.meldevex.android.model.PhoneIdType;
import com.meldevex.android.model.UserDisplayName;
import com.meldevex.android.model.UserEmailId;
import com.meldevex.android.model.UserProfile;
import com.meldevex.android.ui.BaseActivity;
import com.google.common.base.Strings;

import java.util.Calendar;
import java.util.Date;

public class PostTypeActivity extends BaseActivity {

	// ___________ Members ___________
	CPLiftParameters draftParameters = null;

	// ___________ BEGIN Activity Methods ___________
	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		setContentView( R.layout.post_type );

		String title = getString( R.string.post_new_title );
		getTitleBar().setTitle(String.format(title, "1"));

		// The profile is built whatever the preference holds, unlike PostDetailActivity, which
		// skips an empty value.
		UserProfile profile = new UserProfile( CPSettings.getPreference( "user_data" ) );
		this.draftParameters = new CPLiftParameters();
		this.draftParameters.setEmailRight( LiftContactRight.enLiftContactRight_Public );

		// Mobile is preselected only when the profile has a mobile number; otherwise the type
		// stays undefined, which PostDetailActivity's onEvent may later switch to mobile.
		if ( !Strings.isNullOrEmpty( profile.getPhone( PhoneIdType.enUserPhoneId_Mobile ) ) )
		{
			this.draftParameters.setPhoneIdType( PhoneIdType.enUserPhoneId_Mobile );
		}
		else
		{
			this.draftParameters.setPhoneIdType( PhoneIdType.enUserPhoneId_Undefined );
		}

		this.draftParameters.setDriverAlias( UserDisplayName.enUserDisplayName_Fullname );

		this.draftParameters.setEmailSource( UserEmailId.enUserEmailId_Primary );

		// Integer.MIN_VALUE is the same price PostDetailActivity writes back for a bid that is not
		// open.
		this.draftParameters.setPrice( Integer.MIN_VALUE );

		this.draftParameters.setSeats( 0 );

		this.draftParameters.setSmoker( false );

		this.draftParameters.setTrainLift( false );

		this.draftParameters.setWomenOnly( false );

		// The car id travels in the seats field (see LiftParametersCodec), sent while recurring is set.
		this.draftParameters.setCarId( profile.getCarId() );

		this.draftParameters.setHasCar( true );

		// Called after all the fields above are set and before currency, date and time are added.
		this.draftParameters.close();

		// Currency from the resource code, EUR if none matches
		int currencyValue = Integer.parseInt( getString( R.string.default_currency_code ) );
		LiftCurrency currency = LiftCurrency.enLiftCurrency_EUR;
		for ( LiftCurrency value : LiftCurrency.values() )
		{
			if ( value.getValue() == currencyValue )
			{
				currency = value;
				break;
			}
		}
		this.draftParameters.setCurrency( currency );

		Calendar cal = Calendar.getInstance();
		int day = cal.get( Calendar.DATE );
		// Calendar.MONTH counts from 0, so 1 is added; day 5 of the third month becomes "-03-05"
		// after the year.
		int month = cal.get( Calendar.MONTH ) + 1;
		int year = cal.get( Calendar.YEAR );
		String origin = String.format( "%d-%02d-%02d", year, month, day );

		this.draftParameters.setDate( origin );

		final long ONE_HOUR = 60 * 60 * 1000L;
		// The time is one hour ahead, truncated to the full hour in the default time zone, so
		// 14:40 now gives "15:00". From 23:00 on this wraps to "00:00" while the date above stays
		// today.
		Date date = new Date( new Date().getTime() + ONE_HOUR );
		int hours = date.getHours();
		int minutes = 0;
		String dest = String.format( "%02d:%02d", hours, minutes );
		this.draftParameters.setTime( dest );

		LiftManager.getInstance().setSearchParams( this.draftParameters );   //  Save Parameters

		Button bidButton = (Button) findViewById( R.id.post_type_bid_button );

		if ( bidButton != null )
		{
			bidButton.setOnClickListener( new BidTypeClickListener( this ) );
		}

		Button searchButton = (Button) findViewById( R.id.post_type_search_button );

		if ( searchButton != null )
		{
			searchButton.setOnClickListener( new SearchTypeClickListener( this ) );
		}

		TextView misplacedInfoText = (TextView) findViewById( R.id.post_type_info_text );

		if ( misplacedInfoText != null )
		{
			// Html.fromHtml renders the resource's markup into styled text.
			Spanned text = Html.fromHtml( getString( R.string.post_type_info ) );
			misplacedInfoText.setText( text );
		}
	}
}
