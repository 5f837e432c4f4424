package com.mirevio.ratewatch.webservices;

import android.content.Context;
import android.os.AsyncTask;
import java.net.URL;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.ksoap2.transport.HttpsTransportSE;

/**
 * Placed before the class Javadoc, so the suppression applies to the whole RWLive class.
 */
@SuppressWarnings({"unchecked","static-access"})
/**
 * <p>
 * &lt;b&gt;RWLive&lt;/b&gt;
 * <br/>
 * SOAP client for the RWLive webservice.
 * </p>
 */  
public class RWLive { 
	/**
	 * Property for URL Endpoint of the RWLive Webservice.
	 */
	public String url = "";
	// Timeout in milliseconds, passed to every transport this class builds; 60000 is 60 seconds.
	public int timeOut = 60000;
	// The synchronous calls work without a handler and only skip the callbacks. Every async call
	// needs it, because the AsyncTask callbacks dereference it without a check.
	public IWsdl2CodeEvents eventHandler;
 
	
	/**
	 * <p>
	 * &lt;b&gt;resetPassword&lt;/b&gt;
	 * </p>
	 * 
	 * <p>
	 * &lt;b&gt;Parameters&lt;/b&gt;
	 * <br/>
	 * <ul> 
	 * 	<li>
	 *  &lt;u&gt;email&lt;/u&gt;: email to reset password.
	 * </li>
	 * 	<li>
	 *  &lt;u&gt;Headers&lt;/u&gt;: List of HTTP Headers (optional)
	 * </li>
	 * </ul>  
	 * </p>  
	 * 
	 * <p> 
	 * &lt;b&gt;Returns&lt;/b&gt; 
	 * <br/>
	 * {@link ServiceRequestResult}, or null on a fault, an error or an empty response
	 * </p>
	 * 
	 */
	public ServiceRequestResult resetPassword(String email, List<HeaderProperty> headers) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		// implicitTypes leaves out xsi:type attributes on the parameters, and dotNet qualifies
		// them with the request namespace, which is the form .NET services expect. Every call in
		// this class sets both the same way.
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		// The namespace and the operation name must agree with the SOAPAction passed to call()
		// below, or the service does not route the request.
		SoapObject request = new SoapObject("http://webservices.ratewatch.example/RWLiveService", "resetPassword");  
		request.addProperty("email", email);

		envelope.setOutputSoapObject(request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
		

		try {              
			// A null header list picks the call() overload that sends no extra HTTP headers.
			if(headers != null)
				androidHttpTransport.call("http://webservices.ratewatch.example/RWLiveService/resetPassword", envelope, headers);
			else
				androidHttpTransport.call("http://webservices.ratewatch.example/RWLiveService/resetPassword", envelope);

			// After call(), bodyIn holds a SoapFault when the service answered with a fault.
			// Otherwise it holds the parsed response body.
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault){  
				SoapFault fault = (SoapFault) retObj;                    
				Exception ex = new Exception(fault.faultstring);  
				if(eventHandler != null)
					eventHandler.Wsdl2CodeFinishedWithException(ex);  
			}else{  
				// If the body is not a SoapObject, this cast throws. The catch below then reports
				// it and null is returned.
				SoapObject result = (SoapObject)retObj;  
				// An empty response is not reported to the handler; it simply falls through to
				// null.
				if (result.getPropertyCount() > 0){            
					SoapObject j =(SoapObject) result.getProperty(0);         
					return(new ServiceRequestResult(j));   
				}   
			} 
		} 
		catch (Exception e) {   
			// The exception goes to the handler, but the method still returns its failure value.
			// Callers must not expect an exception to reach them.
			if(eventHandler != null)
				eventHandler.Wsdl2CodeFinishedWithException(e);
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * <p>
	 * &lt;b&gt;changePasswordAsync&lt;/b&gt;
	 * </p>
	 * 
	 * <p>
	 * Runs {@link #changePassword(int, String, String, List)} in the background and reports
	 * through the event handler, which must be set.
	 * </p>  
	 * 
	 */
	public void changePasswordAsync(int uid, String oldPwd, String newPwd) throws Exception {
		// The handler is checked here before anything is scheduled. The overload with headers does
		// no check, so there a missing handler fails inside onPreExecute.
		if (eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");

		changePasswordAsync(uid, oldPwd, newPwd, null);
	}
	
	
	/**
	 * <p>
	 * &lt;b&gt;changePasswordAsync&lt;/b&gt;
	 * </p>
	 * 
	 * <p>
	 * Runs {@link #changePassword(int, String, String, List)} in the background and reports
	 * through the event handler.
	 * </p>  
	 * 
	 */
	public void changePasswordAsync(final int uid, final String oldPwd, final String newPwd, final List<HeaderProperty> headers) throws Exception {
		(new AsyncTask<Void, Void, String>() {

			// Runs on the UI thread before doInBackground starts, so StartedRequest always comes
			// before EndedRequest.
			protected void onPreExecute() {
				eventHandler.Wsdl2CodeStartedRequest();
			}

			protected String doInBackground(Void... params) {
				return changePassword(uid, oldPwd, newPwd, headers);
			}

			// Runs on the UI thread after the call: EndedRequest first, then Finished only for a
			// non-null result.
			protected void onPostExecute(String result) {
				eventHandler.Wsdl2CodeEndedRequest();
				// changePassword returns "" rather than null on a fault or error, so Finished
				// still fires, with "", after Wsdl2CodeFinishedWithException.
				if(result != null)
					eventHandler.Wsdl2CodeFinished("changePassword", result);
			}

		}).execute();
	}

	/**
	 * <p>
	 * &lt;b&gt;changePassword&lt;/b&gt;
	 * </p>
	 * 
	 * <p>
	 * Changes the password of the user, without extra HTTP headers.
	 * </p>  
	 * 
	 */
	public String changePassword(int uid, String oldPwd, String newPwd) {
		// Passing null headers sends the request without extra HTTP headers.
		return changePassword(uid, oldPwd, newPwd, null);		
	}

	
	/**
	 * <p>
	 * &lt;b&gt;changePassword&lt;/b&gt;
	 * </p>
	 * 
	 * <p>
	 * &lt;b&gt;Parameters&lt;/b&gt;
	 * <br/>
	 * <ul> 
	 * 	<li>
	 *  &lt;u&gt;uid&lt;/u&gt;: int corresponding to the user.
	 * </li>
	 * 	<li>
	 *  &lt;u&gt;oldPwd&lt;/u&gt;: old password 
	 * </li>
	 * 	<li>
	 *  &lt;u&gt;newPwd&lt;/u&gt;: new password
	 * </li>
	 * 	<li>
	 *  &lt;u&gt;Headers&lt;/u&gt;: List of HTTP Headers (optional)
	 * </li>
	 * </ul>  
	 * </p>  
	 * 
	 * <p> 
	 * &lt;b&gt;Returns&lt;/b&gt; 
	 * <br/>
	 * response of the request, or an empty string on a fault or an error
	 * </p>
	 * 
	 */
	public String changePassword(int uid, String oldPwd, String newPwd, List<HeaderProperty> headers) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		SoapObject request = new SoapObject("http://webservices.ratewatch.example/RWLiveService", "changePassword");  
		request.addProperty("uid", uid);
		request.addProperty("oldPwd", oldPwd);
		request.addProperty("newPwd", newPwd);

		envelope.setOutputSoapObject(request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
		

		try {              
			if(headers != null)
				androidHttpTransport.call("http://webservices.ratewatch.example/RWLiveService/changePassword", envelope, headers);
			else
				androidHttpTransport.call("http://webservices.ratewatch.example/RWLiveService/changePassword", envelope);

			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault){  
				SoapFault fault = (SoapFault) retObj;                    
				Exception ex = new Exception(fault.faultstring);  
				if(eventHandler != null)
					eventHandler.Wsdl2CodeFinishedWithException(ex);  
			}else{  
				SoapObject result = (SoapObject)retObj;  
				// An empty response, or a first property of any other type, falls through to the
				// "" return without notifying the handler.
				if (result.getPropertyCount() > 0){ 
					Object obj = (Object)result.getProperty(0);   
					// This is an exact class match, so a subclass of SoapPrimitive is not taken by
					// this branch.
					if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){        
						SoapPrimitive j =(SoapPrimitive) result.getProperty(0); 
						String resultVariable = j.toString();        
						return(resultVariable);    
					} 
					else if(obj!= null && obj instanceof String){
						String resultVariable = (String) obj;        
						return(resultVariable);   
					} 
				}   
			} 
		} 
		catch (Exception e) {   
			if(eventHandler != null)
				eventHandler.Wsdl2CodeFinishedWithException(e);
			e.printStackTrace();
		}
		// An empty string is also what a failed call returns, so an empty service answer cannot be
		// told apart from an error.
		return "";
	}
	/**
	 * <p>
	 * &lt;b&gt;changePasswordDev&lt;/b&gt;
	 * </p>
	 * 
	 * <p>
	 * Changes the password of the user on the development edge service, without extra HTTP headers.
	 * </p>  
	 * 
	 */
	public String changePasswordDev(int uid, String oldPwd, String newPwd, Context context) {
		return changePasswordDev(uid, oldPwd, newPwd, context, null);		
	}

	// The endpoint URL is split because HttpsTransportSE takes host, port and path separately.
	// getFile keeps any query string with the path. getPort gives -1 when the URL names no port,
	// as with the dev endpoint below, and that -1 is passed on as it stands.
	private HttpsTransportSE buildHttpsTransportTls(String url, int timeout) throws Exception {
        URL urlInfo = new URL(url);
        String serverURL =urlInfo.getHost();
        String servicePath =  urlInfo.getFile();
        int port =  urlInfo.getPort();
        HttpsTransportSE transport = new HttpsTransportSE(serverURL, port, servicePath, timeout);
        transport.debug=true;
        return transport;
	}
	
	/**
	 * <p>
	 * &lt;b&gt;changePasswordDev&lt;/b&gt;
	 * </p>
	 * 
	 * <p>
	 * &lt;b&gt;Parameters&lt;/b&gt;
	 * <br/>
	 * <ul> 
	 * 	<li>
	 *  &lt;u&gt;uid&lt;/u&gt;: int corresponding to the user.
	 * </li>
	 * 	<li>
	 *  &lt;u&gt;oldPwd&lt;/u&gt;: old password 
	 * </li>
	 * 	<li>
	 *  &lt;u&gt;newPwd&lt;/u&gt;: new password
	 * </li>
	 * 	<li>
	 *  &lt;u&gt;context&lt;/u&gt;: used to build the auth header
	 * </li>
	 * 	<li>
	 *  &lt;u&gt;Headers&lt;/u&gt;: List of HTTP Headers (optional)
	 * </li>
	 * </ul>  
	 * </p>  
	 * 
	 * <p> 
	 * &lt;b&gt;Returns&lt;/b&gt; 
	 * <br/>
	 * response of the request, or an empty string on a fault or an error
	 * </p>
	 * 
	 */
	public String changePasswordDev(int uid, String oldPwd, String newPwd, Context context, List<HeaderProperty> headers) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		// Adornments are switched off for this service only; the RWLive calls keep the envelope
		// default.
		envelope.setAddAdornments(false);
		envelope.setAddAdornments(false);
		
		// The auth header has to be on the envelope before the call, because the transport
		// serializes headerOut together with the body.
		envelope.headerOut = buildAuthHeader1(context);
		
		// This service uses its own namespace and SOAPAction, not the RWLive ones. Both must match
		// the edge service contract, or the call comes back as a fault.
		SoapObject request = new SoapObject("EdgeMobileService.IEdgeService", "changePassword");  
		request.addProperty("uid", uid);
		request.addProperty("oldPwd", oldPwd);
		request.addProperty("newPwd", newPwd);

		
		envelope.setOutputSoapObject(request);

		try {              
			// The transport is built inside the try, so a malformed endpoint URL reaches the
			// handler and the method returns "" like any other error.
			HttpsTransportSE androidHttpsTransport = buildHttpsTransportTls("https://edgedev.ratewatch.example/EdgeEditorService/EdgeService.svc", timeOut);
			if(headers != null)
				androidHttpsTransport.call("EdgeMobileService.IEdgeService/IEdgeService/changePassword", envelope, headers);
			else
				androidHttpsTransport.call("EdgeMobileService.IEdgeService/IEdgeService/changePassword", envelope);

			// The response handling matches changePassword; only the endpoint, namespace and
			// headers differ.
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault){  
				SoapFault fault = (SoapFault) retObj;                    
				Exception ex = new Exception(fault.faultstring);  
				if(eventHandler != null)
					eventHandler.Wsdl2CodeFinishedWithException(ex);  
			}else{  
				SoapObject result = (SoapObject)retObj;  
				if (result.getPropertyCount() > 0){ 
					Object obj = (Object)result.getProperty(0);   
					if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){        
						SoapPrimitive j =(SoapPrimitive) result.getProperty(0); 
						String resultVariable = j.toString();        
						return(resultVariable);    
					} 
					else if(obj!= null && obj instanceof String){
						String resultVariable = (String) obj;        
						return(resultVariable);   
					} 
				}   
			} 
		} 
		catch (Exception e) {   
			if(eventHandler != null)
				eventHandler.Wsdl2CodeFinishedWithException(e);
			e.printStackTrace();
		}
		return "";
	}
	/**
	 * <p>
	 * &lt;b&gt;SetupTrialAsync&lt;/b&gt;
	 * </p>
	 * 
	 * <p>
	 * Runs {@link #SetupTrial(String, String, String, String, String, boolean, int, boolean, List)}
	 * in the background and reports through the event handler, which must be set.
	 * </p>  
	 * 
	 */
	public void SetupTrialAsync(String email, String password, String firstName, String lastName, String phoneNo, boolean optIn, int days, boolean isTrial) throws Exception {
		if (eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");

		SetupTrialAsync(email, password, firstName, lastName, phoneNo, optIn, days, isTrial, null);
	}
	
	
	/**
	 * <p>
	 * &lt;b&gt;SetupTrialAsync&lt;/b&gt;
	 * </p>
	 * 
	 * <p>
	 * Runs {@link #SetupTrial(String, String, String, String, String, boolean, int, boolean, List)}
	 * in the background and reports through the event handler.
	 * </p>  
	 * 
	 */
	public void SetupTrialAsync(final String email, final String password, final String firstName, final String lastName, final String phoneNo, final boolean optIn, final int days, final boolean isTrial, final List<HeaderProperty> headers) throws Exception {
		(new AsyncTask<Void, Void, Boolean>() {

			protected void onPreExecute() {
				eventHandler.Wsdl2CodeStartedRequest();
			}

			protected Boolean doInBackground(Void... params) {
				return SetupTrial(email, password, firstName, lastName, phoneNo, optIn, days, isTrial, headers);
			}

			protected void onPostExecute(Boolean result) {
				eventHandler.Wsdl2CodeEndedRequest();
				// SetupTrial returns a primitive boolean, which is boxed here and is never null.
				// Finished therefore always fires, with false after a fault or error.
				if(result != null)
					eventHandler.Wsdl2CodeFinished("SetupTrial", result);
			}

		}).execute();
	}

	/**
	 * <p>
	 * &lt;b&gt;SetupTrial&lt;/b&gt;
	 * </p>
	 * 
	 * <p>
	 * Calls the SetupTrial operation without extra HTTP headers.
	 * </p>  
	 * 
	 */
	public boolean SetupTrial(String email, String password, String firstName, String lastName, String phoneNo, boolean optIn, int days, boolean isTrial) {
		return SetupTrial(email, password, firstName, lastName, phoneNo, optIn, days, isTrial, null);		
	}

	
	/**
	 * <p>
	 * &lt;b&gt;SetupTrial&lt;/b&gt;
	 * </p>
	 * 
	 * <p>
	 * &lt;b&gt;Parameters&lt;/b&gt;
	 * <br/>
	 * <ul> 
	 * 	<li>
	 *  &lt;u&gt;days&lt;/u&gt;: # of days to set the trial to have
	 * </li>
	 * 	<li>
	 *  &lt;u&gt;isTrial&lt;/u&gt;: is this a trial (or full subscription)
	 * </li>
	 * 	<li>
	 *  &lt;u&gt;Headers&lt;/u&gt;: List of HTTP Headers (optional)
	 * </li>
	 * </ul>  
	 * </p>  
	 * 
	 * <p> 
	 * &lt;b&gt;Returns&lt;/b&gt; 
	 * <br/>
	 * the service's result, or false on a fault or an error
	 * </p>
	 * 
	 */
	public boolean SetupTrial(String email, String password, String firstName, String lastName, String phoneNo, boolean optIn, int days, boolean isTrial, List<HeaderProperty> headers) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		SoapObject request = new SoapObject("http://webservices.ratewatch.example/RWLiveService", "SetupTrial");  
		request.addProperty("Email", email);
		request.addProperty("Password", password);
		request.addProperty("FirstName", firstName);
		request.addProperty("LastName", lastName);
		request.addProperty("PhoneNo", phoneNo);
		// OptIn, Days and isTrial are sent as typed properties. Their names, including the
		// lower-case isTrial, must match the service's parameter names exactly.
		request.addProperty("OptIn", optIn);
		request.addProperty("Days", days);
		request.addProperty("isTrial", isTrial);

		envelope.setOutputSoapObject(request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
		

		try {              
			if(headers != null)
				androidHttpTransport.call("http://webservices.ratewatch.example/RWLiveService/SetupTrial", envelope, headers);
			else
				androidHttpTransport.call("http://webservices.ratewatch.example/RWLiveService/SetupTrial", envelope);

			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault){  
				SoapFault fault = (SoapFault) retObj;                    
				Exception ex = new Exception(fault.faultstring);  
				if(eventHandler != null)
					eventHandler.Wsdl2CodeFinishedWithException(ex);  
			}else{  
				SoapObject result = (SoapObject)retObj;  
				if (result.getPropertyCount() > 0){ 
					Object obj = (Object)result.getProperty(0);   
					if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){        
						SoapPrimitive j =(SoapPrimitive) result.getProperty(0); 
						String resultVariable = j.toString();        
						// parseBoolean gives true only for "true" in any letter case. For example,
						// "True" yields true, while "1" or "yes" yield false.
						return Boolean.parseBoolean (resultVariable);    
					} 
					else if(obj!= null && obj instanceof Boolean){
						Boolean resultVariable = (Boolean) obj;        
						return (resultVariable);   
					} 
				}   
			} 
		} 
		catch (Exception e) {   
			if(eventHandler != null)
				eventHandler.Wsdl2CodeFinishedWithException(e);
			e.printStackTrace();
		}
		// false is returned on a fault, an error or an empty response, so it cannot be told apart
		// from a genuine false answer.
		return false;
	}
	/**
	 * <p>
	 * &lt;b&gt;CheckUserExistsAsync&lt;/b&gt;
	 * </p>
	 * 
	 * <p>
	 * Runs {@link #CheckUserExists(String, List)} in the background and reports
	 * through the event handler, which must be set.
	 * </p>  
	 * 
	 */
	public void CheckUserExistsAsync(String email) throws Exception {
		if (eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");

		CheckUserExistsAsync(email, null);
	}
	
	
	/**
	 * <p>
	 * &lt;b&gt;CheckUserExistsAsync&lt;/b&gt;
	 * </p>
	 * 
	 * <p>
	 * Runs {@link #CheckUserExists(String, List)} in the background and reports
	 * through the event handler.
	 * </p>  
	 * 
	 */
	public void CheckUserExistsAsync(final String email, final List<HeaderProperty> headers) throws Exception {
		(new AsyncTask<Void, Void, Number>() {

			protected void onPreExecute() {
				eventHandler.Wsdl2CodeStartedRequest();
			}

			protected Number doInBackground(Void... params) {
				return CheckUserExists(email, headers);
			}

			protected void onPostExecute(Number result) {
				eventHandler.Wsdl2CodeEndedRequest();
				// CheckUserExists returns a primitive int, boxed here as an Integer and never
				// null. Finished therefore fires with -1 after a failure.
				if(result != null)
					eventHandler.Wsdl2CodeFinished("CheckUserExists", result);
			}

		}).execute();
	}

	/**
	 * <p>
	 * &lt;b&gt;CheckUserExists&lt;/b&gt;
	 * </p>
	 * 
	 * <p>
	 * Checks the given email without extra HTTP headers.
	 * </p>  
	 * 
	 */
	public int CheckUserExists(String email) {
		// Passing null headers sends the request without extra HTTP headers.
		return CheckUserExists(email, null);		
	}

	
	/**
	 * <p>
	 * &lt;b&gt;CheckUserExists&lt;/b&gt;
	 * </p>
	 * 
	 * <p>
	 * &lt;b&gt;Parameters&lt;/b&gt;
	 * <br/>
	 * <ul> 
	 * 	<li>
	 *  &lt;u&gt;Email&lt;/u&gt;: Email to check for.
	 * </li>
	 * 	<li>
	 *  &lt;u&gt;Headers&lt;/u&gt;: List of HTTP Headers (optional)
	 * </li>
	 * </ul>  
	 * </p>  
	 * 
	 * <p> 
	 * &lt;b&gt;Returns&lt;/b&gt; 
	 * <br/>
	 * the service's result, or -1 on a fault or an error
	 * </p>
	 * 
	 */
	public int CheckUserExists(String email, List<HeaderProperty> headers) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		SoapObject request = new SoapObject("http://webservices.ratewatch.example/RWLiveService", "CheckUserExists");  
		// The property is named "Email" with a capital E here, while resetPassword sends "email".
		// Each name must match its own operation.
		request.addProperty("Email", email);

		envelope.setOutputSoapObject(request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
		

		try {              
			if(headers != null)
				androidHttpTransport.call("http://webservices.ratewatch.example/RWLiveService/CheckUserExists", envelope, headers);
			else
				androidHttpTransport.call("http://webservices.ratewatch.example/RWLiveService/CheckUserExists", envelope);

			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault){  
				SoapFault fault = (SoapFault) retObj;                    
				Exception ex = new Exception(fault.faultstring);  
				if(eventHandler != null)
					eventHandler.Wsdl2CodeFinishedWithException(ex);  
			}else{  
				SoapObject result = (SoapObject)retObj;  
				if (result.getPropertyCount() > 0){ 
					Object obj = (Object)result.getProperty(0);   
					if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){        
						SoapPrimitive j =(SoapPrimitive) result.getProperty(0); 
						String resultVariable = j.toString();        
						// parseInt accepts only a plain integer. "2" gives 2, while "2.0" or an
						// empty string throws NumberFormatException, which is caught and turns
						// into -1.
						return Integer.parseInt (resultVariable);    
					} 
					else if(obj!= null && obj instanceof Number){
						Integer resultVariable = (Integer) obj;        
						return (resultVariable);   
					} 
				}   
			} 
		} 
		catch (Exception e) {   
			if(eventHandler != null)
				eventHandler.Wsdl2CodeFinishedWithException(e);
			e.printStackTrace();
		}
		// -1 is the failure value. A real -1 from the service would look the same as an error.
		return -1;
	}
	/**
	 * <p>
	 * &lt;b&gt;GetCouponCodesAsync&lt;/b&gt;
	 * </p>
	 * 
	 * <p>
	 * Runs {@link #GetCouponCodes(List)} in the background and reports
	 * through the event handler, which must be set.
	 * </p>  
	 * 
	 */
	public void GetCouponCodesAsync() throws Exception { 
		if (eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");

		GetCouponCodesAsync(null);
	}
	
	
	/**
	 * <p>
	 * &lt;b&gt;GetCouponCodesAsync&lt;/b&gt;
	 * </p>
	 * 
	 * <p>
	 * Runs {@link #GetCouponCodes(List)} in the background and reports
	 * through the event handler.
	 * </p>  
	 * 
	 */
	public void GetCouponCodesAsync(final List<HeaderProperty> headers) throws Exception { 
		(new AsyncTask<Void, Void, VectorCouponCode>() {

			protected void onPreExecute() {
				eventHandler.Wsdl2CodeStartedRequest();
			}

			protected VectorCouponCode doInBackground(Void... params) {
				return GetCouponCodes(headers);
			}

			protected void onPostExecute(VectorCouponCode result) {
				eventHandler.Wsdl2CodeEndedRequest();
				// GetCouponCodes returns null on a fault, an error or an empty response. In those
				// cases only EndedRequest fires, plus WithException for the first two.
				if(result != null)
					eventHandler.Wsdl2CodeFinished("GetCouponCodes", result);
			}

		}).execute();
	}

	/**
	 * <p>
	 * &lt;b&gt;GetCouponCodes&lt;/b&gt;
	 * </p>
	 * 
	 * <p>
	 * Returns a list of coupon codes, without extra HTTP headers.
	 * </p>  
	 * 
	 */
	public VectorCouponCode GetCouponCodes() {
		// Passing null headers sends the request without extra HTTP headers.
		return GetCouponCodes(null);		
	}

	
	/**
	 * <p>
	 * &lt;b&gt;GetCouponCodes&lt;/b&gt;
	 * </p>
	 * 
	 * <p>
	 * Returns a list of coupon codes, or null on a fault, an error or an empty response.
	 * </p>  
	 * 
	 * <p>
	 * &lt;b&gt;Parameters&lt;/b&gt;
	 * <br/>
	 * <ul> 
	 * 	<li>
	 *  &lt;u&gt;Headers&lt;/u&gt;: List of HTTP Headers (optional)
	 * </li>
	 * </ul>  
	 * </p>  
	 * 
	 */
	public VectorCouponCode GetCouponCodes(List<HeaderProperty> headers) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		// This request has no properties; the operation name alone selects what the service
		// returns.
		SoapObject request = new SoapObject("http://webservices.ratewatch.example/RWLiveService", "GetCouponCodes");
		
		envelope.setOutputSoapObject(request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
		

		try {              
			if(headers != null)
				androidHttpTransport.call("http://webservices.ratewatch.example/RWLiveService/GetCouponCodes", envelope, headers);
			else
				androidHttpTransport.call("http://webservices.ratewatch.example/RWLiveService/GetCouponCodes", envelope);

			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault){  
				SoapFault fault = (SoapFault) retObj;                    
				Exception ex = new Exception(fault.faultstring);  
				if(eventHandler != null)
					eventHandler.Wsdl2CodeFinishedWithException(ex);  
			}else{  
				SoapObject result = (SoapObject)retObj;  
				if (result.getPropertyCount() > 0){            
					SoapObject j =(SoapObject) result.getProperty(0);         
					// The first property of the response body is taken as the whole list. Any
					// further properties are ignored.
					return(new VectorCouponCode(j));   
				}   
			} 
		} 
		catch (Exception e) {   
			if(eventHandler != null)
				eventHandler.Wsdl2CodeFinishedWithException(e);
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * <p>
	 * &lt;b&gt;GetAlertAsync&lt;/b&gt;
	 * </p>
	 * 
	 * <p>
	 * Runs {@link #GetAlert(List)} in the background and reports
	 * through the event handler, which must be set.
	 * </p>  
	 * 
	 */
	public void GetAlertAsync() throws Exception {
		if (eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");

		GetAlertAsync(null);
	}
	
	
	/**
	 * <p>
	 * &lt;b&gt;GetAlertAsync&lt;/b&gt;
	 * </p>
	 * 
	 * <p>
	 * Runs {@link #GetAlert(List)} in the background and reports
	 * through the event handler.
	 * </p>  
	 * 
	 */
	public void GetAlertAsync(final List<HeaderProperty> headers) throws Exception {
		(new AsyncTask<Void, Void, AlertData>() {

			protected void onPreExecute() {
				eventHandler.Wsdl2CodeStartedRequest();
			}

			protected AlertData doInBackground(Void... params) {
				return GetAlert(headers);
			}

			protected void onPostExecute(AlertData result) {
				eventHandler.Wsdl2CodeEndedRequest();
				// A null result here can mean an empty response, and then no exception is reported
				// either.
				if(result != null)
					eventHandler.Wsdl2CodeFinished("GetAlert", result);
			}

		}).execute();
	}

	/**
	 * <p>
	 * &lt;b&gt;GetAlert&lt;/b&gt;
	 * </p>
	 * 
	 * <p>
	 * Calls the GetAlert operation without extra HTTP headers.
	 * </p>  
	 * 
	 */
	public AlertData GetAlert() {
		// Passing null headers sends the request without extra HTTP headers.
		return GetAlert(null);		
	}

	
	/**
	 * <p>
	 * &lt;b&gt;GetAlert&lt;/b&gt;
	 * </p>
	 * 
	 * <p>
	 * Returns the alert data, or null on a fault, an error or an empty response.
	 * </p>  
	 * 
	 * <p>
	 * &lt;b&gt;Parameters&lt;/b&gt;
	 * <br/>
	 * <ul> 
	 * 	<li>
	 *  &lt;u&gt;Headers&lt;/u&gt;: List of HTTP Headers (optional)
	 * </li>
	 * </ul>  
	 * </p>  
	 * 
	 */
	public AlertData GetAlert(List<HeaderProperty> headers) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		SoapObject request = new SoapObject("http://webservices.ratewatch.example/RWLiveService", "GetAlert");
		
		envelope.setOutputSoapObject(request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
		

		try {              
			if(headers != null)
				androidHttpTransport.call("http://webservices.ratewatch.example/RWLiveService/GetAlert", envelope, headers);
			else
				androidHttpTransport.call("http://webservices.ratewatch.example/RWLiveService/GetAlert", envelope);

			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault){  
				SoapFault fault = (SoapFault) retObj;                    
				Exception ex = new Exception(fault.faultstring);  
				if(eventHandler != null)
					eventHandler.Wsdl2CodeFinishedWithException(ex);  
			}else{  
				SoapObject result = (SoapObject)retObj;  
				if (result.getPropertyCount() > 0){            
					SoapObject j =(SoapObject) result.getProperty(0);         
					// The first property of the body is handed to AlertData to parse.
					return(new AlertData(j));   
				}   
			} 
		} 
		catch (Exception e) {   
			if(eventHandler != null)
				eventHandler.Wsdl2CodeFinishedWithException(e);
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * <p>
	 * &lt;b&gt;GetClosedAsync&lt;/b&gt;
	 * </p>
	 * 
	 * <p>
	 * Runs {@link #GetClosed(List)} in the background and reports
	 * through the event handler, which must be set.
	 * </p>  
	 * 
	 */
	public void GetClosedAsync() throws Exception {
		if (eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");

		GetClosedAsync(null);
	}
	
	
	/**
	 * <p>
	 * &lt;b&gt;GetClosedAsync&lt;/b&gt;
	 * </p>
	 * 
	 * <p>
	 * Runs {@link #GetClosed(List)} in the background and reports
	 * through the event handler.
	 * </p>  
	 * 
	 */
	public void GetClosedAsync(final List<HeaderProperty> headers) throws Exception {
		(new AsyncTask<Void, Void, AlertData>() {

			protected void onPreExecute() {
				eventHandler.Wsdl2CodeStartedRequest();
			}

			protected AlertData doInBackground(Void... params) {
				// GetClosed yields the same AlertData type as GetAlert, so handlers tell the two
				// apart by the method name passed to Wsdl2CodeFinished.
				return GetClosed(headers);
			}

			protected void onPostExecute(AlertData result) {
				eventHandler.Wsdl2CodeEndedRequest();
				if(result != null)
					eventHandler.Wsdl2CodeFinished("GetClosed", result);
			}

		}).execute();
	}

	/**
	 * <p>
	 * &lt;b&gt;GetClosed&lt;/b&gt;
	 * </p>
	 * 
	 * <p>
	 * Calls the GetClosed operation without extra HTTP headers.
	 * </p>  
	 * 
	 */
	public AlertData GetClosed() {
		// Passing null headers sends the request without extra HTTP headers.
		return GetClosed(null);		
	}

	
	/**
	 * <p>
	 * &lt;b&gt;GetClosed&lt;/b&gt;
	 * </p>
	 * 
	 * <p>
	 * Returns the closed alert data, or null on a fault, an error or an empty response.
	 * </p>  
	 * 
	 * <p>
	 * &lt;b&gt;Parameters&lt;/b&gt;
	 * <br/>
	 * <ul> 
	 * 	<li>
	 *  &lt;u&gt;Headers&lt;/u&gt;: List of HTTP Headers (optional)
	 * </li>
	 * </ul>  
	 * </p>  
	 * 
	 */
	public AlertData GetClosed(List<HeaderProperty> headers) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		SoapObject request = new SoapObject("http://webservices.ratewatch.example/RWLiveService", "GetClosed");
		
		envelope.setOutputSoapObject(request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
		

		try {              
			if(headers != null)
				androidHttpTransport.call("http://webservices.ratewatch.example/RWLiveService/GetClosed", envelope, headers);
			else
				androidHttpTransport.call("http://webservices.ratewatch.example/RWLiveService/GetClosed", envelope);

			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault){  
				SoapFault fault = (SoapFault) retObj;                    
				Exception ex = new Exception(fault.faultstring);  
				if(eventHandler != null)
					eventHandler.Wsdl2CodeFinishedWithException(ex);  
			}else{  
				SoapObject result = (SoapObject)retObj;  
				if (result.getPropertyCount() > 0){            
					SoapObject j =(SoapObject) result.getProperty(0);         
					// Parsing is the same as in GetAlert; only the operation name differs.
					return(new AlertData(j));   
				}   
			} 
		} 
		catch (Exception e) {   
			if(eventHandler != null)
				eventHandler.Wsdl2CodeFinishedWithException(e);
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * <p>
	 * &lt;b&gt;GetCurrentAsync&lt;/b&gt;
	 * </p>
	 * 
	 * <p>
	 * Runs {@link #GetCurrent(List)} in the background and reports
	 * through the event handler, which must be set.
	 * </p>  
	 * 
	 */
	public void GetCurrentAsync() throws Exception {
		if (eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");

		GetCurrentAsync(null);
	}
	
	
	/**
	 * <p>
	 * &lt;b&gt;GetCurrentAsync&lt;/b&gt;
	 * </p>
	 * 
	 * <p>
	 * Runs {@link #GetCurrent(List)} in the background and reports
	 * through the event handler.
	 * </p>  
	 * 
	 */
	public void GetCurrentAsync(final List<HeaderProperty> headers) throws Exception {
		(new AsyncTask<Void, Void, AlertData>() {

			protected void onPreExecute() {
				eventHandler.Wsdl2CodeStartedRequest();
			}

			protected AlertData doInBackground(Void... params) {
				return GetCurrent(headers);
			}

			protected void onPostExecute(AlertData result) {
				eventHandler.Wsdl2CodeEndedRequest();
				// The name "GetCurrent" passed to Finished is how a shared handler routes this
				// result among the AlertData calls.
				if(result != null)
					eventHandler.Wsdl2CodeFinished("GetCurrent", result);
			}

		}).execute();
	}

	/**
	 * <p>
	 * &lt;b&gt;GetCurrent&lt;/b&gt;
	 * </p>
	 * 
	 * <p>
	 * Calls the GetCurrent operation without extra HTTP headers.
	 * </p>  
	 * 
	 */
	public AlertData GetCurrent() {
		// Passing null headers sends the request without extra HTTP headers.
		return GetCurrent(null);		
	}

	
}
