/*
 * Handles the action dialog's positive button. It first checks that a reason was picked, or typed
 * when there are no choices; otherwise it shows a toast and the dialog stays open. It then finds
 * the checked reason's index. For the cancel action it dismisses and calls the cancel listener, or
 * cancels through BookingActionHelper when there is none. For the delete actions it dismisses and
 * calls the delete listener with the repetitive flag.
 */
package com.meldevex.android.ui.spaces.booking;

import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import com.meldevex.android.ResourceIds2;
import com.google.common.base.Strings;

final class PositiveClickListener implements View.OnClickListener {

	final DialogShowListener owner;

	PositiveClickListener(DialogShowListener showListener) {
		owner = showListener;
	}

	public final void onClick(View view) {
		boolean flag = true;
		String s = null;
		RadioButton radiobutton;
		if (owner.owner.reasonGroup != null) {
			int i = owner.owner.reasonGroup.getCheckedRadioButtonId();
			radiobutton = (RadioButton) owner.owner.reasonGroup.findViewById(i);
			s = owner.owner.getReasonText();
			// With choices but none checked, or with no choices and empty text, flag turns false
			// and nothing more happens.
			if (owner.owner.reasons.length > 0 && radiobutton == null) {
				Toast.makeText(owner.owner.getActivity(),
						owner.owner.getString(ResourceIds2.reasonNotSelected),
						Toast.LENGTH_LONG).show();
				flag = false;
			} else if (owner.owner.reasons.length == 0 && Strings.isNullOrEmpty(s)) {
				Toast.makeText(owner.owner.getActivity(),
						owner.owner.getString(ResourceIds2.reasonTextMissing),
						Toast.LENGTH_LONG).show();
				flag = false;
			}
		}
		if (flag) {
			int j;
			int k;
			String s2;
			// text of the checked reason, or null when none is checked
			s = null;
			if (owner.owner.reasonGroup != null) {
				int i = owner.owner.reasonGroup.getCheckedRadioButtonId();
				if (null != (radiobutton = (RadioButton) owner.owner.reasonGroup
						.findViewById(i))) {
					s = radiobutton.getText().toString();
				}
			}

			j = -1;
			k = 0;
			// The match ignores case; j stays -1 when nothing is checked, since
			// equalsIgnoreCase(null) is false. E.g. reasons {A, B} with B checked gives j = 1.
			while (k < owner.owner.reasons.length) {
				s2 = owner.owner.reasons[k];
				if (s2.equalsIgnoreCase(s)) {
					j = k;
					break;
				}
				k++;
			}

			s2 = owner.owner.getReasonText();
			if (ActionType.enActionType_CancelBooking == owner.owner.actionType) {
				if (owner.owner.cancelListener != null) {
					// Dismisses first, then reports the index and the typed text.
					owner.owner.dismiss();
					owner.owner.cancelListener.onCancel(j, s2);
					return;
				} else {
					// Here the dialog stays open and shows its spinner through
					// ShowProgressRunnable.
					BookingActionDialog dialog = owner.owner;
					(new BookingActionHelper()).cancelBooking(dialog
							.getActivity(), dialog.getFragmentManager(),
							dialog.hashId, j, s2,
							new ShowProgressRunnable(dialog),
							new HideProgressRunnable(dialog));
					return;
				}
			} else if (ActionType.enActionType_DeleteSingleLift == owner.owner.actionType) {
				if (owner.owner.deleteListener != null) {
					owner.owner.dismiss();
					owner.owner.deleteListener.onDelete(owner.owner.hashId, j,
							s2, false);
					return;
				}
			} else if (ActionType.enActionType_DeleteRepetitiveLift == owner.owner.actionType
					&& owner.owner.deleteListener != null) {
				owner.owner.dismiss();
				owner.owner.deleteListener
						.onDelete(owner.owner.hashId, j, s2, true);
				return;
			}
		}
	}
}
