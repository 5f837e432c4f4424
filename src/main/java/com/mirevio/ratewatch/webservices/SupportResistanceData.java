/*
 * Converts one record of a ksoap2 SoapObject response into public fields: a date string, an
 * integer type and nine double values. The same fields are exposed back through the
 * KvmSerializable index interface. Each key is optional, and a SoapPrimitive's text is parsed into
 * the field type. getProperty and getPropertyInfo follow one fixed order for indices 0 to 10: R1
 * and R2 come before S1 and S2, and MbsMaxValue comes before MbsMinValue. That order differs from
 * the order in which the fields are declared.
 */
package com.mirevio.ratewatch.webservices;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SupportResistanceData implements KvmSerializable {
	public String mbsDate;
	public int mbsType;
	public double mbsCoupon;
	public double s2;
	public double s1;
	public double r1;
	public double r2;
	public double mbsMinValue;
	public double mbsMaxValue;
	public double mbsOpenValue;
	public double mbsCloseValue;
	/**
	 * Leaves every field at its Java default: 0 for numbers and null for mbsDate.
	 */
	public SupportResistanceData(){}

	/**
	 * An absent key, a null value or a value of an unexpected type leaves the field at 0 or null.
	 * Primitive text that cannot be parsed throws NumberFormatException to the caller.
	 */
	public SupportResistanceData(SoapObject so){
		if(so == null)
			return;

		if(so.hasProperty("MbsDate")){
			Object obj = so.getProperty("MbsDate");
			if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				mbsDate = primitive.toString();
			}else if (obj!= null && obj instanceof String){
				mbsDate = (String) obj;
			}
		}

		if(so.hasProperty("MbsType")){
			Object obj = so.getProperty("MbsType");
			if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				// The text must be a plain integer: "3" gives 3, while "3.0" throws
				// NumberFormatException.
				mbsType = Integer.parseInt(primitive.toString());
			}else if (obj!= null && obj instanceof Number){
				mbsType = (Integer) obj;
			}
		}

		if(so.hasProperty("MbsCoupon")){
			Object obj = so.getProperty("MbsCoupon");
			if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				// parseDouble trims surrounding whitespace and accepts forms such as "5.5" or
				// "1e2", which gives 100.0.
				mbsCoupon = Double.parseDouble(primitive.toString());
			}else if (obj!= null && obj instanceof Number){
				mbsCoupon = (Double) obj;
			}
		}

		if(so.hasProperty("R1")){
			Object obj = so.getProperty("R1");
			if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				r1 = Double.parseDouble(primitive.toString());
			}else if (obj!= null && obj instanceof Number){
				r1 = (Double) obj;
			}
		}
		
		if(so.hasProperty("R2")){
			Object obj = so.getProperty("R2");
			if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				r2 = Double.parseDouble(primitive.toString());
			}else if (obj!= null && obj instanceof Number){
				r2 = (Double) obj;
			}
		}
		
		if(so.hasProperty("S1")){
			Object obj = so.getProperty("S1");
			if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				s1 = Double.parseDouble(primitive.toString());
			}else if (obj!= null && obj instanceof Number){
				s1 = (Double) obj;
			}
		}
		
		if(so.hasProperty("S2")){
			Object obj = so.getProperty("S2");
			if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				s2 = Double.parseDouble(primitive.toString());
			}else if (obj!= null && obj instanceof Number){
				s2 = (Double) obj;
			}
		}
		
		if(so.hasProperty("MbsMaxValue")){
			Object obj = so.getProperty("MbsMaxValue");
			if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				mbsMaxValue = Double.parseDouble(primitive.toString());
			}else if (obj!= null && obj instanceof Number){
				mbsMaxValue = (Double) obj;
			}
		}
		
		if(so.hasProperty("MbsMinValue")){
			Object obj = so.getProperty("MbsMinValue");
			if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				mbsMinValue = Double.parseDouble(primitive.toString());
			}else if (obj!= null && obj instanceof Number){
				mbsMinValue = (Double) obj;
			}
		}
		
		if(so.hasProperty("MbsOpenValue")){
			Object obj = so.getProperty("MbsOpenValue");
			if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				mbsOpenValue = Double.parseDouble(primitive.toString());
			}else if (obj!= null && obj instanceof Number){
				mbsOpenValue = (Double) obj;
			}
		}
		
		if(so.hasProperty("MbsCloseValue")){
			Object obj = so.getProperty("MbsCloseValue");
			if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				mbsCloseValue = Double.parseDouble(primitive.toString());
			}else if (obj!= null && obj instanceof Number){
				mbsCloseValue = (Double) obj;
			}
		}
	
	}

	@Override
	public Object getProperty(int index) {
		// Indices must line up with getPropertyInfo; for example, index 3 is R1 in both and index
		// 7 is MbsMaxValue. Values come back autoboxed as Integer or Double, and any other index
		// gives null.
		switch(index){
		case 0:
			return mbsDate;
		case 1:
			return mbsType;
		case 2:
			return mbsCoupon;
		case 3:
			return r1;
		case 4:
			return r2;
		case 5:
			return s1;
		case 6:
			return s2;
		case 7:
			return mbsMaxValue;
		case 8:
			return mbsMinValue;
		case 9:
			return mbsOpenValue;
		case 10:
			return mbsCloseValue;
		}

		return null;
	}

	@Override
	public int getPropertyCount() {
		// Eleven properties at indices 0 to 10; keep this equal to the case counts in getProperty
		// and getPropertyInfo.
		return 11;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch(index){
		case 0:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "MbsDate";
			break;
		case 1:
			// Described as an integer, matching the Integer that getProperty returns at index 1.
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "MbsType";
			break;
		case 2:
			info.type = Double.class;
			info.name = "MbsCoupon";
			break;
		case 3:
			info.type = Double.class;
			info.name = "R1";
			break;
		case 4:
			info.type = Double.class;
			info.name = "R2";
			break;
		case 5:
			info.type = Double.class;
			info.name = "S1";
			break;
		case 6:
			info.type = Double.class;
			info.name = "S2";
			break;
		case 7:
			info.type = Double.class;
			info.name = "MbsMaxValue";
			break;
		case 8:
			info.type = Double.class;
			info.name = "MbsMinValue";
			break;
		case 9:
			info.type = Double.class;
			info.name = "MbsOpenValue";
			break;
		case 10:
			info.type = Double.class;
			info.name = "MbsCloseValue";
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
