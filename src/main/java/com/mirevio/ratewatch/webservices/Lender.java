/*
 * Holds an integer ID and a name string read from a ksoap2 SoapObject and exposes them as indexed
 * properties 0 and 1. The constructor reads "LenderID" and "Name", each as SoapPrimitive text or
 * as an already-typed value, and keeps the defaults for absent elements.
 */
package com.mirevio.ratewatch.webservices;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

@SuppressWarnings("ALL")
public class Lender implements KvmSerializable {
    public int lenderID;
    public String name;

    public Lender() {
    }

    /**
     * A null reply leaves lenderID at 0 and name null. A "LenderID" primitive whose text is not an
     * integer, such as "12a", throws NumberFormatException.
     */
    public Lender(SoapObject soapObject) {
        Object obj;
        if (soapObject == null)
            return;
        if (soapObject.hasProperty("LenderID")) {
            obj = soapObject.getProperty("LenderID");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                this.lenderID = Integer.parseInt(((SoapPrimitive) obj).toString());
            else if (obj != null && obj instanceof Number)
                this.lenderID = (Integer) obj;
        }
        if (soapObject.hasProperty("Name")) {
            obj = soapObject.getProperty("Name");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                this.name = ((SoapPrimitive) obj).toString();
            else if (obj != null && obj instanceof String)
                this.name = (String) obj;
        }
    }

    @Override
    public Object getProperty(int i) {


        switch (i) {
            case 0:
                return this.lenderID;
            case 1:
                return this.name;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    /**
     * These names and types must stay aligned with the getProperty indices and with the element
     * names the constructor reads.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
        switch (index) {
            case 0:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "LenderID";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Name";
                break;

        }
    }

    @Override
    public void setProperty(int index, Object value) {

    }

    @Override
    public String getInnerText() {
        return null;
    }

    @Override
    public void setInnerText(String s) {

    }
}
