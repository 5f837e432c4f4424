/*
 * Carries one per-user video record, made of four ids, three strings and two flags, between the
 * app and a SOAP service through ksoap2. The SoapObject constructor copies each element that is
 * present into the field of the same name. getPropertyCount reports 9, and getProperty and
 * getPropertyInfo expose those nine values by index 0 to 8 for serialization. Elements are looked
 * up by exactly the lower-camel-case spellings used here, and the same spellings are written back
 * out, so any rename must change both the constructor and getPropertyInfo.
 */
package com.mirevio.ratewatch.webservices;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class UserVideoAlert implements KvmSerializable {
	/**
	 * The four id fields start at 0 and keep that value when the response lacks the element, so a
	 * missing id reads as 0.
	 */
	public int userVideoViewedId = 0;
	public int userId = 0;
	public int channelVideoId = 0;
	public int videoChannelId = 0;
	public String author;
	public String description;
	public String videoFileName;
	public boolean viewed;
	public boolean show;

	public UserVideoAlert(){
		
	}
	
	/**
	 * A null argument gives an instance with ids of 0, null strings and false flags. Each block
	 * below runs only when hasProperty finds its element.
	 */
	public UserVideoAlert(SoapObject so) {
		if (so == null) {
			return;
		}

		if (so.hasProperty("userVideoViewedId")) {

			java.lang.Object j2sObj = so.getProperty("userVideoViewedId");
			// The primitive's text is parsed, so "17" becomes 17; empty or non-numeric text throws
			// NumberFormatException and the object is never returned.
			if (j2sObj != null && j2sObj.getClass().equals(SoapPrimitive.class)) {

				this.userVideoViewedId = Integer.parseInt(((SoapPrimitive) j2sObj).toString());

			} else if (j2sObj != null && j2sObj instanceof java.lang.Number) {

				this.userVideoViewedId = (Integer) j2sObj;

			}
		}

		if (so.hasProperty("userId")) {

			java.lang.Object j2sObj = so.getProperty("userId");
			if (j2sObj != null && j2sObj.getClass().equals(SoapPrimitive.class)) {

				this.userId = Integer.parseInt(((SoapPrimitive) j2sObj).toString());

			} else if (j2sObj != null && j2sObj instanceof java.lang.Number) {

				this.userId = (Integer) j2sObj;

			}
		}

		if (so.hasProperty("channelVideoId")) {

			java.lang.Object j2sObj = so.getProperty("channelVideoId");
			if (j2sObj != null && j2sObj.getClass().equals(SoapPrimitive.class)) {

				this.channelVideoId = Integer.parseInt(((SoapPrimitive) j2sObj).toString());

			} else if (j2sObj != null && j2sObj instanceof java.lang.Number) {

				this.channelVideoId = (Integer) j2sObj;

			}
		}

		if (so.hasProperty("videoChannelId")) {

			java.lang.Object j2sObj = so.getProperty("videoChannelId");
			if (j2sObj != null && j2sObj.getClass().equals(SoapPrimitive.class)) {

				this.videoChannelId = Integer.parseInt(((SoapPrimitive) j2sObj).toString());

			} else if (j2sObj != null && j2sObj instanceof java.lang.Number) {

				this.videoChannelId = (Integer) j2sObj;

			}
		}

		if (so.hasProperty("author")) {

			java.lang.Object j2sObj = so.getProperty("author");
			// String fields take the primitive's text directly; an element already decoded as a
			// String is used as is.
			if (j2sObj != null && j2sObj.getClass().equals(SoapPrimitive.class)) {

				this.author = ((SoapPrimitive) j2sObj).toString();

			} else if (j2sObj != null && j2sObj instanceof String) {

				this.author = (String) j2sObj;

			}
		}

		if (so.hasProperty("description")) {

			java.lang.Object j2sObj = so.getProperty("description");
			if (j2sObj != null && j2sObj.getClass().equals(SoapPrimitive.class)) {

				this.description = ((SoapPrimitive) j2sObj).toString();

			} else if (j2sObj != null && j2sObj instanceof String) {

				this.description = (String) j2sObj;

			}
		}

		if (so.hasProperty("videoFileName")) {

			java.lang.Object j2sObj = so.getProperty("videoFileName");
			if (j2sObj != null && j2sObj.getClass().equals(SoapPrimitive.class)) {

				this.videoFileName = ((SoapPrimitive) j2sObj).toString();

			} else if (j2sObj != null && j2sObj instanceof String) {

				this.videoFileName = (String) j2sObj;

			}
		}

		if (so.hasProperty("viewed")) {

			java.lang.Object j2sObj = so.getProperty("viewed");
			// Only "true", in any letter case, sets the flag; "false", "1" or any other text leave
			// it false.
			if (j2sObj != null && j2sObj.getClass().equals(SoapPrimitive.class)) {

				this.viewed = Boolean.parseBoolean(((SoapPrimitive) j2sObj).toString());

			} else if (j2sObj != null && j2sObj instanceof Boolean) {

				this.viewed = (Boolean) j2sObj;

			}
		}

		if (so.hasProperty("show")) {

			java.lang.Object j2sObj = so.getProperty("show");
			if (j2sObj != null && j2sObj.getClass().equals(SoapPrimitive.class)) {

				this.show = Boolean.parseBoolean(((SoapPrimitive) j2sObj).toString());

			} else if (j2sObj != null && j2sObj instanceof Boolean) {

				this.show = (Boolean) j2sObj;

			}
		}

	}

	/**
	 * Index order 0 to 8 must match getPropertyInfo. Ints and booleans come back boxed, and any
	 * other index returns null.
	 */
	public java.lang.Object getProperty(int propertyIndex) {

		switch (propertyIndex) {
		
		case 0:
			return userVideoViewedId;
		case 1:
			return userId;
		case 2:
			return channelVideoId;
		case 3:
			return videoChannelId;
		case 4:
			return author;
		case 5:
			return description;
		case 6:
			return videoFileName;
		case 7:
			return viewed;
		case 8:
			return show;
		}

		return null;
	}

	public int getPropertyCount() {
		return 9;
	}

	/**
	 * Declares the name and type for each index so a serializer can write the value from
	 * getProperty under it. Unknown indexes leave info untouched, and the Hashtable is not read.
	 */
	public void getPropertyInfo(int propertyIndex, java.util.Hashtable arg1, PropertyInfo info) {

		switch (propertyIndex) {
		case 0:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "userVideoViewedId";
			break;
		case 1:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "userId";
			break;
		case 2:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "channelVideoId";
			break;
		case 3:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "videoChannelId";
			break;
		case 4:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "author";
			break;
		case 5:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "description";
			break;
		case 6:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "videoFileName";
			break;
		case 7:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "viewed";
			break;
		case 8:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "show";
			break;
		}
	}

	public void setProperty(int arg0, Object arg1) {
	}

	public String getInnerText() {
		return null;
	}

	public void setInnerText(String s) {

	}

}
