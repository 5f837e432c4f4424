/*
 * Carries one bond watch entry from a SOAP response: name, type, coupon, price, opening and alert
 * prices, and a date kept as text. The SoapObject constructor copies each named child into a
 * field, and the indexed methods hand the same seven values back to ksoap2. The wire order is set
 * by the switch statements, not by field declaration order. WatchDate sits at index 4, ahead of
 * OpenPrice and AlertPrice, even though the watchDate field is declared last.
 */
package com.mirevio.ratewatch.webservices;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class DayWatchData implements KvmSerializable
{
	/**
	 * All numeric fields start at 0, and both strings start at null.
	 */
	public DayWatchData(){};
	
	/**
	 * Skips any child that is absent or holds a value of another type, so its field keeps the
	 * default. A null element returns with every field at its default.
	 */
	public DayWatchData(SoapObject elementSO)
    {
		if (elementSO==null)
			return;
		if (elementSO.hasProperty("BondName"))
        {
            Object res = elementSO.getProperty("BondName");;
            if (res!=null && res.getClass().equals(SoapPrimitive.class))
                bondName= ((SoapPrimitive)res).toString();
            else if (res!=null && res instanceof String)
                bondName= ((String)res);
        }
		
		if (elementSO.hasProperty("BondType"))
        {
            Object res = elementSO.getProperty("BondType");;
            // BondType text is parsed as a decimal int, so "3" gives 3; text that is not an
            // integer throws NumberFormatException out of the constructor.
            if (res!=null && res.getClass().equals(SoapPrimitive.class))
                bondType= Integer.parseInt(((SoapPrimitive)res).toString());
            else if (res!=null && res instanceof Number)
                bondType= ((Integer)res);
        }
		
		if (elementSO.hasProperty("Coupon"))
        {
            Object res = elementSO.getProperty("Coupon");;
            // Coupon text such as "4.375" is parsed as a double, and Price, OpenPrice and
            // AlertPrice below follow the same rule.
            if (res!=null && res.getClass().equals(SoapPrimitive.class))
                coupon= Double.parseDouble(((SoapPrimitive)res).toString());
            else if (res!=null && res instanceof Number)
                coupon= ((Double)res);
        }
		
		if (elementSO.hasProperty("Price"))
        {
            Object res = elementSO.getProperty("Price");;
            if (res!=null && res.getClass().equals(SoapPrimitive.class))
                price= Double.parseDouble(((SoapPrimitive)res).toString());
            else if (res!=null && res instanceof Number)
                price= ((Double)res);
        }
		
		if (elementSO.hasProperty("WatchDate"))
        {
            Object res = elementSO.getProperty("WatchDate");;
            // The date is kept as the element's raw text, with no parsing or format check.
            if (res!=null && res.getClass().equals(SoapPrimitive.class))
                watchDate= ((SoapPrimitive)res).toString();
            else if (res!=null && res instanceof String)
                watchDate= ((String)res);
        }
		
		if (elementSO.hasProperty("OpenPrice"))
        {
            Object res = elementSO.getProperty("OpenPrice");;
            if (res!=null && res.getClass().equals(SoapPrimitive.class))
                openPrice= Double.parseDouble(((SoapPrimitive)res).toString());
            else if (res!=null && res instanceof Number)
                openPrice= ((Double)res);
        }
		
		if (elementSO.hasProperty("AlertPrice"))
        {
            Object res = elementSO.getProperty("AlertPrice");;
            if (res!=null && res.getClass().equals(SoapPrimitive.class))
                alertPrice= Double.parseDouble(((SoapPrimitive)res).toString());
            else if (res!=null && res instanceof Number)
                alertPrice= ((Double)res);
        }
    }
	
	
	public String bondName;
	public int bondType;
	public double coupon;
	public double price;
	public double openPrice;
	public double alertPrice;
	public String watchDate;
	
	

    /**
     * Returns the boxed field for index 0 to 6 in wire order. Any other index falls to the empty
     * default case and returns null.
     */
    @Override
    public Object getProperty(int index) {
        switch(index){
            case 0:
                return bondName;

            case 1:
                return bondType;

            case 2:
                return coupon;
            case 3:
                return price;
            case 4:
                return watchDate;
            case 5:
                return openPrice;
            case 6:
                return alertPrice;
            default:
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Has to match the seven indices handled by getProperty and getPropertyInfo.
        return 7;
    }

    /**
     * Both arguments are ignored, so nothing set by index reaches the fields.
     */
    @Override
    public void setProperty(int index, Object value) {

    }

    /**
     * Gives, index by index, the same name and order as getProperty; an unknown index leaves info
     * untouched.
     */
    @SuppressWarnings("rawtypes")
	@Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
        switch (index)
        {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "BondName";
                break;

            case 1:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "BondType";
                break;

            case 2:
                info.type = Double.class;
                info.name = "Coupon";
                break;
            case 3:
                info.type = Double.class;
                info.name = "Price";
                break;
            case 4:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "WatchDate";
                break;
            case 5:
                info.type = Double.class;
                info.name = "OpenPrice";
                break;
            case 6:
                info.type = Double.class;
                info.name = "AlertPrice";
                break;
        };

    }

    /**
     * No inner text is held: null is returned, and setInnerText drops its argument.
     */
    @Override
    public String getInnerText() {
        return null;
    }

    @Override
    public void setInnerText(String text) {

    }
}
