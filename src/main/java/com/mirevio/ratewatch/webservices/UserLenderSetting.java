/*
 * Holds one user-and-lender settings record exchanged with a SOAP service through ksoap2. The
 * SoapObject constructor copies each named element it finds into the matching field. For writing
 * back out, getPropertyCount, getPropertyInfo and getProperty describe the same six values by
 * index 0 to 5. The element name and type at index i in getPropertyInfo must stay paired with the
 * value at index i in getProperty, because a serializer matches them by position.
 */
package com.mirevio.ratewatch.webservices;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class UserLenderSetting implements KvmSerializable
{
	public int userID;
	public int lenderID;
	public String lenderName;
	public int rateSheetID;
	public boolean emailEnabled;
	public boolean smsEnabled;
	
	public UserLenderSetting() {}
	
	/**
	 * Any field whose element is absent, null or of another type keeps its default (0, false or
	 * null), so a partial response still builds an object. A null SoapObject yields an all-default
	 * instance.
	 */
	public UserLenderSetting(SoapObject so)
	{
		if (so == null)
			return;

		if (so.hasProperty("UserID"))
		{
			java.lang.Object j2sObj1 = so.getProperty("UserID");
			// An exact class match on SoapPrimitive means the raw text is parsed: text "42" gives
			// userID 42, while empty or non-numeric text throws NumberFormatException out of the
			// constructor.
			if(j2sObj1!=null && j2sObj1.getClass().equals(SoapPrimitive.class))
			{
				this.userID =Integer.parseInt(((SoapPrimitive)j2sObj1).toString());
			}
			else if (j2sObj1 != null && j2sObj1 instanceof java.lang.Number)
			{
				this.userID = ((Integer) j2sObj1).intValue();
			}
		}

		if (so.hasProperty("LenderID"))
		{
			java.lang.Object j2sObj2 = so.getProperty("LenderID");
			if(j2sObj2!=null && j2sObj2.getClass().equals(SoapPrimitive.class))
			{
				this.lenderID =Integer.parseInt(((SoapPrimitive)j2sObj2).toString());
			}
			else if (j2sObj2 != null && j2sObj2 instanceof java.lang.Number)
			{
				this.lenderID = ((Integer) j2sObj2).intValue();
			}
		}

		if (so.hasProperty("LenderName"))
		{
			java.lang.Object j2sObj3 = so.getProperty("LenderName");
			if(j2sObj3!=null && j2sObj3.getClass().equals(SoapPrimitive.class))
			{
				this.lenderName =((SoapPrimitive)j2sObj3).toString();
			}
			else if (j2sObj3 != null && j2sObj3 instanceof String)
			{
				this.lenderName = (String) j2sObj3;
			}
		}

		if (so.hasProperty("RateSheetID"))
		{
			java.lang.Object j2sObj4 = so.getProperty("RateSheetID");
			if(j2sObj4!=null && j2sObj4.getClass().equals(SoapPrimitive.class))
			{
				this.rateSheetID =Integer.parseInt(((SoapPrimitive)j2sObj4).toString());
			}
			else if (j2sObj4 != null && j2sObj4 instanceof java.lang.Number)
			{
				this.rateSheetID = ((Integer) j2sObj4).intValue();
			}
		}

		if (so.hasProperty("EmailEnabled"))
		{
			java.lang.Object j2sObj5 = so.getProperty("EmailEnabled");
			// Boolean.parseBoolean gives true only for "true" in any letter case, so "True" sets
			// the flag and "1" or "yes" leave it false.
			if(j2sObj5!=null && j2sObj5.getClass().equals(SoapPrimitive.class))
			{
				this.emailEnabled = Boolean.parseBoolean(((SoapPrimitive)j2sObj5).toString());
			}
			else if (j2sObj5 != null && j2sObj5 instanceof Boolean)
			{
				this.emailEnabled = (Boolean) j2sObj5;
			}
		}

		if (so.hasProperty("SmsEnabled"))
		{
			java.lang.Object j2sObj6 = so.getProperty("SmsEnabled");
			if(j2sObj6!=null && j2sObj6.getClass().equals(SoapPrimitive.class))
			{
				this.smsEnabled = Boolean.parseBoolean(((SoapPrimitive)j2sObj6).toString());
			}
			else if (j2sObj6 != null && j2sObj6 instanceof Boolean)
			{
				this.smsEnabled = (Boolean) j2sObj6;
			}
		}
	
	}

	

	/**
	 * Returns the field at the given index boxed, in the same order getPropertyInfo names them; an
	 * index outside 0 to 5 returns null.
	 */
	public java.lang.Object getProperty(int propertyIndex)
	{
		switch(propertyIndex)
		{
		case 0:
			return userID;
		case 1:
			return lenderID;
		case 2:
			return lenderName;
		case 3:
			return rateSheetID;
		case 4:
			return emailEnabled;
		case 5:
			return smsEnabled;		
		}
		
		return null;
	}

	public int getPropertyCount()
	{
		return 6;
	}
	
 	/**
 	 * Sets the element name and type for an index in getProperty's order; an index outside 0 to 5
 	 * leaves info unchanged, and the Hashtable argument is never read.
 	 */
 	public void getPropertyInfo(int propertyIndex, java.util.Hashtable arg1, PropertyInfo info) 
	 {
		 switch(propertyIndex)
		{
		case 0:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "UserID"; 
			break;			
	  	case 1:
	  		info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "LenderID"; 
	  	    break;
	  	case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "LenderName"; 
			break;
		case 3:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "RateSheetID"; 	
			break;
		case 4:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "EmailEnabled"; 		
			break;	
		case 5:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "SmsEnabled"; 					
			break;			
			
	  	}
	}

	public void setProperty(int arg0, Object arg1)
	{
	}

	public String getInnerText()
	{
		return null;
	}

	public void setInnerText(String s)
	{
		
	}

}
