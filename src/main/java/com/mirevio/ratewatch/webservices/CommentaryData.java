/*
 * Holds one commentary record read from a SOAP response and hands it back to ksoap2 as ten indexed
 * properties. The SoapObject constructor copies each named child element into a public field.
 * getProperty and getPropertyInfo expose those same fields by index 0 to 9 in one fixed order, and
 * getPropertyCount gives the size. setProperty and setInnerText do nothing, so fields change only
 * through the constructor or by direct assignment.
 */
package com.mirevio.ratewatch.webservices;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class CommentaryData implements KvmSerializable{

	/**
	 * Leaves every field at its Java default: ints are 0, strings are null and sendEmail is false.
	 */
	public CommentaryData() {};
	
	/**
	 * Reads each known child by name. A child that is missing, null or of another type leaves its
	 * field at the default, so a partial element yields a partly filled object rather than an
	 * error.
	 */
	public CommentaryData(SoapObject elementSO)
	{
		// A null element gives the same all-default object as the no-argument constructor.
		if (elementSO==null)
			return;
		
		if (elementSO.hasProperty("CommentaryID"))
		{
			Object res = elementSO.getProperty("CommentaryID");;
			// Only an object whose class is exactly SoapPrimitive takes the parsing branch. Its
			// text is parsed as a decimal int, so "42" gives 42; text that is not a decimal
			// integer throws NumberFormatException out of the constructor.
			if (res!=null && res.getClass().equals(SoapPrimitive.class))
				commentaryID= Integer.parseInt(((SoapPrimitive)res).toString());
			else if (res!=null && res instanceof Number)
				commentaryID= ((Integer)res);
		}
		
		
		if (elementSO.hasProperty("CommentaryDate"))
		{
			Object res = elementSO.getProperty("CommentaryDate");;
			if (res!=null && res.getClass().equals(SoapPrimitive.class))
				commentaryDate= ((SoapPrimitive)res).toString();
			else if (res!=null && res instanceof String)
				commentaryDate= ((String)res);
		}
		
		
		if (elementSO.hasProperty("CommentarySubject"))
		{
			Object res = elementSO.getProperty("CommentarySubject");;
			if (res!=null && res.getClass().equals(SoapPrimitive.class))
				commentarySubject= ((SoapPrimitive)res).toString();
			else if (res!=null && res instanceof String)
				commentarySubject= ((String)res);
		}
		
		
		if (elementSO.hasProperty("Commentary"))
		{
			Object res = elementSO.getProperty("Commentary");;
			if (res!=null && res.getClass().equals(SoapPrimitive.class))
				commentary= ((SoapPrimitive)res).toString();
			else if (res!=null && res instanceof String)
				commentary= ((String)res);
		}
		
		
		if (elementSO.hasProperty("CreatedBy"))
		{
			Object res = elementSO.getProperty("CreatedBy");;
			if (res!=null && res.getClass().equals(SoapPrimitive.class))
				createdBy= Integer.parseInt(((SoapPrimitive)res).toString());
			else if (res!=null && res instanceof Number)
				createdBy= ((Integer)res);
		}
		
		
		if (elementSO.hasProperty("CreatedByName"))
		{
			Object res = elementSO.getProperty("CreatedByName");;
			if (res!=null && res.getClass().equals(SoapPrimitive.class))
				createdByName= ((SoapPrimitive)res).toString();
			else if (res!=null && res instanceof String)
				createdByName= ((String)res);
		}
		
		
		if (elementSO.hasProperty("CommentaryType"))
		{
			Object res = elementSO.getProperty("CommentaryType");;
			if (res!=null && res.getClass().equals(SoapPrimitive.class))
				commentaryType= Integer.parseInt(((SoapPrimitive)res).toString());
			else if (res!=null && res instanceof Number)
				commentaryType= ((Integer)res);
		}
		
		
		if (elementSO.hasProperty("LockFloatFlag"))
		{
			Object res = elementSO.getProperty("LockFloatFlag");;
			if (res!=null && res.getClass().equals(SoapPrimitive.class))
				lockFloatFlag= Integer.parseInt(((SoapPrimitive)res).toString());
			else if (res!=null && res instanceof Number)
				lockFloatFlag= ((Integer)res);
		}
		
		if (elementSO.hasProperty("CreatedByEmail"))
		{
			Object res = elementSO.getProperty("CreatedByEmail");;
			if (res!=null && res.getClass().equals(SoapPrimitive.class))
				createdByEmail= ((SoapPrimitive)res).toString();
			else if (res!=null && res instanceof String)
				createdByEmail= ((String)res);
		}
		
		if (elementSO.hasProperty("SendEmail"))
		{
			Object res = elementSO.getProperty("SendEmail");;
			// parseBoolean gives true only for the text true in any letter case, so "TRUE" sets
			// sendEmail but "1" or "yes" leaves it false.
			if (res!=null && res.getClass().equals(SoapPrimitive.class))
				sendEmail= Boolean.parseBoolean(((SoapPrimitive)res).toString());
			else if (res!=null && res instanceof Boolean)
				sendEmail= ((Boolean)res);
		}
	}
	
	
	public int commentaryID;
	public String commentaryDate;
	public String commentarySubject;
	public String commentary;
	public int createdBy;
	public String createdByName;
	public int commentaryType;
	public int lockFloatFlag;
	public String createdByEmail;
	public boolean sendEmail;
	
	
	/**
	 * Returns the field at the index, boxed; for example, index 0 gives commentaryID as an
	 * Integer. The order must stay in step with getPropertyInfo, and any index outside 0 to 9
	 * gives null.
	 */
	@Override
	public Object getProperty(int index) {
		switch(index)
		{
			case 0:
				return commentaryID;
				
			case 1:
				return commentaryDate;
				
			case 2:
				return commentarySubject;
				
			case 3:
				return commentary;
				
			case 4:
				return createdBy;
				
			case 5:
				return createdByName;
				
			case 6:
				return commentaryType;
			case 7:
				return lockFloatFlag;
			case 8:
				return createdByEmail;
			case 9:
				return sendEmail;
			
				
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Must equal the number of cases handled in getProperty and getPropertyInfo. Adding a
		// field means raising this count and extending both switches with the same index.
		return 10;
	}

	/**
	 * Ignores both arguments, so values passed in by index are dropped.
	 */
	@Override
	public void setProperty(int index, Object value) {
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
		// Fills in the wire name and type for the index, using the same strings the constructor
		// looks up. An index outside 0 to 9 leaves info unchanged.
		switch (index)
		{
			case 0:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "CommentaryID";
				break;
				
			case 1:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "CommentaryDate";
				break;
				
			case 2:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "CommentarySubject";
				break;
				
			case 3:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "Commentary";
				break;
				
			case 4:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "CreatedBy";
				break;
				
			case 5:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "CreatedByName";
				break;
				
			case 6:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "CommentaryType";
				break;
				
			case 7:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "LockFloatFlag";
				break;
				
			case 8:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "CreatedByEmail";
				break;
				
			case 9:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "SendEmail";
				break;
			
			
		}
	}
	
	/**
	 * No text content is carried for this element: null is returned, and setInnerText discards
	 * what it is given.
	 */
	@Override
	public String getInnerText() {
		return null;
	}
	
	@Override
	public void setInnerText(String text) {
	}
}
