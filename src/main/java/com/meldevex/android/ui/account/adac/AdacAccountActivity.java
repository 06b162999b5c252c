/*
 * Builds the payout account form by adding five labelled MessageContainer rows to the
 * account_content layout, in this order: description, name, address, number and terms. The name,
 * address and number fields write into one AdacAccountHolder. The submit button's
 * AdacSubmitClickListener later reads that holder through the package-visible holder field and
 * sends its PayoutRequest.
 */
package com.meldevex.android.ui.account.adac;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.meldevex.android.R;
import com.meldevex.android.ui.BaseActivity;
import com.meldevex.android.ui.messagebar.MessageContainer;

/**
 * Code for account information data entry
 * 
 */
public class AdacAccountActivity extends BaseActivity {

    /**
     * The holder is created in onCreate before any field, so every field and the submit listener
     * share the same PayoutRequest. The field is package-private so AdacSubmitClickListener can
     * reach it.
     */
    AdacAccountHolder holder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_form);
        LinearLayout host = (LinearLayout) findViewById(R.id.account_content);
        getTitleBar().setTitle(getString(R.string.account_payout));

        holder = new AdacAccountHolder();
        MessageContainer container = null;
        container = new MessageContainer(this);
        // An empty message leaves the description row without a label; the terms row below does
        // the same.
        container.setMessage("");
        container.addView(new AdacAccountDescriptionItem(this));
        host.addView(container);
        container = new MessageContainer(this);
        container.setMessage(this.getString(R.string.adac_name_title));
        container.addView(new AdacNameField(this, holder));
        host.addView(container);
        container = new MessageContainer(this);
        container.setMessage(this.getString(R.string.adac_address_title));
        container.addView(new AdacAddressField(this, holder));
        host.addView(container);
        container = new MessageContainer(this);
        container.setMessage(this.getString(R.string.adac_athaus_title));
        container.addView(new AdacNumberField(this, holder));
        host.addView(container);
        container = new MessageContainer(this);
        container.setMessage("");
        container.addView(new AdacTosItem(this));
        host.addView(container);

        // The null check lets a layout without button_submit still show the form, though nothing
        // can then be submitted.
        Button button = (Button) findViewById(R.id.button_submit);
        if (button != null) {
            button.setText(getString(R.string.account_adac_button));
            button.setOnClickListener(new AdacSubmitClickListener(this));
        }
    }
}
