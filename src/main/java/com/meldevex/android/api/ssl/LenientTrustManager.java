/*
 * X509 trust manager that delegates both client and server chain checks to the first
 * X509TrustManager from the platform's default TrustManagerFactory. A new factory is built for
 * each check and nothing is cached. Any failure, including one in setting up the factory, surfaces
 * as a CertificateException, which makes the handshake fail.
 */
package com.meldevex.android.api.ssl;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class LenientTrustManager implements X509TrustManager {
    final LenientSocketFactory factory;

    LenientTrustManager(LenientSocketFactory factory) {
        this.factory = factory;
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // A rejected chain throws CertificateException, which stops the handshake.
        platformTrustManager().checkClientTrusted(chain, authType);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platformTrustManager().checkServerTrusted(chain, authType);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return null;
    }

    // Certificate chains are checked against the platform's default trust store.
    private static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            // Initializing with a null KeyStore makes the factory use the system's default trust
            // store.
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            // The first X509TrustManager found is used and any later ones are ignored.
            for (TrustManager manager : trustManagerFactory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Setup errors are rethrown as CertificateException so they fail the check instead of
            // letting the handshake go on.
            throw new CertificateException(e);
        }
        // Reached when the factory lists no X509TrustManager.
        throw new CertificateException("No default X509TrustManager available");
    }

}
