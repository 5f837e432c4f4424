// Stand-in for org.ksoap2.SoapEnvelope of the ksoap2 library, which no registry serves.
// Written from the app's calls (webservices/RWLive.java, fragments/SSOFragment.java), not from ksoap2's source.
package org.ksoap2;

import java.io.IOException;

import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * The SOAP 1.1 envelope: writes Envelope, Header and Body around the request that the subclass
 * writes, and reads a response into bodyIn (a SoapFault, or what the subclass reads).
 */
public abstract class SoapEnvelope {

    /** SOAP 1.1, the only version the app uses. */
    public static final int VER11 = 110;

    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String ENC = "http://schemas.xmlsoap.org/soap/encoding/";
    public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    public static final String XSD = "http://www.w3.org/2001/XMLSchema";

    /** The response body: a SoapFault, or the object read by the subclass. */
    public Object bodyIn;

    /** The request body, set by setOutputSoapObject. */
    public Object bodyOut;

    /** Elements written inside the Header; null leaves the Header empty. */
    public Element[] headerOut;

    /** Only VER11 is used, so the version is not kept. */
    public SoapEnvelope(int version) {
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /** Writes the whole envelope, without an XML declaration. */
    public void write(XmlSerializer writer) throws IOException {
        writer.setPrefix("i", XSI);
        writer.setPrefix("d", XSD);
        writer.setPrefix("c", ENC);
        writer.setPrefix("v", ENV);
        writer.startTag(ENV, "Envelope");
        writer.startTag(ENV, "Header");
        if (headerOut != null) {
            for (Element element : headerOut) {
                element.write(writer);
            }
        }
        writer.endTag(ENV, "Header");
        writer.startTag(ENV, "Body");
        writeBody(writer);
        writer.endTag(ENV, "Body");
        writer.endTag(ENV, "Envelope");
    }

    /**
     * Reads a response envelope (the parser must process namespaces). bodyIn becomes a SoapFault
     * when the first element in the Body is a Fault, else what parseBody reads from that element;
     * null when the Body is empty.
     */
    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        bodyIn = null;
        parser.nextTag();
        parser.require(XmlPullParser.START_TAG, ENV, "Envelope");
        parser.nextTag();
        if (ENV.equals(parser.getNamespace()) && "Header".equals(parser.getName())) {
            // Skipped here; ksoap2 keeps Header elements in headerIn.
            skip(parser);
            parser.nextTag();
        }
        parser.require(XmlPullParser.START_TAG, ENV, "Body");
        if (parser.nextTag() == XmlPullParser.START_TAG) {
            if (ENV.equals(parser.getNamespace()) && "Fault".equals(parser.getName())) {
                bodyIn = readFault(parser);
            } else {
                bodyIn = parseBody(parser);
            }
        }
    }

    /** Writes the request inside the Body. */
    protected abstract void writeBody(XmlSerializer writer) throws IOException;

    /** Reads the first element of the Body, the parser being on its start tag. */
    protected abstract Object parseBody(XmlPullParser parser) throws IOException, XmlPullParserException;

    /** Reads a Fault element; only its faultstring is kept. */
    private static SoapFault readFault(XmlPullParser parser) throws IOException, XmlPullParserException {
        String faultstring = null;
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            if ("faultstring".equals(parser.getName())) {
                faultstring = parser.nextText();
            } else {
                skip(parser);
            }
        }
        return new SoapFault(faultstring);
    }

    /** Moves from a start tag to its end tag. */
    private static void skip(XmlPullParser parser) throws IOException, XmlPullParserException {
        int depth = parser.getDepth();
        int type;
        while ((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth) {
            if (type == XmlPullParser.END_DOCUMENT) {
                // KXmlParser reports a document cut short as END_DOCUMENT, again and again.
                throw new XmlPullParserException("unexpected end of document", parser, null);
            }
        }
    }
}
