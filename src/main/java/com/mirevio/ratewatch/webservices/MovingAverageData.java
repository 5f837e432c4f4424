package com.mirevio.ratewatch.webservices;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Holds one moving-average row read from a SOAP response. The three fields follow a fixed index
 * order (0 MbsDate, 1 MbsCoupon, 2 MbsCloseBid) that getProperty, getPropertyCount and
 * getPropertyInfo must all keep in step.
 */
public class MovingAverageData implements KvmSerializable
{

    public String mbsDate;
    public double mbsCoupon;
    public double mbsCloseBid;

    public MovingAverageData()
    {

    }
    /**
     * Fills fields from a response object. A null object, or a property that is absent or null,
     * leaves the field at its default: null for the date, 0.0 for the doubles.
     */
    public MovingAverageData(SoapObject obj)
    {
        if (obj == null) return;
        if (obj.hasProperty("MbsDate"))
        {
            Object property= obj.getProperty("MbsDate");						// Get this property from the response data
            // The check compares exact classes, so only a plain SoapPrimitive takes this branch; a
            // subclass falls through to the instanceof test below.
            if (property != null && property.getClass().equals(SoapPrimitive.class))		// If it is a 'SoapPrimitive' object, it will need to be parsed to its native object
                mbsDate= ((SoapPrimitive) property).toString();				// Convert it to a String object
            else if (property != null && property instanceof String)
                mbsDate= (String)property;							// Cast it to a String object
        }
        if (obj.hasProperty("MbsCoupon"))
        {
            Object property= obj.getProperty("MbsCoupon");						// Get this property from the response data
            // Text that is not a valid number makes parseDouble throw NumberFormatException, and
            // the whole constructor fails.
            if (property != null && property.getClass().equals(SoapPrimitive.class))		// If it is a 'SoapPrimitive' object, it will need to be parsed to its native object
                mbsCoupon= Double.parseDouble(((SoapPrimitive) property).toString());	// Convert it to a Double object
            else if (property != null && property instanceof Number)
                mbsCoupon= ((Number) property).doubleValue();							// Convert it to a Double object
        }
        if (obj.hasProperty("MbsCloseBid"))
        {
            Object property= obj.getProperty("MbsCloseBid");						// Get this property from the response data
            if (property != null && property.getClass().equals(SoapPrimitive.class))		// If it is a 'SoapPrimitive' object, it will need to be parsed to its native object
                mbsCloseBid= Double.parseDouble(((SoapPrimitive) property).toString());	// Convert it to a Double object
            else if (property != null && property instanceof Number)
                mbsCloseBid= ((Number) property).doubleValue();							// Convert it to a Double object
        }
    }

    /**
     * The double fields are returned autoboxed as Double. An index outside 0 to 2 returns null.
     */
    @Override
    public Object getProperty(int index)
    {
        switch (index)
        {
            case 0:
                return mbsDate;
            case 1:
                return mbsCoupon;
            case 2:
                return mbsCloseBid;
        }
        return null;
    }

    @Override
    public int getPropertyCount()
    {
        return 3;
    }

    /**
     * Names here must match the keys read in the constructor. An unknown index leaves info
     * unchanged.
     */
    @Override
    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info)
    {
        switch (index)
        {
            case 0:
                info.type= PropertyInfo.STRING_CLASS;
                info.name= "MbsDate";
                break;
            case 1:
                info.type= Double.class;
                info.name= "MbsCoupon";
                break;
            case 2:
                info.type= Double.class;
                info.name= "MbsCloseBid";
                break;
        }
    }

    /**
     * Incoming values are ignored, so any object filled through this interface keeps its defaults.
     */
    @Override
    public void setProperty(int index, Object value) {}

    @Override
    public String getInnerText()
    {
        return null;
    }
    @Override
    public void setInnerText(String s) {}

}
