// Stand-in for org.ksoap2.serialization.PropertyInfo of the ksoap2 library, which no registry serves.
// Written from the app's calls (the data classes in webservices/), not from ksoap2's source.
package org.ksoap2.serialization;

/** Filled by KvmSerializable.getPropertyInfo; the writer uses name as the element name. */
public class PropertyInfo {

    public static final Class<?> STRING_CLASS = String.class;
    public static final Class<?> INTEGER_CLASS = Integer.class;
    public static final Class<?> BOOLEAN_CLASS = Boolean.class;

    public Object type;
    public String name;
}
