/*
 * SSL socket factory that builds a TLS SSLContext whose only trust manager is a
 * LenientTrustManager, and forwards each createSocket overload to that context's socket factory.
 * Certificate decisions therefore come from LenientTrustManager, which checks chains against the
 * platform's default trust store. The context is created once in the constructor and shared by
 * every socket made here.
 */
package com.meldevex.android.api.ssl;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public final class LenientSocketFactory extends SSLSocketFactory {
    private final String protocol;
    /**
     * Set once in the constructor and read by each createSocket overload.
     */
    private SSLContext sslContext;

    public LenientSocketFactory() {
        super();
        this.protocol = "TLS";

        try {
            this.sslContext = SSLContext.getInstance(this.protocol);
            TrustManager myTmg = new LenientTrustManager(this);
            // Null key managers and a null SecureRandom let the security provider choose its
            // defaults.
            this.sslContext.init(null, new TrustManager[]{myTmg}, null);
        } catch (NoSuchAlgorithmException | KeyManagementException ignored) {
        }
    }

    @Override
    public final Socket createSocket(String host, int port) throws IOException {
        // Each overload fetches the context's socket factory anew and passes its arguments through
        // unchanged.
        return this.sslContext.getSocketFactory().createSocket(host, port);
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return this.sslContext.getSocketFactory().createSocket(host, port, localHost, localPort);
    }

    @Override
    public final Socket createSocket(InetAddress host, int port) throws IOException {
        return this.sslContext.getSocketFactory().createSocket(host, port);
    }

    @Override
    public final Socket createSocket(InetAddress host, int port, InetAddress localHost, int localPort) throws IOException {
        return this.sslContext.getSocketFactory().createSocket(host, port, localHost, localPort);
    }

    @Override
    public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over an already connected socket; with autoClose true, closing the TLS socket
        // also closes the underlying one.
        return this.sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        return new String[0];
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return new String[0];
    }
}
