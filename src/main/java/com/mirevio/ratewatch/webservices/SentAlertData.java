/*
 * Maps one sent-alert record from a ksoap2 SoapObject response onto public fields, and exposes
 * those fields back through the KvmSerializable index interface. The constructor reads each named
 * property. It accepts either a SoapPrimitive, whose text is parsed into the field type, or a
 * value that already arrived as a String or Number. getProperty and getPropertyInfo share one
 * index scheme from 0 to 7, which getPropertyCount bounds. The name reported at each index is the
 * same key the constructor reads.
 */
package com.mirevio.ratewatch.webservices;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SentAlertData implements KvmSerializable {
	public int alertID;
	public String bondName;
	public double coupon;
	public double alert;
	public double priorCloseChange;
	public double dayChange;
	public String sentDate;
	public double price;
	/**
	 * Leaves every field at its Java default: 0 for numbers and null for strings.
	 */
	public SentAlertData(){}

	/**
	 * Every key is optional. An absent key, a null value or a value of another type leaves its
	 * field at the default. Primitive text that is not a valid number makes parseDouble or
	 * parseInt throw NumberFormatException out to the caller.
	 */
	public SentAlertData(SoapObject so){
		if(so == null)
			return;

		if(so.hasProperty("BondName")){
			Object obj = so.getProperty("BondName");
			// The class test is exact, so a subclass of SoapPrimitive skips this branch and also
			// fails the String test, leaving bondName null.
			if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				bondName = primitive.toString();
			}else if (obj!= null && obj instanceof String){
				bondName = (String) obj;
			}
		}

		if(so.hasProperty("Coupon")){
			Object obj = so.getProperty("Coupon");
			if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				coupon = Double.parseDouble(primitive.toString());
			}else if (obj!= null && obj instanceof Number){
				coupon = ((Number) obj).doubleValue();
			}
		}

		if(so.hasProperty("SentDate")){
			Object obj = so.getProperty("SentDate");
			if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				sentDate = primitive.toString();
			}else if (obj!= null && obj instanceof String){
				sentDate = (String) obj;
			}
		}

		if(so.hasProperty("Price")){
			Object obj = so.getProperty("Price");
			if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				price = Double.parseDouble(primitive.toString());
			}else if (obj!= null && obj instanceof Number){
				price = ((Number) obj).doubleValue();
			}
		}

		if(so.hasProperty("DayChange")){
			Object obj = so.getProperty("DayChange");
			if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				dayChange = Double.parseDouble(primitive.toString());
			}else if (obj!= null && obj instanceof Number){
				dayChange = ((Number) obj).doubleValue();
			}
		}
		
		if(so.hasProperty("Alert")){
			Object obj = so.getProperty("Alert");
			if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				alert = Double.parseDouble(primitive.toString());
			}else if (obj!= null && obj instanceof Number){
				alert = ((Number) obj).doubleValue();
			}
		}
		
		if(so.hasProperty("PriorCloseChange")){
			Object obj = so.getProperty("PriorCloseChange");
			if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				priorCloseChange = Double.parseDouble(primitive.toString());
			}else if (obj!= null && obj instanceof Number){
				priorCloseChange = ((Number) obj).doubleValue();
			}
		}
		
		if(so.hasProperty("AlertID")){
			Object obj = so.getProperty("AlertID");
			if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				// parseInt rejects decimal text such as "12.0" with NumberFormatException. The
				// Number branch below instead truncates through intValue, so 12.7 becomes 12.
				alertID = Integer.parseInt(primitive.toString());
			}else if (obj!= null && obj instanceof Number){
				alertID = ((Number) obj).intValue();
			}
		}
	
	
	}

	@Override
	public Object getProperty(int index) {
		switch(index){
		case 0:
			return bondName;
		case 1:
			return coupon;
		case 2:
			return sentDate;
		case 3:
			return price;
		case 4:
			return dayChange;
		case 5:
			return alert;
		case 6:
			return priorCloseChange;		
		case 7:
			return alertID;	
		}

		return null;
	}

	@Override
	public int getPropertyCount() {
		// Must equal the number of cases in getProperty and getPropertyInfo; any index beyond
		// those cases returns null.
		return 8;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch(index){

		case 0:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "BondName";
			break;
		case 1:
			info.type = Double.class;
			info.name = "Coupon";
			break;
		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "SentDate";
			break;
		case 3:
			info.type = Double.class;
			info.name = "Price";
			break;
		case 4:
			info.type = Double.class;
			info.name = "DayChange";
			break;
		case 5:
			info.type = Double.class;
			info.name = "Alert";
			break;
		case 6:
			info.type = Double.class;
			info.name = "PriorCloseChange";
			break;
		case 7:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "AlertID";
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
