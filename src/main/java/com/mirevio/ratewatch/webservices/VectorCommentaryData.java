/*
 * Reads a SOAP array of CommentaryData records into a Vector and hands it back to ksoap2 as
 * indexed properties. The element count and entries serve as the property count and values.
 */
package com.mirevio.ratewatch.webservices;

import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorCommentaryData extends Vector<CommentaryData> implements
		KvmSerializable {

	public VectorCommentaryData() {
		super();
	}

	/**
	 * Keeps child order. Each exact SoapObject child becomes a CommentaryData, while null or
	 * differently typed children are skipped; a null argument yields an empty list.
	 */
	public VectorCommentaryData(SoapObject so) {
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
					CommentaryData j2sItem = new CommentaryData(j2sSoapObj);
					this.add(j2sItem);
				}

			}

		}

	}

	/**
	 * Delegates to Vector.get, so an index outside 0 to size()-1 throws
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
		info.name = "CommentaryData";
		info.type = CommentaryData.class;
	}

	public void setProperty(int arg0, java.lang.Object arg1) {
	}

	public String getInnerText() {
		return null;
	}

	public void setInnerText(String s) {

	}

}
