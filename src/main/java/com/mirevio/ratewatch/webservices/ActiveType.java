/*
 * Maps a SOAP response object with BondType and BondName elements onto two public fields, and
 * exposes them back to ksoap2 serialization by index. The SoapObject constructor fills the fields.
 * getProperty, getPropertyCount and getPropertyInfo must agree on one index order, 0 for BondType
 * and 1 for BondName, so that serialization pairs each value with its name and type.
 */
package com.mirevio.ratewatch.webservices;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ActiveType implements KvmSerializable {
	   public String bondName;
	   public int bondType;
	   public ActiveType() {
	   }


	   /**
	    * A null object or an absent element leaves the field at its default, 0 or null.
	    */
	   public ActiveType(SoapObject obj) {
	      if (obj == null) {
	         return;
	      }
	      if (obj.hasProperty("BondType")) {
	         Object property = obj.getProperty("BondType");
	         // Only an object whose class is exactly SoapPrimitive takes the text path, and its
	         // text is parsed: "7" gives 7, while non-numeric text makes Integer.parseInt throw
	         // NumberFormatException.
	         if (property != null && property.getClass().equals(SoapPrimitive.class)) {
	            SoapPrimitive primitive =(SoapPrimitive) property;
	            String raw = primitive.toString();
	            bondType = Integer.parseInt(raw);
	         }
	         else if (property != null && property instanceof Number) {
	        	 bondType = (int) property;
	         }
	      }       
	      if (obj.hasProperty("BondName")) {
	         Object property = obj.getProperty("BondName");
	         if (property != null && property.getClass().equals(SoapPrimitive.class)) {
	            SoapPrimitive primitive =(SoapPrimitive) property;
	            String raw = primitive.toString();
	            if (raw != null) {
	               bondName = raw;
	            }
	         }
	         else if (property != null && property instanceof String) {
	        	 bondName = (String) property;
	         }
	      }       
	   }
	   @Override
	   public Object getProperty(int index) {
	      // Index 0 returns the int boxed as an Integer, and any index other than 0 or 1 yields
	      // null.
	      switch(index){
	      case 0:
	         return bondType;
	      case 1:
	         return bondName;
	      }
	      return null;
	   }

	   @Override
	   public int getPropertyCount() {
	      return 2;
	   }

	   @Override
	   @SuppressWarnings("rawtypes")
	   public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
	      switch(index){
	      case 0:
	         info.type = PropertyInfo.INTEGER_CLASS;
	         info.name = "BondType";
	         break;
	      case 1:
	         info.type = PropertyInfo.STRING_CLASS;
	         info.name = "BondName";
	         break;
	      default:break;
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
