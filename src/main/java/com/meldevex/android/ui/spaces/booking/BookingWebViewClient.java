package com.meldevex.android.ui.spaces.booking;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.view.ContextThemeWrapper;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meldevex.android.Strings;
import com.meldevex.android.Styles;
import com.meldevex.android.model.CPBookingContact;
import com.meldevex.android.ui.spaces.messaging.MessageListActivity;

final class BookingWebViewClient extends WebViewClient {
    final BookingDetailFragment fragment;

    BookingWebViewClient(BookingDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onReceivedSslError (WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {

        if ( url.startsWith("contact://") ) {

            CPBookingContact contact = new CPBookingContact(url, fragment.getActivity(), fragment.useAlternate);

            // ContactItemClickListener maps the chosen row index back to the contact's action
            // list, so labels and actions must line up by position.
            if (contact.action.equalsIgnoreCase("cancelBooking")) {

                AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(fragment.getActivity(), Styles.dialog_theme));
                builder.setTitle(fragment.getString(Strings.contact_options_title));
                builder.setItems(contact.getLabels().toArray(new CharSequence[contact.getLabels().size()]), new ContactItemClickListener(fragment, contact));
                builder.create().show();
            }

            if (contact.action.equalsIgnoreCase("answerBooking")) {

                AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(fragment.getActivity(), Styles.dialog_theme));
                builder.setTitle(fragment.getString(Strings.contact_options_title));
                builder.setItems(contact.getLabels().toArray(new CharSequence[contact.getLabels().size()]), new ContactItemClickListener(fragment, contact));
                builder.create().show();
            }

            // An action matching none of the three names opens nothing, yet the link is still
            // consumed.
            if ( contact.action.equalsIgnoreCase("contactAll") ) {

                Intent intent = new Intent(fragment.getActivity(), MessageListActivity.class);
                intent.putExtra("user_hash_ids", contact);
                // Only the first entry of userHashIds is passed singly, so a contactAll link needs
                // at least one id.
                intent.putExtra("user_hash_id", contact.userHashIds.get(0));
                fragment.startActivity(intent);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            fragment.startActivity(intent);
        }
        return true;
    }
}
