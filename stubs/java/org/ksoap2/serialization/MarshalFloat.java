// Stand-in for org.ksoap2.serialization.MarshalFloat of the ksoap2 library, which no registry serves.
// Written from the app's calls (webservices/RWLive.java, fragments/SSOFragment.java), not from ksoap2's source.
package org.ksoap2.serialization;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlSerializer;

/** Lets an envelope write Double property values (as Double.toString). */
public class MarshalFloat {

    public void register(SoapSerializationEnvelope envelope) {
        // ksoap2 also registers float and decimal here.
        envelope.addMapping(SoapEnvelope.XSD, "double", Double.class, this);
    }

    void writeInstance(XmlSerializer writer, Object instance) throws IOException {
        writer.text(instance.toString());
    }
}
