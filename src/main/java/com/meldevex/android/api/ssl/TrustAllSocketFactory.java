/*
 * Apache HttpClient SSLSocketFactory subclass whose sockets come from its own TLS context, with
 * TrustAllManager checking chains against the platform's default trust store. The given truststore
 * goes to the superclass, but both socket-creating overrides use this context. Layered sockets are
 * checked with the superclass's hostname verifier before being returned.
 */
package com.meldevex.android.api.ssl;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

public final class TrustAllSocketFactory extends SSLSocketFactory {
    /**
     * Runs after super(truststore) and before the constructor body; getInstance may throw
     * NoSuchAlgorithmException, which the constructor declares.
     */
    private SSLContext sslContext = SSLContext.getInstance("TLS");

    public TrustAllSocketFactory(KeyStore truststore)
            throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
        super(truststore);
        // The context must be initialized here before any createSocket call uses it.
        this.sslContext.init(null, new TrustManager[]{new TrustAllManager(this)}, null);
    }

    @Override
    public final Socket createSocket() throws IOException {
        // Returns an unconnected socket that the caller connects later.
        return this.sslContext.getSocketFactory().createSocket();
    }

    @Override
    public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        SSLSocket sslSocket = (SSLSocket) this.sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        // verify throws when the certificate doesn't match the host, so the caller never receives
        // a mismatched socket.
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }
}
