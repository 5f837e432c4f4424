/*
 * Holds a vote type string and a vote count read from a ksoap2 SoapObject and exposes them as
 * indexed properties 0 and 1. The constructor reads "VoteType" and "VoteCount" either as
 * SoapPrimitive text or as typed values, and absent elements keep their defaults.
 */
package com.mirevio.ratewatch.webservices;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

@SuppressWarnings("ALL")
public class LockFloat implements KvmSerializable {
    public String voteType;
    public int voteCount;

    public LockFloat() {
    }

    /**
     * A null reply leaves voteType null and voteCount 0. VoteCount text such as "3" parses to 3,
     * while "three" throws NumberFormatException.
     */
    public LockFloat(SoapObject soapObject) {
        Object obj;
        if (soapObject == null)
            return;
        if (soapObject.hasProperty("VoteType")) {
            obj = soapObject.getProperty("VoteType");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                this.voteType = ((SoapPrimitive) obj).toString();
            else if (obj != null && obj instanceof String)
                this.voteType = (String) obj;
        }
        if (soapObject.hasProperty("VoteCount")) {
            obj = soapObject.getProperty("VoteCount");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                this.voteCount = Integer.parseInt(((SoapPrimitive) obj).toString());
            else if (obj != null && obj instanceof Number)
                this.voteCount = (Integer) obj;
        }
    }

    @Override
    public Object getProperty(int i) {


        switch (i) {
            case 0:
                return this.voteType;
            case 1:
                return this.voteCount;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    /**
     * Index 0 is the string VoteType and index 1 the integer VoteCount, in the same order
     * getProperty uses; an unknown index leaves info unchanged.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
        switch (index) {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "VoteType";
                break;
            case 1:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "VoteCount";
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
    public void setInnerText(String s) {

    }
}
