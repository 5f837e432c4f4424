/*
 * Holds a user's settings as public fields, filled from a ksoap2 SoapObject and handed back to
 * ksoap2 by numeric index. The SoapObject constructor looks up each property by exact name and,
 * when it is present, either parses a SoapPrimitive's text or casts an already typed value; a
 * missing or null property leaves the field at its Java default. getProperty, getPropertyInfo and
 * getPropertyCount describe the same 53 properties in the same order, 0 through 52, and must stay
 * in step: whatever getProperty returns at index N must be the field that getPropertyInfo names
 * and types at N. setProperty and setInnerText do nothing, so fields change only through the
 * constructor or by direct assignment. userImageString and logoString sit outside that index range
 * and are neither read by the constructor nor returned by getProperty.
 */
package com.mirevio.ratewatch.webservices;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Settings record exchanged with the web service through ksoap2. Each serialized field maps to a
 * SOAP property of the same name. The 53 serialized fields are exposed by index through getProperty and
 * getPropertyInfo.
 */
public class UserSetting implements KvmSerializable {


	/**
	 * Leaves every field at its Java default: 0 for the int fields, false for the boolean fields
	 * and null for the String fields.
	 */
	public UserSetting() {

	}

	/**
	 * Copies values out of a SoapObject, one guarded block per property, in the same order as the
	 * property indexes. Each block checks hasProperty first, so a missing element leaves its field
	 * untouched rather than reaching getProperty. It then takes one of two branches: a
	 * SoapPrimitive is converted from its text, and a value that is already a Number, Boolean or
	 * String is cast directly. Any other value type, such as a nested SoapObject, matches neither
	 * branch and is skipped silently.
	 */
	public UserSetting(SoapObject soapObject) {
		super();
		// A null argument gives the same all-default object as the no-argument constructor, with
		// no exception.
		if (soapObject == null)
			return;

		// Property names are matched exactly, including case, so each string must match the
		// element name the service sends. A mismatch fails quietly: the field keeps its default
		// and nothing reports the missing value.
		if (soapObject.hasProperty("userId")) {
			Object obj = soapObject.getProperty("userId");
			// The test compares the exact runtime class with equals rather than using instanceof.
			// A subclass of SoapPrimitive therefore fails this test and is handled only if it also
			// passes the type check in the else-if branch.
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				// The primitive's text is parsed in base 10, so "42" sets userId to 42. Text such
				// as "" or "12.5" makes Integer.parseInt throw NumberFormatException, which leaves
				// the constructor and stops every property after this one from being read.
				userId = Integer.parseInt(primitive.toString());
			} else if (obj != null && obj instanceof Number) {
				// This branch is for values that ksoap2 has already turned into Java objects
				// rather than left as raw text.
				userId = (Integer) obj;
			}
		}
		if (soapObject.hasProperty("equalHousingLogo")) {
			Object obj = soapObject.getProperty("equalHousingLogo");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				// Boolean.parseBoolean returns true only for "true" in any letter case, so "True"
				// gives true while "1", "yes" or "" give false. Boolean properties therefore never
				// throw on bad text; they fall back to false instead.
				equalHousingLogo = Boolean.parseBoolean(primitive.toString());
			} else if (obj != null && obj instanceof Boolean) {
				equalHousingLogo = (Boolean) obj;
			}
		}
		if (soapObject.hasProperty("clientGoal")) {
			Object obj = soapObject.getProperty("clientGoal");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				clientGoal = Integer.parseInt(primitive.toString());
			} else if (obj != null && obj instanceof Number) {
				clientGoal = (Integer) obj;
			}
		}
		if (soapObject.hasProperty("partnerGoal")) {
			Object obj = soapObject.getProperty("partnerGoal");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				partnerGoal = Integer.parseInt(primitive.toString());
			} else if (obj != null && obj instanceof Number) {
				partnerGoal = (Integer) obj;
			}
		}
		if (soapObject.hasProperty("lockLogo")) {
			Object obj = soapObject.getProperty("lockLogo");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				lockLogo = Boolean.parseBoolean(primitive.toString());
			} else if (obj != null && obj instanceof Boolean) {
				lockLogo = (Boolean) obj;
			}
		}
		if (soapObject.hasProperty("lockDisclaimer")) {
			Object obj = soapObject.getProperty("lockDisclaimer");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				lockDisclaimer = Boolean.parseBoolean(primitive.toString());
			} else if (obj != null && obj instanceof Boolean) {
				lockDisclaimer = (Boolean) obj;
			}
		}

		if (soapObject.hasProperty("allowContactExport")) {
			Object obj = soapObject.getProperty("allowContactExport");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				allowContactExport = Boolean.parseBoolean(primitive.toString());
			} else if (obj != null && obj instanceof Boolean) {
				allowContactExport = (Boolean) obj;
			}
		}

		// For a String field, the text of the SoapPrimitive is stored as it is, with no trimming.
		// If the property is present but null, the field stays null rather than becoming an empty
		// string.
		if (soapObject.hasProperty("rssClientTitle")) {
			Object obj = soapObject.getProperty("rssClientTitle");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				rssClientTitle = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				rssClientTitle = (String) obj;
			}
		}

		if (soapObject.hasProperty("rssPartnerTitle")) {
			Object obj = soapObject.getProperty("rssPartnerTitle");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				rssPartnerTitle = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				rssPartnerTitle = (String) obj;
			}
		}

		if (soapObject.hasProperty("rssCombinedTitle")) {
			Object obj = soapObject.getProperty("rssCombinedTitle");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				rssCombinedTitle = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				rssCombinedTitle = (String) obj;
			}
		}

		if (soapObject.hasProperty("bio")) {
			Object obj = soapObject.getProperty("bio");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				bio = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				bio = (String) obj;
			}
		}

		// The same parsing rules as every other boolean property apply here: only text equal to
		// "true", ignoring case, sets this field to true.
		if (soapObject.hasProperty("click2CallUseCell")) {
			Object obj = soapObject.getProperty("click2CallUseCell");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				click2CallUseCell = Boolean.parseBoolean(primitive.toString());
			} else if (obj != null && obj instanceof Boolean) {
				click2CallUseCell = (Boolean) obj;
			}
		}

		if (soapObject.hasProperty("testimonialBio")) {
			Object obj = soapObject.getProperty("testimonialBio");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				testimonialBio = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				testimonialBio = (String) obj;
			}
		}

		if (soapObject.hasProperty("disableEmail")) {
			Object obj = soapObject.getProperty("disableEmail");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				disableEmail = Boolean.parseBoolean(primitive.toString());
			} else if (obj != null && obj instanceof Boolean) {
				disableEmail = (Boolean) obj;
			}
		}

		if (soapObject.hasProperty("additionalNoteLock")) {
			Object obj = soapObject.getProperty("additionalNoteLock");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				additionalNoteLock = Boolean.parseBoolean(primitive.toString());
			} else if (obj != null && obj instanceof Boolean) {
				additionalNoteLock = (Boolean) obj;
			}
		}

		if (soapObject.hasProperty("sbdNotesLock")) {
			Object obj = soapObject.getProperty("sbdNotesLock");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				sbdNotesLock = Boolean.parseBoolean(primitive.toString());
			} else if (obj != null && obj instanceof Boolean) {
				sbdNotesLock = (Boolean) obj;
			}
		}

		if (soapObject.hasProperty("disablePartner")) {
			Object obj = soapObject.getProperty("disablePartner");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				disablePartner = Boolean.parseBoolean(primitive.toString());
			} else if (obj != null && obj instanceof Boolean) {
				disablePartner = (Boolean) obj;
			}
		}

		if (soapObject.hasProperty("disableDeleting")) {
			Object obj = soapObject.getProperty("disableDeleting");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				disableDeleting = Boolean.parseBoolean(primitive.toString());
			} else if (obj != null && obj instanceof Boolean) {
				disableDeleting = (Boolean) obj;
			}
		}

		if (soapObject.hasProperty("tcaNotesLock")) {
			Object obj = soapObject.getProperty("tcaNotesLock");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				tcaNotesLock = Boolean.parseBoolean(primitive.toString());
			} else if (obj != null && obj instanceof Boolean) {
				tcaNotesLock = (Boolean) obj;
			}
		}

		if (soapObject.hasProperty("ohfNotesLock")) {
			Object obj = soapObject.getProperty("ohfNotesLock");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				ohfNotesLock = Boolean.parseBoolean(primitive.toString());
			} else if (obj != null && obj instanceof Boolean) {
				ohfNotesLock = (Boolean) obj;
			}
		}


		if (soapObject.hasProperty("organizationAllowWebCall")) {
			Object obj = soapObject.getProperty("organizationAllowWebCall");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				organizationAllowWebCall = Boolean.parseBoolean(primitive.toString());
			} else if (obj != null && obj instanceof Boolean) {
				organizationAllowWebCall = (Boolean) obj;
			}
		}


		if (soapObject.hasProperty("licenseLock")) {
			Object obj = soapObject.getProperty("licenseLock");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				licenseLock = Boolean.parseBoolean(primitive.toString());
			} else if (obj != null && obj instanceof Boolean) {
				licenseLock = (Boolean) obj;
			}
		}


		if (soapObject.hasProperty("lockEqualHousingLogo")) {
			Object obj = soapObject.getProperty("lockEqualHousingLogo");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				lockEqualHousingLogo = Boolean.parseBoolean(primitive.toString());
			} else if (obj != null && obj instanceof Boolean) {
				lockEqualHousingLogo = (Boolean) obj;
			}
		}



		// prepaidInterest360 and prepaidInterest360Gov (read further down) are read from two
		// different element names into two separate fields. A value received for one never affects
		// the other.
		if (soapObject.hasProperty("prepaidInterest360")) {
			Object obj = soapObject.getProperty("prepaidInterest360");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				prepaidInterest360 = Boolean.parseBoolean(primitive.toString());
			} else if (obj != null && obj instanceof Boolean) {
				prepaidInterest360 = (Boolean) obj;
			}
		}


		if (soapObject.hasProperty("lockPrepaidInterest")) {
			Object obj = soapObject.getProperty("lockPrepaidInterest");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				lockPrepaidInterest = Boolean.parseBoolean(primitive.toString());
			} else if (obj != null && obj instanceof Boolean) {
				lockPrepaidInterest = (Boolean) obj;
			}
		}

		// webAddress is stored as received, with no check on its format.
		if (soapObject.hasProperty("webAddress")) {
			Object obj = soapObject.getProperty("webAddress");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				webAddress = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				webAddress = (String) obj;
			}
		}


		if (soapObject.hasProperty("disableClientPrint")) {
			Object obj = soapObject.getProperty("disableClientPrint");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				disableClientPrint = Boolean.parseBoolean(primitive.toString());
			} else if (obj != null && obj instanceof Boolean) {
				disableClientPrint = (Boolean) obj;
			}
		}


		if (soapObject.hasProperty("disablePartnerPrint")) {
			Object obj = soapObject.getProperty("disablePartnerPrint");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				disablePartnerPrint = Boolean.parseBoolean(primitive.toString());
			} else if (obj != null && obj instanceof Boolean) {
				disablePartnerPrint = (Boolean) obj;
			}
		}


		if (soapObject.hasProperty("disableShareButton")) {
			Object obj = soapObject.getProperty("disableShareButton");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				disableShareButton = Boolean.parseBoolean(primitive.toString());
			} else if (obj != null && obj instanceof Boolean) {
				disableShareButton = (Boolean) obj;
			}
		}

		if (soapObject.hasProperty("disableAudioVideo")) {
			Object obj = soapObject.getProperty("disableAudioVideo");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				disableAudioVideo = Boolean.parseBoolean(primitive.toString());
			} else if (obj != null && obj instanceof Boolean) {
				disableAudioVideo = (Boolean) obj;
			}
		}
		if (soapObject.hasProperty("disableConstructionButton")) {
			Object obj = soapObject.getProperty("disableConstructionButton");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				disableConstructionButton = Boolean.parseBoolean(primitive.toString());
			} else if (obj != null && obj instanceof Boolean) {
				disableConstructionButton = (Boolean) obj;
			}
		}

		if (soapObject.hasProperty("allowBeta")) {
			Object obj = soapObject.getProperty("allowBeta");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				allowBeta = Boolean.parseBoolean(primitive.toString());
			} else if (obj != null && obj instanceof Boolean) {
				allowBeta = (Boolean) obj;
			}
		}

		if (soapObject.hasProperty("disableAPR")) {
			Object obj = soapObject.getProperty("disableAPR");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				disableAPR = Boolean.parseBoolean(primitive.toString());
			} else if (obj != null && obj instanceof Boolean) {
				disableAPR = (Boolean) obj;
			}
		}

		// prepaidInterest360Gov is read at this point in the sequence and is exposed at index 33,
		// even though its field is declared apart from the main field list.
		if (soapObject.hasProperty("prepaidInterest360Gov")) {
			Object obj = soapObject.getProperty("prepaidInterest360Gov");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				prepaidInterest360Gov = Boolean.parseBoolean(primitive.toString());
			} else if (obj != null && obj instanceof Boolean) {
				prepaidInterest360Gov = (Boolean) obj;
			}
		}

		// aprExcludeNegPoints is read here and exposed at index 34, directly before
		// showOnlyCustomFees, matching the order used here.
		if (soapObject.hasProperty("aprExcludeNegPoints")) {
			Object obj = soapObject.getProperty("aprExcludeNegPoints");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				aprExcludeNegPoints = Boolean.parseBoolean(primitive.toString());
			} else if (obj != null && obj instanceof Boolean) {
				aprExcludeNegPoints = (Boolean) obj;
			}
		}

		if (soapObject.hasProperty("showOnlyCustomFees")) {
			Object obj = soapObject.getProperty("showOnlyCustomFees");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				showOnlyCustomFees = Boolean.parseBoolean(primitive.toString());
			} else if (obj != null && obj instanceof Boolean) {
				showOnlyCustomFees = (Boolean) obj;
			}
		}

		if (soapObject.hasProperty("isApplyNow")) {
			Object obj = soapObject.getProperty("isApplyNow");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				isApplyNow = Boolean.parseBoolean(primitive.toString());
			} else if (obj != null && obj instanceof Boolean) {
				isApplyNow = (Boolean) obj;
			}
		}

		if (soapObject.hasProperty("disableUserTemplate")) {
			Object obj = soapObject.getProperty("disableUserTemplate");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				disableUserTemplate = Boolean.parseBoolean(primitive.toString());
			} else if (obj != null && obj instanceof Boolean) {
				disableUserTemplate = (Boolean) obj;
			}
		}
		if (soapObject.hasProperty("allowAccessVideo")) {
			Object obj = soapObject.getProperty("allowAccessVideo");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				allowAccessVideo = Boolean.parseBoolean(primitive.toString());
			} else if (obj != null && obj instanceof Boolean) {
				allowAccessVideo = (Boolean) obj;
			}
		}
		// feeProviderId is read as a String while feeProviderType just below is read as an int.
		// Numeric text in feeProviderId, such as "7", is therefore kept as the string "7" and is
		// not parsed.
		if (soapObject.hasProperty("feeProviderId")) {
			Object obj = soapObject.getProperty("feeProviderId");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				feeProviderId = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				feeProviderId = (String) obj;
			}
		}
		// An int parse failure here throws NumberFormatException, just as it does for userId, and
		// stops the remaining properties from being read.
		if (soapObject.hasProperty("feeProviderType")) {
			Object obj = soapObject.getProperty("feeProviderType");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				feeProviderType = Integer.parseInt(primitive.toString());
			} else if (obj != null && obj instanceof Number) {
				feeProviderType = (Integer) obj;
			}
		}

		// The lookup uses the element name exactly as spelled here; correcting the spelling in one
		// place only would stop this field from being read.
		if (soapObject.hasProperty("isOverideImages")) {
			Object obj = soapObject.getProperty("isOverideImages");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				isOverideImages = Boolean.parseBoolean(primitive.toString());
			} else if (obj != null && obj instanceof Boolean) {
				isOverideImages = (Boolean) obj;
			}
		}
		// miProviderId and miProviderType follow the same String-plus-int pairing as the fee
		// provider properties above.
		if (soapObject.hasProperty("miProviderId")) {
			Object obj = soapObject.getProperty("miProviderId");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				miProviderId = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				miProviderId = (String) obj;
			}
		}
		if (soapObject.hasProperty("miProviderType")) {
			Object obj = soapObject.getProperty("miProviderType");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				miProviderType = Integer.parseInt(primitive.toString());
			} else if (obj != null && obj instanceof Number) {
				miProviderType = (Integer) obj;
			}
		}


		if (soapObject.hasProperty("appendTemplateFees")) {
			Object obj = soapObject.getProperty("appendTemplateFees");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				appendTemplateFees = Boolean.parseBoolean(primitive.toString());
			} else if (obj != null && obj instanceof Boolean) {
				appendTemplateFees = (Boolean) obj;
			}
		}

		if (soapObject.hasProperty("disableDebtConsolidation")) {
			Object obj = soapObject.getProperty("disableDebtConsolidation");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				disableDebtConsolidation = Boolean.parseBoolean(primitive.toString());
			} else if (obj != null && obj instanceof Boolean) {
				disableDebtConsolidation = (Boolean) obj;
			}
		}


		if (soapObject.hasProperty("isTwoFactor")) {
			Object obj = soapObject.getProperty("isTwoFactor");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				isTwoFactor = Boolean.parseBoolean(primitive.toString());
			} else if (obj != null && obj instanceof Boolean) {
				isTwoFactor = (Boolean) obj;
			}
		}

		if (soapObject.hasProperty("require2FAuth")) {
			Object obj = soapObject.getProperty("require2FAuth");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				require2FAuth = Boolean.parseBoolean(primitive.toString());
			} else if (obj != null && obj instanceof Boolean) {
				require2FAuth = (Boolean) obj;
			}
		}

		if (soapObject.hasProperty("headShotFileName")) {
			Object obj = soapObject.getProperty("headShotFileName");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				headShotFileName = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				headShotFileName = (String) obj;
			}
		}

		if (soapObject.hasProperty("logoFileName")) {
			Object obj = soapObject.getProperty("logoFileName");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				logoFileName = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				logoFileName = (String) obj;
			}
		}

		// The element name is matched with this exact spelling; it must match the payload and the
		// name given at index 50 in getPropertyInfo.
		if (soapObject.hasProperty("prefered2FDevice")) {
			Object obj = soapObject.getProperty("prefered2FDevice");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				prefered2FDevice = Integer.parseInt(primitive.toString());
			} else if (obj != null && obj instanceof Number) {
				prefered2FDevice = (Integer) obj;
			}
		}

		if (soapObject.hasProperty("pricingProviderType")) {
			Object obj = soapObject.getProperty("pricingProviderType");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				pricingProviderType = Integer.parseInt(primitive.toString());
			} else if (obj != null && obj instanceof Number) {
				pricingProviderType = (Integer) obj;
			}
		}

		// This is the last property read, matching the highest index (52). Any property added
		// later needs a block here, a case in getProperty and getPropertyInfo, and a higher
		// getPropertyCount.
		if (soapObject.hasProperty("releaseNotesViewed")) {
			Object obj = soapObject.getProperty("releaseNotesViewed");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				releaseNotesViewed = Integer.parseInt(primitive.toString());
			} else if (obj != null && obj instanceof Number) {
				releaseNotesViewed = (Integer) obj;
			}
		}

	}

	/**
	 * Declared outside the main field list but still serialized, at index 33.
	 */
	public boolean prepaidInterest360Gov;

	/**
	 * Declared outside the main field list but still serialized, at index 34.
	 */
	public boolean aprExcludeNegPoints;

	/**
	 * Returns the field for a property index, boxing primitive fields, so ints come back as
	 * Integer and booleans as Boolean. String fields that were never set come back as null.
	 */
	@Override
	public Object getProperty(int index) {

		// The case order here decides the order in which properties are serialized. It must match
		// getPropertyInfo's names at the same index, or a value would be sent under another
		// property's name.
		switch (index) {
		case 0:
			return userId;
		case 1:
			return equalHousingLogo;
		case 2:
			return clientGoal;
		case 3:
			return partnerGoal;
		case 4:
			return lockLogo;
		case 5:
			return lockDisclaimer;
		case 6:
			return allowContactExport;
		case 7:
			return rssClientTitle;
		case 8:
			return rssPartnerTitle;
		case 9:
			return rssCombinedTitle;
		case 10:
			return bio;
		case 11:
			return click2CallUseCell;
		case 12:
			return testimonialBio;
		case 13:
			return disableEmail;
		case 14:
			return additionalNoteLock;
		case 15:
			return sbdNotesLock;
		case 16:
			return disablePartner;
		case 17:
			return disableDeleting;
		case 18:
			return tcaNotesLock;
		case 19:
			return ohfNotesLock;
		case 20:
			return organizationAllowWebCall;
		case 21:
			return licenseLock;
		case 22:
			return lockEqualHousingLogo;
		case 23:
			return prepaidInterest360;
		case 24:
			return lockPrepaidInterest;
		case 25:
			return webAddress;
		case 26:
			return disableClientPrint;
		case 27:
			return disablePartnerPrint;
		case 28:
			return disableShareButton;
		case 29:
			return disableAudioVideo;
		case 30:
			return disableConstructionButton;
		case 31:
			return allowBeta;
		case 32:
			return disableAPR;
		case 33:
			// Indexes 33 and 34 point to fields declared above the method rather than in the main
			// list. The index order follows the constructor's reading order, not the order in
			// which fields are declared.
			return prepaidInterest360Gov;
		case 34:
			return aprExcludeNegPoints;
		case 35:
			return showOnlyCustomFees;
		case 36:
			return isApplyNow;
		case 37:
			return disableUserTemplate;
		case 38:
			return allowAccessVideo;
		case 39:
			return feeProviderId;
		case 40:
			return feeProviderType;
		case 41:
			return isOverideImages;
		case 42:
			return miProviderId;
		case 43:
			return miProviderType;
		case 44:
			return appendTemplateFees;
		case 45:
			return disableDebtConsolidation;
		case 46:
			return isTwoFactor;
		case 47:
			return require2FAuth;
		case 48:
			return headShotFileName;
		case 49:
			return logoFileName;
		case 50:
			return prefered2FDevice;
		case 51:
			return pricingProviderType;
		case 52:
			return releaseNotesViewed;
		}
		// Any index outside 0 through 52, including negative numbers, returns null instead of
		// throwing.
		return null;
	}

	@Override
	public int getPropertyCount() {
		// This must equal the number of cases in both switches. Indexes 0 through 52 make 53; a
		// larger count would make getProperty return null and leave info unset for the extra
		// index.
		return 53;
	}



	/**
	 * Ignores both the index and the value, so any value supplied through this interface method is
	 * dropped. The only ways to fill the fields are the SoapObject constructor and direct field
	 * assignment.
	 */
	@Override
	public void setProperty(int index, Object value) {

	}

	/**
	 * The suppression is needed because the interface declares the Hashtable parameter without
	 * type arguments. That parameter is not used here.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// Each case fills in the element name and the ksoap2 type for one index. The name is the
		// same string the constructor looks up, so values written out under a name can be read
		// back under that name.
		switch (index) {
			case 0:
				// The type constants tell ksoap2 how to write each value: INTEGER_CLASS for the
				// int fields, BOOLEAN_CLASS for the boolean fields and STRING_CLASS for the String
				// fields. They have to match the boxed type that getProperty returns at the same
				// index.
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "userId";
				break;
			case 1:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "equalHousingLogo";
				break;
			case 2:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "clientGoal";
				break;
			case 3:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "partnerGoal";
				break;
			case 4:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "lockLogo";
				break;
			case 5:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "lockDisclaimer";
				break;
			case 6:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "allowContactExport";
				break;
			case 7:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "rssClientTitle";
				break;
			case 8:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "rssPartnerTitle";
				break;
			case 9:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "rssCombinedTitle";
				break;
			case 10:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "bio";
				break;
			case 11:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "click2CallUseCell";
				break;
			case 12:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "testimonialBio";
				break;
			case 13:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "disableEmail";
				break;
			case 14:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "additionalNoteLock";
				break;
			case 15:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "sbdNotesLock";
				break;
			case 16:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "disablePartner";
				break;
			case 17:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "disableDeleting";
				break;
			case 18:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "tcaNotesLock";
				break;
			case 19:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "ohfNotesLock";
				break;
			case 20:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "organizationAllowWebCall";
				break;
			case 21:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "licenseLock";
				break;
			case 22:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "lockEqualHousingLogo";
				break;
			case 23:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "prepaidInterest360";
				break;
			case 24:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "lockPrepaidInterest";
				break;
			case 25:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "webAddress";
				break;
			case 26:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "disableClientPrint";
				break;
			case 27:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "disablePartnerPrint";
				break;
			case 28:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "disableShareButton";
				break;
			case 29:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "disableAudioVideo";
				break;
			case 30:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "disableConstructionButton";
				break;
			case 31:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "allowBeta";
				break;
			case 32:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "disableAPR";
				break;
			case 33:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				// Index 33 matches getProperty's case 33, which returns prepaidInterest360Gov.
				info.name = "prepaidInterest360Gov";
				break;
			case 34:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "aprExcludeNegPoints";
				break;
			case 35:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "showOnlyCustomFees";
				break;
			case 36:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "isApplyNow";
				break;
			case 37:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "disableUserTemplate";
				break;
			case 38:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "allowAccessVideo";
				break;
			case 39:
				// feeProviderId is declared as a string property while feeProviderType at index 40
				// is declared as an integer property, matching the two fields' Java types.
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "feeProviderId";
				break;
			case 40:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "feeProviderType";
				break;
			case 41:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "isOverideImages";
				break;
			case 42:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "miProviderId";
				break;
			case 43:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "miProviderType";
				break;
			case 44:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "appendTemplateFees";
				break;
			case 45:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "disableDebtConsolidation";
				break;
			case 46:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "isTwoFactor";
				break;
			case 47:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "require2FAuth";
				break;
			case 48:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "headShotFileName";
				break;
			case 49:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "logoFileName";
				break;
			case 50:
				info.type = PropertyInfo.INTEGER_CLASS;
				// This name keeps the same spelling as the constructor's lookup, so a value
				// written under it can be read back.
				info.name = "prefered2FDevice";
				break;
			case 51:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "pricingProviderType";
				break;
			case 52:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "releaseNotesViewed";
				break;
			// For an index outside 0 through 52, info is left as the caller passed it, with
			// neither name nor type changed.
			default:
				break;
		}
	}

	/**
	 * Always returns null, so the object carries no text content of its own, only child
	 * properties.
	 */
	@Override
	public String getInnerText() {
		return null;
	}

	/**
	 * Ignores the text it receives, so getInnerText still returns null afterward.
	 */
	@Override
	public void setInnerText(String s) {

	}

	/**
	 * Public fields that hold the indexed property values; their declaration order does not have
	 * to match the index order.
	 */
	public int userId;
	/**
	 * False both when the service sent "false" and when the property was missing, so the two cases
	 * cannot be told apart afterward.
	 */
	public boolean equalHousingLogo;
	public int clientGoal;
	public int partnerGoal;
	public boolean lockLogo;
	public boolean lockDisclaimer;
	public boolean allowContactExport;
	/**
	 * Null when the property was missing or null, and the exact text otherwise.
	 */
	public String rssClientTitle;
	public String rssPartnerTitle;
	public String rssCombinedTitle;
	public String bio;
	public boolean click2CallUseCell;
	public String testimonialBio;
	public boolean disableEmail;
	public boolean additionalNoteLock;
	public boolean sbdNotesLock;
	public boolean disablePartner;
	public boolean disableDeleting;
	public boolean tcaNotesLock;
	public boolean ohfNotesLock;
	public boolean organizationAllowWebCall;
	public boolean licenseLock;
	public boolean lockEqualHousingLogo;
	public boolean prepaidInterest360;
	public boolean lockPrepaidInterest;
	public String webAddress;
	public boolean disableClientPrint;
	public boolean disablePartnerPrint;
	public boolean disableShareButton;
	public boolean disableAudioVideo;
	public boolean disableConstructionButton;
	public boolean allowBeta;
	public boolean disableAPR;
	public boolean showOnlyCustomFees;
	public boolean isApplyNow;
	public boolean disableUserTemplate;

	public boolean allowAccessVideo;
	public String feeProviderId;
	/**
	 * Zero both when the service sent 0 and when the property was missing.
	 */
	public int feeProviderType;
	public boolean isOverideImages;
	public String miProviderId;
	public int miProviderType;
	public boolean appendTemplateFees;
	public boolean disableDebtConsolidation;
	public boolean isTwoFactor;
	public boolean require2FAuth;
	public String headShotFileName;
	public String logoFileName;
	/**
	 * Reads and writes under the element name "prefered2FDevice".
	 */
	public int  prefered2FDevice;
	public int pricingProviderType;
	/**
	 * Highest index, 52, and the last property the constructor reads.
	 */
	public int releaseNotesViewed;

	/**
	 * Not part of the indexed properties: the constructor never reads them and getProperty never
	 * returns them, so their values come only from direct assignment.
	 */
	public String userImageString;
	public String logoString;


}
