/*
 * Holds one quote record read from a SOAP response: bond type and name plus eight double values
 * (coupon, price, change, open, close, high, low and prior close). The SoapObject constructor
 * copies each element that is present into its field, accepting either a SoapPrimitive, whose text
 * is parsed, or an already typed value. getProperty, getPropertyInfo and getPropertyCount describe
 * the same ten fields in the same index order, so ksoap2 serialization can write them back by
 * name. The three must be kept in step when fields are added or reordered.
 */
package com.mirevio.ratewatch.webservices;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class AlertData implements KvmSerializable {

	/**
	 * Fields default to 0, null or 0.0 and keep those values for any element the response lacks.
	 */
	public int bondType;
	public String bondName;
	public double coupon;
	public double price;
	public double change;
	public double open;
	public double close;
	public double high;
	public double low;
	public double priorClose;

	public AlertData() {
	}

	/**
	 * Elements are handled one after another in a fixed sequence. A NumberFormatException on one
	 * element, for example a Price of "n/a", stops the constructor and leaves every later field,
	 * Change through PriorClose, at its default.
	 */
	public AlertData(SoapObject obj) {
		if (obj == null) {
			return;
		}
		if (obj.hasProperty("BondType")) {
			Object property = obj.getProperty("BondType");
			// The class must match SoapPrimitive exactly, so a subclass of it skips the text path
			// and falls through to the Number check below.
			if (property != null
					&& property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				String raw = primitive.toString();
				bondType = Integer.parseInt(raw);
			} else if (property != null && property instanceof Number) {
				bondType = (int) property;
			}
		}
		if (obj.hasProperty("BondName")) {
			Object property = obj.getProperty("BondName");
			if (property != null
					&& property.getClass().equals(SoapPrimitive.class)) {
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
			if (property != null
					&& property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				String raw = primitive.toString();
				coupon = Double.parseDouble(raw);
			} else if (property != null && property instanceof Number) {
				coupon = (double) property;
			}
		}
		// Price text such as "101.5" parses to 101.5, and the same parse-or-cast pattern repeats
		// for each double element below.
		if (obj.hasProperty("Price")) {
			Object property = obj.getProperty("Price");
			if (property != null
					&& property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				String raw = primitive.toString();
				price = Double.parseDouble(raw);
			} else if (property != null && property instanceof Number) {
				price = (double) property;
			}
		}
		if (obj.hasProperty("Change")) {
			Object property = obj.getProperty("Change");
			if (property != null
					&& property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				String raw = primitive.toString();
				change = Double.parseDouble(raw);
			} else if (property != null && property instanceof Number) {
				change = (double) property;
			}
		}
		if (obj.hasProperty("Open")) {
			Object property = obj.getProperty("Open");
			if (property != null
					&& property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				String raw = primitive.toString();
				open = Double.parseDouble(raw);
			} else if (property != null && property instanceof Number) {
				open = (double) property;
			}
		}
		if (obj.hasProperty("Close")) {
			Object property = obj.getProperty("Close");
			if (property != null
					&& property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				String raw = primitive.toString();
				close = Double.parseDouble(raw);
			} else if (property != null && property instanceof Number) {
				close = (double) property;
			}
		}
		if (obj.hasProperty("High")) {
			Object property = obj.getProperty("High");
			if (property != null
					&& property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				String raw = primitive.toString();
				high = Double.parseDouble(raw);
			} else if (property != null && property instanceof Number) {
				high = (double) property;
			}
		}
		if (obj.hasProperty("Low")) {
			Object property = obj.getProperty("Low");
			if (property != null
					&& property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				String raw = primitive.toString();
				low = Double.parseDouble(raw);
			} else if (property != null && property instanceof Number) {
				low = (double) property;
			}
		}
		if (obj.hasProperty("PriorClose")) {
			Object property = obj.getProperty("PriorClose");
			if (property != null
					&& property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				String raw = primitive.toString();
				priorClose = Double.parseDouble(raw);
			} else if (property != null && property instanceof Number) {
				priorClose = (double) property;
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		// Indices 0 to 9 follow the order of getPropertyInfo; doubles come back boxed, and any
		// other index returns null.
		switch (index) {
		case 0:
			return bondType;
		case 1:
			return bondName;
		case 2:
			return coupon;
		case 3:
			return price;
		case 4:
			return change;
		case 5:
			return open;
		case 6:
			return close;
		case 7:
			return high;
		case 8:
			return low;
		case 9:
			return priorClose;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Must equal the number of cases handled in getProperty and getPropertyInfo, since
		// serialization asks for indices 0 up to this count minus one.
		return 10;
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
			// The Double class object is set directly as the type for each of the eight double
			// properties.
			info.type = Double.class;
			info.name = "Coupon";
			break;
		case 3:
			info.type = Double.class;
			info.name = "Price";
			break;
		case 4:
			info.type = Double.class;
			info.name = "Change";
			break;
		case 5:
			info.type = Double.class;
			info.name = "Open";
			break;
		case 6:
			info.type = Double.class;
			info.name = "Close";
			break;
		case 7:
			info.type = Double.class;
			info.name = "High";
			break;
		case 8:
			info.type = Double.class;
			info.name = "Low";
			break;
		case 9:
			info.type = Double.class;
			info.name = "PriorClose";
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
