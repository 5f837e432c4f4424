/*
 * Holds a bond's name, type and coupon read from a SOAP element, and exposes them to ksoap2 as the
 * indexed properties Name, Type and Coupon at indices 0, 1 and 2. The constructor and
 * getPropertyInfo use the same names. getPropertyCount, getProperty and getPropertyInfo must agree
 * on the three indices.
 */
package com.mirevio.ratewatch.webservices;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class DefaultBond implements KvmSerializable
{
	public DefaultBond(){};
	
	/**
	 * A null element, or a child that is missing or of another type, leaves name null, type 0 or
	 * coupon 0.0.
	 */
	public DefaultBond(SoapObject elementSO)
    {
        if (elementSO==null)
            return;
        if (elementSO.hasProperty("Name"))
        {
            Object res = elementSO.getProperty("Name");
            if (res!=null && res.getClass().equals(SoapPrimitive.class))
                name= ((SoapPrimitive)res).toString();
            else if (res!=null && res instanceof String)
                name= ((String)res);
        }
        if (elementSO.hasProperty("Type"))
        {
            Object res = elementSO.getProperty("Type");
            // Text from a SoapPrimitive is parsed, so "2" gives type 2; text that is not an
            // integer throws NumberFormatException.
            if (res!=null && res.getClass().equals(SoapPrimitive.class))
                type= Integer.parseInt(((SoapPrimitive)res).toString());
            else if (res!=null && res instanceof Number)
                type= ((Integer)res);
        }
        if (elementSO.hasProperty("Coupon"))
        {
            Object res = elementSO.getProperty("Coupon");
            if (res!=null && res.getClass().equals(SoapPrimitive.class))
                coupon= Double.parseDouble(((SoapPrimitive)res).toString());
            else if (res!=null && res instanceof Number)
                coupon= ((Double)res);
        }
    }

    public String name;
    public int type;
    public double coupon;

    /**
     * Indices other than 0 to 2 return null.
     */
    @Override
    public Object getProperty(int index) {
        switch (index)
        {
            case 0:
                return name;
            case 1:
                return type;
            case 2:
                return coupon;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 3;
    }

    /**
     * Ignores its arguments, so fields are set only by the constructor or directly.
     */
    @Override
    public void setProperty(int index, Object value) {

    }

    @SuppressWarnings("rawtypes")
	@Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
        switch (index)
        {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Name";
                break;
            case 1:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "Type";
                break;
            case 2:
                info.type = Double.class;
                info.name = "Coupon";
                break;
        }
    }

    /**
     * null is returned, and setInnerText ignores its argument, so the element carries no text of
     * its own.
     */
    @Override
    public String getInnerText() {
        return null;
    }

    @Override
    public void setInnerText(String text) {

    }
}
