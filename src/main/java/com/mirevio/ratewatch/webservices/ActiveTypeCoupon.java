/*
 * Reads BondType, BondName and Coupon from a SOAP response object into public fields and reports
 * them to ksoap2 serialization as indexed properties. Indices 0, 1 and 2 stand for the same three
 * fields in getProperty and getPropertyInfo, and getPropertyCount returns 3 to match. Adding a
 * field therefore means changing all three methods together.
 */
package com.mirevio.ratewatch.webservices;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ActiveTypeCoupon implements KvmSerializable {
	public int bondType;
	public String bondName;
	public double coupon;

	public ActiveTypeCoupon() {
	}

	/**
	 * Each element is read on its own, and a null object or a missing element leaves that field at
	 * 0, null or 0.0.
	 */
	public ActiveTypeCoupon(SoapObject obj) {
		if (obj == null) {
			return;
		}
		if (obj.hasProperty("BondType")) {
			Object property = obj.getProperty("BondType");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				String raw = primitive.toString();
				bondType = Integer.parseInt(raw);
			} else if (property != null && property instanceof Number) {
				bondType = (int) property;
			}
		}
		if (obj.hasProperty("BondName")) {
			Object property = obj.getProperty("BondName");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				String raw = primitive.toString();
				if (raw != null) {
					bondName = raw;
				}
			} else if (property != null && property instanceof String) {
				bondName = (String) property;
			}
		}
		if (obj.hasProperty("Coupon")) {
			Object property = obj.getProperty("Coupon");
			// SoapPrimitive text goes through Double.parseDouble, so "4.25" becomes 4.25 and
			// surrounding whitespace is accepted. Unparseable text throws NumberFormatException
			// out of the constructor.
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				String raw = primitive.toString();
				coupon = Double.parseDouble(raw);
			} else if (property != null && property instanceof Number) {
				coupon = (double) property;
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		// Numeric fields come back boxed, and out-of-range indices return null.
		switch (index) {
		case 0:
			return bondType;
		case 1:
			return bondName;
		case 2:
			return coupon;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 3;
	}

	@Override
	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "BondType";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "BondName";
			break;
		case 2:
			info.type = Double.class;
			info.name = "Coupon";
			break;
		default:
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
	public void setInnerText(String text) {
	}
}
