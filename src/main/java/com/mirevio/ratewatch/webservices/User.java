/*
 * Maps a user record from a ksoap2 SoapObject onto four public fields: an integer id, two
 * file-name strings and a boolean flag. The fields are exposed through KvmSerializable indices 0
 * to 3 in declaration order. UserInfo builds one of these from its "user" child; a null SoapObject
 * gives a User whose fields keep their defaults.
 */
package com.mirevio.ratewatch.webservices;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class User implements KvmSerializable {
	
	public int UserId;
	public String headShotFileName;
	public String logoFileName;
	public boolean MeridianLinkEnabled;
	/**
	 * Leaves UserId at 0, both file names null and the flag false.
	 */
	public User(){}

	/**
	 * Each key is optional, and an absent key or null value leaves 0, null or false. A
	 * SoapPrimitive id whose text is not an integer throws NumberFormatException to the caller.
	 */
	public User(SoapObject so){
		if(so == null)
			return;

		if(so.hasProperty("UserId")){
			Object obj = so.getProperty("UserId");
			if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				UserId = Integer.parseInt(primitive.toString());
			}else if (obj!= null && obj instanceof Number){
				UserId = (Integer) obj;
			}
		}

		if(so.hasProperty("headShotFileName")){
			Object obj = so.getProperty("headShotFileName");
			if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				headShotFileName = primitive.toString();
			}else if (obj!= null && obj instanceof String){
				headShotFileName = (String) obj;
			}
		}
		if(so.hasProperty("logoFileName")){
			Object obj = so.getProperty("logoFileName");
			if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				logoFileName = primitive.toString();
			}else if (obj!= null && obj instanceof String){
				logoFileName = (String) obj;
			}
		}
		if(so.hasProperty("MeridianLinkEnabled")){
			Object obj = so.getProperty("MeridianLinkEnabled");
			if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				// Only the text "true", ignoring case, sets the flag; any other text, such as "1",
				// leaves it false.
				MeridianLinkEnabled = Boolean.parseBoolean(primitive.toString());
			}else if (obj!= null && obj instanceof Boolean){
				MeridianLinkEnabled = (Boolean) obj;
			}
		}

	
	}

	@Override
	public Object getProperty(int index) {
		// Index order matches getPropertyInfo and the constructor's read order. Primitive fields
		// come back autoboxed, and indices outside 0 to 3 return null.
		switch(index){

		case 0:
			return UserId;
		case 1:
			return headShotFileName;
		case 2:
			return logoFileName;
		case 3:
			return MeridianLinkEnabled;
		}

		return null;
	}

	@Override
	public int getPropertyCount() {
		// Must equal the four cases handled in getProperty and getPropertyInfo.
		return 4;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch(index){

		case 0:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "UserId";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "headShotFileName";
			break;
		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "logoFileName";
			break;
		case 3:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "MeridianLinkEnabled";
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
