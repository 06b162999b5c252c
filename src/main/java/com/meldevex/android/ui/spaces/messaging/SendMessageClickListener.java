/*
 * Send button handler for MessageListActivity. It takes the text from the message input, hides the
 * soft keyboard, clears the field and hands the text to a MessageLoadTask as its only argument.
 * Empty input does nothing, but whitespace-only text is sent.
 */
package com.meldevex.android.ui.spaces.messaging;

import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.meldevex.android.ResourceIds;
import com.google.common.base.Strings;

final class SendMessageClickListener implements View.OnClickListener {
  final MessageListActivity owner;

  SendMessageClickListener(MessageListActivity messagelistactivity) {
    owner = messagelistactivity;
  }

  @Override
  public final void onClick(View view) {
    EditText editText = (EditText) owner
        .findViewById(ResourceIds.messageInput);
    if (editText != null) {
      String text = editText.getText().toString();
      if (!Strings.isNullOrEmpty(text)) {
        InputMethodManager inputMethodManager = (InputMethodManager) owner
            .getSystemService("input_method");
        IBinder iBinder = editText.getWindowToken();
        inputMethodManager.hideSoftInputFromWindow(iBinder, 0);
        // The text was already copied, so clearing the field here does not change what the task
        // sends.
        editText.setText("");
        MessageListActivity listActivity = owner;
        MessageListActivity messageListActivity = owner;
        // A new task is made for each click, since an AsyncTask instance can run only once.
        new MessageLoadTask(listActivity).execute(new String[] { text });
      }
    }
  }
}
