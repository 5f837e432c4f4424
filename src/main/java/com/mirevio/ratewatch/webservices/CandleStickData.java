/*
 * Holds one candlestick point: a date, an integer type, a coupon, maximum, minimum, open and close
 * bids kept as text, the same four as doubles, and a bond name. Wire names begin with a capital
 * letter, such as "MbsDate", while the Java fields begin in lower case, so the strings in the
 * constructor and getPropertyInfo, not the field names, must match the service. The constructor
 * parses SoapPrimitive text into int or double per field, and getProperty, getPropertyInfo and
 * getPropertyCount share one index order, 0 to 11, for serialization.
 */
package com.mirevio.ratewatch.webservices;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/// <summary>
/// Data contract exchanged with the Rate Watch web service,
/// serialized through ksoap2.
/// </summary>
public class CandleStickData implements KvmSerializable {
	public String mbsDate;
	public int mbsType;
	public double mbsCoupon;
	/**
	 * The four bid fields stay as the service's text and are never converted, while the four value
	 * fields below are parsed to double; the two sets are filled independently and nothing here
	 * checks that they agree.
	 */
	public String mbsMaxBid;	
	public String mbsMinBid;
	public String mbsOpenBid;
	public String mbsCloseBid;
	/**
	 * Parsed with Double.parseDouble, so "101.25" gives 101.25; an absent element leaves 0.0,
	 * which cannot be told apart from a real zero.
	 */
	public double mbsMaxValue;
	public double mbsMinValue;
	public double mbsOpenValue;
	public double mbsCloseValue;	
	public String mbsBondName;

	public CandleStickData() {
	}

	/**
	 * Each property is read only if present, so a partial response still yields an object with the
	 * missing fields at 0, 0.0 or null.
	 */
	public CandleStickData(SoapObject soapObject) {
		// A null message yields all defaults.
		if (soapObject == null)
			return;
		// Lookups use the capitalized wire names; a camel-case name such as "mbsDate" would match
		// nothing and leave the field null.
		if (soapObject.hasProperty("MbsDate")) {
			Object obj = soapObject.getProperty("MbsDate");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				mbsDate = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				mbsDate = (String) obj;
			}
		}
		if (soapObject.hasProperty("MbsType")) {
			Object obj = soapObject.getProperty("MbsType");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				// Whole-number text only: "3" gives 3, while "3.0" or "" throws
				// NumberFormatException out of the constructor.
				mbsType = Integer.parseInt(primitive.toString());
			} else if (obj != null && obj instanceof Number) {
				mbsType = (Integer) obj;
			}
		}
		if (soapObject.hasProperty("MbsCoupon")) {
			Object obj = soapObject.getProperty("MbsCoupon");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				// Double.parseDouble accepts forms such as "4.5", "4.5E0" and text with
				// surrounding whitespace, but throws NumberFormatException on "" or "4,5".
				mbsCoupon = Double.parseDouble(primitive.toString());
			} else if (obj != null && obj instanceof Number) {
				// Covers a value that ksoap2 already delivered as a boxed number.
				mbsCoupon = (Double) obj;
			}
		}
		if (soapObject.hasProperty("MbsMaxBid")) {
			Object obj = soapObject.getProperty("MbsMaxBid");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				// Bid text is copied exactly as sent, with no trimming or numeric check.
				mbsMaxBid = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				mbsMaxBid = (String) obj;
			}
		}
		if (soapObject.hasProperty("MbsMinBid")) {
			Object obj = soapObject.getProperty("MbsMinBid");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				mbsMinBid = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				mbsMinBid = (String) obj;
			}
		}
		if (soapObject.hasProperty("MbsOpenBid")) {
			Object obj = soapObject.getProperty("MbsOpenBid");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				mbsOpenBid = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				mbsOpenBid = (String) obj;
			}
		}
		if (soapObject.hasProperty("MbsCloseBid")) {
			Object obj = soapObject.getProperty("MbsCloseBid");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				mbsCloseBid = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				mbsCloseBid = (String) obj;
			}
		}
		if (soapObject.hasProperty("MbsMaxValue")) {
			Object obj = soapObject.getProperty("MbsMaxValue");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				mbsMaxValue = Double.parseDouble(primitive.toString());
			} else if (obj != null && obj instanceof Number) {
				mbsMaxValue = (Double) obj;
			}
		}
		if (soapObject.hasProperty("MbsMinValue")) {
			Object obj = soapObject.getProperty("MbsMinValue");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				mbsMinValue = Double.parseDouble(primitive.toString());
			} else if (obj != null && obj instanceof Number) {
				mbsMinValue = (Double) obj;
			}
		}
		if (soapObject.hasProperty("MbsOpenValue")) {
			Object obj = soapObject.getProperty("MbsOpenValue");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				mbsOpenValue = Double.parseDouble(primitive.toString());
			} else if (obj != null && obj instanceof Number) {
				mbsOpenValue = (Double) obj;
			}
		}
		if (soapObject.hasProperty("MbsCloseValue")) {
			Object obj = soapObject.getProperty("MbsCloseValue");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				mbsCloseValue = Double.parseDouble(primitive.toString());
			} else if (obj != null && obj instanceof Number) {
				mbsCloseValue = (Double) obj;
			}
		}
		if (soapObject.hasProperty("MbsBondName")) {
			Object obj = soapObject.getProperty("MbsBondName");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				mbsBondName = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				mbsBondName = (String) obj;
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		// Indexes follow the field declaration order, with 0 for mbsDate and 11 for mbsBondName;
		// unknown indexes return null.
		switch (index) {
		case 0:
			return mbsDate;
		case 1:
			return mbsType;
		case 2:
			// Primitive fields come back boxed, so doubles reach ksoap2 as Double objects.
			return mbsCoupon;
		case 3:
			return mbsMaxBid;
		case 4:
			return mbsMinBid;
		case 5:
			return mbsOpenBid;
		case 6:
			return mbsCloseBid;
		case 7:
			return mbsMaxValue;
		case 8:
			return mbsMinValue;
		case 9:
			return mbsOpenValue;
		case 10:
			return mbsCloseValue;			
		case 11:
			return mbsBondName;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Must equal the twelve cases in both switches; changing one without the others breaks the
		// pairing of names and values during serialization.
		return 12;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties,
			PropertyInfo info) {
		// Names here repeat the capitalized strings used by the constructor, so a round trip keeps
		// each value in the same field.
		switch (index) {
		case 0:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "MbsDate";
			break;
		case 1:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "MbsType";
			break;
		case 2:
			// The double fields name Double.class directly as their type, while the string and int
			// fields use PropertyInfo constants.
			info.type = Double.class;
			info.name = "MbsCoupon";
			break;
		case 3:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "MbsMaxBid";
			break;
		case 4:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "MbsMinBid";
			break;
		case 5:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "MbsOpenBid";
			break;
		case 6:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "MbsCloseBid";
			break;	
		case 7:
			info.type = Double.class;
			info.name = "MbsMaxValue";
			break;
		case 8:
			info.type = Double.class;
			info.name = "MbsMinValue";
			break;
		case 9:
			info.type = Double.class;
			info.name = "MbsOpenValue";
			break;
		case 10:
			info.type = Double.class;
			info.name = "MbsCloseValue";
			break;			
		case 11:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "MbsBondName";
			break;			

		// Out-of-range indexes leave info untouched.
		default:
			break;
		}
	}

	/**
	 * Writes by index are ignored; values come in only through the SoapObject constructor or
	 * direct field assignment.
	 */
	@Override
	public void setProperty(int index, Object value) {
	}

	@Override
	public String getInnerText() {
		// No inner text is kept; all data lives in the named properties.
		return null;
	}

	@Override
	public void setInnerText(String value) {
	}

}
