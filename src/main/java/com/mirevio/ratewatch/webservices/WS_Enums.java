package com.mirevio.ratewatch.webservices;

/**
 * Enumerations shared by the generated web service client.
 */
public class WS_Enums {

	/**
	 * The declared order fixes each value's ordinal and its place in values().
	 */
	public enum SoapProtocolVersion {
		Default,
		Soap11,
		Soap12
	}
}
