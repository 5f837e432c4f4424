/*
 * Collects a SOAP array of integers as a Vector of Number and presents it to ksoap2, with every
 * entry named "int" and typed as int.
 */
package com.mirevio.ratewatch.webservices;

import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class VectorInt32 extends Vector<Number> implements KvmSerializable {

	public VectorInt32() {
		super();
	}

	/**
	 * Only children whose class is exactly SoapPrimitive are kept, and each one's text is parsed
	 * to an Integer. For example, children "3" and "5" give [3, 5], while non-numeric text throws
	 * NumberFormatException out of the constructor.
	 */
	public VectorInt32(SoapObject so) {
		super();
		if (so == null)
			return;
		if (so != null) {
			int size = so.getPropertyCount();
			for (int i0 = 0; i0 < size; i0++) {
				java.lang.Object objSoap = so.getProperty(i0);
				if (objSoap != null
						&& objSoap.getClass().equals(SoapPrimitive.class)) {
					this.add(Integer.parseInt(((SoapPrimitive) so.getProperty(i0)).toString()));
				}

			}

		}

	}

	/**
	 * Delegates to Vector.get, so an index at or past size() throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public java.lang.Object getProperty(int arg0) {
		return this.get(arg0);
	}

	public int getPropertyCount() {
		return this.size();
	}

	public void getPropertyInfo(int indx, java.util.Hashtable arg1,
			PropertyInfo info) {
		info.name = "int";
		info.type = int.class;
	}

	public void setProperty(int arg0, java.lang.Object arg1) {
	}

	public String getInnerText() {
		return null;
	}

	public void setInnerText(String s) {

	}

}
