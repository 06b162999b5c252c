/*
 * Runs on the UI thread when the phone request throws, removing the progress spinner and closing
 * the dialog without telling the user anything.
 */
package com.meldevex.android.ui.spaces.post;

final class PhoneFailureRunnable implements Runnable {

    final PhoneRequestCallback callback;

    /**
     * The constructor
     *
     * @param callback
     */
    PhoneFailureRunnable(final PhoneRequestCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.fragment.hideProgress();
        this.callback.fragment.dismiss();
    }
}
