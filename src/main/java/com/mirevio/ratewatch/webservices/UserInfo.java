/*
 * Decodes a composite ksoap2 response into a User, a UserSetting, three strings and a boolean.
 * Each nested child is handed to that class's own SoapObject constructor. Indices 0 to 5 of
 * getProperty and getPropertyInfo follow field order. For indices 0 and 1, getPropertyInfo reports
 * User.class and UserSetting.class as the types rather than a primitive class.
 */
package com.mirevio.ratewatch.webservices;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class UserInfo implements KvmSerializable {

	public User user;
	public UserSetting userSetting;
	public String edgeExpiration;
	public boolean IsTermsAccepted;
	public String releaseNotes;
	public String requirementVerbiage;
	public UserInfo(){}

	/**
	 * The nested children are read first. The scalar keys that follow are optional and default to
	 * null or false when absent.
	 */
	public UserInfo(SoapObject so){
		if(so == null)
			return;

		// An absent "user" key leaves user null. A present key always yields a User object,
		// because a null child reaches User(null), which returns with default fields.
		if(so.hasProperty("user")){
			SoapObject child= (SoapObject)so.getProperty("user");
			user = new User(child);
		}

		// If the "userSetting" key is absent the field stays null, so callers need to check it
		// before use.
		if(so.hasProperty("userSetting")){
			SoapObject child= (SoapObject)so.getProperty("userSetting");
			userSetting = new UserSetting(child);
		}

		if(so.hasProperty("edgeExpiration")){
			Object obj = so.getProperty("edgeExpiration");
			if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				edgeExpiration = primitive.toString();
			}else if (obj!= null && obj instanceof String){
				edgeExpiration = (String) obj;
			}
		}
		
		if(so.hasProperty("IsTermsAccepted")){
			Object obj = so.getProperty("IsTermsAccepted");
			if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				// Only "true" in any letter case counts as accepted; any other text leaves the
				// flag false.
				IsTermsAccepted = Boolean.parseBoolean(primitive.toString());
			}else if (obj!= null && obj instanceof Boolean){
				IsTermsAccepted = (Boolean) obj;
			}
		}
		
		if(so.hasProperty("releaseNotes")){
			Object obj = so.getProperty("releaseNotes");
			if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				releaseNotes = primitive.toString();
			}else if (obj!= null && obj instanceof String){
				releaseNotes = (String) obj;
			}
		}
		
		if(so.hasProperty("requirementVerbiage")){
			Object obj = so.getProperty("requirementVerbiage");
			if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				requirementVerbiage = primitive.toString();
			}else if (obj!= null && obj instanceof String){
				requirementVerbiage = (String) obj;
			}
		}
		

	}

	@Override
	public Object getProperty(int index) {
		// Indices 0 and 1 return the nested objects themselves, which may be null. Index 3 returns
		// the flag autoboxed, and indices outside 0 to 5 return null.
		switch(index){

		case 0:
			return user;
		case 1:
			return userSetting;
		case 2:
			return edgeExpiration;
		case 3:
			return IsTermsAccepted;
		case 4:
			return releaseNotes;
		case 5:
			return requirementVerbiage;
		}

		return null;
	}

	@Override
	public int getPropertyCount() {
		// Must equal the six cases handled in getProperty and getPropertyInfo.
		return 6;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch(index){

		case 0:
			info.type = User.class;
			info.name = "user";
			break;
		case 1:
			info.type = UserSetting.class;
			info.name = "userSetting";
			break;
		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "edgeExpiration";
			break;
		case 3:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "IsTermsAccepted";
			break;
		case 4:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "releaseNotes";
			break;
		case 5:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "requirementVerbiage";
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
