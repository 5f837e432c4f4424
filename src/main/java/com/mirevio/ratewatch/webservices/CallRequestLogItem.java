/*
 * Holds one call-log entry: call type, date, duration, a connected flag, customer name and phone,
 * and the same scheduling fields as a call-back request, as twelve public fields. The SoapObject
 * constructor fills each field by name from the response, parsing SoapPrimitive text into int or
 * boolean where needed and leaving missing elements at defaults. For serialization ksoap2 pairs
 * getPropertyInfo's name and type with getProperty's value for indexes 0 to 11, so both switches
 * and getPropertyCount must stay in step.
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
public class CallRequestLogItem implements KvmSerializable {
	public String callType;
	public String callDate;
	/**
	 * Stays 0 when the element is missing, which looks the same as a zero-length call.
	 */
	public int callDuration;
	/**
	 * False both when the service sends false and when the element is missing or holds anything
	 * other than "true" in any case.
	 */
	public boolean connected;
	public String customerName;
	public String customerPhone;
	public int userId;
	public String dateToCall;
	public String timeToCall;
	public String timeZone;
	public String email;
	/**
	 * Free-form text copied as sent and never parsed here.
	 */
	public String reportParams;	

	public CallRequestLogItem() {
	}

	/**
	 * Properties are looked up by name, so element order in the response does not matter and extra
	 * elements are ignored.
	 */
	public CallRequestLogItem(SoapObject soapObject) {
		// A null message leaves every field at its default.
		if (soapObject == null)
			return;
		if (soapObject.hasProperty("callType")) {
			Object obj = soapObject.getProperty("callType");
			// Only an object whose class is exactly SoapPrimitive takes this branch; its toString
			// is the element text.
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				callType = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				callType = (String) obj;
			}
		}
		if (soapObject.hasProperty("callDate")) {
			Object obj = soapObject.getProperty("callDate");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				callDate = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				callDate = (String) obj;
			}
		}
		if (soapObject.hasProperty("callDuration")) {
			Object obj = soapObject.getProperty("callDuration");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				// For example "125" gives 125, while "12.5" or "" makes parseInt throw
				// NumberFormatException, which escapes the constructor so no item is built.
				callDuration = Integer.parseInt(primitive.toString());
			} else if (obj != null && obj instanceof Number) {
				callDuration = (Integer) obj;
			}
		}
		if (soapObject.hasProperty("connected")) {
			Object obj = soapObject.getProperty("connected");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				// parseBoolean accepts "true" in any case as true and maps every other text to
				// false without throwing.
				connected = Boolean.parseBoolean(primitive.toString());
			} else if (obj != null && obj instanceof Boolean) {
				// Covers a value that ksoap2 already delivered as a Boolean.
				connected = (Boolean) obj;
			}
		}
		if (soapObject.hasProperty("customerName")) {
			Object obj = soapObject.getProperty("customerName");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				customerName = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				customerName = (String) obj;
			}
		}
		if (soapObject.hasProperty("customerPhone")) {
			Object obj = soapObject.getProperty("customerPhone");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				customerPhone = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				customerPhone = (String) obj;
			}
		}
		// userId sits after the customer fields here but is still found by its name, whatever its
		// position in the message.
		if (soapObject.hasProperty("userId")) {
			Object obj = soapObject.getProperty("userId");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				userId = Integer.parseInt(primitive.toString());
			} else if (obj != null && obj instanceof Number) {
				userId = (Integer) obj;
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
		if (soapObject.hasProperty("email")) {
			Object obj = soapObject.getProperty("email");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				email = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				email = (String) obj;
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

	@Override
	public Object getProperty(int index) {
		// Cases follow the field declaration order: 0 is callType and 11 is reportParams; int and
		// boolean values come back boxed and unknown indexes give null.
		switch (index) {
		case 0:
			return callType;
		case 1:
			return callDate;
		case 2:
			return callDuration;
		case 3:
			return connected;
		case 4:
			return customerName;
		case 5:
			return customerPhone;
		case 6:
			// userId is index 6 in this contract, unlike index 1 in CallLaterRequest; the order on
			// the wire follows these indexes, not the field name.
			return userId;
		case 7:
			return dateToCall;
		case 8:
			return timeToCall;
		case 9:
			return timeZone;
		case 10:
			return email;
		case 11:
			return reportParams;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Must match the twelve cases in getProperty and getPropertyInfo, or ksoap2 will ask for
		// an index with no name or value.
		return 12;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties,
			PropertyInfo info) {
		// Each name set here must equal the string the constructor reads for that field, so data
		// that is serialized and then read back lands in the same fields.
		switch (index) {
		case 0:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "callType";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "callDate";
			break;
		case 2:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "callDuration";
			break;
		case 3:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "connected";
			break;
		case 4:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "customerName";
			break;
		case 5:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "customerPhone";
			break;
		case 6:
			// Declared as an integer so ksoap2 writes it as a number, matching the parseInt on the
			// way in.
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "userId";
			break;	
		case 7:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "dateToCall";
			break;
		case 8:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "timeToCall";
			break;
		case 9:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "timeZone";
			break;
		case 10:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "email";
			break;
		case 11:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "reportParams";
			break;			

		// Out-of-range indexes leave info unchanged.
		default:
			break;
		}
	}

	/**
	 * Writes by index are discarded; the SoapObject constructor is the only inbound path.
	 */
	@Override
	public void setProperty(int index, Object value) {
	}

	@Override
	public String getInnerText() {
		// No inner text is kept; content lives only in the named properties.
		return null;
	}

	@Override
	public void setInnerText(String value) {
	}

}
