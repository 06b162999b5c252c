/*
 * Provides a per-installation identifier: a random UUID written once to a file in the app's
 * private files directory, then cached in a static field after the first read.
 */
package com.meldevex.android.util2;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.UUID;

final public class InstallationId {

	private static String installationId = null;

	/**
	 * Synchronized so that concurrent first calls cannot both create the file. Any I/O error
	 * becomes a RuntimeException and leaves the cache null, so the next call tries again.
	 */
	public synchronized static String getInstallationId(Context context) {
		if (installationId == null) {
			final File installationFile = new File(context.getFilesDir(), "INSTALLATION");
			try {
				if (!installationFile.exists()) {
					final FileOutputStream out = new FileOutputStream(installationFile);
					out.write(UUID.randomUUID().toString().getBytes());
					out.close();
				}
				
				// The file is read back even right after it is written, so the cached value always
				// comes from disk.
				final RandomAccessFile f = new RandomAccessFile(installationFile, "r");
				final byte[] bytes = new byte[(int) f.length()];
				f.readFully(bytes);
				f.close();
				installationId = new String(bytes);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			
		}

		return installationId;
	}

}
