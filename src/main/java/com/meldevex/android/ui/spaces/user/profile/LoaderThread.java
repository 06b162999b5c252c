package com.meldevex.android.ui.spaces.user.profile;

import android.app.Activity;
import android.graphics.Bitmap;

/**
 * Takes requests off the stack, newest first, and loads them until it is interrupted.
 */
final class LoaderThread extends Thread {

  final ImageLoader loader;

  LoaderThread(ImageLoader loader) {
    this.loader = loader;
  }

  // Thread

  @Override
  public final void run() {
    try {
      while (true) {
        // Thread waits until there are images in the
        // queue to be retrieved
        if (this.loader.pendingQueue.requests.size() == 0) {
          synchronized (this.loader.pendingQueue.requests) {
            this.loader.pendingQueue.requests.wait();
          }
        }

        // When we have images to be loaded
        if (loader.pendingQueue.requests.size() != 0) {

          ImageRequest r;
          // Remove the image url from the queue
          synchronized (loader.pendingQueue.requests) {
            r = loader.pendingQueue.requests.pop();
          }

          // The bitmap is loaded outside the lock, so new requests can still be pushed while it
          // loads.
          Bitmap bmp = this.loader.loadBitmap(r.url);

          // Save bitmap to cache for short term storage
          this.loader.memoryCache.put(r.url, bmp);
          Object tag = r.view.getTag();

          // If the image was not recycled by the View we add it to the queue for
          // displaying
          if (tag != null && ((String) tag).equals(r.url)) {
            BitmapDisplayer bmpDisplayer = new BitmapDisplayer(this.loader, bmp, r.view);
            // The view's context must be an Activity to post the result to the UI thread.
            Activity activity = (Activity) r.view.getContext();
            activity.runOnUiThread(bmpDisplayer);
          }
        }

        // interrupted() clears the flag. Stopping depends on the flag being set here or on wait()
        // throwing.
        if (Thread.interrupted()) {
          break;
        }
      }
    } catch (InterruptedException e) {
    }
  }

}
