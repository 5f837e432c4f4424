/*
 * Declares four callbacks that signal a request starting, finishing, failing or ending.
 */
package com.mirevio.ratewatch.webservices;

public interface IWsdl2CodeEvents {

	void Wsdl2CodeStartedRequest();

	void Wsdl2CodeFinished(String methodName, Object Data);

	void Wsdl2CodeFinishedWithException(Exception ex);

	void Wsdl2CodeEndedRequest();

}
