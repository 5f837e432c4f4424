/*
 * Holds the outcome of a service call, an error flag plus a message, built from a ksoap2
 * SoapObject. Both are exposed through KvmSerializable indices 0 and 1, whose reported names match
 * the keys the constructor reads.
 */
package com.mirevio.ratewatch.webservices;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ServiceRequestResult implements KvmSerializable {

	public boolean hasError;
	public String message;
	
	public ServiceRequestResult(){}

	/**
	 * Both keys are optional; if either is absent, hasError stays false and message stays null.
	 */
	public ServiceRequestResult(SoapObject so){
		if(so == null)
			return;

		if(so.hasProperty("hasError")){
			Object obj = so.getProperty("hasError");
			if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				// Boolean.parseBoolean yields true only for the text "true" in any letter case, so
				// "1" or "yes" gives false.
				hasError = Boolean.parseBoolean(primitive.toString());
			}else if (obj!= null && obj instanceof Boolean){
				hasError = (Boolean) obj;
			}
		}
		
		if(so.hasProperty("message")){
			Object obj = so.getProperty("message");
			if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				message = primitive.toString();
			}else if (obj!= null && obj instanceof String){
				message = (String) obj;
			}
		}
		
	}

	@Override
	public Object getProperty(int index) {
		// Index 0 returns hasError autoboxed, and any index other than 0 or 1 returns null.
		switch(index){

		case 0:
			return hasError;
		case 1:
			return message;
		}

		return null;
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch(index){
		
		case 0:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "hasError";
			break;
			
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "message";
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
