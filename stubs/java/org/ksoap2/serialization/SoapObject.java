// Stand-in for org.ksoap2.serialization.SoapObject of the ksoap2 library, which no registry serves.
// Written from the app's calls (webservices/*.java, fragments/SSOFragment.java), not from ksoap2's source.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * A request (operation namespace and name, with named properties in addProperty order), or a
 * response element with child elements, whose properties are those children in document order.
 */
public class SoapObject implements KvmSerializable {

    final String namespace;
    final String name;
    private final List<String> names = new ArrayList<String>();
    private final List<Object> values = new ArrayList<Object>();
    private String innerText;

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public void addProperty(String name, Object value) {
        names.add(name);
        values.add(value);
    }

    public boolean hasProperty(String name) {
        return names.contains(name);
    }

    /** The first property of that name; throws if there is none. */
    public Object getProperty(String name) {
        int index = names.indexOf(name);
        if (index < 0) {
            throw new RuntimeException("illegal property: " + name);
        }
        return values.get(index);
    }

    @Override
    public Object getProperty(int index) {
        return values.get(index);
    }

    @Override
    public int getPropertyCount() {
        return values.size();
    }

    @Override
    public void setProperty(int index, Object value) {
        values.set(index, value);
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        Object value = values.get(index);
        info.name = names.get(index);
        info.type = value == null ? Object.class : value.getClass();
    }

    @Override
    public String getInnerText() {
        return innerText;
    }

    @Override
    public void setInnerText(String innerText) {
        this.innerText = innerText;
    }
}
