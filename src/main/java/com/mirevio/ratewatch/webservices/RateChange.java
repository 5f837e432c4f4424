package com.mirevio.ratewatch.webservices;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Holds one lender rate-change record from a SOAP response. It has three integer ids, five strings
 * and six doubles, kept in index order 0 to 13. getProperty, getPropertyInfo and the count of 14
 * must stay aligned with that order.
 */
public class RateChange implements KvmSerializable
{
    public int lenderRateID;
    public int lenderID;
    public String lenderName;
    public int rateSheetID;
    public String rateSheetName;
    public String lastUpdate;
    public String updateReceived;
    public String mCReceived;
    public double conformingFixed;
    public double conformingArm;
    public double jumboFixed;
    public double jumboArm;
    public double fhaFixed;
    public double fhaArm;

    public RateChange()
    {

    }
    /**
     * Builds the record from a response object. A null object returns immediately. A property that
     * is missing or null leaves its field at the default: 0 for ints, null for strings, 0.0 for
     * doubles. A parse error part-way through throws, and no object is returned to the caller.
     */
    public RateChange(SoapObject obj)
    {
        if (obj == null) return;
        if (obj.hasProperty("LenderRateID"))
        {
            Object property= obj.getProperty("LenderRateID");						// Get this property from the response data
            // The exact-class comparison means a SoapPrimitive subclass is not parsed here; it
            // reaches the instanceof test and, not being a Number, is skipped.
            if (property != null && property.getClass().equals(SoapPrimitive.class))		// If it is a 'SoapPrimitive' object, it will need to be parsed to its native object
                lenderRateID= Integer.parseInt(((SoapPrimitive) property).toString());		// Convert it to a Integer object
            else if (property != null && property instanceof Number)
                lenderRateID= ((Number) property).intValue();						// Convert it to a Integer object
        }
        if (obj.hasProperty("LenderID"))
        {
            Object property= obj.getProperty("LenderID");						// Get this property from the response data
            if (property != null && property.getClass().equals(SoapPrimitive.class))		// If it is a 'SoapPrimitive' object, it will need to be parsed to its native object
                lenderID= Integer.parseInt(((SoapPrimitive) property).toString());		// Convert it to a Integer object
            else if (property != null && property instanceof Number)
                lenderID= ((Number) property).intValue();								// Convert it to a Integer object
        }
        if (obj.hasProperty("LenderName"))
        {
            Object property= obj.getProperty("LenderName");						// Get this property from the response data
            // For string fields the text of the primitive is taken as-is, with no trimming or
            // empty check.
            if (property != null && property.getClass().equals(SoapPrimitive.class))		// If it is a 'SoapPrimitive' object, it will need to be parsed to its native object
                lenderName= ((SoapPrimitive) property).toString();					// Convert it to a String object
            else if (property != null && property instanceof String)
                lenderName= (String)property;								// Cast it to a String object
        }
        if (obj.hasProperty("RateSheetID"))
        {
            Object property= obj.getProperty("RateSheetID");						// Get this property from the response data
            if (property != null && property.getClass().equals(SoapPrimitive.class))		// If it is a 'SoapPrimitive' object, it will need to be parsed to its native object
                rateSheetID= Integer.parseInt(((SoapPrimitive) property).toString());		// Convert it to a Integer object
            else if (property != null && property instanceof Number)
                rateSheetID= ((Number) property).intValue();							// Convert it to a Integer object
        }
        if (obj.hasProperty("RateSheetName"))
        {
            Object property= obj.getProperty("RateSheetName");						// Get this property from the response data
            if (property != null && property.getClass().equals(SoapPrimitive.class))		// If it is a 'SoapPrimitive' object, it will need to be parsed to its native object
                rateSheetName= ((SoapPrimitive) property).toString();					// Convert it to a String object
            else if (property != null && property instanceof String)
                rateSheetName= (String)property;							// Cast it to a String object
        }
        // The three time fields below are kept as raw strings; no date parsing is done, so their
        // format is whatever the service sends.
        if (obj.hasProperty("LastUpdate"))
        {
            Object property= obj.getProperty("LastUpdate");						// Get this property from the response data
            if (property != null && property.getClass().equals(SoapPrimitive.class))		// If it is a 'SoapPrimitive' object, it will need to be parsed to its native object
                lastUpdate= ((SoapPrimitive) property).toString();					// Convert it to a String object
            else if (property != null && property instanceof String)
                lastUpdate= (String)property;								// Cast it to a String object
        }
        if (obj.hasProperty("UpdateReceived"))
        {
            Object property= obj.getProperty("UpdateReceived");						// Get this property from the response data
            if (property != null && property.getClass().equals(SoapPrimitive.class))		// If it is a 'SoapPrimitive' object, it will need to be parsed to its native object
                updateReceived= ((SoapPrimitive) property).toString();					// Convert it to a String object
            else if (property != null && property instanceof String)
                updateReceived= (String)property;						// Cast it to a String object
        }
        // The key is "MCReceived", while the field is named mCReceived; only the key has to match
        // the name at index 7.
        if (obj.hasProperty("MCReceived"))
        {
            Object property= obj.getProperty("MCReceived");						// Get this property from the response data
            if (property != null && property.getClass().equals(SoapPrimitive.class))		// If it is a 'SoapPrimitive' object, it will need to be parsed to its native object
                mCReceived= ((SoapPrimitive) property).toString();					// Convert it to a String object
            else if (property != null && property instanceof String)
                mCReceived= (String)property;								// Cast it to a String object
        }
        if (obj.hasProperty("ConformingFixed"))
        {
            Object property= obj.getProperty("ConformingFixed");								// Get this property from the response data
            if (property != null && property.getClass().equals(SoapPrimitive.class))		// If it is a 'SoapPrimitive' object, it will need to be parsed to its native object
                conformingFixed= Double.parseDouble(((SoapPrimitive) property).toString());		// Convert it to a Double object
            else if (property != null && property instanceof Number)
                conformingFixed= ((Number) property).doubleValue();							// Convert it to a Double object
        }
        if (obj.hasProperty("ConformingArm"))
        {
            Object property= obj.getProperty("ConformingArm");								// Get this property from the response data
            if (property != null && property.getClass().equals(SoapPrimitive.class))		// If it is a 'SoapPrimitive' object, it will need to be parsed to its native object
                conformingArm= Double.parseDouble(((SoapPrimitive) property).toString());		// Convert it to a Double object
            else if (property != null && property instanceof Number)
                conformingArm= ((Number) property).doubleValue();							// Convert it to a Double object
        }
        if (obj.hasProperty("JumboFixed"))
        {
            Object property= obj.getProperty("JumboFixed");								// Get this property from the response data
            if (property != null && property.getClass().equals(SoapPrimitive.class))		// If it is a 'SoapPrimitive' object, it will need to be parsed to its native object
                jumboFixed= Double.parseDouble(((SoapPrimitive) property).toString());		// Convert it to a Double object
            else if (property != null && property instanceof Number)
                jumboFixed= ((Number) property).doubleValue();							// Convert it to a Double object
        }
        if (obj.hasProperty("JumboArm"))
        {
            Object property= obj.getProperty("JumboArm");								// Get this property from the response data
            if (property != null && property.getClass().equals(SoapPrimitive.class))		// If it is a 'SoapPrimitive' object, it will need to be parsed to its native object
                jumboArm= Double.parseDouble(((SoapPrimitive) property).toString());		// Convert it to a Double object
            else if (property != null && property instanceof Number)
                jumboArm= ((Number) property).doubleValue();							// Convert it to a Double object
        }
        if (obj.hasProperty("FhaFixed"))
        {
            Object property= obj.getProperty("FhaFixed");								// Get this property from the response data
            if (property != null && property.getClass().equals(SoapPrimitive.class))		// If it is a 'SoapPrimitive' object, it will need to be parsed to its native object
                fhaFixed= Double.parseDouble(((SoapPrimitive) property).toString());		// Convert it to a Double object
            else if (property != null && property instanceof Number)
                fhaFixed= ((Number) property).doubleValue();							// Convert it to a Double object
        }
        if (obj.hasProperty("FhaArm"))
        {
            Object property= obj.getProperty("FhaArm");								// Get this property from the response data
            if (property != null && property.getClass().equals(SoapPrimitive.class))		// If it is a 'SoapPrimitive' object, it will need to be parsed to its native object
                fhaArm= Double.parseDouble(((SoapPrimitive) property).toString());		// Convert it to a Double object
            else if (property != null && property instanceof Number)
                fhaArm= ((Number) property).doubleValue();								// Convert it to a Double object
        }
    }

    /**
     * ints and doubles are returned autoboxed as Integer and Double. Strings may be null when the
     * response lacked them. An index outside 0 to 13 returns null.
     */
    @Override
    public Object getProperty(int index)
    {
        switch (index)
        {
            case 0:
                return lenderRateID;
            case 1:
                return lenderID;
            case 2:
                return lenderName;
            case 3:
                return rateSheetID;
            case 4:
                return rateSheetName;
            case 5:
                return lastUpdate;
            case 6:
                return updateReceived;
            case 7:
                return mCReceived;
            case 8:
                return conformingFixed;
            case 9:
                return conformingArm;
            case 10:
                return jumboFixed;
            case 11:
                return jumboArm;
            case 12:
                return fhaFixed;
            case 13:
                return fhaArm;
        }
        return null;
    }

    /**
     * Must match the 14 cases handled in getProperty and getPropertyInfo.
     */
    @Override
    public int getPropertyCount()
    {
        return 14;
    }

    /**
     * Types here must agree with what getProperty returns: INTEGER_CLASS for indexes 0, 1 and 3,
     * STRING_CLASS for 2 and 4 to 7, Double for 8 to 13. An unknown index leaves info as passed
     * in.
     */
    @Override
    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info)
    {
        switch (index)
        {
            case 0:
                info.type= PropertyInfo.INTEGER_CLASS;
                info.name= "LenderRateID";
                break;
            case 1:
                info.type= PropertyInfo.INTEGER_CLASS;
                info.name= "LenderID";
                break;
            case 2:
                info.type= PropertyInfo.STRING_CLASS;
                info.name= "LenderName";
                break;
            case 3:
                info.type= PropertyInfo.INTEGER_CLASS;
                info.name= "RateSheetID";
                break;
            case 4:
                info.type= PropertyInfo.STRING_CLASS;
                info.name= "RateSheetName";
                break;
            case 5:
                info.type= PropertyInfo.STRING_CLASS;
                info.name= "LastUpdate";
                break;
            case 6:
                info.type= PropertyInfo.STRING_CLASS;
                info.name= "UpdateReceived";
                break;
            case 7:
                info.type= PropertyInfo.STRING_CLASS;
                info.name= "MCReceived";
                break;
            case 8:
                info.type= Double.class;
                info.name= "ConformingFixed";
                break;
            case 9:
                info.type= Double.class;
                info.name= "ConformingArm";
                break;
            case 10:
                info.type= Double.class;
                info.name= "JumboFixed";
                break;
            case 11:
                info.type= Double.class;
                info.name= "JumboArm";
                break;
            case 12:
                info.type= Double.class;
                info.name= "FhaFixed";
                break;
            case 13:
                info.type= Double.class;
                info.name= "FhaArm";
                break;
        }
    }

    /**
     * Values are never stored, so this class is only filled through its SoapObject constructor.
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
