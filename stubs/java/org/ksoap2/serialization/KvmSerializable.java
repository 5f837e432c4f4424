// Stand-in for org.ksoap2.serialization.KvmSerializable of the ksoap2 library, which no registry serves.
// Written from the app's calls (the data classes in webservices/), not from ksoap2's source.
package org.ksoap2.serialization;

import java.util.Hashtable;

/**
 * An object written as one child element per indexed property, named by getPropertyInfo.
 * The data classes put @Override on all six methods, so the inner-text pair is declared here.
 */
public interface KvmSerializable {

    Object getProperty(int index);

    int getPropertyCount();

    void setProperty(int index, Object value);

    @SuppressWarnings("rawtypes")
    void getPropertyInfo(int index, Hashtable properties, PropertyInfo info);

    String getInnerText();

    void setInnerText(String innerText);
}
