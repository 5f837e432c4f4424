package com.mirevio.ratewatch.webservices;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Holds one pricing-matrix row from a SOAP response: a Type code, a cpn value and one price per
 * hour from six AM to two PM. Index order 0 to 10 runs Type, cpn, SixAM through TwoPM.
 * getProperty, getPropertyInfo and the count of 11 must all agree on that order.
 */
public class PricingMatrix implements KvmSerializable
{
    public int type;
    public double cpn;
    public double sixAM;
    public double sevenAM;
    public double eightAM;
    public double nineAM;
    public double tenAM;
    public double elevenAM;
    public double twelvePM;
    public double onePM;
    public double twoPM;

    public PricingMatrix()
    {

    }
    /**
     * Reads each known property from the response. A null object returns at once, leaving every
     * field at 0. Each field is read on its own, so a missing or null property keeps its default
     * while the others are still filled.
     */
    public PricingMatrix(SoapObject obj)
    {
        if (obj == null) return;
        if (obj.hasProperty("Type"))
        {
            Object property= obj.getProperty("Type");						// Get this property from the response data
            // Only an object whose class is exactly SoapPrimitive is parsed from text; other
            // values go to the Number branch or are skipped.
            if (property != null && property.getClass().equals(SoapPrimitive.class))		// If it is a 'SoapPrimitive' object, it will need to be parsed to its native object
                type= Integer.parseInt(((SoapPrimitive) property).toString());		// Convert it to a Integer object
            else if (property != null && property instanceof Number)
                type= ((Number) property).intValue();								// Convert it to a Integer object
        }
        // This key is lower-case "cpn", unlike the capitalised hour keys, and must match the name
        // given at index 1 below.
        if (obj.hasProperty("cpn"))
        {
            Object property= obj.getProperty("cpn");						// Get this property from the response data
            if (property != null && property.getClass().equals(SoapPrimitive.class))		// If it is a 'SoapPrimitive' object, it will need to be parsed to its native object
                cpn= Double.parseDouble(((SoapPrimitive) property).toString());			// Convert it to a Double object
            else if (property != null && property instanceof Number)
                cpn= ((Number) property).doubleValue();							// Convert it to a Double object
        }
        if (obj.hasProperty("SixAM"))
        {
            Object property= obj.getProperty("SixAM");						// Get this property from the response data
            if (property != null && property.getClass().equals(SoapPrimitive.class))		// If it is a 'SoapPrimitive' object, it will need to be parsed to its native object
                sixAM= Double.parseDouble(((SoapPrimitive) property).toString());			// Convert it to a Double object
            else if (property != null && property instanceof Number)
                sixAM= ((Number) property).doubleValue();								// Convert it to a Double object
        }

        if (obj.hasProperty("SevenAM"))
        {
            Object property= obj.getProperty("SevenAM");						// Get this property from the response data
            if (property != null && property.getClass().equals(SoapPrimitive.class))		// If it is a 'SoapPrimitive' object, it will need to be parsed to its native object
                sevenAM= Double.parseDouble(((SoapPrimitive) property).toString());		// Convert it to a Double object
            else if (property != null && property instanceof Number)
                sevenAM= ((Number) property).doubleValue();								// Convert it to a Double object
        }

        if (obj.hasProperty("EightAM"))
        {
            Object property= obj.getProperty("EightAM");						// Get this property from the response data
            if (property != null && property.getClass().equals(SoapPrimitive.class))		// If it is a 'SoapPrimitive' object, it will need to be parsed to its native object
                eightAM= Double.parseDouble(((SoapPrimitive) property).toString());		// Convert it to a Double object
            else if (property != null && property instanceof Number)
                eightAM= ((Number) property).doubleValue();								// Convert it to a Double object
        }

        if (obj.hasProperty("NineAM"))
        {
            Object property= obj.getProperty("NineAM");						// Get this property from the response data
            if (property != null && property.getClass().equals(SoapPrimitive.class))		// If it is a 'SoapPrimitive' object, it will need to be parsed to its native object
                nineAM= Double.parseDouble(((SoapPrimitive) property).toString());		// Convert it to a Double object
            else if (property != null && property instanceof Number)
                nineAM= ((Number) property).doubleValue();								// Convert it to a Double object
        }

        if (obj.hasProperty("TenAM"))
        {
            Object property= obj.getProperty("TenAM");						// Get this property from the response data
            if (property != null && property.getClass().equals(SoapPrimitive.class))		// If it is a 'SoapPrimitive' object, it will need to be parsed to its native object
                tenAM= Double.parseDouble(((SoapPrimitive) property).toString());		// Convert it to a Double object
            else if (property != null && property instanceof Number)
                tenAM= ((Number) property).doubleValue();								// Convert it to a Double object
        }

        if (obj.hasProperty("ElevenAM"))
        {
            Object property= obj.getProperty("ElevenAM");						// Get this property from the response data
            if (property != null && property.getClass().equals(SoapPrimitive.class))		// If it is a 'SoapPrimitive' object, it will need to be parsed to its native object
                elevenAM= Double.parseDouble(((SoapPrimitive) property).toString());		// Convert it to a Double object
            else if (property != null && property instanceof Number)
                elevenAM= ((Number) property).doubleValue();							// Convert it to a Double object
        }

        if (obj.hasProperty("TwelvePM"))
        {
            Object property= obj.getProperty("TwelvePM");						// Get this property from the response data
            if (property != null && property.getClass().equals(SoapPrimitive.class))		// If it is a 'SoapPrimitive' object, it will need to be parsed to its native object
                twelvePM= Double.parseDouble(((SoapPrimitive) property).toString());		// Convert it to a Double object
            else if (property != null && property instanceof Number)
                twelvePM= ((Number) property).doubleValue();							// Convert it to a Double object
        }

        if (obj.hasProperty("OnePM"))
        {
            Object property= obj.getProperty("OnePM");						// Get this property from the response data
            if (property != null && property.getClass().equals(SoapPrimitive.class))		// If it is a 'SoapPrimitive' object, it will need to be parsed to its native object
                onePM= Double.parseDouble(((SoapPrimitive) property).toString());			// Convert it to a Double object
            else if (property != null && property instanceof Number)
                onePM= ((Number) property).doubleValue();								// Convert it to a Double object
        }

        if (obj.hasProperty("TwoPM"))
        {
            Object property= obj.getProperty("TwoPM");								// Get this property from the response data
            if (property != null && property.getClass().equals(SoapPrimitive.class))		// If it is a 'SoapPrimitive' object, it will need to be parsed to its native object
                twoPM= Double.parseDouble(((SoapPrimitive) property).toString());		// Convert it to a Double object
            else if (property != null && property instanceof Number)
                twoPM= ((Number) property).doubleValue();								// Convert it to a Double object
        }

    }

    /**
     * Values come back autoboxed: index 0 as Integer, indexes 1 to 10 as Double. Any other index
     * returns null.
     */
    @Override
    public Object getProperty(int index)
    {
        switch (index)
        {
            case 0:
                return type;
            case 1:
                return cpn;
            case 2:
                return sixAM;
            case 3:
                return sevenAM;
            case 4:
                return eightAM;
            case 5:
                return nineAM;
            case 6:
                return tenAM;
            case 7:
                return elevenAM;
            case 8:
                return twelvePM;
            case 9:
                return onePM;
            case 10:
                return twoPM;
        }
        return null;
    }

    /**
     * Must equal the number of cases in getProperty and getPropertyInfo, or serialisation would
     * skip fields or read null ones.
     */
    @Override
    public int getPropertyCount()
    {
        return 11;
    }

    /**
     * Each name must match the key read in the constructor, including the lower-case "cpn". An
     * index outside 0 to 10 leaves info untouched.
     */
    @Override
    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info)
    {
        switch (index)
        {
            case 0:
                info.type= PropertyInfo.INTEGER_CLASS;
                info.name= "Type";
                break;
            case 1:
                info.type= Double.class;
                info.name= "cpn";
                break;
            case 2:
                info.type= Double.class;
                info.name= "SixAM";
                break;
            case 3:
                info.type= Double.class;
                info.name= "SevenAM";
                break;
            case 4:
                info.type= Double.class;
                info.name= "EightAM";
                break;
            case 5:
                info.type= Double.class;
                info.name= "NineAM";
                break;
            case 6:
                info.type= Double.class;
                info.name= "TenAM";
                break;
            case 7:
                info.type= Double.class;
                info.name= "ElevenAM";
                break;
            case 8:
                info.type= Double.class;
                info.name= "TwelvePM";
                break;
            case 9:
                info.type= Double.class;
                info.name= "OnePM";
                break;
            case 10:
                info.type= Double.class;
                info.name= "TwoPM";
                break;

        }
    }

    /**
     * Values passed in are discarded, so ksoap-driven filling through this interface leaves every
     * field at 0.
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
