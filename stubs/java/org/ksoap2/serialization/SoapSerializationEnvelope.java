// Stand-in for org.ksoap2.serialization.SoapSerializationEnvelope of the ksoap2 library, which no registry serves.
// Written from the app's calls (webservices/RWLive.java, fragments/SSOFragment.java), not from ksoap2's source.
package org.ksoap2.serialization;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Writes a SoapObject request as the Body and reads the response untyped: an element with text
 * only becomes a SoapPrimitive, one with child elements or an empty one a SoapObject, and one
 * marked i:nil or i:null "true" null.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {

    /** Writes the operation element unprefixed, with xmlns set to its namespace. */
    public boolean dotNet;

    /** Always set true by the app; no i:type attributes are written either way. */
    public boolean implicitTypes;

    private boolean addAdornments = true;
    private final Map<Class<?>, MarshalFloat> marshals = new HashMap<Class<?>, MarshalFloat>();

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    /** With adornments (the default) the operation element gets id="o0" c:root="1". */
    public void setAddAdornments(boolean addAdornments) {
        this.addAdornments = addAdornments;
    }

    /**
     * Names a type for i:type attributes and typed reading; neither is done here (the app sets
     * implicitTypes and reads responses untyped), so nothing is kept.
     */
    public void addMapping(String namespace, String name, Class<?> clazz) {
    }

    /** Values of that class are written by the marshal. */
    public void addMapping(String namespace, String name, Class<?> clazz, MarshalFloat marshal) {
        marshals.put(clazz, marshal);
    }

    /**
     * Throws the fault; else the response element's children: null for none, the child for one,
     * a Vector of them for more.
     */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        SoapObject body = (SoapObject) bodyIn;
        if (body.getPropertyCount() == 0) {
            return null;
        }
        if (body.getPropertyCount() == 1) {
            return body.getProperty(0);
        }
        Vector<Object> children = new Vector<Object>();
        for (int i = 0; i < body.getPropertyCount(); i++) {
            children.add(body.getProperty(i));
        }
        return children;
    }

    @Override
    protected void writeBody(XmlSerializer writer) throws IOException {
        SoapObject request = (SoapObject) bodyOut;
        String namespace = dotNet ? null : request.namespace;
        writer.startTag(namespace, request.name);
        if (dotNet) {
            writer.attribute(null, "xmlns", request.namespace);
        }
        if (addAdornments) {
            writer.attribute(null, "id", "o0");
            writer.attribute(ENC, "root", "1");
        }
        writeProperties(writer, request);
        writer.endTag(namespace, request.name);
    }

    /** One unprefixed child element per property, in index order. */
    private void writeProperties(XmlSerializer writer, KvmSerializable object) throws IOException {
        for (int i = 0; i < object.getPropertyCount(); i++) {
            PropertyInfo info = new PropertyInfo();
            // No caller's getPropertyInfo reads the properties table.
            object.getPropertyInfo(i, null, info);
            writeElement(writer, info.name, object.getProperty(i));
        }
    }

    private void writeElement(XmlSerializer writer, String name, Object value) throws IOException {
        writer.startTag(null, name);
        if (value == null) {
            writer.attribute(XSI, "null", "true");
        } else if (value instanceof KvmSerializable) {
            // Before any other test: the Vector* classes are KvmSerializable and written by their property names.
            writeProperties(writer, (KvmSerializable) value);
        } else if (value instanceof String || value instanceof Integer || value instanceof Boolean) {
            writer.text(value.toString());
        } else if (marshals.containsKey(value.getClass())) {
            marshals.get(value.getClass()).writeInstance(writer, value);
        } else {
            throw new RuntimeException("Cannot serialize: " + value);
        }
        writer.endTag(null, name);
    }

    /** The first Body element always becomes a SoapObject (exact class) of its children. */
    @Override
    protected Object parseBody(XmlPullParser parser) throws IOException, XmlPullParserException {
        SoapObject response = new SoapObject(parser.getNamespace(), parser.getName());
        readChildren(parser, response);
        return response;
    }

    private Object read(XmlPullParser parser) throws IOException, XmlPullParserException {
        // href and id references are not resolved here, unlike ksoap2.
        boolean nil = "true".equals(parser.getAttributeValue(XSI, "nil"))
                || "true".equals(parser.getAttributeValue(XSI, "null"));
        SoapObject object = new SoapObject(parser.getNamespace(), parser.getName());
        String text = readChildren(parser, object);
        if (nil) {
            return null;
        }
        if (object.getPropertyCount() == 0 && text.length() > 0) {
            return new SoapPrimitive(text);
        }
        return object;
    }

    /** Adds each child element as a property, up to the end tag; returns the text between them. */
    private String readChildren(XmlPullParser parser, SoapObject object) throws IOException, XmlPullParserException {
        StringBuilder text = new StringBuilder();
        int type;
        while ((type = parser.next()) != XmlPullParser.END_TAG) {
            if (type == XmlPullParser.START_TAG) {
                object.addProperty(parser.getName(), read(parser));
            } else if (type == XmlPullParser.TEXT) {
                text.append(parser.getText());
            } else {
                // KXmlParser reports a document cut short as END_DOCUMENT, again and again.
                throw new XmlPullParserException("unexpected end of document", parser, null);
            }
        }
        return text.toString();
    }
}
