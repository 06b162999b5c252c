/*
 * Decides what a tap on the phone row opens. If the model already has a formatted phone number, it
 * lists the account's non-empty phones in a single-choice dialog, preselects the one the model
 * points to, and adds a hint footer for bid lifts; PhonePickListener then stores the pick. With no
 * number yet, it opens PhoneNumberDialogFragment for free input instead.
 */
package com.meldevex.android.ui.spaces.post.phone;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldevex.android.ResourceIds;
import com.meldevex.android.ResourceIds2;
import com.meldevex.android.ResourceIds3;
import com.meldevex.android.controls.form.ListRow;
import com.meldevex.android.model.LiftType2;
import com.meldevex.android.model.PhoneIdType;
import com.meldevex.android.ui.spaces.post.PhoneNumberDialogFragment;

import java.util.ArrayList;

final class PhoneInputOpenListener implements View.OnClickListener {
    final PhoneDialog owner;

    PhoneInputOpenListener(PhoneDialog phoneDialog) {
        this.owner = phoneDialog;
    }

    @Override
    public final void onClick(View view) {
        if (!TextUtils.isEmpty(this.owner.viewModel.getFormattedPhoneNumber())) {
            PhoneEntry phoneEntry;
            // Phones are collected in the fixed order mobile, primary, secondary, tertiary,
            // skipping empty ones; this order is the dialog's item order, which PhonePickListener
            // relies on when it indexes the same list.
            ArrayList phones = new ArrayList();
            String phone = this.owner.account.getPhone(PhoneIdType.enUserPhoneId_Mobile);
            if (!TextUtils.isEmpty(phone)) {
                phoneEntry = new PhoneEntry(this.owner);
                phoneEntry.number = phone;
                phoneEntry.phoneId = PhoneIdType.enUserPhoneId_Mobile;
                phones.add(phoneEntry);
            }
            phone = this.owner.account.getPhone(PhoneIdType.enUserPhoneId_Primary);
            if (!TextUtils.isEmpty(phone)) {
                phoneEntry = new PhoneEntry(this.owner);
                phoneEntry.number = phone;
                phoneEntry.phoneId = PhoneIdType.enUserPhoneId_Primary;
                phones.add(phoneEntry);
            }
            phone = this.owner.account.getPhone(PhoneIdType.enUserPhoneId_Secondary);
            if (!TextUtils.isEmpty(phone)) {
                phoneEntry = new PhoneEntry(this.owner);
                phoneEntry.number = phone;
                phoneEntry.phoneId = PhoneIdType.enUserPhoneId_Secondary;
                phones.add(phoneEntry);
            }
            phone = this.owner.account.getPhone(PhoneIdType.enUserPhoneId_Tertiary);
            if (!TextUtils.isEmpty(phone)) {
                phoneEntry = new PhoneEntry(this.owner);
                phoneEntry.number = phone;
                phoneEntry.phoneId = PhoneIdType.enUserPhoneId_Tertiary;
                phones.add(phoneEntry);
            }
            PhoneIdType phoneNumber = this.owner.viewModel.getPhoneNumber();
            ArrayList numbers = new ArrayList();
            // -1 means no preselected item: if the model's phone id is not in the list, e.g. its
            // stored number is now empty, the dialog opens with nothing checked. Each id appears
            // at most once, so at most one index matches.
            int i = -1;
            for (int i2 = 0; i2 < phones.size(); i2++) {
                phoneEntry = (PhoneEntry) phones.get(i2);
                numbers.add(phoneEntry.number);
                if (phoneEntry.phoneId.equals(phoneNumber)) {
                    i = i2;
                }
            }
            CharSequence[] items = (CharSequence[]) numbers.toArray(new CharSequence[0]);
            ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(this.owner.activity, ResourceIds3.dialogTheme);
            // The item listener is null, so tapping an item only moves the check; the choice is
            // read when the positive button is pressed.
            AlertDialog.Builder builder = new AlertDialog.Builder(contextThemeWrapper).setSingleChoiceItems(items, i, null);
            String string = this.owner.activity.getString(ResourceIds2.phoneChooserTitle);
            builder.setTitle(string).setPositiveButton(this.owner.activity.getString(ResourceIds2.phoneChooserConfirm),
                    new PhonePickListener(this.owner, phones));
            AlertDialog dialog = builder.create();
            // bid lifts show an extra hint below the phone list
            if (this.owner.viewModel.getPhoneNumberStatus() == LiftType2.enLiftType_Bid) {
                String hintTitle = this.owner.activity.getString(ResourceIds2.bidPhoneHintTitle);
                String hintText = this.owner.activity.getString(ResourceIds2.bidPhoneHintText);
                View footerView = new ListRow(hintTitle, hintText).createView(this.owner.activity.getLayoutInflater(), null);
                LinearLayout hintContainer = (LinearLayout) footerView.findViewById(ResourceIds.hintContainer);
                if (hintContainer != null) {
                    // 16 dp converted to pixels by screen density, e.g. 32 px at density 2.0, used
                    // as the left and right margins.
                    int convertDpToPixel = (int) (16.0f * this.owner.getResources().getDisplayMetrics().density);
                    // The cast requires the hint container to sit directly in a FrameLayout; other
                    // layout params would throw ClassCastException.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) hintContainer.getLayoutParams();
                    layoutParams.setMargins(convertDpToPixel, 0, convertDpToPixel, 0);
                    hintContainer.setLayoutParams(layoutParams);
                }
                TextView hintTitleView = (TextView) footerView.findViewById(ResourceIds.hintTitle);
                if (hintTitleView != null) {
                    hintTitleView.setTextColor(this.owner.getResources().getColor(android.R.color.white));
                }
                TextView hintTextView = (TextView) footerView.findViewById(ResourceIds.hintText);
                if (hintTextView != null) {
                    hintTextView.setTextColor(this.owner.getResources().getColor(android.R.color.white));
                }
                // Added after the items as a non-selectable footer with no data, so item positions
                // still match the phones list and the footer cannot be checked.
                dialog.getListView().addFooterView(footerView, null, false);
            }
            dialog.show();
            return;
        }
        // The tag "phone_input_fragment" names the fragment in the activity's support fragment
        // manager.
        new PhoneNumberDialogFragment().show(this.owner.activity.getSupportFragmentManager(), "phone_input_fragment");
    }
}
