// Stand-in for org.ksoap2.transport.HttpsTransportSE of the ksoap2 library, which no registry serves.
// Written from the app's calls (webservices/RWLive.java, fragments/SSOFragment.java), not from ksoap2's source.
package org.ksoap2.transport;

/** HttpTransportSE to https://host[:port]file; port -1 means the default port, 443. */
public class HttpsTransportSE extends HttpTransportSE {

    public HttpsTransportSE(String host, int port, String file, int timeout) {
        super("https://" + host + (port == -1 ? "" : ":" + port) + file, timeout);
    }
}
