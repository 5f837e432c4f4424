/*
 * Holds one chart point from a SOAP response, a view date as text plus two counts, and exposes
 * those three fields to ksoap2 by index 0 to 2. The SoapObject constructor parses each property
 * from SoapPrimitive text or takes an already-typed value, leaving absent ones at their defaults.
 */
package com.mirevio.ratewatch.webservices;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ReportNotificationChartData implements KvmSerializable {
	public String viewDate;
	public int totalReports;
	public int totalViews;

	public ReportNotificationChartData()
	{
		super();
	}
	
	
	public ReportNotificationChartData(SoapObject soapObject) {
		
			// A null soapObject returns at once, leaving viewDate null and both counts 0.
			if (soapObject == null)
				return;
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
			if (soapObject.hasProperty("totalReports"))
			{
				Object obj = soapObject.getProperty("totalReports");
				if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					// Non-numeric text such as "" makes Integer.parseInt throw out of the
					// constructor.
					totalReports = Integer.parseInt(j.toString());
				}
				else if (obj!= null && obj instanceof Number)
				{
					// Any Number is accepted and narrowed with intValue, so a Long 7 gives 7 and a
					// Double 2.9 gives 2.
					totalReports = ((Number) obj).intValue();
				}
			}
			if (soapObject.hasProperty("totalViews"))
			{
				Object obj = soapObject.getProperty("totalViews");
				if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					totalViews = Integer.parseInt(j.toString());
				}
				else if (obj!= null && obj instanceof Number)
				{
					totalViews = ((Number) obj).intValue();
				}
			}
	}
	

	@Override
	public Object getProperty(int index) {
		switch(index){
		case 0:
			return viewDate;
		case 1:
			return totalReports;
		case 2:
			return totalViews;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Must match the three indexes handled by getProperty and getPropertyInfo.
		return 3;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// An out-of-range index leaves info unchanged.
		switch(index){
		case 0:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "viewDate";
			break;
		case 1:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "totalReports";
			break;
		case 2:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "totalViews";
			break;
		} 
		
	}
	

	/**
	 * Discards the value; the fields are set only by the constructor or by direct assignment.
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
