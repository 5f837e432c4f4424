/*
 * Turns a login response, received as a ksoap2 SoapObject, into public fields and lets ksoap2 read
 * those fields back by index. The SoapObject constructor looks up each property by its wire name.
 * It accepts either a SoapPrimitive, whose text is parsed, or a value that is already a Java
 * Boolean, Number or String. A property that is absent, null or of another type leaves its field
 * at the Java default. getProperty, getPropertyInfo and getPropertyCount share one fixed index
 * order from 0 to 13, so adding a field means updating all three together, while setProperty and
 * setInnerText discard what they receive.
 */
package com.mirevio.ratewatch.webservices;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class RateWatchLoginResult implements KvmSerializable {
	public int status;
	public String statusMessage;
	public int lockOutMinutes;
	public int sessionId;
	public int uID;
	public int dnnUserId;
	public boolean hasEdgeLogin;
	public boolean forcePasswordChange;
	public boolean isFreeTrial;
	public int	freeTrialReports;
	public String freeTrialStartDate;
	public int freeTrialPeriod;
	public boolean isApplicationAdmin;
	public String ImageURL;

	/**
	 * Leaves every field at its Java default: 0, false or null.
	 */
	public RateWatchLoginResult()
	{
		super();
	}

	

	/**
	 * Fills fields from the named properties of soapObject; a null argument returns at once,
	 * giving the same all-default object as the no-argument constructor. Each block below is
	 * independent, so one missing property does not affect the others.
	 */
	public RateWatchLoginResult(SoapObject soapObject) {
		if (soapObject == null)
			return;
		if (soapObject.hasProperty("hasEdgeLogin"))
		{
			Object obj = soapObject.getProperty("hasEdgeLogin");
			// The parse branch needs the class to be exactly SoapPrimitive, not a subclass.
			// Boolean.parseBoolean is true only for the text true in any letter case, so "True"
			// gives true while "1" or "yes" give false.
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) obj;
				hasEdgeLogin = Boolean.parseBoolean(j.toString());
			}
			else if (obj!= null && obj instanceof Boolean)
			{
				Boolean j =(Boolean) obj;
				hasEdgeLogin = j;
			}
		}

		if (soapObject.hasProperty("dnnUserId"))
		{
			Object obj = soapObject.getProperty("dnnUserId");
			// Integer.parseInt throws NumberFormatException on text such as "" or "12.5"; the
			// exception leaves the constructor, so no object is produced and the properties after
			// this one are never read.
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) obj;
				dnnUserId = Integer.parseInt(j.toString());
			}
			else if (obj!= null && obj instanceof Number)
			{
				Integer j =(Integer) obj;
				dnnUserId = j;
			}
		}

		// The wire name is "UID" in capitals while the field is uID; getPropertyInfo uses the same
		// "UID" spelling.
		if (soapObject.hasProperty("UID"))
		{
			Object obj = soapObject.getProperty("UID");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) obj;
				uID = Integer.parseInt(j.toString());
			}
			else if (obj!= null && obj instanceof Number)
			{
				Integer j =(Integer) obj;
				uID = j;
			}
		}

		// Status and LockOutMinutes are stored as plain integers; no range or meaning is checked
		// here.
		if (soapObject.hasProperty("Status"))
		{
			Object obj = soapObject.getProperty("Status");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) obj;
				status = Integer.parseInt(j.toString());
			}
			else if (obj!= null && obj instanceof Number)
			{
				Integer j =(Integer) obj;
				status = j;
			}
		}

		if (soapObject.hasProperty("StatusMessage"))
		{
			Object obj = soapObject.getProperty("StatusMessage");
			// The message is taken from the primitive's text as is, with no trimming or case
			// change.
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) obj;
				statusMessage = j.toString();
			}
			else if (obj!= null && obj instanceof String)
			{
				String j =(String) obj;
				statusMessage = j;
			}
		}

		if (soapObject.hasProperty("LockOutMinutes"))
		{
			Object obj = soapObject.getProperty("LockOutMinutes");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) obj;
				lockOutMinutes = Integer.parseInt(j.toString());
			}
			else if (obj!= null && obj instanceof Number)
			{
				Integer j =(Integer) obj;
				lockOutMinutes = j;
			}
		}

		if (soapObject.hasProperty("SessionId"))
		{
			Object obj = soapObject.getProperty("SessionId");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) obj;
				sessionId = Integer.parseInt(j.toString());
			}
			else if (obj!= null && obj instanceof Number)
			{
				Integer j =(Integer) obj;
				sessionId = j;
			}
		}
		
		if (soapObject.hasProperty("ForcePasswordChange"))
		{
			Object obj = soapObject.getProperty("ForcePasswordChange");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) obj;
				forcePasswordChange = Boolean.parseBoolean(j.toString());
			}
			else if (obj!= null && obj instanceof Boolean)
			{
				Boolean j =(Boolean) obj;
				forcePasswordChange = j;
			}
		}
		
		if (soapObject.hasProperty("IsFreeTrial"))
		{
			Object obj = soapObject.getProperty("IsFreeTrial");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) obj;
				isFreeTrial = Boolean.parseBoolean(j.toString());
			}
			else if (obj!= null && obj instanceof Boolean)
			{
				Boolean j =(Boolean) obj;
				isFreeTrial = j;
			}
		}
		
		if (soapObject.hasProperty("FreeTrialReports"))
		{
			Object obj = soapObject.getProperty("FreeTrialReports");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) obj;
				freeTrialReports = Integer.parseInt(j.toString());
			}
			else if (obj!= null && obj instanceof Number)
			{
				Integer j =(Integer) obj;
				freeTrialReports = j;
			}
		}
		
		// The start date is kept as the raw text received; no date parsing or validation happens.
		if (soapObject.hasProperty("FreeTrialStartDate"))
		{
			Object obj = soapObject.getProperty("FreeTrialStartDate");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) obj;
				freeTrialStartDate = j.toString();
			}
			else if (obj!= null && obj instanceof String)
			{
				String j =(String) obj;
				freeTrialStartDate = j;
			}
		}
		
		if (soapObject.hasProperty("FreeTrialPeriod"))
		{
			Object obj = soapObject.getProperty("FreeTrialPeriod");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) obj;
				freeTrialPeriod = Integer.parseInt(j.toString());
			}
			else if (obj!= null && obj instanceof Number)
			{
				Integer j =(Integer) obj;
				freeTrialPeriod = j;
			}
		}
		
		// Keys are matched as spelled here, including the lower-case start of isApplicationAdmin
		// next to the capitalised IsFreeTrial, so each must match the service's spelling exactly.
		if (soapObject.hasProperty("isApplicationAdmin"))
		{
			Object obj = soapObject.getProperty("isApplicationAdmin");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) obj;
				isApplicationAdmin = Boolean.parseBoolean(j.toString());
			}
			else if (obj!= null && obj instanceof Boolean)
			{
				Boolean j =(Boolean) obj;
				isApplicationAdmin = j;
			}
		}
		
		if (soapObject.hasProperty("ImageURL"))
		{
			Object obj = soapObject.getProperty("ImageURL");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) obj;
				ImageURL = j.toString();
			}
			else if (obj!= null && obj instanceof String)
			{
				String j =(String) obj;
				ImageURL = j;
			}
		}

	}


	/**
	 * Returns the field for index 0 to 13 boxed by autoboxing, for example index 3 gives status as
	 * an Integer; any other index returns null. The order must match getPropertyInfo.
	 */
	@Override
	public Object getProperty(int index) {
		switch(index){
		case 0:
			return hasEdgeLogin;
		case 1:
			return dnnUserId;
		case 2:
			return uID;
		case 3:
			return status;
		case 4:
			return statusMessage;
		case 5:
			return lockOutMinutes;
		case 6:
			return sessionId;
		case 7:
			return forcePasswordChange;
		case 8:
			return isFreeTrial;
		case 9:
			return freeTrialReports;
		case 10:
			return freeTrialStartDate;
		case 11:
			return freeTrialPeriod;
		case 12:
			return isApplicationAdmin;
		case 13:
			return ImageURL;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Must equal the number of indexes handled by getProperty and getPropertyInfo, since
		// callers walk indexes from 0 up to this count.
		return 14;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch(index){
		
		case 0:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "hasEdgeLogin";
			break;
        case 1:
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "dnnUserId";
            break;
		case 2:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "UID";
			break;
		case 3:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "Status";
			break;
		case 4:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "StatusMessage";
			break;
		case 5:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "LockOutMinutes";
			break;
		case 6:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "SessionId";
			break;
		case 7:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "ForcePasswordChange";
			break;
		case 8:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "IsFreeTrial";
			break;
		case 9:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "FreeTrialReports";
			break;
		case 10:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "FreeTrialStartDate";
			break;
		case 11:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "FreeTrialPeriod";
			break;
		case 12:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "isApplicationAdmin";
			break;
		case 13:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ImageURL";
			break;
		default:
			break;
		}

	}

	/**
	 * Ignores the value, so fields change only through the SoapObject constructor or by direct
	 * assignment.
	 */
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
