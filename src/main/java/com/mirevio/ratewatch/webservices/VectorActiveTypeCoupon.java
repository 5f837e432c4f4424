/*
 * Builds a Vector of ActiveTypeCoupon from a SOAP array and exposes it to ksoap2 as indexed
 * properties. The list's size is the property count, and its elements are the values.
 */
package com.mirevio.ratewatch.webservices;

import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorActiveTypeCoupon extends Vector<ActiveTypeCoupon> implements
		KvmSerializable {

	public VectorActiveTypeCoupon() {
		super();
	}

	/**
	 * Each child that is exactly a SoapObject becomes one ActiveTypeCoupon in order; null or
	 * primitive children are skipped, so three children with one primitive yield two items.
	 */
	public VectorActiveTypeCoupon(SoapObject so) {
		super();
		if (so == null)
			return;
		if (so != null) {
			int size = so.getPropertyCount();
			for (int i0 = 0; i0 < size; i0++) {
				java.lang.Object objSoap = so.getProperty(i0);
				if (objSoap != null
						&& objSoap.getClass().equals(SoapObject.class)) {
					SoapObject j2sSoapObj = (SoapObject) so.getProperty(i0);
					ActiveTypeCoupon j2sItem = new ActiveTypeCoupon(j2sSoapObj);
					this.add(j2sItem);
				}

			}

		}

	}

	/**
	 * Delegates to Vector.get, so an index at or past size() throws ArrayIndexOutOfBoundsException
	 * instead of returning null.
	 */
	public java.lang.Object getProperty(int arg0) {
		return this.get(arg0);
	}

	public int getPropertyCount() {
		return this.size();
	}

	public void getPropertyInfo(int indx, java.util.Hashtable arg1,
			PropertyInfo info) {
		info.name = "ActiveTypeCoupon";
		info.type = ActiveTypeCoupon.class;
	}

	public void setProperty(int arg0, java.lang.Object arg1) {
	}

	public String getInnerText() {
		return null;
	}

	public void setInnerText(String s) {

	}

}
