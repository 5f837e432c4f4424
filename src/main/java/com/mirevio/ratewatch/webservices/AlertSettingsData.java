/*
 * Carries a user's alert settings as read from a SOAP response: a user id, four phone strings,
 * five further integer settings, four boolean switches and a created-date string, fifteen fields
 * in all. The constructor converts each present element, either parsing SoapPrimitive text or
 * taking an already typed value. getProperty, getPropertyInfo and getPropertyCount expose the same
 * fifteen fields back to ksoap2 serialization under the same element names and index order. Those
 * index positions are shared by the three methods, so a field added or moved must change in all of
 * them at once.
 */
package com.mirevio.ratewatch.webservices;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class AlertSettingsData implements KvmSerializable {

	/**
	 * Defaults of 0, null and false stay in place for any element the response omits or sends in
	 * an unrecognised form.
	 */
	public int userID;
	public String cellAreaCode;
	public String cellPrefix;
	public String cellSuffix;
	/**
	 * cellPhone is read from its own CellPhone element and is not built here from the area code,
	 * prefix and suffix fields.
	 */
	public String cellPhone;
	public int sMSProviderID;
	public int scheduleTypeID;
	public int schedule;
	public int upAlertValue;
	public int downAlertValue;
	public boolean emailEnabled;
	public boolean sMSEnabled;
	public boolean repricingEnabled;
	public boolean commentaryEnabled;
	public String createdDate;

	public AlertSettingsData() {
	}

	/**
	 * A null object returns at once with every field at its default. Otherwise elements are read
	 * in field order, and a parse failure on one aborts the rest.
	 */
	public AlertSettingsData(SoapObject obj) {
		if (obj == null) {
			return;
		}
		if (obj.hasProperty("UserID")) {
			Object property = obj.getProperty("UserID");
			if (property != null
					&& property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				String raw = primitive.toString();
				// Integer.parseInt accepts only an optional sign and digits, so "42" gives 42,
				// while "42.0", " 42" or an empty string throws NumberFormatException.
				userID = Integer.parseInt(raw);
			} else if (property != null && property instanceof Number) {
				userID = (int) property;
			}
		}
		// The four string elements are read the same way: from SoapPrimitive text, or from an
		// object that is already a String. Anything else leaves the field null.
		if (obj.hasProperty("CellAreaCode")) {
			Object property = obj.getProperty("CellAreaCode");
			if (property != null
					&& property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				String raw = primitive.toString();
				// The null check keeps cellAreaCode null, rather than overwriting it, if the
				// primitive yields no text.
				if (raw != null) {
					cellAreaCode = raw;
				}
			} else if (property != null && property instanceof String) {
				cellAreaCode = (String) property;
			}
		}
		if (obj.hasProperty("CellPrefix")) {
			Object property = obj.getProperty("CellPrefix");
			if (property != null
					&& property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				String raw = primitive.toString();
				if (raw != null) {
					cellPrefix = raw;
				}
			} else if (property != null && property instanceof String) {
				cellPrefix = (String) property;
			}
		}
		if (obj.hasProperty("CellSuffix")) {
			Object property = obj.getProperty("CellSuffix");
			if (property != null
					&& property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				String raw = primitive.toString();
				if (raw != null) {
					cellSuffix = raw;
				}
			} else if (property != null && property instanceof String) {
				cellSuffix = (String) property;
			}
		}
		if (obj.hasProperty("CellPhone")) {
			Object property = obj.getProperty("CellPhone");
			if (property != null
					&& property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				String raw = primitive.toString();
				if (raw != null) {
					cellPhone = raw;
				}
			} else if (property != null && property instanceof String) {
				cellPhone = (String) property;
			}
		}
		// Each integer element below follows the same rule as UserID: SoapPrimitive text goes
		// through parseInt, or a typed Number is taken directly.
		if (obj.hasProperty("SMSProviderID")) {
			Object property = obj.getProperty("SMSProviderID");
			if (property != null
					&& property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				String raw = primitive.toString();
				sMSProviderID = Integer.parseInt(raw);
			} else if (property != null && property instanceof Number) {
				sMSProviderID = (int) property;
			}
		}
		if (obj.hasProperty("ScheduleTypeID")) {
			Object property = obj.getProperty("ScheduleTypeID");
			if (property != null
					&& property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				String raw = primitive.toString();
				scheduleTypeID = Integer.parseInt(raw);
			} else if (property != null && property instanceof Number) {
				scheduleTypeID = (int) property;
			}
		}
		if (obj.hasProperty("Schedule")) {
			Object property = obj.getProperty("Schedule");
			if (property != null
					&& property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				String raw = primitive.toString();
				schedule = Integer.parseInt(raw);
			} else if (property != null && property instanceof Number) {
				schedule = (int) property;
			}
		}
		// UpAlertValue and DownAlertValue are held as int, so text such as "0.25" cannot be read
		// and throws rather than being truncated.
		if (obj.hasProperty("UpAlertValue")) {
			Object property = obj.getProperty("UpAlertValue");
			if (property != null
					&& property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				String raw = primitive.toString();
				upAlertValue = Integer.parseInt(raw);
			} else if (property != null && property instanceof Number) {
				upAlertValue = (int) property;
			}
		}
		if (obj.hasProperty("DownAlertValue")) {
			Object property = obj.getProperty("DownAlertValue");
			if (property != null
					&& property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				String raw = primitive.toString();
				downAlertValue = Integer.parseInt(raw);
			} else if (property != null && property instanceof Number) {
				downAlertValue = (int) property;
			}
		}
		if (obj.hasProperty("EmailEnabled")) {
			Object property = obj.getProperty("EmailEnabled");
			if (property != null
					&& property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				String raw = primitive.toString();
				if (raw != null) {
					// Boolean.parseBoolean never throws: "true" in any letter case gives true, and
					// every other text, including "1" or an empty string, gives false.
					emailEnabled = Boolean.parseBoolean(raw);
				}
			} else if (property != null && property instanceof Boolean) {
				emailEnabled = (boolean) property;
			}
		}
		if (obj.hasProperty("SMSEnabled")) {
			Object property = obj.getProperty("SMSEnabled");
			if (property != null
					&& property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				String raw = primitive.toString();
				if (raw != null) {
					sMSEnabled = Boolean.parseBoolean(raw);
				}
			} else if (property != null && property instanceof Boolean) {
				sMSEnabled = (boolean) property;
			}
		}
		if (obj.hasProperty("RepricingEnabled")) {
			Object property = obj.getProperty("RepricingEnabled");
			if (property != null
					&& property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				String raw = primitive.toString();
				if (raw != null) {
					repricingEnabled = Boolean.parseBoolean(raw);
				}
			} else if (property != null && property instanceof Boolean) {
				repricingEnabled = (boolean) property;
			}
		}
		if (obj.hasProperty("CommentaryEnabled")) {
			Object property = obj.getProperty("CommentaryEnabled");
			if (property != null
					&& property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				String raw = primitive.toString();
				if (raw != null) {
					commentaryEnabled = Boolean.parseBoolean(raw);
				}
			} else if (property != null && property instanceof Boolean) {
				commentaryEnabled = (boolean) property;
			}
		}
		// CreatedDate is kept as the raw text sent, with no date parsing, so its format is
		// whatever the response carries.
		if (obj.hasProperty("CreatedDate")) {
			Object property = obj.getProperty("CreatedDate");
			if (property != null
					&& property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				String raw = primitive.toString();
				if (raw != null) {
					createdDate = raw;
				}
			} else if (property != null && property instanceof String) {
				createdDate = (String) property;
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		// Indices 0 to 14 mirror getPropertyInfo. Ints and booleans come back boxed, and any index
		// outside that range returns null.
		switch (index) {
		case 0:
			return userID;
		case 1:
			return cellAreaCode;
		case 2:
			return cellPrefix;
		case 3:
			return cellSuffix;
		case 4:
			return cellPhone;
		case 5:
			return sMSProviderID;
		case 6:
			return scheduleTypeID;
		case 7:
			return schedule;
		case 8:
			return upAlertValue;
		case 9:
			return downAlertValue;
		case 10:
			return emailEnabled;
		case 11:
			return sMSEnabled;
		case 12:
			return repricingEnabled;
		case 13:
			return commentaryEnabled;
		case 14:
			return createdDate;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Must match the fifteen cases in getProperty and getPropertyInfo, because serialization
		// requests indices 0 through 14 from this count.
		return 15;
	}

	@Override
	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			// UserID is declared as an integer, matching how the constructor parses it.
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "UserID";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			// Each of the four phone strings keeps its own index, 1 to 4, here and in getProperty.
			info.name = "CellAreaCode";
			break;
		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "CellPrefix";
			break;
		case 3:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "CellSuffix";
			break;
		case 4:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "CellPhone";
			break;
		case 5:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "SMSProviderID";
			break;
		case 6:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "ScheduleTypeID";
			break;
		case 7:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "Schedule";
			break;
		case 8:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "UpAlertValue";
			break;
		case 9:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "DownAlertValue";
			break;
		case 10:
			// The four switches at indices 10 to 13 are declared as booleans and are written back
			// from the unboxed Boolean values.
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "EmailEnabled";
			break;
		case 11:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "SMSEnabled";
			break;
		case 12:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "RepricingEnabled";
			break;
		case 13:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "CommentaryEnabled";
			break;
		case 14:
			// CreatedDate is declared as a string, so it is written back as plain text.
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "CreatedDate";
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
