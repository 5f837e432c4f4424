// Stand-in for org.ksoap2.HeaderProperty of the ksoap2 library, which no registry serves.
// Written from the app's calls (webservices/RWLive.java and the loaders' getHeaders()), not from ksoap2's source.
package org.ksoap2;

/** An extra HTTP request header for HttpTransportSE.call. */
public class HeaderProperty {

    private final String key;
    private final String value;

    public HeaderProperty(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
