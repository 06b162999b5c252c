/*
 * One pending image load: the URL to fetch and the ImageView that should show it.
 */
package com.meldevex.android.ui.spaces.user.profile;

import android.widget.ImageView;

final class ImageRequest {

  final ImageLoader loader;

  public String url;
  public ImageView view;

  public ImageRequest(ImageLoader loader, String url, ImageView view) {
    this.loader = loader;
    this.url = url;
    this.view = view;
  }

}
