package com.d.a.resources;

import android.graphics.drawable.Drawable;

import java.io.ByteArrayInputStream;

/**
 * Loads drawables from resources.
 */
public final class DrawableLoader {
    /**
     * Creates a drawable from a loaded resource.
     * @param offset (address) of the resource
     * @param length of the resource
     * @return Null on errors, drawable otherwise.
     */
    public static Drawable createDrawable(int offset, int length) {
        // Any failure, including a bad slice range or missing data, yields null. The source name
        // joins offset and length, so offset 512, length 64 gives "512.64".
        Drawable drawable = null;
        ByteArrayInputStream bin = null;
        try {
            byte[] buf = ResourceLoader.sliceData(offset, length);
            bin = new ByteArrayInputStream(buf);
            drawable = Drawable.createFromStream(bin, Integer.toString(offset) + "." + Integer.toString(length));
        } catch (Throwable th) {
        } finally {
            if (bin != null) {
                try {
                    bin.close();
                } catch (Throwable th2) {
                }
            }
        }
        return drawable;
    }
}
