// Stand-in for org.ksoap2.SoapFault of the ksoap2 library, which no registry serves.
// Written from the app's calls (webservices/RWLive.java, fragments/SSOFragment.java), not from ksoap2's source.
package org.ksoap2;

import java.io.IOException;

/** A SOAP Fault read from a response; the app reads only faultstring. */
public class SoapFault extends IOException {

    /**
     * ksoap2 also has faultcode, faultactor and detail.
     */
    public String faultstring;

    public SoapFault(String faultstring) {
        super(faultstring);
        this.faultstring = faultstring;
    }
}
