/*
 * Turns a ksoap2 SoapObject reply into twenty public fields and hands the same fields back to
 * ksoap2 through the KvmSerializable index protocol. The SoapObject constructor looks up each
 * element by its exact, case-sensitive name. It accepts either a SoapPrimitive, whose text it
 * parses, or a value that already has the right type, and it keeps the Java default when an
 * element is absent. getProperty, getPropertyInfo and getPropertyCount share one numbering from 0
 * to 19, so a field must sit at the same index in all three. The nested userInfo element is passed
 * to UserInfo, which builds its own object.
 */
package com.mirevio.ratewatch.webservices;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class EdgeLoginResult implements KvmSerializable {
    public boolean forcePasswordChange;
    public boolean hasCMC;
    public boolean hasLeads;
    public boolean hasSocialPro;
    /**
     * Read from the "LockOutMinutes" element. It stays 0 when that element is missing or the reply
     * is null.
     */
    public int lockOutMinutes;
    public int reportCount;
    public int sessionId;
    public int status;
    public String statusMessage;
    /**
     * Read from the element spelled "UID" in upper case, unlike this field's name, and written
     * back under that same name at index 6.
     */
    public int uID;
    /**
     * Built from the nested "userInfo" element. It stays null when that element is absent or the
     * constructor received a null SoapObject.
     */
    public UserInfo userInfo;
    public boolean isFreeTrial;
    public int freeTrialReports;
    /**
     * Kept as the raw text of the element; no date parsing happens here.
     */
    public String freeTrialStartDate;
    public int freeTrialPeriod;
    public boolean organizationAdmin;
    public boolean officeAdmin;
    public boolean isApplicationAdmin;
    /**
     * Read as plain text from the lower-case "key" element; null when absent.
     */
    public String key;
    public boolean contentManager;


    /**
     * Leaves every field at its Java default: numbers are 0, flags are false, and the strings and
     * userInfo are null.
     */
    public EdgeLoginResult() {
    }

    /**
     * A field changes only when its element is present and holds either an exact SoapPrimitive or
     * a value of the expected type. Missing elements, null values and other types leave the field
     * untouched, so a partial reply yields a partly filled object. Numeric text that cannot be
     * parsed throws instead.
     */
    public EdgeLoginResult(SoapObject soapObject) {
        Object obj;
        // A null reply returns at once with every field still at its default.
        if (soapObject == null)
            return;
        // Element names are matched exactly, so "reportCount" and "ReportCount" would count as
        // different elements.
        if (soapObject.hasProperty("reportCount")) {
            obj = soapObject.getProperty("reportCount");
            // The test is exact class equality, so only a plain SoapPrimitive takes the parse
            // branch. Integer.parseInt turns "12" into 12, while text such as "abc" or "1.5"
            // throws NumberFormatException out of the constructor.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                this.reportCount = Integer.parseInt(((SoapPrimitive) obj).toString());
            else if (obj != null && obj instanceof Number)
                this.reportCount = (Integer) obj;
        }
        if (soapObject.hasProperty("hasSocialPro")) {
            obj = soapObject.getProperty("hasSocialPro");
            // Boolean.parseBoolean returns true only for the text "true" in any letter case, so
            // "1" or "yes" becomes false.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                this.hasSocialPro = Boolean.parseBoolean(((SoapPrimitive) obj).toString());
            else if (obj != null && obj instanceof Boolean)
                this.hasSocialPro = (Boolean) obj;
        }
        if (soapObject.hasProperty("hasCMC")) {
            obj = soapObject.getProperty("hasCMC");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                this.hasCMC = Boolean.parseBoolean(((SoapPrimitive) obj).toString());
            else if (obj != null && obj instanceof Boolean)
                this.hasCMC = (Boolean) obj;
        }
        if (soapObject.hasProperty("hasLeads")) {
            obj = soapObject.getProperty("hasLeads");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                this.hasLeads = Boolean.parseBoolean(((SoapPrimitive) obj).toString());
            else if (obj != null && obj instanceof Boolean)
                this.hasLeads = (Boolean) obj;
        }
        if (soapObject.hasProperty("officeAdmin")) {
            obj = soapObject.getProperty("officeAdmin");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                this.officeAdmin = Boolean.parseBoolean(((SoapPrimitive) obj).toString());
            else if (obj != null && obj instanceof Boolean)
                this.officeAdmin = (Boolean) obj;
        }
        if (soapObject.hasProperty("organizationAdmin")) {
            obj = soapObject.getProperty("organizationAdmin");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                this.organizationAdmin = Boolean.parseBoolean(((SoapPrimitive) obj).toString());
            else if (obj != null && obj instanceof Boolean)
                this.organizationAdmin = (Boolean) obj;
        }
        // The upper-case "UID" here must match the name at index 6 of getPropertyInfo, so reading
        // and writing use the same element.
        if (soapObject.hasProperty("UID")) {
            obj = soapObject.getProperty("UID");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                this.uID = Integer.parseInt(((SoapPrimitive) obj).toString());
            else if (obj != null && obj instanceof Number)
                this.uID = (Integer) obj;
        }
        if (soapObject.hasProperty("Status")) {
            obj = soapObject.getProperty("Status");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                this.status = Integer.parseInt(((SoapPrimitive) obj).toString());
            else if (obj != null && obj instanceof Number)
                this.status = (Integer) obj;
        }
        if (soapObject.hasProperty("StatusMessage")) {
            obj = soapObject.getProperty("StatusMessage");
            // The primitive's text is taken unchanged. A value that is neither a SoapPrimitive nor
            // a String is ignored and leaves statusMessage null.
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
                this.lockOutMinutes = (Integer) obj;
        }
        if (soapObject.hasProperty("SessionId")) {
            obj = soapObject.getProperty("SessionId");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                this.sessionId = Integer.parseInt(((SoapPrimitive) obj).toString());
            else if (obj != null && obj instanceof Number)
                this.sessionId = (Integer) obj;
        }
        if (soapObject.hasProperty("ForcePasswordChange")) {
            obj = soapObject.getProperty("ForcePasswordChange");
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
                this.freeTrialReports = (Integer) obj;
        }
        if (soapObject.hasProperty("FreeTrialStartDate")) {
            obj = soapObject.getProperty("FreeTrialStartDate");
            // The start date stays a string exactly as received; no format is checked.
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
                this.freeTrialPeriod = (Integer) obj;
        }
        // This name begins with a lower-case "is", unlike "IsFreeTrial" above, and each must be
        // spelled exactly as the reply sends it.
        if (soapObject.hasProperty("isApplicationAdmin")) {
            obj = soapObject.getProperty("isApplicationAdmin");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                this.isApplicationAdmin = Boolean.parseBoolean(((SoapPrimitive) obj).toString());
            else if (obj != null && obj instanceof Boolean)
                this.isApplicationAdmin = (Boolean) obj;
        }

        if (soapObject.hasProperty("key")) {
            obj = soapObject.getProperty("key");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                this.key = ((SoapPrimitive) obj).toString();
            else if (obj != null && obj instanceof String)
                this.key = (String) obj;
        }

        if (soapObject.hasProperty("contentManager")) {
            obj = soapObject.getProperty("contentManager");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                this.contentManager = Boolean.parseBoolean(((SoapPrimitive) obj).toString());
            else if (obj != null && obj instanceof Boolean)
                this.contentManager = (Boolean) obj;
        }

        // Unlike the other elements, this one has no null or type check. The value is cast
        // straight to SoapObject, so a primitive here throws ClassCastException, and a present but
        // null value is passed on to the UserInfo constructor.
        if (soapObject.hasProperty("userInfo")) {
            obj = soapObject.getProperty("userInfo");
            this.userInfo = new UserInfo((SoapObject) obj);
        }

    }

    /**
     * Returns the field at the given index with primitives boxed; for example, index 0 gives an
     * Integer and index 1 gives a Boolean. Any index outside 0 to 19 falls through to null.
     */
    @Override
    public Object getProperty(int i) {


        switch (i) {
            case 0:
                return this.reportCount;
            case 1:
                return this.hasSocialPro;
            case 2:
                return this.hasCMC;
            case 3:
                return this.hasLeads;
            case 4:
                return this.officeAdmin;
            case 5:
                return this.organizationAdmin;
            case 6:
                return this.uID;
            case 7:
                return this.status;
            case 8:
                return this.statusMessage;
            case 9:
                return this.lockOutMinutes;
            case 10:
                return this.sessionId;
            case 11:
                return this.forcePasswordChange;
            case 12:
                return this.isFreeTrial;
            case 13:
                return this.freeTrialReports;
            case 14:
                return this.freeTrialStartDate;
            case 15:
                return this.freeTrialPeriod;
            case 16:
                return this.isApplicationAdmin;
            case 17:
                return this.key;
            case 18:
                return this.contentManager;
            case 19:
                return this.userInfo;

        }
        return null;
    }

    /**
     * Must equal the number of cases in getProperty and getPropertyInfo, so that walking indices 0
     * to count minus one reaches every field once.
     */
    @Override
    public int getPropertyCount() {
        return 20;
    }

    /**
     * Fills in the element name and ksoap2 type for an index, using the same numbering as
     * getProperty. The hashtable argument is never read, and an unknown index leaves info
     * unchanged.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
        switch (index) {
            case 0:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "reportCount";
                break;
            case 1:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "hasSocialPro";
                break;
            case 2:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "hasCMC";
                break;
            case 3:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "hasLeads";
                break;
            case 4:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "officeAdmin";
                break;
            case 5:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "organizationAdmin";
                break;

            // Indices 6 to 15 use capitalized element names, matching the names the constructor
            // reads.
            case 6:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "UID";
                break;
            case 7:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "Status";
                break;
            case 8:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "StatusMessage";
                break;
            case 9:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "LockOutMinutes";
                break;
            case 10:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "SessionId";
                break;
            case 11:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "ForcePasswordChange";
                break;
            case 12:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "IsFreeTrial";
                break;
            case 13:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "FreeTrialReports";
                break;
            case 14:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "FreeTrialStartDate";
                break;
            case 15:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "FreeTrialPeriod";
                break;
            case 16:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "isApplicationAdmin";
                break;

            case 17:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "key";
                break;
            case 18:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "contentManager";
                break;
            case 19:
                // The type is the UserInfo class itself rather than a PropertyInfo constant, so
                // the nested object is described by its own class.
                info.type = UserInfo.class;
                info.name = "userInfo";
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
