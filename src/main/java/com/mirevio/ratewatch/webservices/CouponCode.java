/*
 * Turns a coupon element of a SOAP response into public fields and reports them back to ksoap2 by
 * index. The constructor looks up each child by name. getProperty, getPropertyInfo and
 * getPropertyCount describe the same values in the order couponID, productID, code, discount,
 * using the lower-case names the constructor reads.
 */
package com.mirevio.ratewatch.webservices;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Maps a coupon element to four fields.
 */
public class CouponCode implements KvmSerializable
{
	public CouponCode()
	{
	}
	
	/**
	 * A null element, or a child that is missing or of another type, leaves the matching field at
	 * 0, null or 0.0.
	 */
	public CouponCode(SoapObject elementSO)
	{
		if (elementSO==null)
			return;
		if (elementSO.hasProperty("couponID"))
		{
			Object res = elementSO.getProperty("couponID");
			if (res!=null && res.getClass().equals(SoapPrimitive.class))
				couponID= Integer.parseInt(((SoapPrimitive)res).toString());
			else if (res!=null && res instanceof Number)
				couponID= ((Integer)res);
		}
		if (elementSO.hasProperty("productID"))
		{
			Object res = elementSO.getProperty("productID");
			if (res!=null && res.getClass().equals(SoapPrimitive.class))
				productID= Integer.parseInt(((SoapPrimitive)res).toString());
			else if (res!=null && res instanceof Number)
				productID= ((Integer)res);
		}
		if (elementSO.hasProperty("code"))
		{
			Object res = elementSO.getProperty("code");
			if (res!=null && res.getClass().equals(SoapPrimitive.class))
				code= ((SoapPrimitive)res).toString();
			else if (res!=null && res instanceof String)
				code= ((String)res);
		}
		if (elementSO.hasProperty("discount"))
		{
			Object res = elementSO.getProperty("discount");
			// SoapPrimitive text goes through Double.parseDouble, so "12.5" gives 12.5; text that
			// is not a number throws NumberFormatException out of the constructor.
			if (res!=null && res.getClass().equals(SoapPrimitive.class))
				discount= Double.parseDouble(((SoapPrimitive)res).toString());
			else if (res!=null && res instanceof Number)
				discount= ((Double)res);
		}
	}

	public int couponID;
	public int productID;
	public String code;
	public double discount;
	
	/**
	 * Boxes the field for index 0 to 3 and returns null for any other index.
	 */
	@Override
	public Object getProperty(int index) {
		switch (index)
		{
			case 0:
				return couponID;
			case 1:
				return productID;
			case 2:
				return code;
			case 3:
				return discount;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 4;
	}

	/**
	 * Discards both arguments, so fields are set only by the constructor or by direct assignment.
	 */
	@Override
	public void setProperty(int index, Object value) {
			
	}

	/**
	 * Gives the same names and index order as getProperty; an index outside 0 to 3 leaves info
	 * untouched.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
		switch (index)
		{
			case 0:	
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "couponID";
				break;
			case 1:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "productID";
				break;
			case 2:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "code";
				break;
			case 3:
				info.type = Double.class;
				info.name = "discount";
				break;
		}
	}

	@Override
	public String getInnerText() {
		return null;
	}

	@Override
	public void setInnerText(String text) {
		
	}
}
