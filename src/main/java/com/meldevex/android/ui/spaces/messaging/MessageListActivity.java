/*
 * Shows the message thread with one user, identified by hashId, in a ListView whose
 * MessageListAdapter is rebuilt by refreshAdapter. That rebuild runs from onCreate, the refresh
 * menu item, booking events on the EventBus, a matching notification broadcast caught by
 * MessageReceiver, and onResume after a login round trip. onResume checks the session and
 * registers the receiver, and onPause unregisters it and announces a message count change. The
 * SessionListener methods drive booking actions: a fetch with progress, confirm-and-cancel through
 * BookingActionHelper, or a phone call.
 */
package com.meldevex.android.ui.spaces.messaging;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import com.actionbarsherlock.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.meldevex.android.AttrIds;
import com.meldevex.android.ResourceIds;
import com.meldevex.android.ResourceIds2;
import com.meldevex.android.StringIds2;
import com.meldevex.android.api2.BaseRequest;
import com.meldevex.android.bus.BusEvent;
import com.meldevex.android.bus.EventBus;
import com.meldevex.android.bus.EventType;
import com.meldevex.android.messaging.Message2;
import com.meldevex.android.model.CPBookingContact;
import com.meldevex.android.model.CPBookingManager;
import com.meldevex.android.model.CPSettings;
import com.meldevex.android.model.SessionListener;
import com.meldevex.android.model.UserProfile;
import com.meldevex.android.ui.BaseActivity;
import com.meldevex.android.ui.DataState;
import com.meldevex.android.ui.spaces.booking.BookingActionHelper;
import com.meldevex.android.ui.spaces.login.LoginActivity;
import com.meldevex.android.util.ImageLoader;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.eventbus.Subscribe;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;

public class MessageListActivity extends BaseActivity implements
    SessionListener {
  /**
   * Replaced on every refresh; the old adapter is told to stop loading before it is dropped.
   */
  private MessageListAdapter adapter;
  private TextView emptyView;
  ListView listView;
  /**
   * Hash id of the other user in the thread. MessageReceiver and ProfileClickListener read it
   * directly, and onResume compares it with the signed-in user's own id.
   */
  String hashId;
  private String userName;
  private String avatarUrl;
  ArrayList<Message2> messages;
  /**
   * All hash ids of the contact; the list is only shown when it holds exactly one.
   */
  ArrayList<String> hashIds;
  /**
   * Registered in onResume and unregistered in onPause, so it only receives while the screen is in
   * the foreground.
   */
  private BroadcastReceiver receiver;

  public MessageListActivity() {
    messages = new ArrayList<Message2>();
    receiver = new MessageReceiver(this);

  }

  /**
   * Handler bound to the thread that builds the activity, the main thread, and handed to each new
   * adapter. Messages sent to it with a "text" entry appear as toasts.
   */
  protected Handler handler3 = new ToastHandler(this);

  @Override
  public final void onDataStateChanged(DataState dataState) {
    super.onDataStateChanged(dataState);
    // Without an empty-text view or an adapter, the label is left unchanged.
    if (emptyView != null) {
      ListAdapter listadapter = listView.getAdapter();
      if (listadapter != null) {
        if (listadapter instanceof MessageListAdapter) {
          MessageListAdapter msgListAdapter = (MessageListAdapter) listadapter;
          // For the message adapter, emptiness is judged by its message count instead of getCount;
          // any other adapter uses getCount.
          if (msgListAdapter.getMessageCount() == 0) {
            emptyView.setText(getString(ResourceIds2.noMessages));
          } else {
            emptyView.setText("");
          }
        } else {
          if (listadapter.getCount() == 0) {
            emptyView.setText(getString(ResourceIds2.noMessages));
          } else {
            emptyView.setText("");
          }
        }
      }
    }
  }

  @Override
  public final void onFailure(String bookingHashId) {
    // Progress shows before the fetch. BookingCallback dismisses it on either outcome and, on
    // success, posts BOOKING_CONFIRMED, which comes back through onEvent as a refresh.
    showProgress(getString(ResourceIds2.progressMessage));
    CPBookingManager bookingManager = new CPBookingManager();
    ListenableFuture<?> bookingsPlacedByMe =
        bookingManager.fetchBookings(bookingHashId);
    Futures.addCallback(bookingsPlacedByMe, new BookingCallback(this));
  }

  @Override
  public final void onSuccess(String bookingHashId, String user) {
    // BookingActionHelper gets one runnable that shows progress and one that dismisses it.
    BookingActionHelper bah = new BookingActionHelper();
    ShowLoadingMessageRunnable bookingCancelledRunnable =
        new ShowLoadingMessageRunnable(this);
    final ReloadBookingsRunnable reloadBookingsRunnable =
        new ReloadBookingsRunnable(this);
    bah.confirmAndCancel(this, getSupportFragmentManager(), bookingHashId,
        bookingCancelledRunnable, reloadBookingsRunnable);
  }

  @Override
  public final void onReset(String phoneNo) {
    // A null or empty number does nothing. Otherwise "0301234" becomes the URI tel:0301234, and a
    // call intent starts straight away.
    if (!Strings.isNullOrEmpty(phoneNo)) {
      String phone = (new StringBuilder()).append("tel:").append(phoneNo)
          .toString();
      startActivity(new Intent("android.intent.action.CALL", Uri.parse(phone)));
    }
  }

  public final void refreshAdapter() {
    // Nothing happens before onCreate has found the ListView, or when hashIds holds zero or
    // several ids; hashIds must be non-null. Each rebuild starts from an empty list, and the
    // replaced adapter stops loading first.
    if (listView != null) {
      if (hashIds.size() == 1) {
        if (adapter != null) {
          adapter.stopLoading();
        }
        ArrayList<Message2> list = new ArrayList<Message2>();

        adapter = new MessageListAdapter(this, list, handler3, hashId,
            this, this);
        adapter.startLoading();
        listView.setAdapter(adapter);
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only result code Integer.MIN_VALUE closes this screen. Any other result, including a
    // completed login, leaves it open for onResume to refresh.
    if (Integer.MIN_VALUE == resultCode) {
      finish();
    }
  }

  @Override
  public void onCreate(Bundle savedInstance) {
    super.onCreate(savedInstance);
    getWindow().setFormat(1);
    setContentView(AttrIds.activityMessageList);

    // footerView and hideFooter come from BaseActivity; the footer starts hidden.
    footerView = findViewById(ResourceIds.footer);
    hideFooter();

    Button sendButton = (Button) findViewById(ResourceIds.sendButton);
    if (sendButton != null) {
      sendButton.setOnClickListener(new SendMessageClickListener(this));
    }

    listView = (ListView) findViewById(android.R.id.list);
    emptyView = (TextView) findViewById(ResourceIds.emptyText);

    Intent intent = getIntent();
    if (intent != null) {
      // A launching intent is expected to carry extras, since they are read without a null check.
      Bundle extras = intent.getExtras();
      userName = extras.getString("user_name");
      avatarUrl = extras.getString("user_avatar_url");
      hashId = extras.getString("user_hash_id");
      Parcelable parcelHashIds = extras.getParcelable("user_hash_ids");
      // Without a "user_hash_ids" parcel, "user_hash_id" is required and becomes a one-element
      // list. With the parcel, its ids are used as they are, and hashId may stay null.
      if (parcelHashIds == null) {
        Preconditions.checkNotNull(hashId, "user_hash_id must not be null");
        hashIds = new ArrayList<String>();
        hashIds.add(hashId);
      } else {
        hashIds = ((CPBookingContact) parcelHashIds).userHashIds;
      }
    }

    getTitleBar().setTitle("");
    getTitleBar().setMenu(StringIds2.messageListMenu);

    View actionBarView =
        getLayoutInflater().inflate(AttrIds.messageListActionBar, null);
    if (actionBarView != null) {
      ImageView avatarImage =
          (ImageView) actionBarView.findViewById(ResourceIds.avatarImage);
      if (avatarImage != null) {
        if (!Strings.isNullOrEmpty(avatarUrl)) {
          // A relative avatar path gets the API base URL prefixed, so "/img/a.png" becomes the
          // base URL followed by "/img/a.png". Anything starting with "http", https included, is
          // used unchanged.
          if (!avatarUrl.startsWith("http")) {
            String baseUrl = BaseRequest.getBaseUrl();
            avatarUrl = String.format("%s%s", baseUrl, avatarUrl);
          }
          ImageLoader.display(avatarImage, avatarUrl);
        }
      }
      Button imageButton =
          (Button) actionBarView.findViewById(ResourceIds.profileButton);
      if (imageButton != null) {
        imageButton.setOnClickListener(new ProfileClickListener(this));
      }
      Button contactButton =
          (Button) actionBarView.findViewById(ResourceIds.contactButton);
      // The contact name button is only wired when the profile button exists, because its clicks
      // are forwarded there.
      if (contactButton != null) {
        contactButton.setText(userName);
        if (imageButton != null) {
          contactButton.setOnClickListener(new ContactButtonClickListener(this,
              imageButton));
        }
      }
    }
    getTitleBar().setCustomView(actionBarView, 1);
    // The first load runs last, after listView and hashIds are set, since refreshAdapter needs
    // both.
    refreshAdapter();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stops the adapter's loading so it does not outlive the activity, and drops the reference.
    if (adapter != null) {
      adapter.stopLoading();
      adapter = null;
    }
  }

  @Subscribe
  public void onEvent(BusEvent busEvent) {
    // Bus events can arrive off the UI thread, so both refreshes go through runOnUiThread, which
    // runs them at once when already on it. Cancel and confirm lead to the same rebuild; other
    // types cause nothing.
    if (busEvent != null) {
      EventType eventType = busEvent.getType();

      if (EventType.BOOKING_CANCELED == eventType) {
        runOnUiThread(new CancelRefreshRunnable(this));
      }

      if (EventType.BOOKING_CONFIRMED == eventType) {
        runOnUiThread(new ConfirmRefreshRunnable(this));

      }
      if (EventType.BOOKING_REQUEST == eventType) {
      }

    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem menuItem) {
    boolean flag = true;
    // The refresh item consumes the selection; every other item returns false without calling
    // super.
    if (menuItem.getItemId() == ResourceIds.menuRefresh) {
      refreshAdapter();
      return flag;
    } else {
      return false;
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Must stay paired with the registration in onResume; unregistering a receiver that is not
    // registered throws IllegalArgumentException.
    unregisterReceiver(receiver);
    EventBus eventBus = EventBus.getInstance();
    // Announces on the shared bus, on every pause, that message counts may have changed.
    BusEvent event = new BusEvent(EventType.MESSAGE_COUNT_CHANGE);
    eventBus.post(event);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The signed-in user's own hash id comes from the profile parsed out of the stored "user_data"
    // preference.
    String userData =
        CPSettings.getPreference("user_data");
    UserProfile profile = new UserProfile(userData);
    String hash = profile.getHashId();
    // When not signed in, LoginActivity starts for a result and isLoading is set, so the onResume
    // that follows the login rebuilds the list.
    if (!UserProfile.isLoggedIn()) {
      Intent it = new Intent(this, LoginActivity.class);
      it.putExtra("next_activity", "current");
      startActivityForResult(it, 0);
      isLoading = true;
    } else if (hash.equals(hashId)) {
      Toast.makeText(this, getString(ResourceIds2.cannotMessageSelf),
          Toast.LENGTH_LONG).show();
      finish();
    } else if (isLoading) {
      refreshAdapter();
    }

    IntentFilter filter =
        new IntentFilter("com.meldevex.android.notification.BROADCAST");
    // Priority 2 lets MessageReceiver run before lower-priority receivers of the ordered broadcast
    // and abort it for them. Registration happens in every branch above, even after finish(), so
    // onPause always has a receiver to unregister.
    filter.setPriority(2);
    registerReceiver(receiver, filter);

  }

}
