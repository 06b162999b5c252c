/*
 * Opens AdacAccountActivity from the row's activity when the row is tapped, using
 * startActivityForResult with request code 0, so any result comes back to that activity's
 * onActivityResult.
 */
package com.meldevex.android.ui.spaces.post.payment;

import android.content.Intent;
import android.view.View;

import com.meldevex.android.ui.account.adac.AdacAccountActivity;

final class AdacAccountClickListener implements View.OnClickListener {
    final AdacAccountRow owner;

    AdacAccountClickListener(AdacAccountRow adacAccountRow) {
        this.owner = adacAccountRow;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.owner.activity, AdacAccountActivity.class);
        this.owner.activity.startActivityForResult(intent, 0);
    }
}
