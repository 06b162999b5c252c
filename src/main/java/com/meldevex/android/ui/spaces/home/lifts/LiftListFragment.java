/*
 * Shows the user's lifts in a ListView backed by a LiftAdapter and reacts to row actions and
 * outside changes. Every load goes through reloadList, which calls releasePageLoader on the
 * previous adapter and installs a fresh adapter over an empty list. reload runs reloadList only
 * while the fragment is resumed; otherwise it sets needsReload, which onResume checks. Reloads are
 * triggered by Observer updates, by bus events, and by notification broadcasts whose system_msg
 * extra is "0". openItem starts a detail or scrolling screen for a row, showItemMenu builds a
 * popup of delete and cancel entries, and cancel requests end in a BookingCancelHandler.
 */
package com.meldevex.android.ui.spaces.home.lifts;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.meldevex.android.AttrIds;
import com.meldevex.android.ResourceIds;
import com.meldevex.android.ResourceIds2;
import com.meldevex.android.ResourceIds3;
import com.meldevex.android.bus.BusEvent;
import com.meldevex.android.bus.EventType;
import com.meldevex.android.ui.BookingCancelHandler;
import com.meldevex.android.ui.DataState;
import com.meldevex.android.ui.LiftDetailActivity;
import com.meldevex.android.ui.LiftDetailActivity$API$Parameters;
import com.meldevex.android.ui.LiftScrollActivity;
import com.meldevex.android.ui.LiftScrollActivity$API$Parameters;
import com.meldevex.android.ui.RepetitionSettings;
import com.meldevex.android.ui.base.BaseFragment;
import com.meldevex.android.util.Subject;
import com.google.common.base.Strings;
import com.google.common.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class LiftListFragment extends BaseFragment implements Observer {
   @SuppressWarnings("unused")
   private Subject subject;
   /**
    * Stays null if the inflated layout has no ResourceIds.listView, in which case onCreateView
    * creates no adapter and attaches no listeners.
    */
   private ListView listView;
   /**
    * Replaced on every load; releasePageLoader is called on the old instance before it is dropped.
    */
   private LiftAdapter adapter = null;
   private TextView statusView = null;
   private RepetitionSettings dialogItem = null;
   /**
    * Passed to every LiftAdapter this fragment creates; a message whose data Bundle holds a "text"
    * string is shown as a long toast.
    */
   protected Handler handler = new LiftToastHandler(this);
   /**
    * Set when a load is asked for while the fragment is not resumed, and by booking cancel or
    * confirm events; onResume acts on it and reloadList clears it.
    */
   private boolean needsReload;

   /**
    * Clears the pending flag, then builds a new adapter over an empty list. A non-null
    * runAfterLoad is handed to runAndLoad; otherwise refresh starts a plain load. listView must be
    * non-null here, because it is used without a check.
    */
   private void reloadList(final Runnable runAfterLoad) {
      this.needsReload = false;

      if (this.adapter != null) {
         this.adapter.releasePageLoader();
      }
      final List<LiftItem> liftList = new ArrayList<LiftItem>();
      adapter = new LiftAdapter(getActivity(), liftList, this.handler, this);
      if (runAfterLoad != null) {
         this.adapter.runAndLoad(runAfterLoad);
      } else {
         this.adapter.refresh();
      }

      // The list is switched to the new adapter only after its load has been started.
      this.listView.setAdapter(adapter);
   }

   // Asks for confirmation first when requested, otherwise starts the cancellation right away
   final void confirmCancel(final String text, final boolean askFirst) {
      // The message is used only by the confirmation dialog branch.
      String message = getString(ResourceIds2.dialog_message_confirm_cancel);
      if (askFirst) {
         // The positive button hands text to ConfirmCancelListener. The negative button has no
         // listener, so it only closes the dialog.
         new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), ResourceIds3.ImpactActionBarActivity))
               .setNegativeButton(android.R.string.cancel, null)
               .setPositiveButton(android.R.string.yes, new ConfirmCancelListener(this, text))
               .setMessage(message).create().show();
      } else {
         // Without confirmation, the same text goes straight to showErrorDialog, which issues the
         // cancel request.
         showErrorDialog(text);
      }
   }

   /**
    * Builds a BookingCancelHandler for the hosting activity and its support fragment manager. It
    * is given a ShowMessageRunnable and a ReloadRunnable2, which hides progress when run. It then
    * calls requestCancel for text, passing -1, null and false as they stand.
    */
   final void showErrorDialog(String text) {
      BookingCancelHandler cancelHandler = new BookingCancelHandler(getActivity(), getActivity().getSupportFragmentManager(),
            new ShowMessageRunnable(this), new ReloadRunnable2(this));

      cancelHandler.requestCancel(text, -1, null, false);
   }

   /**
    * Loads at once only while resumed; otherwise the request waits in needsReload until onResume.
    * update, onNotificationIntent and onResume all call this.
    */
   final void reload() {
      if (this.isFragmentResumed()) {
         this.reloadList((Runnable) null);
      } else {
         // Postpone the load (set a flag) until the fragment becomes active
         this.needsReload = true;
      }
   }

   /**
    * Positions outside 0 to getCount()-1 are ignored, as is any call made before an adapter
    * exists.
    */
   protected final void openItem(final int pos) {
      if (this.adapter != null) {
         final int count = adapter.getCount();
         if (pos >= 0 && pos < count) {
            final LiftItem item = (LiftItem) adapter.getItem(pos);

            Intent intent;
            // A lift with pending bookings or booked seats goes to the scrolling screen; one without
            // opens the single detail screen.
            final boolean isBookingRequired = (item.pendingCount != 0 || item.bookedSeats != 0);

            if (isBookingRequired) {
               final LiftScrollActivity$API$Parameters parameters = new LiftScrollActivity$API$Parameters(item.hashId,
                     item.dateSeconds, item.type, item.pendingCount, item.bookedSeats, false);

               intent = new Intent(getActivity(), LiftScrollActivity.class);
               // Both branches store their parameters under the same extra key string, even though
               // the parameter types differ.
               intent.putExtra("LiftDetailActivity.EXTRA_PARAMETERS", parameters);
            } else {
               final LiftDetailActivity$API$Parameters parameters = new LiftDetailActivity$API$Parameters(item.hashId,
                     item.dateSeconds, item.type, item.pendingCount, item.bookedSeats, false);

               intent = new Intent(getActivity(), LiftDetailActivity.class);
               intent.putExtra("LiftDetailActivity.EXTRA_PARAMETERS", parameters);
            }

            startActivity(intent);
         }
      }
   }

   /**
    * Reloads only for the app's notification broadcast action (compared ignoring case) when the
    * extras hold system_msg equal to "0". A null intent, an empty action, missing extras or any
    * other system_msg value leaves the list unchanged.
    */
   public final void onNotificationIntent(final Intent intent) {
      if (intent != null) {
         String action = intent.getAction();
         if (!Strings.isNullOrEmpty(action)) {
            if ("com.meldevex.android.notification.BROADCAST".equalsIgnoreCase(action)) {
               if (intent != null) {
                  Bundle bundle = intent.getExtras();
                  if (bundle != null) {
                     String type = bundle.getString("system_msg");
                     if ("0".equals(type)) {
                        reload();
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Data state changes are not acted on here.
    */
   @Override
   public final void onDataStateChanged(final DataState dataState) {
   }

   // For an item popup dialog
   private static final int ACTION_CANCEL = 0;
   private static final int ACTION_DELETE = 1;

   /**
    * Builds the popup entries for the item at position. A delete entry is added only when
    * canDelete is set, and its label depends on isDriver; a cancel entry is always added after it.
    * The labels are built in the same order as items, so label i matches items.get(i), and both
    * are handed to ActionDialogListener. Example: a deletable driver lift shows the
    * delete-driver-lift label, then cancel.
    */
   protected final void showItemMenu(final int position) {
      if (this.adapter != null) {
         final int count = adapter.getCount();
         if (position >= 0 && position < count) {
            final LiftItem item = (LiftItem) adapter.getItem(position);
            final ArrayList<RepetitionSettings> items = new ArrayList<RepetitionSettings>();

            if (item.canDelete) {
               final RepetitionSettings plainDelete = new RepetitionSettings();
               plainDelete.action = ACTION_DELETE;
               if (item.isDriver) {
                  plainDelete.label = getString(ResourceIds2.dialog_button_delete_driver_lift);
               } else {
                  plainDelete.label = getString(ResourceIds2.dialog_button_delete_all_bookings);
               }

               items.add(plainDelete);
            }

            final RepetitionSettings cancel = new RepetitionSettings();
            cancel.action = ACTION_CANCEL;
            cancel.label = getString(ResourceIds2.dialog_button_cancel);
            items.add(cancel);

            final ArrayList<CharSequence> labels = new ArrayList<CharSequence>();

            for (RepetitionSettings setting : items) {
               labels.add(setting.label);
            }

            if (!labels.isEmpty()) {
               final CharSequence[] text = (CharSequence[]) labels.toArray(new CharSequence[] {});
               final AlertDialog.Builder builder =
                     new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), ResourceIds3.ImpactActionBarActivity));
               builder.setItems(text, new ActionDialogListener(this, items, item));
               builder.create().show();
            }
         }
      }
   }

   /**
    * Shows status text in statusView. An empty string clears it, and nothing happens when the
    * layout had no status view.
    */
   @Override
   public final void onError2(String message) {
      if (this.statusView != null) {
         statusView.setText(message);
      }
   }

   /**
    * Inflates the layout and blanks the status text. When a list view exists, it installs a first
    * adapter, starts its refresh and attaches click and long-click listeners. It also reads a
    * Subject parcelable from the hosting activity's intent; a missing extra leaves subject null.
    */
   @Override
   public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
      View view = inflater.inflate(AttrIds.fragment_lifts, container, false);

      this.listView = (ListView) view.findViewById(ResourceIds.listView);
      this.statusView = (TextView) view.findViewById(ResourceIds.statusText);
      if (this.statusView != null) {
         // Starts blank so no text is shown before the first load reports a status.
         this.statusView.setText("");
      }

      if (this.listView != null) {
         final List<LiftItem> liftList = new ArrayList<LiftItem>();
         adapter = new LiftAdapter(getActivity(), liftList, this.handler, this);
         this.adapter.refresh();
         this.listView.setAdapter(adapter);

         this.listView.setOnItemClickListener(new ItemClickListener(this));
         this.listView.setOnItemLongClickListener(new ItemLongClickListener(this));
      }

      final Intent intent = getActivity().getIntent();

      this.subject = (Subject) intent.getParcelableExtra("Subject.EXTRA_PARAMETERS");

      return view;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
   }

   /**
    * Booking cancel and confirm events only set needsReload, so the list reloads at the next
    * onResume. USER_DATA, LIFT_CHANGED_SINGLE and MESSAGE post ReloadRunnableA, ReloadRunnableB or
    * ReloadRunnableC to the UI thread through runOnUiThread. Other event types and a null event
    * are ignored.
    */
   @Subscribe
   public void onEvent(final BusEvent event) {
      if (event != null) {
         EventType type = event.getType();

         if (EventType.BOOKING_CANCELED == type) {
            this.needsReload = true;
         } else if (EventType.BOOKING_CONFIRMED == type) {
            this.needsReload = true;
         } else if (EventType.USER_DATA == type) {
            getActivity().runOnUiThread(new ReloadRunnableA(this));
         } else if (EventType.LIFT_CHANGED_SINGLE == type) {
            getActivity().runOnUiThread(new ReloadRunnableB(this));
         } else if (EventType.MESSAGE == type) {
            getActivity().runOnUiThread(new ReloadRunnableC(this));
         }
      }
   }

   @Override
   public void onPause() {
      super.onPause();
   }

   /**
    * Performs a load that was deferred or marked stale while the fragment was not resumed.
    */
   @Override
   public void onResume() {
      super.onResume();
      if (this.needsReload) {
         this.reload();
      }
   }

   /**
    * Any notification from any observed object triggers reload; the data argument is not looked
    * at.
    */
   @Override
   public void update(Observable observable, Object data) {
      reload();
   }
}
