package com.meldevex.android.ui.spaces.user.profile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import com.meldevex.android.DrawableIds;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.HashMap;

/**
 * Loads remote images into ImageViews on a single background thread, caching them in memory by URL
 * and on disk by URL hash.
 */
public class ImageLoader {

  /**
   * Tag used for logging.
   */
  private final static String TAG = ImageLoader.class.getCanonicalName();

  HashMap<String, Bitmap> memoryCache = new HashMap<String, Bitmap>();
  private File cacheDir;

  final int placeholderResId = DrawableIds.profilePlaceholder;

  RequestStack pendingQueue = new RequestStack(this);
  LoaderThread loaderThread = new LoaderThread(this);

  public ImageLoader(Context context) {
    super();

    // Lower the background thread's priority
    loaderThread.setPriority(Thread.NORM_PRIORITY - 1);

    // Find the dir to save cached images
    cacheDir = context.getCacheDir();
    if (!cacheDir.exists()) {
      cacheDir.mkdirs();
    }
  }

  /**
   * Returns null when the file does not exist, which is how loadBitmap detects a disk cache miss.
   */
  private static Bitmap decodeSampledBitmap(File file) {
    Bitmap result = null;

    try {
      BitmapFactory.Options options = new BitmapFactory.Options();
      // The first pass reads only the image dimensions, without allocating pixels.
      options.inJustDecodeBounds = true;

      FileInputStream fileInputStream = new FileInputStream(file);
      BitmapFactory.decodeStream(fileInputStream, null, options);
      fileInputStream.close();

      int indexWidth = options.outWidth;
      int indexHeight = options.outHeight;
      int sampleSize = 1;

      final int requiredWidth = 70;
      final int requiredHeight = 70;

      while (true) {
        // The sample size is halved until one more halving would drop below 70 px. For example,
        // 400x300 gives 200x150, then 100x75, so the sample size is 4.
        if (((indexWidth / 2) < requiredWidth) || ((indexHeight / 2) < requiredHeight)) {
          break;
        }
        indexWidth /= 2;
        indexHeight /= 2;
        sampleSize *= 2;
      }

      // Decode bitmap with inSampleSize set
      BitmapFactory.Options optionsFresh =  new BitmapFactory.Options();
      optionsFresh.inSampleSize = sampleSize;
      fileInputStream = new FileInputStream(file);
      result = BitmapFactory.decodeStream(fileInputStream, null, optionsFresh);
      fileInputStream.close();
    } catch (FileNotFoundException e) {
    } catch (IOException e) {
    }

    return result;
  }

  /**
   * Tries to create bitmap via creating {@link FileInputStream} based on file and decode it using {@link BitmapFactory}.
   *
   * If this fails, it will try to cache file locally (after URL request). The file will be cached in file system using {@link FileOutputStream} where
   * it will be decoded using {@link BitmapFactory}.
   *
   * @param url URL of the image to load.
   * @return Bitmap instance.
   */
  Bitmap loadBitmap(String url) {
    Bitmap result = null;
    // The file name is the URL's hashCode, so two URLs with the same hash share one cache file.
    File file = new File(cacheDir, String.valueOf(url.hashCode()));

    // Is the bitmap in our cache?
    result = decodeSampledBitmap(file);

    if (result == null) {
      // No? download it and save in cache
      try {
        URL uri = new URL(url);
        InputStream is = uri.openStream();
        try {
          OutputStream os = new FileOutputStream(file);
          try {
            copyStream(is, os);
          } finally {
            os.close();
          }
        } finally {
          is.close();
        }
        // The image is decoded from the saved file, so it goes through the same down-sampling as a
        // cache hit.
        result = decodeSampledBitmap(file);
      } catch (Exception ex) {
        Log.e("", ex.toString());
        result = null;
      }
    }

    return result;
  }

  private static void copyStream(InputStream is, OutputStream os) {
    final int bufSize = 1024;

    try {
      byte[] bytes = new byte[bufSize];

      while (true) {
        int count = is.read(bytes, 0, bufSize);
        // A read of -1 marks end of stream; every other count is written as read.
        if (count == -1) {
          break;
        }
        os.write(bytes, 0, count);
      }
    } catch (Exception ex) {
    }
  }

  /**
   * Causes the background thread to stop work.
   */
  public final void stopLoader() {
    loaderThread.interrupt();
  }

  public final void displayImage(String url, ImageView imageView) {
    // A URL that has been loaded once is served from memory even if the result was null.
    if (this.memoryCache.containsKey(url)) {
      imageView.setImageBitmap(this.memoryCache.get(url));
      imageView.requestLayout();
    } else {
      // Older requests for this view are dropped because the view is being reused for a new URL.
      pendingQueue.removeRequestsFor(imageView);
      final ImageLoader loader = this;

      ImageRequest p = new ImageRequest(loader, url, imageView);
      // The push and notify share the stack's lock so that a thread waiting in LoaderThread wakes
      // up.
      synchronized (pendingQueue.requests) {
        this.pendingQueue.requests.push(p);
        this.pendingQueue.requests.notifyAll();
      }
      // The thread is started lazily on the first miss; a thread cannot be started twice.
      if (loaderThread.getState() == Thread.State.NEW) {
        this.loaderThread.start(); // start thread if it's not started yet
      }
      // The placeholder is shown until the loader posts the real bitmap.
      imageView.setImageResource(this.placeholderResId);
    }
  }

}
