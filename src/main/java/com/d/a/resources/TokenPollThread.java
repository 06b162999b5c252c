/*
 * Runs an endless loop that checks the owner controller's state every 100 ms. In state 8 it clears
 * pending work and, if a token is stored, reads the app-private file DeviceReferenceToken and
 * sends its text through SdkCore.dispatchMessage; if no token is stored, or on any read error, it
 * calls notifyDone. In state 12 it clears pending work and restarts polling.
 */
package com.d.a.resources;

import com.d.a.core.SdkCore;

import java.io.FileInputStream;

/**
 * Polls the controller state and handles its pending requests.
 */
final class TokenPollThread extends Thread {

    private ProcessController owner;

    TokenPollThread(ProcessController processController) {
        this.owner = processController;
    }

    @Override
    public final void run() {
        while (true) {
            switch (this.owner.state) {
                case 8:
                    ProcessController.clearPending(this.owner);
                    if (this.owner.hasStoredToken()) {
                        try {
                            FileInputStream stringBuffer = SdkCore.getInstance().getContext().openFileInput("DeviceReferenceToken");
                            // Sizes the buffer from available() and decodes it with the platform
                            // default charset.
                            byte[] buffer = new byte[stringBuffer.available()];
                            stringBuffer.read(buffer);
                            stringBuffer.close();
                            String token = new String(buffer);
                            SdkCore.getInstance().dispatchMessage(token);
                            break;
                        } catch (Throwable th) {
                            // A failure to open or read the file still ends with the listener's
                            // done callback.
                            SdkCore.getInstance().notifyDone();
                            th.printStackTrace();
                            break;
                        }
                    } else {
                        SdkCore.getInstance().notifyDone();
                        break;
                    }
                case 12:
                    ProcessController.clearPending(this.owner);
                    this.owner.restartPolling();
                    break;
                default:
                    break;
            }
            try {
                sleep(100);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
