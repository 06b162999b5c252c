/*
 * Pending image requests kept in a Stack, so the newest is popped first.
 */
package com.meldevex.android.ui.spaces.user.profile;

import android.widget.ImageView;

import java.util.Stack;

final class RequestStack {

  final ImageLoader loader;

  Stack<ImageRequest> requests;

  RequestStack(ImageLoader loader) {
    super();
    this.loader = loader;
    this.requests = new Stack<ImageRequest>();
  }

  public final void removeRequestsFor(ImageView imageView) {
    int i = 0;
    // i advances only when nothing is removed, since removal shifts later entries into slot i.
    while (i < this.requests.size()) {
      if (requests.get(i).view == imageView) {
        this.requests.remove(i);
      } else {
        ++i;
      }
    }
  }

}
