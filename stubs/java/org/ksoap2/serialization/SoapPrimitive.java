// Stand-in for org.ksoap2.serialization.SoapPrimitive of the ksoap2 library, which no registry serves.
// Written from the app's calls (webservices/*.java), not from ksoap2's source.
package org.ksoap2.serialization;

/** A response element that holds text only; toString() is that text as received, untrimmed. */
public class SoapPrimitive {

    private final String text;

    /**
     * ksoap2's takes namespace, name and value.
     */
    SoapPrimitive(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
