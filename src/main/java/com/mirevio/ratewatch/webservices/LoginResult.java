/*
 * Turns a ksoap2 SoapObject reply into eleven public fields and exposes them back through the
 * KvmSerializable index protocol. The constructor looks up each element by exact name, parses
 * SoapPrimitive text or takes an already-typed value, and leaves absent elements at their
 * defaults. Non-primitive numbers are converted with Number.intValue, so any Number subclass is
 * accepted. getProperty, getPropertyInfo and getPropertyCount share one numbering from 0 to 10, so
 * a field's index must agree across all three.
 */
package com.mirevio.ratewatch.webservices;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

@SuppressWarnings("ALL")
public class LoginResult implements KvmSerializable {
    public int uID;
    public int status;
    public String statusMessage;
    public int lockOutMinutes;
    public int sessionId;
    public boolean forcePasswordChange;
    public boolean isFreeTrial;
    public int freeTrialReports;
    public String freeTrialStartDate;
    public int freeTrialPeriod;
    public boolean isApplicationAdmin;

    /**
     * Leaves every field at its Java default: 0 for numbers, false for flags and null for strings.
     */
    public LoginResult() {
    }

    /**
     * A field changes only when its element is present and holds an exact SoapPrimitive or a value
     * of the expected type. Anything else leaves the field at its default, but numeric text that
     * fails to parse throws.
     */
    public LoginResult(SoapObject soapObject) {
        Object obj;
        if (soapObject == null)
            return;
        if (soapObject.hasProperty("UID")) {
            obj = soapObject.getProperty("UID");
            // Only an exact SoapPrimitive is parsed from text. "42" gives 42, while "4.2" throws
            // NumberFormatException out of the constructor.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                this.uID = Integer.parseInt(((SoapPrimitive) obj).toString());
            else if (obj != null && obj instanceof Number)
                this.uID = ((Number) obj).intValue();
        }
        if (soapObject.hasProperty("Status")) {
            obj = soapObject.getProperty("Status");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                this.status = Integer.parseInt(((SoapPrimitive) obj).toString());
            else if (obj != null && obj instanceof Number)
                this.status = ((Number) obj).intValue();
        }
        if (soapObject.hasProperty("StatusMessage")) {
            obj = soapObject.getProperty("StatusMessage");
            // The primitive's text is taken unchanged. A value that is neither a SoapPrimitive nor
            // a String leaves statusMessage null.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                this.statusMessage = ((SoapPrimitive) obj).toString();
            else if (obj != null && obj instanceof String)
                this.statusMessage = (String) obj;
        }
        if (soapObject.hasProperty("LockOutMinutes")) {
            obj = soapObject.getProperty("LockOutMinutes");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                this.lockOutMinutes = Integer.parseInt(((SoapPrimitive) obj).toString());
            else if (obj != null && obj instanceof Number)
                this.lockOutMinutes = ((Number) obj).intValue();
        }
        if (soapObject.hasProperty("SessionId")) {
            obj = soapObject.getProperty("SessionId");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                this.sessionId = Integer.parseInt(((SoapPrimitive) obj).toString());
            else if (obj != null && obj instanceof Number)
                this.sessionId = ((Number) obj).intValue();
        }
        if (soapObject.hasProperty("ForcePasswordChange")) {
            obj = soapObject.getProperty("ForcePasswordChange");
            // Boolean.parseBoolean gives true only for "true" in any letter case, so text such as
            // "1" becomes false.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                this.forcePasswordChange = Boolean.parseBoolean(((SoapPrimitive) obj).toString());
            else if (obj != null && obj instanceof Boolean)
                this.forcePasswordChange = (Boolean) obj;
        }
        if (soapObject.hasProperty("IsFreeTrial")) {
            obj = soapObject.getProperty("IsFreeTrial");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                this.isFreeTrial = Boolean.parseBoolean(((SoapPrimitive) obj).toString());
            else if (obj != null && obj instanceof Boolean)
                this.isFreeTrial = (Boolean) obj;
        }
        if (soapObject.hasProperty("FreeTrialReports")) {
            obj = soapObject.getProperty("FreeTrialReports");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                this.freeTrialReports = Integer.parseInt(((SoapPrimitive) obj).toString());
            else if (obj != null && obj instanceof Number)
                this.freeTrialReports = ((Number) obj).intValue();
        }
        if (soapObject.hasProperty("FreeTrialStartDate")) {
            obj = soapObject.getProperty("FreeTrialStartDate");
            // Kept as the raw text received; no date format is checked or parsed.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                this.freeTrialStartDate = ((SoapPrimitive) obj).toString();
            else if (obj != null && obj instanceof String)
                this.freeTrialStartDate = (String) obj;
        }

        if (soapObject.hasProperty("FreeTrialPeriod")) {
            obj = soapObject.getProperty("FreeTrialPeriod");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                this.freeTrialPeriod = Integer.parseInt(((SoapPrimitive) obj).toString());
            else if (obj != null && obj instanceof Number)
                this.freeTrialPeriod = ((Number) obj).intValue();
        }
        // Lower-case "isApplicationAdmin" differs in case from "IsFreeTrial", and each name must
        // be matched exactly.
        if (soapObject.hasProperty("isApplicationAdmin")) {
            obj = soapObject.getProperty("isApplicationAdmin");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                this.isApplicationAdmin = Boolean.parseBoolean(((SoapPrimitive) obj).toString());
            else if (obj != null && obj instanceof Boolean)
                this.isApplicationAdmin = (Boolean) obj;
        }

    }

    /**
     * Returns the field at the given index with primitives boxed, for example an Integer for index
     * 0 and a Boolean for index 5. Any index outside 0 to 10 returns null.
     */
    @Override
    public Object getProperty(int i) {


        switch (i) {
            case 0:
                return this.uID;
            case 1:
                return this.status;
            case 2:
                return this.statusMessage;
            case 3:
                return this.lockOutMinutes;
            case 4:
                return this.sessionId;
            case 5:
                return this.forcePasswordChange;
            case 6:
                return this.isFreeTrial;
            case 7:
                return this.freeTrialReports;
            case 8:
                return this.freeTrialStartDate;
            case 9:
                return this.freeTrialPeriod;
            case 10:
                return this.isApplicationAdmin;

        }
        return null;
    }

    /**
     * Must equal the eleven cases handled by getProperty and getPropertyInfo, so that walking
     * indices 0 to count minus one covers every field.
     */
    @Override
    public int getPropertyCount() {
        return 11;
    }

    /**
     * Fills in the element name and ksoap2 type for an index, in the same order as getProperty.
     * The hashtable argument is not read, and an unknown index leaves info unchanged.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
        switch (index) {
            case 0:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "UID";
                break;
            case 1:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "Status";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "StatusMessage";
                break;
            case 3:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "LockOutMinutes";
                break;
            case 4:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "SessionId";
                break;
            case 5:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "ForcePasswordChange";
                break;
            case 6:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "IsFreeTrial";
                break;
            case 7:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "FreeTrialReports";
                break;
            case 8:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "FreeTrialStartDate";
                break;
            case 9:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "FreeTrialPeriod";
                break;
            // The last index, 10; a new field would need index 11 here, in getProperty, and a
            // count of 12.
            case 10:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "isApplicationAdmin";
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
