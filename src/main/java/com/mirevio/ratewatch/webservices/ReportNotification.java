/*
 * Holds one notification record read from a SOAP response as twenty public fields of int, boolean
 * or String type. The SoapObject constructor copies each named property into its field. It parses
 * a SoapPrimitive's text or takes an already-typed Boolean, Number or String. When the property is
 * absent, null or of another type, the field stays at its Java default. getProperty,
 * getPropertyInfo and getPropertyCount expose the same twenty fields to ksoap2 in one fixed index
 * order, 0 to 19, which all three must keep in step; setProperty and setInnerText discard what
 * they receive.
 */
package com.mirevio.ratewatch.webservices;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ReportNotification implements KvmSerializable {
	public int userId;
	public String firstName;
	public String lastName;
	public String email;
	public String homePhone;
	public String workPhone;
	public String mobilePhone;
	public int reportTrackingId;
	public int analysisId;
	public int analysisType;
	public int reportType;
	public String viewDate;
	public String closeDate;
	public String userEmail;
	public boolean alertReady;
	public boolean alertShown;
	public int alertMinutes;
	public int alertSeconds;
	public int contactId;
	public String shortUrl;
	

	/**
	 * Produces a record with every int 0, every boolean false and every String null.
	 */
	public ReportNotification()
	{
		super();
	}
	
	
	/**
	 * Copies properties by exact name from soapObject; null input returns at once with the
	 * all-default record. The blocks run in index order but do not depend on each other.
	 */
	public ReportNotification(SoapObject soapObject) {
		
			if (soapObject == null)
				return;
			if (soapObject.hasProperty("userId"))
			{
				Object obj = soapObject.getProperty("userId");
				// Only an object whose class is exactly SoapPrimitive takes this branch. Its text
				// goes through Integer.parseInt, so "42" gives 42, while "" or "4.2" throws
				// NumberFormatException out of the constructor and no record is built.
				if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					userId = Integer.parseInt(j.toString());
				}
				else if (obj!= null && obj instanceof Number)
				{
					Integer j =(Integer) obj;
					userId = j;
				}
			}
			if (soapObject.hasProperty("firstName"))
			{
				Object obj = soapObject.getProperty("firstName");
				// Text fields keep the primitive's toString output as is; a SoapPrimitive holding
				// "abc" gives firstName "abc" with no trimming or case change.
				if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					firstName = j.toString();
				}
				else if (obj!= null && obj instanceof String)
				{
					String j =(String) obj;
					firstName = j;
				}
			}
			if (soapObject.hasProperty("lastName"))
			{
				Object obj = soapObject.getProperty("lastName");
				if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					lastName = j.toString();
				}
				else if (obj!= null && obj instanceof String)
				{
					String j =(String) obj;
					lastName = j;
				}
			}
			// email and userEmail are read from two distinct keys and stored separately; neither
			// is checked for format.
			if (soapObject.hasProperty("email"))
			{
				Object obj = soapObject.getProperty("email");
				if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					email = j.toString();
				}
				else if (obj!= null && obj instanceof String)
				{
					String j =(String) obj;
					email = j;
				}
			}
			if (soapObject.hasProperty("homePhone"))
			{
				Object obj = soapObject.getProperty("homePhone");
				if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					homePhone = j.toString();
				}
				else if (obj!= null && obj instanceof String)
				{
					String j =(String) obj;
					homePhone = j;
				}
			}
			// Phone numbers are kept as strings, so leading zeros and punctuation survive exactly
			// as received.
			if (soapObject.hasProperty("workPhone"))
			{
				Object obj = soapObject.getProperty("workPhone");
				if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					workPhone = j.toString();
				}
				else if (obj!= null && obj instanceof String)
				{
					String j =(String) obj;
					workPhone = j;
				}
			}
			if (soapObject.hasProperty("mobilePhone"))
			{
				Object obj = soapObject.getProperty("mobilePhone");
				if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					mobilePhone = j.toString();
				}
				else if (obj!= null && obj instanceof String)
				{
					String j =(String) obj;
					mobilePhone = j;
				}
			}
			// This and the identifier and type fields that follow are plain ints stored without
			// any range check.
			if (soapObject.hasProperty("reportTrackingId"))
			{
				Object obj = soapObject.getProperty("reportTrackingId");
				if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					reportTrackingId = Integer.parseInt(j.toString());
				}
				else if (obj!= null && obj instanceof Number)
				{
					Integer j =(Integer) obj;
					reportTrackingId = j;
				}
			}
			if (soapObject.hasProperty("analysisId"))
			{
				Object obj = soapObject.getProperty("analysisId");
				if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					analysisId = Integer.parseInt(j.toString());
				}
				else if (obj!= null && obj instanceof Number)
				{
					Integer j =(Integer) obj;
					analysisId = j;
				}
			}
			if (soapObject.hasProperty("analysisType"))
			{
				Object obj = soapObject.getProperty("analysisType");
				if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					analysisType = Integer.parseInt(j.toString());
				}
				else if (obj!= null && obj instanceof Number)
				{
					Integer j =(Integer) obj;
					analysisType = j;
				}
			}
			if (soapObject.hasProperty("reportType"))
			{
				Object obj = soapObject.getProperty("reportType");
				if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					reportType = Integer.parseInt(j.toString());
				}
				else if (obj!= null && obj instanceof Number)
				{
					Integer j =(Integer) obj;
					reportType = j;
				}
			}
			// Dates arrive and stay as text; nothing here parses them, so comparing or formatting
			// them is left to the caller.
			if (soapObject.hasProperty("viewDate"))
			{
				Object obj = soapObject.getProperty("viewDate");
				if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					viewDate = j.toString();
				}
				else if (obj!= null && obj instanceof String)
				{
					String j =(String) obj;
					viewDate = j;
				}
			}
			if (soapObject.hasProperty("closeDate"))
			{
				Object obj = soapObject.getProperty("closeDate");
				if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					closeDate = j.toString();
				}
				else if (obj!= null && obj instanceof String)
				{
					String j =(String) obj;
					closeDate = j;
				}
			}
			if (soapObject.hasProperty("userEmail"))
			{
				Object obj = soapObject.getProperty("userEmail");
				if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					userEmail = j.toString();
				}
				else if (obj!= null && obj instanceof String)
				{
					String j =(String) obj;
					userEmail = j;
				}
			}
			if (soapObject.hasProperty("alertReady"))
			{
				Object obj = soapObject.getProperty("alertReady");
				// Boolean.parseBoolean maps "true" in any letter case to true and everything else,
				// including "1", to false.
				if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					alertReady = Boolean.parseBoolean(j.toString());
				}
				else if (obj!= null && obj instanceof Boolean)
				{
					Boolean j =(Boolean) obj;
					alertReady = j;
				}
			}
			if (soapObject.hasProperty("alertShown"))
			{
				Object obj = soapObject.getProperty("alertShown");
				if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					alertShown = Boolean.parseBoolean(j.toString());
				}
				else if (obj!= null && obj instanceof Boolean)
				{
					Boolean j =(Boolean) obj;
					alertShown = j;
				}
			}
			// alertMinutes and alertSeconds are read as separate ints; nothing here combines them
			// or keeps seconds below 60.
			if (soapObject.hasProperty("alertMinutes"))
			{
				Object obj = soapObject.getProperty("alertMinutes");
				if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					alertMinutes = Integer.parseInt(j.toString());
				}
				else if (obj!= null && obj instanceof Number)
				{
					Integer j =(Integer) obj;
					alertMinutes = j;
				}
			}
			if (soapObject.hasProperty("alertSeconds"))
			{
				Object obj = soapObject.getProperty("alertSeconds");
				if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					alertSeconds = Integer.parseInt(j.toString());
				}
				else if (obj!= null && obj instanceof Number)
				{
					Integer j =(Integer) obj;
					alertSeconds = j;
				}
			}
			if (soapObject.hasProperty("contactId"))
			{
				Object obj = soapObject.getProperty("contactId");
				if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					contactId = Integer.parseInt(j.toString());
				}
				else if (obj!= null && obj instanceof Number)
				{
					Integer j =(Integer) obj;
					contactId = j;
				}
			}
			// Last property read; when shortUrl is absent the field stays null.
			if (soapObject.hasProperty("shortUrl"))
			{
				Object obj = soapObject.getProperty("shortUrl");
				if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					shortUrl = j.toString();
				}
				else if (obj!= null && obj instanceof String)
				{
					String j =(String) obj;
					shortUrl = j;
				}
			}
				
		
	}
	

	/**
	 * Maps index 0 to 19 to a field in the same order as getPropertyInfo, boxing ints and
	 * booleans; for example index 14 yields alertReady as a Boolean. Any other index yields null.
	 */
	@Override
	public Object getProperty(int index) {
		switch(index){
		case 0:
			return userId;
		case 1:
			return firstName;
		case 2:
			return lastName;
		case 3:
			return email;
		case 4:
			return homePhone;
		case 5:
			return workPhone;
		case 6:
			return mobilePhone;
		case 7:
			return reportTrackingId;
		case 8:
			return analysisId;
		case 9:
			return analysisType;
		case 10:
			return reportType;
		case 11:
			return viewDate;
		case 12:
			return closeDate;
		case 13:
			return userEmail;
		case 14:
			return alertReady;
		case 15:
			return alertShown;
		case 16:
			return alertMinutes;
		case 17:
			return alertSeconds;
		case 18:
			return contactId;
		case 19:
			return shortUrl;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Twenty, matching the cases in getProperty and getPropertyInfo; changing the field set
		// needs all three updated together.
		return 20;
	}

	/**
	 * Writes the wire name and ksoap2 type for each index. The names are identical to the keys the
	 * SoapObject constructor reads, so renaming one requires renaming the other, and indexes
	 * outside 0 to 19 fall to default and leave info untouched.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch(index){
		case 0:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "userId";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "firstName";
			break;
		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "lastName";
			break;
		case 3:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "email";
			break;
		case 4:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "homePhone";
			break;
		case 5:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "workPhone";
			break;
		case 6:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "mobilePhone";
			break;
		case 7:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "reportTrackingId";
			break;
		case 8:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "analysisId";
			break;
		case 9:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "analysisType";
			break;
		case 10:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "reportType";
			break;
		case 11:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "viewDate";
			break;
		case 12:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "closeDate";
			break;
		case 13:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "userEmail";
			break;
		case 14:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "alertReady";
			break;
		case 15:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "alertShown";
			break;
		case 16:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "alertMinutes";
			break;
		case 17:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "alertSeconds";
			break;
		case 18:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "contactId";
			break;
		case 19:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "shortUrl";
			break;
		default:
			break;
		} 
		
	}

	/**
	 * Discards the value; fields are set only by the SoapObject constructor or by direct
	 * assignment to the public fields.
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
