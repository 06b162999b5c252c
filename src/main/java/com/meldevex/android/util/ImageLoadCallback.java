/*
 * Interface with no methods; DownloadImageTask keeps an optional reference of this type.
 */
package com.meldevex.android.util;

public interface ImageLoadCallback
{
}
