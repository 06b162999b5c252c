/*
 * UI-thread Runnable that puts a loaded bitmap into its ImageView, or the loader's placeholder
 * when loading produced null.
 */
package com.meldevex.android.ui.spaces.user.profile;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class BitmapDisplayer implements Runnable {

  final ImageLoader loader;

  Bitmap bitmap;
  ImageView view;

  public BitmapDisplayer(ImageLoader loader, Bitmap bitmap, ImageView view) {
    this.loader = loader;
    this.bitmap = bitmap;
    this.view = view;
  }

  // Runnable

  @Override
  public final void run() {
    if (this.bitmap != null) {
      this.view.setImageBitmap(this.bitmap);
    } else {
      this.view.setImageResource(this.loader.placeholderResId);
    }
  }

}
