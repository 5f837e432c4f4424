/*
 * Holds one call-back request as eleven public fields and converts it to and from ksoap2's
 * property model. The SoapObject constructor copies each named property that is present, parsing
 * the text of SoapPrimitive values or unboxing values that are already typed, and leaves absent
 * ones at Java defaults. For outbound serialization ksoap2 walks indexes 0 to getPropertyCount()
 * minus one, asking getPropertyInfo for each wire name and type and getProperty for the value, so
 * those three methods must agree on one index order.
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
public class CallLaterRequest implements KvmSerializable {
	/**
	 * Stays 0 when the element is absent or the constructor gets null, so 0 cannot be told apart
	 * from a real id of 0.
	 */
	public int callLaterRequestId;
	public int userId;
	public String clientName;
	/**
	 * Dates and times are kept as the raw text the service sent; nothing here parses or checks
	 * their format.
	 */
	public String dateToCall;
	public String timeToCall;
	public String timeZone;
	public String phone;
	public String email;
	/**
	 * Becomes true only when the incoming text equals "true" in any letter case; "1" or "yes"
	 * leave it false.
	 */
	public boolean isProcessed;
	public String dateRequested;
	public String reportParams;

	public CallLaterRequest() {
	}

	/**
	 * Each block below checks hasProperty first, so an absent element leaves its field at the
	 * default (0, null or false) and the remaining fields are still read.
	 */
	public CallLaterRequest(SoapObject soapObject) {
		// A null message yields an object with every field at its default.
		if (soapObject == null)
			return;
		if (soapObject.hasProperty("callLaterRequestId")) {
			Object obj = soapObject.getProperty("callLaterRequestId");
			// The exact-class test matches SoapPrimitive itself, whose toString gives the element
			// text: "42" becomes 42, while "" or "4.2" makes parseInt throw NumberFormatException
			// out of the constructor.
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				callLaterRequestId = Integer.parseInt(primitive.toString());
			} else if (obj != null && obj instanceof Number) {
				// Covers a value that ksoap2 has already converted to a boxed number instead of
				// leaving it as text.
				callLaterRequestId = (Integer) obj;
			}
		}
		if (soapObject.hasProperty("userId")) {
			Object obj = soapObject.getProperty("userId");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				userId = Integer.parseInt(primitive.toString());
			} else if (obj != null && obj instanceof Number) {
				userId = (Integer) obj;
			}
		}
		// String fields take the primitive's text as it is, with no trimming or validation.
		if (soapObject.hasProperty("clientName")) {
			Object obj = soapObject.getProperty("clientName");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				clientName = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				clientName = (String) obj;
			}
		}
		if (soapObject.hasProperty("dateToCall")) {
			Object obj = soapObject.getProperty("dateToCall");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				dateToCall = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				dateToCall = (String) obj;
			}
		}
		if (soapObject.hasProperty("timeToCall")) {
			Object obj = soapObject.getProperty("timeToCall");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				timeToCall = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				timeToCall = (String) obj;
			}
		}
		if (soapObject.hasProperty("timeZone")) {
			Object obj = soapObject.getProperty("timeZone");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				timeZone = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				timeZone = (String) obj;
			}
		}
		if (soapObject.hasProperty("phone")) {
			Object obj = soapObject.getProperty("phone");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				phone = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				phone = (String) obj;
			}
		}
		if (soapObject.hasProperty("email")) {
			Object obj = soapObject.getProperty("email");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				email = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				email = (String) obj;
			}
		}
		if (soapObject.hasProperty("isProcessed")) {
			Object obj = soapObject.getProperty("isProcessed");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				// parseBoolean never throws, so malformed text silently becomes false instead of
				// failing the constructor.
				isProcessed = Boolean.parseBoolean(primitive.toString());
			} else if (obj != null && obj instanceof Boolean) {
				isProcessed = (Boolean) obj;
			}
		}
		if (soapObject.hasProperty("dateRequested")) {
			Object obj = soapObject.getProperty("dateRequested");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				dateRequested = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				dateRequested = (String) obj;
			}
		}
		if (soapObject.hasProperty("reportParams")) {
			Object obj = soapObject.getProperty("reportParams");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				reportParams = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				reportParams = (String) obj;
			}
		}
	}

	/**
	 * The index fixes the order in which fields are written: 0 is callLaterRequestId and 10 is
	 * reportParams, matching getPropertyInfo case by case. Int and boolean fields come back boxed,
	 * and any other index returns null.
	 */
	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return callLaterRequestId;
		case 1:
			return userId;
		case 2:
			return clientName;
		case 3:
			return dateToCall;
		case 4:
			return timeToCall;
		case 5:
			return timeZone;
		case 6:
			return phone;
		case 7:
			return email;
		case 8:
			return isProcessed;
		case 9:
			return dateRequested;
		case 10:
			return reportParams;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Must equal the number of cases in getProperty and getPropertyInfo; a larger count makes
		// ksoap2 request an index that returns null and leaves its info unnamed.
		return 11;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties,
			PropertyInfo info) {
		// The names set here are the wire element names and are the same strings the constructor
		// reads; the types tell ksoap2 how to encode each value.
		switch (index) {
		case 0:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "callLaterRequestId";
			break;
		case 1:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "userId";
			break;
		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "clientName";
			break;
		case 3:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "dateToCall";
			break;
		case 4:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "timeToCall";
			break;
		case 5:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "timeZone";
			break;
		case 6:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "phone";
			break;
		case 7:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "email";
			break;
		case 8:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "isProcessed";
			break;
		case 9:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "dateRequested";
			break;
		case 10:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "reportParams";
			break;

		// Out-of-range indexes leave info untouched.
		default:
			break;
		}
	}

	/**
	 * Writes by index are ignored, so values arrive only through the SoapObject constructor or
	 * direct field assignment.
	 */
	@Override
	public void setProperty(int index, Object value) {
	}

	@Override
	public String getInnerText() {
		// No inner text is kept; the object is represented only by its child properties.
		return null;
	}

	@Override
	public void setInnerText(String value) {
	}

}
