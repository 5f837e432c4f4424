/*
 * Decodes a SOAP array of CallRequestLogItem records into a Vector and exposes it to ksoap2 as
 * indexed properties. Every element shares the single name and type given by getPropertyInfo.
 */
package com.mirevio.ratewatch.webservices;

import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorCallRequestLogItem extends Vector<CallRequestLogItem> implements
		KvmSerializable {

	public VectorCallRequestLogItem() {
		super();
	}

	/**
	 * Walks the children in order and wraps each exact SoapObject in a new CallRequestLogItem.
	 * Null entries and entries of any other class are dropped without error, and a null argument
	 * leaves the list empty.
	 */
	public VectorCallRequestLogItem(SoapObject so) {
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
					CallRequestLogItem j2sItem = new CallRequestLogItem(j2sSoapObj);
					this.add(j2sItem);
				}

			}

		}

	}

	/**
	 * Returns the element itself from Vector.get; an out-of-range index throws rather than
	 * returning null.
	 */
	public java.lang.Object getProperty(int arg0) {
		return this.get(arg0);
	}

	public int getPropertyCount() {
		return this.size();
	}

	public void getPropertyInfo(int indx, java.util.Hashtable arg1,
			PropertyInfo info) {
		info.name = "CallRequestLogItem";
		info.type = CallRequestLogItem.class;
	}

	public void setProperty(int arg0, java.lang.Object arg1) {
	}

	public String getInnerText() {
		return null;
	}

	public void setInnerText(String s) {

	}

}
