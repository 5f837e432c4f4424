/*
 * Turns a SOAP node into an ordered list of UserLenderSetting entries and lets ksoap2 serialize
 * that list as an array by reading its size, its elements and one shared element type.
 */
package com.mirevio.ratewatch.webservices;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorUserLenderSetting extends Vector<UserLenderSetting> implements KvmSerializable {

	public VectorUserLenderSetting()
	{
		
	}
	public VectorUserLenderSetting(SoapObject soapObject)
	{
		if(soapObject == null)
			return;
		if(soapObject != null)
		{
			int numChildren = soapObject.getPropertyCount();
			for(int n=0; n<numChildren; n++)
			{
				Object obj = soapObject.getProperty(n);
				// Null values, primitives and SoapObject subclasses are skipped by the exact class
				// match, and each skip shifts later entries down by one index.
				if(obj != null && obj.getClass().equals(SoapObject.class))
				{
					SoapObject j =(SoapObject) soapObject.getProperty(n);
					UserLenderSetting newObject = new UserLenderSetting(j);
					this.add(newObject);
				}
			}
		}
	}
	@Override
	public Object getProperty(int index) {
		return this.get(index);
	}

	@Override
	public int getPropertyCount() {
		return this.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// The index is ignored; each element is described as UserLenderSetting.
		info.name = "UserLenderSetting";
		info.type = UserLenderSetting.class;
	}

	@Override
	public void setProperty(int index, Object value) {

	}

	@Override
	public String getInnerText() {
		return null;
	}

	@Override
	public void setInnerText(String innerText) {
		
	}

}
