package com.mirevio.ratewatch.webservices;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.webkit.CookieManager;

import com.mirevio.ratewatch.utils.RWUtils;
import com.mirevio.ratewatch.utils.TLSSocketFactory;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.MarshalFloat;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.ksoap2.transport.HttpsTransportSE;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;

@SuppressWarnings({"unchecked","static-access"})

public class RWLive {

	// Endpoint for the plain HttpTransportSE calls. It stays empty until a constructor or setUrl
	// sets it. Each call reads it when it builds its transport, so a change affects only requests
	// started afterwards.
	public String url = "";
	public String NAMESPACE = "http://webservices.mirevio.com/RWLiveService";
	// Target for the started, ended, finished and exception callbacks. Blocking calls check it for
	// null before reporting an exception, but the AsyncTask callbacks dereference it directly, so
	// the async wrappers need it set.
	public IWsdl2CodeEvents eventHandler;
	// Request timeout in milliseconds, handed to each HttpTransportSE as it is built; 60000 ms is
	// the 60-second default until setTimeOut replaces it.
	public int timeOut = 60000;
	public WS_Enums.SoapProtocolVersion soapVersion;

	// The endpoint strings are public static fields, not constants, so other code can reassign
	// them. RateWatchLoginDeviceDev and changePasswordDev read RW_URL_DEV and
	// RW_URL_DEV_CHANGE_PWD directly instead of the url field.
	public static String RW_URL = "https://www.ratewatch.com/ratewatchservice/rwlive.asmx";
	// Read by RateWatchLoginDeviceDev through mcLoginSetTls; it names no port, so URL.getPort
	// gives -1 for it.
	public static String RW_URL_DEV = "https://edgedev.mirevio.com/EdgeEditorService/EdgeService.svc";
	public static String RW_URL_DEV_PWD_RESET = "https://edgedev.mirevio.com/ratewatchservice/rwlive.asmx";
	// Read by changePasswordDev and split into host, port and path by buildHttpsTransportTls.
	public static String RW_URL_DEV_CHANGE_PWD = "https://edgedev.ratewatch.example/EdgeEditorService/EdgeService.svc";

	/** Default constructor. Note that the Event Handler is not initialized in this case and Async functions will not work. */
public RWLive() { }

/** Constructor that takes in an IWsdl2CodeEvents Implementation *without* specifying a URL 
* (hence, URL must be set manually using the setUrl(String) method) */
public RWLive(IWsdl2CodeEvents eventhandler) {
	this.eventHandler = eventhandler;
}

/** Constructor that takes in an IWsdl2CodeEvents Implementation and the Service URL*/
public RWLive(IWsdl2CodeEvents eventhandler, String url) {
	this.eventHandler = eventhandler;
	this.url = url;
}

/** Constructor that takes in an IWsdl2CodeEvents Implementation, the Service URL, and the Timeout (seconds)*/
public RWLive(IWsdl2CodeEvents eventhandler, String url, int Timeout) {
	this.eventHandler = eventhandler;
	this.url = url;
	// Goes through setTimeOut, so Timeout is given in seconds here; for example, 30 is stored as
	// 30000 ms.
	this.setTimeOut(Timeout);
}

/** Use this method to change the timeout of a request, given in seconds. By default, it is set to 60 * 1000 milliseconds. */
public void setTimeOut(int Timeout) {
	// Converts seconds to milliseconds in int arithmetic: 45 gives 45000. Inputs above 2147483
	// seconds overflow and wrap to a wrong, possibly negative, timeout.
	this.timeOut = Timeout * 1000;
}

/** Use this method to change the url of the webservice.  */
public void setUrl(String url) {	
	// Takes effect on the next call only, because each call builds its transport from url when it
	// starts.
	this.url = url;
}

/** Async Wrapper for this function which will alert you when this function is finished executing through the Wsdl2CodeFinished Method. */
public void getIdAsync(final String name) throws Exception {
	// The guard is in this overload only. The header overload it calls runs without it, and there
	// a null handler would throw NullPointerException inside onPreExecute on the UI thread.
	if (this.eventHandler == null){
		throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	}
	// Null headers make getId take the transport call without extra HTTP headers.
	this.getIdAsync(name, null);
}

/** Async Wrapper for this function which will alert you when this function is finished executing through the Wsdl2CodeFinished Method. */
public void getIdAsync(final String name, final List<HeaderProperty> headers) throws Exception {		
	(new AsyncTask<Void, Void, Number>() {			
		// AsyncTask runs onPreExecute and onPostExecute on the UI thread and doInBackground on a
		// worker. On API 11 and later, execute queues tasks on one shared serial executor, so
		// several async calls run one after another.
		@Override
		protected void onPreExecute() {
			// Fires before the worker starts, so the handler learns of the request before any
			// network work happens.
			eventHandler.Wsdl2CodeStartedRequest();
		}
		@Override
		protected Number doInBackground(Void... params) {
			// -1 is getId's failure value, already reported to the exception callback.
			int id = getId(name, headers);
			// A real id is boxed as an Integer, while null makes onPostExecute skip the Finished
			// callback.
			return id == -1 ? null : id;
		}
		@Override
		protected void onPostExecute(Number result) {				
			// Ended fires on success and failure alike, before Finished, so a handler can clear
			// progress state first.
			eventHandler.Wsdl2CodeEndedRequest();					
			// An exception from getId has already been reported from the worker thread, so
			// Wsdl2CodeFinishedWithException runs off the UI thread while Ended and Finished run
			// on it.
			if (result != null)
				eventHandler.Wsdl2CodeFinished("getId", result);
		}
	}).execute();
}

/** A simple call method that allows you to get a response from the server asap. However, this will also lock the GUI. Use this method on a separate thread. */
public int getId(final String name){
	// Delegates with null headers; it keeps the same blocking behaviour and the -1 fallback.
	return this.getId(name, null);
}


/** A simple call method that allows you to get a response from the server asap. However, this will also lock the GUI. Use this method on a separate thread. */
public int getId(final String name, final List<HeaderProperty> headers){
	SoapObject rpc = null;
	// A fresh envelope per call keeps one response's bodyIn from leaking into the next request.
	SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	// implicitTypes leaves the xsi:type attributes off the written parameters.
	envelope.implicitTypes = true;
	// dotNet selects the encoding ksoap2 provides for .NET-hosted services, which this ASMX-style
	// request relies on.
	envelope.dotNet = true;

	// The namespace and operation name together form the request element, so both must match the
	// service's definition exactly.
	rpc = new SoapObject("http://webservices.mirevio.com/RWLiveService", "getId");
	// Property names become child element names, so "name" must keep this exact spelling and case.
	rpc.addProperty("name", name);
	
	// Attaches rpc as the body that call will serialise.
	envelope.setOutputSoapObject(rpc);

	// A new transport for each call, built from the current url and timeOut, so no connection
	// object is shared between calls.
	HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);

	try {
		// Non-null headers are sent as extra HTTP request headers, and null selects the overload
		// without them. The response headers that call returns are not kept.
		if (headers != null)
			androidHttpTransport.call("http://webservices.mirevio.com/RWLiveService/getId", envelope, headers);
		else 
			androidHttpTransport.call("http://webservices.mirevio.com/RWLiveService/getId", envelope);

    	
    	// After call, bodyIn holds the parsed body: a SoapFault when the server answered with a
    	// fault, otherwise the response element.
    	Object retObj = envelope.bodyIn;
    	
    	
    	// A fault is reported rather than thrown, and control then falls through to the -1 return.
    	if (retObj instanceof SoapFault){
    		SoapFault fault =(SoapFault) retObj;
    		// Only the fault string is wrapped, so the handler sees the server's message without
    		// the fault code or detail.
    		Exception ex = new Exception(fault.faultstring);
    		if (this.eventHandler != null) this.eventHandler.Wsdl2CodeFinishedWithException(ex);
    	} else {	
    		// The cast assumes a non-fault body is a SoapObject; anything else throws into the
    		// catch below.
    		SoapObject result = (SoapObject)retObj;
    		// An empty response element has no properties and falls through to -1 without any
    		// callback.
    		if (result.getPropertyCount() > 0){					
    			// Property 0 is the first child of the response element, which carries the
    			// operation's return value.
    			Object obj = result.getProperty(0);
    			// The check matches the exact class. Text "42" parses to 42, while "abc" throws
    			// NumberFormatException into the catch.
    			if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
    				SoapPrimitive j =(SoapPrimitive) obj;
    				Integer resultVariable = Integer.parseInt(j.toString());
    				return resultVariable;
    			} else if (obj != null && obj instanceof Number) {
    				// The cast expects an Integer specifically; a Number of another class throws
    				// ClassCastException and is reported by the catch.
    				Integer j = (Integer) obj;
    				return j;
    			}
    		}
    	}
    } catch (Exception e) {
    	// Network errors, timeouts, XML parse errors and failed casts or parses all land here;
    	// with no handler set they are only printed.
    	if (this.eventHandler != null) this.eventHandler.Wsdl2CodeFinishedWithException(e);
    	e.printStackTrace();
    }

    // -1 is the failure value, so a genuine service answer of -1 cannot be told apart from a
    // failure.
    return -1;
}



/** Async Wrapper for this function which will alert you when this function is finished executing through the Wsdl2CodeFinished Method. */
public void sendToDeviceAsync(final int userId, final String msg) throws Exception {
	// Same null-handler guard as getIdAsync; the header overload below has no guard.
	if (this.eventHandler == null){
		throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	}
	this.sendToDeviceAsync(userId, msg, null);
}

/** Async Wrapper for this function which will alert you when this function is finished executing through the Wsdl2CodeFinished Method. */
public void sendToDeviceAsync(final int userId, final String msg, final List<HeaderProperty> headers) throws Exception {		
	(new AsyncTask<Void, Void, Void>() {			
		@Override
		protected void onPreExecute() {
			eventHandler.Wsdl2CodeStartedRequest();
		}
		@Override
		protected Void doInBackground(Void... params) {
			// The call returns nothing; any failure was already sent to the exception callback
			// from this worker thread.
			sendToDevice(userId, msg, headers);
			// A Void task can only return null, so the result check in onPostExecute never passes
			// and Wsdl2CodeFinished is never raised for sendToDevice.
			return null;			
		}
		@Override
		protected void onPostExecute(Void result) {				
			// Ended is the only completion signal a caller gets for this operation.
			eventHandler.Wsdl2CodeEndedRequest();					
			if (result != null)
				eventHandler.Wsdl2CodeFinished("sendToDevice", result);
		}
	}).execute();
}

/** A simple call method that allows you to get a response from the server asap. However, this will also lock the GUI. Use this method on a separate thread. */
public void sendToDevice(final int userId, final String msg){
	// Blocking call without extra headers; run it off the UI thread.
	this.sendToDevice(userId, msg, null);
}


/** A simple call method that allows you to get a response from the server asap. However, this will also lock the GUI. Use this method on a separate thread. */
public void sendToDevice(final int userId, final String msg, final List<HeaderProperty> headers){
	SoapObject rpc = null;
	SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	envelope.implicitTypes = true;
	envelope.dotNet = true;

	// The request element is sendToDevice in the same namespace and under the same SOAPAction
	// prefix as getId.
	rpc = new SoapObject("http://webservices.mirevio.com/RWLiveService", "sendToDevice");
	// userId is boxed to Integer and written as an int element; msg is written as element text.
	rpc.addProperty("userId", userId);
	rpc.addProperty("msg", msg);
	
	envelope.setOutputSoapObject(rpc);

	// The transport is built from url and timeOut as they stand at this moment.
	HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);

	// The response body is not read here, so only exceptions thrown by call reach the handler.
	try {
		if (headers != null)
			androidHttpTransport.call("http://webservices.mirevio.com/RWLiveService/sendToDevice", envelope, headers);
		else 
			androidHttpTransport.call("http://webservices.mirevio.com/RWLiveService/sendToDevice", envelope);
    } catch (Exception e) {
    	// When run through the async wrapper, this report happens on the worker thread.
    	if (this.eventHandler != null) this.eventHandler.Wsdl2CodeFinishedWithException(e);
    	e.printStackTrace();
    }
}



/** Async Wrapper for this function which will alert you when this function is finished executing through the Wsdl2CodeFinished Method. */
public void sendToDeviceListAsync(final VectorInt32 userList, final String msg) throws Exception {
	// Guard before delegating; the header overload does not repeat it.
	if (this.eventHandler == null){
		throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	}
	this.sendToDeviceListAsync(userList, msg, null);
}

/** Async Wrapper for this function which will alert you when this function is finished executing through the Wsdl2CodeFinished Method. */
public void sendToDeviceListAsync(final VectorInt32 userList, final String msg, final List<HeaderProperty> headers) throws Exception {		
	(new AsyncTask<Void, Void, Void>() {			
		@Override
		protected void onPreExecute() {
			eventHandler.Wsdl2CodeStartedRequest();
		}
		@Override
		protected Void doInBackground(Void... params) {
			// Blocks the worker for the request; nothing is returned to pass on.
			sendToDeviceList(userList, msg, headers);
			return null;			
		}
		@Override
		protected void onPostExecute(Void result) {				
			eventHandler.Wsdl2CodeEndedRequest();					
			// Unreachable with a Void result, so Finished is never raised for sendToDeviceList.
			if (result != null)
				eventHandler.Wsdl2CodeFinished("sendToDeviceList", result);
		}
	}).execute();
}

/** A simple call method that allows you to get a response from the server asap. However, this will also lock the GUI. Use this method on a separate thread. */
public void sendToDeviceList(final VectorInt32 userList, final String msg){
	// Blocking call without extra headers.
	this.sendToDeviceList(userList, msg, null);
}


/** A simple call method that allows you to get a response from the server asap. However, this will also lock the GUI. Use this method on a separate thread. */
public void sendToDeviceList(final VectorInt32 userList, final String msg, final List<HeaderProperty> headers){
	SoapObject rpc = null;
	SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	envelope.implicitTypes = true;
	envelope.dotNet = true;

	// Same request shape as sendToDevice, but the recipients go as one list under userList.
	rpc = new SoapObject("http://webservices.mirevio.com/RWLiveService", "sendToDeviceList");
	// userList is added as an object value, and ksoap2 writes it according to how VectorInt32
	// exposes its contents.
	rpc.addProperty("userList", userList);
	rpc.addProperty("msg", msg);
	
	envelope.setOutputSoapObject(rpc);

	HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);

	// As in sendToDevice, the response is not inspected; only a thrown exception is reported.
	try {
		if (headers != null)
			androidHttpTransport.call("http://webservices.mirevio.com/RWLiveService/sendToDeviceList", envelope, headers);
		else 
			androidHttpTransport.call("http://webservices.mirevio.com/RWLiveService/sendToDeviceList", envelope);
    } catch (Exception e) {
    	// Reports to the handler when one is set; the stack trace is printed either way.
    	if (this.eventHandler != null) this.eventHandler.Wsdl2CodeFinishedWithException(e);
    	e.printStackTrace();
    }
}



/** Async Wrapper for this function which will alert you when this function is finished executing through the Wsdl2CodeFinished Method. */
public void registerDeviceAsync(final int userId, final String deviceToken, final int deviceType) throws Exception {
	// Guard before delegating; the header overload skips it.
	if (this.eventHandler == null){
		throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	}
	this.registerDeviceAsync(userId, deviceToken, deviceType, null);
}

/** Async Wrapper for this function which will alert you when this function is finished executing through the Wsdl2CodeFinished Method. */
public void registerDeviceAsync(final int userId, final String deviceToken, final int deviceType, final List<HeaderProperty> headers) throws Exception {		
	(new AsyncTask<Void, Void, Boolean>() {			
		@Override
		protected void onPreExecute() {
			eventHandler.Wsdl2CodeStartedRequest();
		}
		@Override
		protected Boolean doInBackground(Void... params) {
			// The primitive boolean result is boxed, so the task's result is never null.
			return registerDevice(userId, deviceToken, deviceType, headers);			
		}
		@Override
		protected void onPostExecute(Boolean result) {				
			eventHandler.Wsdl2CodeEndedRequest();					
			// A failed registerDevice still returns false, which boxes to a non-null Boolean, so
			// Finished fires even after the exception callback has run.
			if (result != null)
				eventHandler.Wsdl2CodeFinished("registerDevice", result);
		}
	}).execute();
}

/** A simple call method that allows you to get a response from the server asap. However, this will also lock the GUI. Use this method on a separate thread. */
public boolean registerDevice(final int userId, final String deviceToken, final int deviceType){
	// Blocking call without extra headers; false covers both a "no" answer and a failure.
	return this.registerDevice(userId, deviceToken, deviceType, null);
}


/** A simple call method that allows you to get a response from the server asap. However, this will also lock the GUI. Use this method on a separate thread. */
public boolean registerDevice(final int userId, final String deviceToken, final int deviceType, final List<HeaderProperty> headers){
	SoapObject rpc = null;
	SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	envelope.implicitTypes = true;
	envelope.dotNet = true;

	// The request element is registerDevice; the three properties below are written in this order.
	rpc = new SoapObject("http://webservices.mirevio.com/RWLiveService", "registerDevice");
	rpc.addProperty("userId", userId);
	// deviceToken is sent as given; nothing here checks it for null or empty.
	rpc.addProperty("deviceToken", deviceToken);
	// deviceType is sent as an int element; its meaning is defined by the service.
	rpc.addProperty("deviceType", deviceType);
	
	envelope.setOutputSoapObject(rpc);

	HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);

	try {
		if (headers != null)
			androidHttpTransport.call("http://webservices.mirevio.com/RWLiveService/registerDevice", envelope, headers);
		else 
			androidHttpTransport.call("http://webservices.mirevio.com/RWLiveService/registerDevice", envelope);

    	// bodyIn is read only after call returns without throwing.
    	Object retObj = envelope.bodyIn;
    	
    	// A fault is reported and control falls through to the false return.
    	if (retObj instanceof SoapFault){
    		SoapFault fault =(SoapFault) retObj;
    		Exception ex = new Exception(fault.faultstring);
    		if (this.eventHandler != null) this.eventHandler.Wsdl2CodeFinishedWithException(ex);
    	} else {	
    		SoapObject result = (SoapObject)retObj;
    		// No children means no answer, and false is returned without any callback.
    		if (result.getPropertyCount() > 0){					
    			Object obj = result.getProperty(0);
    			// Exact-class check: a SoapPrimitive carries the answer as text.
    			if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
    				SoapPrimitive j =(SoapPrimitive) obj;
    				// parseBoolean ignores case and is true only for "true": "True" gives true,
    				// while "1" or "yes" give false.
    				Boolean resultVariable = Boolean.parseBoolean(j.toString());
    				return resultVariable;
    			} else if (obj != null && obj instanceof Boolean) {
    				// Covers a value already converted to Boolean; it is unboxed on return.
    				Boolean j = (Boolean) obj;
    				return j;
    			}
    		}
    	}
    } catch (Exception e) {
    	// Reached for transport failures and for failed casts or parses alike.
    	if (this.eventHandler != null) this.eventHandler.Wsdl2CodeFinishedWithException(e);
    	e.printStackTrace();
    }

    // false is both the failure value and a valid service answer.
    return false;
}



/** Async Wrapper for this function which will alert you when this function is finished executing through the Wsdl2CodeFinished Method. */
public void removeDeviceAsync(final String deviceToken, final int deviceType) throws Exception {
	// Guard before delegating; the header overload skips it.
	if (this.eventHandler == null){
		throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	}
	this.removeDeviceAsync(deviceToken, deviceType, null);
}

/** Async Wrapper for this function which will alert you when this function is finished executing through the Wsdl2CodeFinished Method. */
public void removeDeviceAsync(final String deviceToken, final int deviceType, final List<HeaderProperty> headers) throws Exception {		
	(new AsyncTask<Void, Void, Boolean>() {			
		@Override
		protected void onPreExecute() {
			eventHandler.Wsdl2CodeStartedRequest();
		}
		@Override
		protected Boolean doInBackground(Void... params) {
			// The boolean is boxed, so the task result is never null.
			return removeDevice(deviceToken, deviceType, headers);			
		}
		@Override
		protected void onPostExecute(Boolean result) {				
			eventHandler.Wsdl2CodeEndedRequest();					
			// As with registerDevice, a false fallback is non-null and is still delivered through
			// Finished.
			if (result != null)
				eventHandler.Wsdl2CodeFinished("removeDevice", result);
		}
	}).execute();
}

/** A simple call method that allows you to get a response from the server asap. However, this will also lock the GUI. Use this method on a separate thread. */
public boolean removeDevice(final String deviceToken, final int deviceType){
	// Blocking call without extra headers.
	return this.removeDevice(deviceToken, deviceType, null);
}


/** A simple call method that allows you to get a response from the server asap. However, this will also lock the GUI. Use this method on a separate thread. */
public boolean removeDevice(final String deviceToken, final int deviceType, final List<HeaderProperty> headers){
	SoapObject rpc = null;
	SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	envelope.implicitTypes = true;
	envelope.dotNet = true;

	// Same device-identifying pair as registerDevice, but without the user id.
	rpc = new SoapObject("http://webservices.mirevio.com/RWLiveService", "removeDevice");
	rpc.addProperty("deviceToken", deviceToken);
	rpc.addProperty("deviceType", deviceType);
	
	envelope.setOutputSoapObject(rpc);

	HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);

	try {
		if (headers != null)
			androidHttpTransport.call("http://webservices.mirevio.com/RWLiveService/removeDevice", envelope, headers);
		else 
			androidHttpTransport.call("http://webservices.mirevio.com/RWLiveService/removeDevice", envelope);

    	// Response handling below matches registerDevice: fault, empty, primitive text or Boolean.
    	Object retObj = envelope.bodyIn;
    	
    	if (retObj instanceof SoapFault){
    		SoapFault fault =(SoapFault) retObj;
    		Exception ex = new Exception(fault.faultstring);
    		if (this.eventHandler != null) this.eventHandler.Wsdl2CodeFinishedWithException(ex);
    	} else {	
    		SoapObject result = (SoapObject)retObj;
    		// An empty response element returns false without a callback.
    		if (result.getPropertyCount() > 0){					
    			Object obj = result.getProperty(0);
    			if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
    				SoapPrimitive j =(SoapPrimitive) obj;
    				// Text such as "TRUE" gives true, and anything other than "true" in any case
    				// gives false.
    				Boolean resultVariable = Boolean.parseBoolean(j.toString());
    				return resultVariable;
    			} else if (obj != null && obj instanceof Boolean) {
    				Boolean j = (Boolean) obj;
    				return j;
    			}
    		}
    	}
    } catch (Exception e) {
    	// Reports on the calling thread, which for the async wrapper is the worker.
    	if (this.eventHandler != null) this.eventHandler.Wsdl2CodeFinishedWithException(e);
    	e.printStackTrace();
    }

    // Failure value, indistinguishable from a "false" answer.
    return false;
}



/** Async Wrapper for this function which will alert you when this function is finished executing through the Wsdl2CodeFinished Method. */
public void getUserVideoAlertAsync(final int userId) throws Exception {
	// Guard before delegating; the header overload skips it.
	if (this.eventHandler == null){
		throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	}
	this.getUserVideoAlertAsync(userId, null);
}

/** Async Wrapper for this function which will alert you when this function is finished executing through the Wsdl2CodeFinished Method. */
public void getUserVideoAlertAsync(final int userId, final List<HeaderProperty> headers) throws Exception {		
	(new AsyncTask<Void, Void, UserVideoAlert>() {			
		@Override
		protected void onPreExecute() {
			eventHandler.Wsdl2CodeStartedRequest();
		}
		@Override
		protected UserVideoAlert doInBackground(Void... params) {
			// Returns null on failure, so the Finished callback below is skipped.
			return getUserVideoAlert(userId, headers);			
		}
		@Override
		protected void onPostExecute(UserVideoAlert result) {				
			eventHandler.Wsdl2CodeEndedRequest();					
			// Only a parsed UserVideoAlert reaches Finished; faults and errors reach the handler
			// only through the exception callback.
			if (result != null)
				eventHandler.Wsdl2CodeFinished("getUserVideoAlert", result);
		}
	}).execute();
}

/** A simple call method that allows you to get a response from the server asap. However, this will also lock the GUI. Use this method on a separate thread. */
public UserVideoAlert getUserVideoAlert(final int userId){
	// Blocking call without extra headers.
	return this.getUserVideoAlert(userId, null);
}


/** A simple call method that allows you to get a response from the server asap. However, this will also lock the GUI. Use this method on a separate thread. */
public UserVideoAlert getUserVideoAlert(final int userId, final List<HeaderProperty> headers){
	SoapObject rpc = null;
	SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	envelope.implicitTypes = true;
	envelope.dotNet = true;

	// The request element is getUserVideoAlert with one int argument.
	rpc = new SoapObject("http://webservices.mirevio.com/RWLiveService", "getUserVideoAlert");
	rpc.addProperty("userId", userId);
	
	envelope.setOutputSoapObject(rpc);

	HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);

	try {
		if (headers != null)
			androidHttpTransport.call("http://webservices.mirevio.com/RWLiveService/getUserVideoAlert", envelope, headers);
		else 
			androidHttpTransport.call("http://webservices.mirevio.com/RWLiveService/getUserVideoAlert", envelope);

    	// The body is either a SoapFault or the response element.
    	Object retObj = envelope.bodyIn;
    	
    	if (retObj instanceof SoapFault){
    		SoapFault fault =(SoapFault) retObj;
    		Exception ex = new Exception(fault.faultstring);
    		if (this.eventHandler != null) this.eventHandler.Wsdl2CodeFinishedWithException(ex);
    	} else {	
    		SoapObject result = (SoapObject)retObj;
    		// An empty response element means there is no alert, and null is returned without a
    		// callback.
    		if (result.getPropertyCount() > 0){
    			// A complex result is expected; a primitive in this position makes the cast throw
    			// into the catch.
    			SoapObject j =(SoapObject) result.getProperty(0);
    			// UserVideoAlert reads its own fields from the SoapObject.
    			UserVideoAlert resultVariable = new UserVideoAlert(j);
    			return resultVariable;
    		}
    	}
    } catch (Exception e) {
    	// Reports failures, including any exception thrown while UserVideoAlert parses the object.
    	if (this.eventHandler != null) this.eventHandler.Wsdl2CodeFinishedWithException(e);
    	e.printStackTrace();
    }

    // null covers a fault, an error and an empty response alike.
    return null;
}



/** Async Wrapper for this function which will alert you when this function is finished executing through the Wsdl2CodeFinished Method. */
public void getLastUserVideoAlertAsync(final int userId) throws Exception {
	// Guard before delegating; the header overload skips it.
	if (this.eventHandler == null){
		throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	}
	this.getLastUserVideoAlertAsync(userId, null);
}

/** Async Wrapper for this function which will alert you when this function is finished executing through the Wsdl2CodeFinished Method. */
public void getLastUserVideoAlertAsync(final int userId, final List<HeaderProperty> headers) throws Exception {		
	(new AsyncTask<Void, Void, UserVideoAlert>() {			
		@Override
		protected void onPreExecute() {
			eventHandler.Wsdl2CodeStartedRequest();
		}
		@Override
		protected UserVideoAlert doInBackground(Void... params) {
			// null on failure suppresses the Finished callback.
			return getLastUserVideoAlert(userId, headers);			
		}
		@Override
		protected void onPostExecute(UserVideoAlert result) {				
			eventHandler.Wsdl2CodeEndedRequest();					
			// Delivered under the name getLastUserVideoAlert, which a handler can use to tell it
			// from getUserVideoAlert.
			if (result != null)
				eventHandler.Wsdl2CodeFinished("getLastUserVideoAlert", result);
		}
	}).execute();
}

/** A simple call method that allows you to get a response from the server asap. However, this will also lock the GUI. Use this method on a separate thread. */
public UserVideoAlert getLastUserVideoAlert(final int userId){
	// Blocking call without extra headers.
	return this.getLastUserVideoAlert(userId, null);
}


/** A simple call method that allows you to get a response from the server asap. However, this will also lock the GUI. Use this method on a separate thread. */
public UserVideoAlert getLastUserVideoAlert(final int userId, final List<HeaderProperty> headers){
	SoapObject rpc = null;
	SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	envelope.implicitTypes = true;
	envelope.dotNet = true;

	// The same argument and result type as getUserVideoAlert, under a different operation name.
	rpc = new SoapObject("http://webservices.mirevio.com/RWLiveService", "getLastUserVideoAlert");
	rpc.addProperty("userId", userId);
	
	envelope.setOutputSoapObject(rpc);

	HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);

	try {
		if (headers != null)
			androidHttpTransport.call("http://webservices.mirevio.com/RWLiveService/getLastUserVideoAlert", envelope, headers);
		else 
			androidHttpTransport.call("http://webservices.mirevio.com/RWLiveService/getLastUserVideoAlert", envelope);

    	// Fault and empty checks follow the same order as getUserVideoAlert.
    	Object retObj = envelope.bodyIn;
    	
    	if (retObj instanceof SoapFault){
    		SoapFault fault =(SoapFault) retObj;
    		Exception ex = new Exception(fault.faultstring);
    		if (this.eventHandler != null) this.eventHandler.Wsdl2CodeFinishedWithException(ex);
    	} else {	
    		SoapObject result = (SoapObject)retObj;
    		if (result.getPropertyCount() > 0){
    			SoapObject j =(SoapObject) result.getProperty(0);
    			// UserVideoAlert parses the first child; a parse exception goes to the catch.
    			UserVideoAlert resultVariable = new UserVideoAlert(j);
    			return resultVariable;
    		}
    	}
    } catch (Exception e) {
    	// Reports and prints; control then reaches the null return.
    	if (this.eventHandler != null) this.eventHandler.Wsdl2CodeFinishedWithException(e);
    	e.printStackTrace();
    }

    // null for a fault, an error or an empty answer.
    return null;
}



/** Async Wrapper for this function which will alert you when this function is finished executing through the Wsdl2CodeFinished Method. */
public void GetEdgeNotificationAsync(final int userId) throws Exception {
	// Guard before delegating; the header overload skips it.
	if (this.eventHandler == null){
		throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	}
	this.GetEdgeNotificationAsync(userId, null);
}

/** Async Wrapper for this function which will alert you when this function is finished executing through the Wsdl2CodeFinished Method. */
public void GetEdgeNotificationAsync(final int userId, final List<HeaderProperty> headers) throws Exception {		
	(new AsyncTask<Void, Void, ReportNotification>() {			
		@Override
		protected void onPreExecute() {
			eventHandler.Wsdl2CodeStartedRequest();
		}
		@Override
		protected ReportNotification doInBackground(Void... params) {
			// The worker returns a ReportNotification or null.
			return GetEdgeNotification(userId, headers);			
		}
		@Override
		protected void onPostExecute(ReportNotification result) {				
			eventHandler.Wsdl2CodeEndedRequest();					
			// Finished carries the name GetEdgeNotification with its capital G, matching the
			// service operation.
			if (result != null)
				eventHandler.Wsdl2CodeFinished("GetEdgeNotification", result);
		}
	}).execute();
}

/** A simple call method that allows you to get a response from the server asap. However, this will also lock the GUI. Use this method on a separate thread. */
public ReportNotification GetEdgeNotification(final int userId){
	// Blocking call without extra headers.
	return this.GetEdgeNotification(userId, null);
}


/** A simple call method that allows you to get a response from the server asap. However, this will also lock the GUI. Use this method on a separate thread. */
public ReportNotification GetEdgeNotification(final int userId, final List<HeaderProperty> headers){
	SoapObject rpc = null;
	SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	envelope.implicitTypes = true;
	envelope.dotNet = true;

	// The operation name begins with a capital letter and must match the service's case.
	rpc = new SoapObject("http://webservices.mirevio.com/RWLiveService", "GetEdgeNotification");
	// A single int argument named userId.
	rpc.addProperty("userId", userId);
	
	envelope.setOutputSoapObject(rpc);

	HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);

	try {
		if (headers != null)
			androidHttpTransport.call("http://webservices.mirevio.com/RWLiveService/GetEdgeNotification", envelope, headers);
		else 
			androidHttpTransport.call("http://webservices.mirevio.com/RWLiveService/GetEdgeNotification", envelope);

    	// The body is parsed before the type checks below.
    	Object retObj = envelope.bodyIn;
    	
    	if (retObj instanceof SoapFault){
    		SoapFault fault =(SoapFault) retObj;
    		Exception ex = new Exception(fault.faultstring);
    		if (this.eventHandler != null) this.eventHandler.Wsdl2CodeFinishedWithException(ex);
    	} else {	
    		SoapObject result = (SoapObject)retObj;
    		// An empty response element gives null without a callback.
    		if (result.getPropertyCount() > 0){
    			SoapObject j =(SoapObject) result.getProperty(0);
    			// ReportNotification reads its fields from the complex child.
    			ReportNotification resultVariable = new ReportNotification(j);
    			return resultVariable;
    		}
    	}
    } catch (Exception e) {
    	// All exceptions, including parse failures inside ReportNotification, are reported here.
    	if (this.eventHandler != null) this.eventHandler.Wsdl2CodeFinishedWithException(e);
    	e.printStackTrace();
    }

    // null also marks an empty response, so a caller can't tell "no notification" from a failure
    // by the return value alone.
    return null;
}



/** Async Wrapper for this function which will alert you when this function is finished executing through the Wsdl2CodeFinished Method. */
public void GetEdgeNotificationListAsync(final int userId, final String viewDate) throws Exception {
	// Guard before delegating; the header overload skips it.
	if (this.eventHandler == null){
		throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	}
	// Null headers select the plain call.
	this.GetEdgeNotificationListAsync(userId, viewDate, null);
}

    // Has no guard of its own; onPreExecute dereferences eventHandler, so it must be set.
    public void GetEdgeNotificationListAsync(final int userId, final String viewDate, final List<org.ksoap2.HeaderProperty> headers) throws Exception {
        new AsyncTask<Void, Void, VectorReportNotification>() {
            @Override
            protected void onPreExecute() {
                eventHandler.Wsdl2CodeStartedRequest();
            }
            @Override
            protected VectorReportNotification doInBackground(Void... params) {
                // viewDate is sent exactly as the caller formatted it.
                return GetEdgeNotificationList(userId, viewDate, headers);
            }
            @Override
            protected void onPostExecute(VectorReportNotification result) {
                eventHandler.Wsdl2CodeEndedRequest();
                // A null list means a fault, an error or an empty response.
                if(result != null )
                    eventHandler.Wsdl2CodeFinished("GetEdgeNotificationList", result);
            }
        }.execute();
    }

    // Blocking call without extra headers.
    public VectorReportNotification GetEdgeNotificationList(int userId, String viewDate){
        return GetEdgeNotificationList(userId, viewDate, null);
    }

    // Namespace and SOAPAction are written as literals per operation and must match the service's
    // definition of this operation.
    public VectorReportNotification GetEdgeNotificationList(int userId, String viewDate, List<org.ksoap2.HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        // The request element name is GetEdgeNotificationList in the namespace written here.
        SoapObject soapReq = new SoapObject("http://webservices.ratewatch.example/RWLiveService", "GetEdgeNotificationList");
        //Property which holds input parameters
        soapReq.addProperty("userId", userId);
        // The date travels as text; nothing here parses or checks it.
        soapReq.addProperty("viewDate", viewDate);

        envelope.setOutputSoapObject(soapReq);

        // Uses the url and timeOut fields directly; they are the same fields as this.url and
        // this.timeOut.
        HttpTransportSE soapReqTrans = new HttpTransportSE(url, timeOut);

        try
        {
            if(headers != null) {
                // The SOAPAction is built as the namespace, a slash and the operation name, which
                // gives the same form as the literal actions elsewhere.
                soapReqTrans.call("http://webservices.ratewatch.example/RWLiveService" + "/" + "GetEdgeNotificationList", envelope, headers);
            }
            else {
                // The call without headers, with the same SOAPAction.
                soapReqTrans.call("http://webservices.ratewatch.example/RWLiveService" + "/" + "GetEdgeNotificationList", envelope);
            }
            // The cast to Object changes nothing; bodyIn is already an Object.
            Object retObj = (Object)envelope.bodyIn;
            if(retObj instanceof SoapFault) {
                SoapFault fault = (SoapFault)retObj;
                Exception ex = new Exception(fault.faultstring);
                if(eventHandler != null)
                    eventHandler.Wsdl2CodeFinishedWithException(ex);
            }
            else {
                SoapObject result = (SoapObject)retObj;
                // No children gives null without a callback.
                if(result.getPropertyCount() > 0) {
                    SoapObject j =(SoapObject) result.getProperty(0);
                    // VectorReportNotification is built from the first child, which holds the
                    // list.
                    VectorReportNotification resultVariable = new VectorReportNotification(j);
                    return resultVariable;
                }
            }
        }
        catch(Exception ex)
        {
            // Reports when a handler is set; the trace is always printed.
            if(eventHandler != null)
                eventHandler.Wsdl2CodeFinishedWithException(ex);
            ex.printStackTrace();
        }
        // One null covers every failure path.
        return null;
    }

    // Guard before delegating; the header overload skips it.
    public void GetLastEdgeNotificationAsync(final int userId) throws Exception {
        if(eventHandler == null) {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
        GetLastEdgeNotificationAsync(userId, null);
    }

    // No guard; eventHandler must be set before calling this overload.
    public void GetLastEdgeNotificationAsync(final int userId, final List<org.ksoap2.HeaderProperty> headers) throws Exception {
        new AsyncTask<Void, Void, ReportNotification>() {
            @Override
            protected void onPreExecute() {
                eventHandler.Wsdl2CodeStartedRequest();
            }
            @Override
            protected ReportNotification doInBackground(Void... params) {
                // A ReportNotification or null.
                return GetLastEdgeNotification(userId, headers);
            }
            @Override
            protected void onPostExecute(ReportNotification result) {
                eventHandler.Wsdl2CodeEndedRequest();
                if(result != null )
                    eventHandler.Wsdl2CodeFinished("GetLastEdgeNotification", result);
            }
        }.execute();
    }

    // Blocking call without extra headers.
    public ReportNotification GetLastEdgeNotification(int userId){
        return GetLastEdgeNotification(userId, null);
    }

    // Same shape as GetEdgeNotification, but under the operation GetLastEdgeNotification.
    public ReportNotification GetLastEdgeNotification(int userId, List<org.ksoap2.HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        // The request element name must match the service's case exactly.
        SoapObject soapReq = new SoapObject("http://webservices.ratewatch.example/RWLiveService", "GetLastEdgeNotification");
        //Property which holds input parameters
        soapReq.addProperty("userId", userId);

        envelope.setOutputSoapObject(soapReq);

        HttpTransportSE soapReqTrans = new HttpTransportSE(url, timeOut);

        try
        {
            if(headers != null) {
                // The SOAPAction is assembled from the namespace and the operation name.
                soapReqTrans.call("http://webservices.ratewatch.example/RWLiveService" + "/" + "GetLastEdgeNotification", envelope, headers);
            }
            else {
                soapReqTrans.call("http://webservices.ratewatch.example/RWLiveService" + "/" + "GetLastEdgeNotification", envelope);
            }
            // The body is a SoapFault or the response element.
            Object retObj = (Object)envelope.bodyIn;
            if(retObj instanceof SoapFault) {
                SoapFault fault = (SoapFault)retObj;
                Exception ex = new Exception(fault.faultstring);
                if(eventHandler != null)
                    eventHandler.Wsdl2CodeFinishedWithException(ex);
            }
            else {
                SoapObject result = (SoapObject)retObj;
                if(result.getPropertyCount() > 0) {
                    // A primitive in this position would fail the cast and go to the catch.
                    SoapObject j =(SoapObject) result.getProperty(0);
                    ReportNotification resultVariable = new ReportNotification(j);
                    return resultVariable;
                }
            }
        }
        catch(Exception ex)
        {
            // Reports exceptions raised by the call and by parsing.
            if(eventHandler != null)
                eventHandler.Wsdl2CodeFinishedWithException(ex);
            ex.printStackTrace();
        }
        // null for a fault, an error or an empty answer.
        return null;
    }

    // Guard before delegating; the header overload skips it.
    public void getEdgeClientNotificationChartDataAsync(final int userId, final int reportType, final int chartType) throws Exception {
        if(eventHandler == null) {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
        getEdgeClientNotificationChartDataAsync(userId, reportType, chartType, null);
    }

    // No guard; eventHandler must be set before calling this overload.
    public void getEdgeClientNotificationChartDataAsync(final int userId, final int reportType, final int chartType, final List<org.ksoap2.HeaderProperty> headers) throws Exception {
        new AsyncTask<Void, Void, VectorReportNotificationChartData>() {
            @Override
            protected void onPreExecute() {
                eventHandler.Wsdl2CodeStartedRequest();
            }
            @Override
            protected VectorReportNotificationChartData doInBackground(Void... params) {
                // All three ints are captured as finals for the worker.
                return getEdgeClientNotificationChartData(userId, reportType, chartType, headers);
            }
            @Override
            protected void onPostExecute(VectorReportNotificationChartData result) {
                eventHandler.Wsdl2CodeEndedRequest();
                if(result != null )
                    eventHandler.Wsdl2CodeFinished("getEdgeClientNotificationChartData", result);
            }
        }.execute();
    }

    // Blocking call without extra headers.
    public VectorReportNotificationChartData getEdgeClientNotificationChartData(int userId, int reportType, int chartType){
        return getEdgeClientNotificationChartData(userId, reportType, chartType, null);
    }

    // Three int arguments; the service defines what the reportType and chartType values select.
    public VectorReportNotificationChartData getEdgeClientNotificationChartData(int userId, int reportType, int chartType, List<org.ksoap2.HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        // The operation name begins lower case, unlike the other Edge notification calls, and must
        // keep that case.
        SoapObject soapReq = new SoapObject("http://webservices.ratewatch.example/RWLiveService", "getEdgeClientNotificationChartData");
        //Property which holds input parameters
        soapReq.addProperty("userId", userId);
        // Sent as an int element named reportType.
        soapReq.addProperty("reportType", reportType);
        // Sent as an int element named chartType.
        soapReq.addProperty("chartType", chartType);

        envelope.setOutputSoapObject(soapReq);

        HttpTransportSE soapReqTrans = new HttpTransportSE(url, timeOut);

        try
        {
            if(headers != null) {
                // The SOAPAction is built from the namespace and the operation name.
                soapReqTrans.call("http://webservices.ratewatch.example/RWLiveService" + "/" + "getEdgeClientNotificationChartData", envelope, headers);
            }
            else {
                soapReqTrans.call("http://webservices.ratewatch.example/RWLiveService" + "/" + "getEdgeClientNotificationChartData", envelope);
            }
            // The body is checked for a fault before any cast.
            Object retObj = (Object)envelope.bodyIn;
            if(retObj instanceof SoapFault) {
                SoapFault fault = (SoapFault)retObj;
                Exception ex = new Exception(fault.faultstring);
                if(eventHandler != null)
                    eventHandler.Wsdl2CodeFinishedWithException(ex);
            }
            else {
                SoapObject result = (SoapObject)retObj;
                if(result.getPropertyCount() > 0) {
                    // The first child holds the chart data list.
                    SoapObject j =(SoapObject) result.getProperty(0);
                    // VectorReportNotificationChartData reads the list from that child.
                    VectorReportNotificationChartData resultVariable = new VectorReportNotificationChartData(j);
                    return resultVariable;
                }
            }
        }
        catch(Exception ex)
        {
            // Failures go to the handler when one is set.
            if(eventHandler != null)
                eventHandler.Wsdl2CodeFinishedWithException(ex);
            ex.printStackTrace();
        }
        // null for a fault, an error or an empty answer.
        return null;
    }

    // Guard before delegating; the header overload skips it.
    public void getEdgePartnerNotificationChartDataAsync(final int userId, final int reportType, final int chartType) throws Exception {
        if(eventHandler == null) {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
        getEdgePartnerNotificationChartDataAsync(userId, reportType, chartType, null);
    }

    // No guard; eventHandler must be set before calling this overload.
    public void getEdgePartnerNotificationChartDataAsync(final int userId, final int reportType, final int chartType, final List<org.ksoap2.HeaderProperty> headers) throws Exception {
        new AsyncTask<Void, Void, VectorReportNotificationChartData>() {
            @Override
            protected void onPreExecute() {
                eventHandler.Wsdl2CodeStartedRequest();
            }
            @Override
            protected VectorReportNotificationChartData doInBackground(Void... params) {
                // The same argument set as the client chart call.
                return getEdgePartnerNotificationChartData(userId, reportType, chartType, headers);
            }
            @Override
            protected void onPostExecute(VectorReportNotificationChartData result) {
                eventHandler.Wsdl2CodeEndedRequest();
                if(result != null )
                    eventHandler.Wsdl2CodeFinished("getEdgePartnerNotificationChartData", result);
            }
        }.execute();
    }

    // Blocking call without extra headers.
    public VectorReportNotificationChartData getEdgePartnerNotificationChartData(int userId, int reportType, int chartType){
        return getEdgePartnerNotificationChartData(userId, reportType, chartType, null);
    }

    // Mirrors getEdgeClientNotificationChartData and returns the same result type, for the partner
    // operation.
    public VectorReportNotificationChartData getEdgePartnerNotificationChartData(int userId, int reportType, int chartType, List<org.ksoap2.HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        // Only the operation name differs from the client variant.
        SoapObject soapReq = new SoapObject("http://webservices.ratewatch.example/RWLiveService", "getEdgePartnerNotificationChartData");
        //Property which holds input parameters
        soapReq.addProperty("userId", userId);
        soapReq.addProperty("reportType", reportType);
        // The argument order here follows the client variant.
        soapReq.addProperty("chartType", chartType);

        envelope.setOutputSoapObject(soapReq);

        HttpTransportSE soapReqTrans = new HttpTransportSE(url, timeOut);

        try
        {
            if(headers != null) {
                // The SOAPAction ends in the partner operation name.
                soapReqTrans.call("http://webservices.ratewatch.example/RWLiveService" + "/" + "getEdgePartnerNotificationChartData", envelope, headers);
            }
            else {
                soapReqTrans.call("http://webservices.ratewatch.example/RWLiveService" + "/" + "getEdgePartnerNotificationChartData", envelope);
            }
            // A fault is reported; otherwise the response element is read.
            Object retObj = (Object)envelope.bodyIn;
            if(retObj instanceof SoapFault) {
                SoapFault fault = (SoapFault)retObj;
                Exception ex = new Exception(fault.faultstring);
                if(eventHandler != null)
                    eventHandler.Wsdl2CodeFinishedWithException(ex);
            }
            else {
                SoapObject result = (SoapObject)retObj;
                if(result.getPropertyCount() > 0) {
                    SoapObject j =(SoapObject) result.getProperty(0);
                    // Parsed into the same chart data type as the client call.
                    VectorReportNotificationChartData resultVariable = new VectorReportNotificationChartData(j);
                    return resultVariable;
                }
            }
        }
        catch(Exception ex)
        {
            if(eventHandler != null)
                eventHandler.Wsdl2CodeFinishedWithException(ex);
            ex.printStackTrace();
        }
        // null for a fault, an error or an empty answer.
        return null;
    }

    // Guard before delegating; the header overload skips it.
    public void getLastCallLaterRequestAsync(final int userId) throws Exception {
        if(eventHandler == null) {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
        getLastCallLaterRequestAsync(userId, null);
    }

    // No guard; eventHandler must be set before calling this overload.
    public void getLastCallLaterRequestAsync(final int userId, final List<org.ksoap2.HeaderProperty> headers) throws Exception {
        new AsyncTask<Void, Void, CallLaterRequest>() {
            @Override
            protected void onPreExecute() {
                eventHandler.Wsdl2CodeStartedRequest();
            }
            @Override
            protected CallLaterRequest doInBackground(Void... params) {
                // A CallLaterRequest or null.
                return getLastCallLaterRequest(userId, headers);
            }
            @Override
            protected void onPostExecute(CallLaterRequest result) {
                eventHandler.Wsdl2CodeEndedRequest();
                if(result != null )
                    eventHandler.Wsdl2CodeFinished("getLastCallLaterRequest", result);
            }
        }.execute();
    }

    // Blocking call without extra headers.
    public CallLaterRequest getLastCallLaterRequest(int userId){
        return getLastCallLaterRequest(userId, null);
    }

    public CallLaterRequest getLastCallLaterRequest(int userId, List<org.ksoap2.HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        // One int argument under the operation getLastCallLaterRequest.
        SoapObject soapReq = new SoapObject("http://webservices.ratewatch.example/RWLiveService", "getLastCallLaterRequest");
        //Property which holds input parameters
        soapReq.addProperty("userId", userId);

        envelope.setOutputSoapObject(soapReq);

        HttpTransportSE soapReqTrans = new HttpTransportSE(url, timeOut);

        try
        {
            if(headers != null) {
                // The SOAPAction is built from the namespace and the operation name.
                soapReqTrans.call("http://webservices.ratewatch.example/RWLiveService" + "/" + "getLastCallLaterRequest", envelope, headers);
            }
            else {
                soapReqTrans.call("http://webservices.ratewatch.example/RWLiveService" + "/" + "getLastCallLaterRequest", envelope);
            }
            // bodyIn is read only after call completes.
            Object retObj = (Object)envelope.bodyIn;
            if(retObj instanceof SoapFault) {
                SoapFault fault = (SoapFault)retObj;
                Exception ex = new Exception(fault.faultstring);
                if(eventHandler != null)
                    eventHandler.Wsdl2CodeFinishedWithException(ex);
            }
            else {
                SoapObject result = (SoapObject)retObj;
                if(result.getPropertyCount() > 0) {
                    SoapObject j =(SoapObject) result.getProperty(0);
                    // CallLaterRequest reads its fields from the first child.
                    CallLaterRequest resultVariable = new CallLaterRequest(j);
                    return resultVariable;
                }
            }
        }
        catch(Exception ex)
        {
            if(eventHandler != null)
                eventHandler.Wsdl2CodeFinishedWithException(ex);
            ex.printStackTrace();
        }
        // null when the service sends nothing back or the request fails.
        return null;
    }

    // Guard before delegating; the header overload skips it.
    public void getCallListAsync(final int userId) throws Exception {
        if(eventHandler == null) {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
        getCallListAsync(userId, null);
    }

    public void getCallListAsync(final int userId, final List<org.ksoap2.HeaderProperty> headers) throws Exception {
        new AsyncTask<Void, Void, VectorCallRequestLogItem>() {
            @Override
            protected void onPreExecute() {
                eventHandler.Wsdl2CodeStartedRequest();
            }
            @Override
            protected VectorCallRequestLogItem doInBackground(Void... params) {
                // Returns the list object or null.
                return getCallList(userId, headers);
            }
            @Override
            protected void onPostExecute(VectorCallRequestLogItem result) {
                eventHandler.Wsdl2CodeEndedRequest();
                if(result != null )
                    eventHandler.Wsdl2CodeFinished("getCallList", result);
            }
        }.execute();
    }

    // Blocking call without extra headers.
    public VectorCallRequestLogItem getCallList(int userId){
        return getCallList(userId, null);
    }

    public VectorCallRequestLogItem getCallList(int userId, List<org.ksoap2.HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        // The request element is getCallList, with userId as its only argument.
        SoapObject soapReq = new SoapObject("http://webservices.ratewatch.example/RWLiveService", "getCallList");
        //Property which holds input parameters
        soapReq.addProperty("userId", userId);

        envelope.setOutputSoapObject(soapReq);

        HttpTransportSE soapReqTrans = new HttpTransportSE(url, timeOut);

        try
        {
            if(headers != null) {
                // The SOAPAction is built from the namespace and the operation name.
                soapReqTrans.call("http://webservices.ratewatch.example/RWLiveService" + "/" + "getCallList", envelope, headers);
            }
            else {
                soapReqTrans.call("http://webservices.ratewatch.example/RWLiveService" + "/" + "getCallList", envelope);
            }
            // The body is a SoapFault or the response element.
            Object retObj = (Object)envelope.bodyIn;
            if(retObj instanceof SoapFault) {
                SoapFault fault = (SoapFault)retObj;
                Exception ex = new Exception(fault.faultstring);
                if(eventHandler != null)
                    eventHandler.Wsdl2CodeFinishedWithException(ex);
            }
            else {
                SoapObject result = (SoapObject)retObj;
                if(result.getPropertyCount() > 0) {
                    SoapObject j =(SoapObject) result.getProperty(0);
                    // VectorCallRequestLogItem reads the list from the first child.
                    VectorCallRequestLogItem resultVariable = new VectorCallRequestLogItem(j);
                    return resultVariable;
                }
            }
        }
        catch(Exception ex)
        {
            if(eventHandler != null)
                eventHandler.Wsdl2CodeFinishedWithException(ex);
            ex.printStackTrace();
        }
        // null for a fault, an error or an empty answer.
        return null;
    }

    // Guard before delegating; the header overload skips it.
    public void TrackEventAsync(final int uID, final String eventType) throws Exception {
        if(eventHandler == null) {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
        TrackEventAsync(uID, eventType, null);
    }

    public void TrackEventAsync(final int uID, final String eventType, final List<org.ksoap2.HeaderProperty> headers) throws Exception {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                eventHandler.Wsdl2CodeStartedRequest();
            }
            @Override
            protected Void doInBackground(Void... params) {
                // Fire-and-forget: the response is not read.
                TrackEvent(uID, eventType, headers);
                // Always null, so Finished below never fires for TrackEvent.
                return null;
            }
            @Override
            protected void onPostExecute(Void result) {
                eventHandler.Wsdl2CodeEndedRequest();
                // Never passes for a Void task; only Ended signals completion.
                if(result != null )
                    eventHandler.Wsdl2CodeFinished("TrackEvent", result);
            }
        }.execute();
    }

    // Blocking call without extra headers.
    public void TrackEvent(int uID, String eventType){
        TrackEvent(uID, eventType, null);
    }

    public void TrackEvent(int uID, String eventType, List<org.ksoap2.HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        // The request element is TrackEvent.
        SoapObject soapReq = new SoapObject("http://webservices.ratewatch.example/RWLiveService", "TrackEvent");
        //Property which holds input parameters
        soapReq.addProperty("UID", uID);
        // The property names UID and EventType are capitalised as the service expects, unlike the
        // Java parameter names.
        soapReq.addProperty("EventType", eventType);

        envelope.setOutputSoapObject(soapReq);

        HttpTransportSE soapReqTrans = new HttpTransportSE(url, timeOut);

        try
        {
            // The SOAPAction is built from the namespace and the operation name.
            if(headers != null) {
                soapReqTrans.call("http://webservices.ratewatch.example/RWLiveService" + "/" + "TrackEvent", envelope, headers);
            }
            else {
                soapReqTrans.call("http://webservices.ratewatch.example/RWLiveService" + "/" + "TrackEvent", envelope);
            }
        }
        catch(Exception ex)
        {
            // Only exceptions from call are reported; the body is never inspected.
            if(eventHandler != null)
                eventHandler.Wsdl2CodeFinishedWithException(ex);
            ex.printStackTrace();
        }
    }

    // Guard before delegating; the header overload skips it.
    public void ValidateAsync(final String uID, final String code) throws Exception {
        if(eventHandler == null) {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
        ValidateAsync(uID, code, null);
    }

    public void ValidateAsync(final String uID, final String code, final List<org.ksoap2.HeaderProperty> headers) throws Exception {
        new AsyncTask<Void, Void, Number>() {
            @Override
            protected void onPreExecute() {
                eventHandler.Wsdl2CodeStartedRequest();
            }
            @Override
            protected Number doInBackground(Void... params) {
                // Validate's int is boxed to Integer, so the -1 failure value is non-null and
                // still reaches Finished.
                return Validate(uID, code, headers);
            }
            @Override
            protected void onPostExecute(Number result) {
                eventHandler.Wsdl2CodeEndedRequest();
                // Always true for this task, since an int boxes to a non-null value.
                if(result != null )
                    eventHandler.Wsdl2CodeFinished("Validate", result);
            }
        }.execute();
    }

    // Blocking call without extra headers; -1 on failure.
    public int Validate(String uID, String code){
        return Validate(uID, code, null);
    }

    public int Validate(String uID, String code, List<org.ksoap2.HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        // Here uID is a String, sent as text under UID, unlike TrackEvent's int.
        SoapObject soapReq = new SoapObject("http://webservices.ratewatch.example/RWLiveService", "Validate");
        //Property which holds input parameters
        soapReq.addProperty("UID", uID);
        // The code is sent under the capitalised name Code.
        soapReq.addProperty("Code", code);

        envelope.setOutputSoapObject(soapReq);

        HttpTransportSE soapReqTrans = new HttpTransportSE(url, timeOut);

        try
        {
            if(headers != null) {
                // The SOAPAction is built from the namespace and the operation name.
                soapReqTrans.call("http://webservices.ratewatch.example/RWLiveService" + "/" + "Validate", envelope, headers);
            }
            else {
                soapReqTrans.call("http://webservices.ratewatch.example/RWLiveService" + "/" + "Validate", envelope);
            }
            // Fault first, then the response element.
            Object retObj = (Object)envelope.bodyIn;
            if(retObj instanceof SoapFault) {
                SoapFault fault = (SoapFault)retObj;
                Exception ex = new Exception(fault.faultstring);
                if(eventHandler != null)
                    eventHandler.Wsdl2CodeFinishedWithException(ex);
            }
            else {
                SoapObject result = (SoapObject)retObj;
                if(result.getPropertyCount() > 0) {
                    // The first child holds the int answer as text or as an already converted
                    // value.
                    Object obj = (Object)result.getProperty(0);
                    if(obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j =(SoapPrimitive) obj;
                        // Text "7" gives 7; non-numeric text throws into the catch.
                        int resultVariable = Integer.parseInt(j.toString());
                        return resultVariable;
                    }
                    else if (obj!= null && obj instanceof Number){
                        // Casting Object to int unboxes through Integer, so a Long or Double here
                        // throws ClassCastException into the catch.
                        int j =(int) obj;
                        return j;
                    }
                }
            }
        }
        catch(Exception ex)
        {
            // Reports and prints, then returns -1.
            if(eventHandler != null)
                eventHandler.Wsdl2CodeFinishedWithException(ex);
            ex.printStackTrace();
        }
        // Also returned for an empty response or an unexpected child type, with no callback in
        // those cases.
        return -1;
    }
    // Splits a full URL into the host, port and file parts that HttpsTransportSE takes, with a
    // fixed 20000 ms timeout instead of the timeOut field.
    private HttpsTransportSE mcLoginSetTls(String url) throws Exception {
        URL theUrl = new URL(url);

        String host = theUrl.getHost();
        // getFile keeps any query string together with the path.
        String filePath = theUrl.getFile();
        // Gives -1 when the URL names no port, as RW_URL_DEV does, and the value is passed on
        // unchanged.
        int port = theUrl.getPort();

        // Timeout is the fixed 20000 ms, so setTimeOut has no effect on the dev login.
        HttpsTransportSE androidHttpTransport = new HttpsTransportSE(host,port,filePath,20000);

        // debug makes ksoap2 keep request and response dumps on the transport, readable after
        // call.
        androidHttpTransport.debug = true;

        return androidHttpTransport;
    }

    // Builds the EdgeHeader element: a literal xmlns attribute and UserName and Password text
    // children, in that order.
    private Element buildAuthHeader(String userName, String password) {
        Element mcAuth = new Element().createElement(null, "EdgeHeader");
        // A plain attribute named xmlns, set with a null namespace argument, so it is written
        // literally on the element.
        mcAuth.setAttribute(null, "xmlns", "EdgeMobileService.IEdgeService");

        Element mcID = new Element().createElement(null, "UserName");
        // Raw text; the XML serializer escapes special characters when the header is written.
        mcID.addChild(Node.TEXT, userName);

        // UserName is added first; children are written in insertion order.
        mcAuth.addChild(Node.ELEMENT, mcID);

        Element mcPwd = new Element().createElement(null, "Password");
        // The password goes as element text in the header, in addition to the body properties.
        mcPwd.addChild(Node.TEXT, password);

        mcAuth.addChild(Node.ELEMENT, mcPwd);

        return mcAuth;
    }

    // SOAP header authenticating with the session key stored after login
    private Element[] buildSessionAuthHeader(Context context) {
        // Same element and attribute as buildAuthHeader; only the credential values differ.
        Element mcAuth = new Element().createElement(null, "EdgeHeader");
        mcAuth.setAttribute(null, "xmlns", "EdgeMobileService.IEdgeService");

        Element mcID = new Element().createElement(null, "UserName");
        // UserName is the fixed text mcKey rather than a user's name; the stored session key goes
        // in Password.
        mcID.addChild(Node.TEXT, "mcKey");

        mcAuth.addChild(Node.ELEMENT, mcID);

        Element mcPwd = new Element().createElement(null, "Password");
        // Same preferences file and mode that RateWatchLoginDeviceDev writes, so a dev login must
        // have succeeded for a key to be present.
        SharedPreferences prefsRW = context.getSharedPreferences("RateWatchPreferences", Context.MODE_PRIVATE);
        // Falls back to the empty default when no key has been saved.
        String sessKey = prefsRW.getString("Session_Key","");
        mcPwd.addChild(Node.TEXT, sessKey);

        mcAuth.addChild(Node.ELEMENT, mcPwd);

        // Wrapped in a one-element array, the form that envelope.headerOut takes.
        return new Element[] {mcAuth};
    }

    // Guard before delegating; the header overload skips it.
    public void RateWatchLoginByIdAsync(final int userId) throws Exception {
        if(eventHandler == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        RateWatchLoginByIdAsync(userId,null);
    }
    public void RateWatchLoginByIdAsync(final int userId,final List<HeaderProperty> headers) throws Exception {
        new AsyncTask<Void, Void, RateWatchLoginResult>(){
            @Override
            protected void onPreExecute(){
                eventHandler.Wsdl2CodeStartedRequest();
            }
            @Override
            protected RateWatchLoginResult doInBackground(Void... params) {
                // Returns a login result or null.
                return RateWatchLoginById(userId,headers);
            }
            @Override
            protected void onPostExecute(RateWatchLoginResult result){
                eventHandler.Wsdl2CodeEndedRequest();
                // Only a parsed login result reaches Finished.
                if(result != null)
                    eventHandler.Wsdl2CodeFinished("RateWatchLoginById", result);
            }
        }.execute();
    }
    // Blocking call without extra headers.
    public RateWatchLoginResult RateWatchLoginById(int userId){
        return RateWatchLoginById(userId,null);
    }
    public RateWatchLoginResult RateWatchLoginById(int userId,final List<HeaderProperty> headers){
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        // The request element is RateWatchLoginById, with one int argument.
        SoapObject request = new SoapObject("http://webservices.mirevio.com/RWLiveService","RateWatchLoginById");
        // Logs in by id alone; no password is sent.
        request.addProperty("userId",userId);
        envelope.setOutputSoapObject(request);
        HttpTransportSE transport = new HttpTransportSE(url,timeOut);
        try
        {
            if(headers != null){
                transport.call("http://webservices.mirevio.com/RWLiveService/RateWatchLoginById", envelope,headers);
            }else{
                transport.call("http://webservices.mirevio.com/RWLiveService/RateWatchLoginById", envelope);
            }
            // The body is a SoapFault or the response element.
            Object retObj = envelope.bodyIn;
            if (retObj instanceof org.ksoap2.SoapFault){
                org.ksoap2.SoapFault fault =(org.ksoap2.SoapFault)retObj;
                Exception ex = new Exception(fault.faultstring);
                if(this.eventHandler != null)
                    this.eventHandler.Wsdl2CodeFinishedWithException(ex);
            }else{
                SoapObject result =(SoapObject)retObj;
                // An empty response gives null without a callback.
                if (result.getPropertyCount() > 0) {
                    Object j =(Object) result.getProperty(0);
                    // The first child must be a SoapObject; RateWatchLoginResult parses it.
                    RateWatchLoginResult resultVariable = new RateWatchLoginResult((SoapObject)j);
                    return resultVariable;
                }
            }
        }catch (Exception e) {
            // Reports failures, including parse errors in RateWatchLoginResult.
            if(this.eventHandler != null){
                this.eventHandler.Wsdl2CodeFinishedWithException(e);
            }
            e.printStackTrace();
        }
        // null for a fault, an error or an empty answer.
        return null;
    }

    // Guard before delegating; the header overload skips it.
    public void RateWatchLoginDeviceByIdAsync(final int userId,final int device) throws Exception {
        if(eventHandler == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        RateWatchLoginDeviceByIdAsync(userId,device,null);
    }
    public void RateWatchLoginDeviceByIdAsync(final int userId,final int device,final List<HeaderProperty> headers) throws Exception {
        new AsyncTask<Void, Void, RateWatchLoginResult>(){
            @Override
            protected void onPreExecute(){
                eventHandler.Wsdl2CodeStartedRequest();
            }
            @Override
            protected RateWatchLoginResult doInBackground(Void... params) {
                // Returns a login result or null.
                return RateWatchLoginDeviceById(userId,device,headers);
            }
            @Override
            protected void onPostExecute(RateWatchLoginResult result){
                eventHandler.Wsdl2CodeEndedRequest();
                if(result != null)
                    eventHandler.Wsdl2CodeFinished("RateWatchLoginDeviceById", result);
            }
        }.execute();
    }
    public RateWatchLoginResult RateWatchLoginDeviceById(int userId,int device){
        return RateWatchLoginDeviceById(userId,device,null);
    }
    public RateWatchLoginResult RateWatchLoginDeviceById(int userId,int device,final List<HeaderProperty> headers){
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        // Like RateWatchLoginById, with an extra device argument.
        SoapObject request = new SoapObject("http://webservices.mirevio.com/RWLiveService","RateWatchLoginDeviceById");
        request.addProperty("userId",userId);
        // device is sent as an int; the service defines its values.
        request.addProperty("device",device);
        envelope.setOutputSoapObject(request);
        HttpTransportSE transport = new HttpTransportSE(url,timeOut);
        try
        {
            if(headers != null){
                transport.call("http://webservices.mirevio.com/RWLiveService/RateWatchLoginDeviceById", envelope,headers);
            }else{
                transport.call("http://webservices.mirevio.com/RWLiveService/RateWatchLoginDeviceById", envelope);
            }
            // Fault first, then the response element.
            Object retObj = envelope.bodyIn;
            if (retObj instanceof org.ksoap2.SoapFault){
                org.ksoap2.SoapFault fault =(org.ksoap2.SoapFault)retObj;
                Exception ex = new Exception(fault.faultstring);
                if(this.eventHandler != null)
                    this.eventHandler.Wsdl2CodeFinishedWithException(ex);
            }else{
                SoapObject result =(SoapObject)retObj;
                if (result.getPropertyCount() > 0) {
                    Object j =(Object) result.getProperty(0);
                    // Parsed into the same result type as the other logins.
                    RateWatchLoginResult resultVariable = new RateWatchLoginResult((SoapObject)j);
                    return resultVariable;
                }
            }
        }catch (Exception e) {
            if(this.eventHandler != null){
                this.eventHandler.Wsdl2CodeFinishedWithException(e);
            }
            e.printStackTrace();
        }
        // null for a fault, an error or an empty answer.
        return null;
    }
    // Guard before delegating; the header overload skips it.
    public void RateWatchLoginAsync(final String userName,final String pwd) throws Exception {
        if(eventHandler == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        RateWatchLoginAsync(userName,pwd,null);
    }
    public void RateWatchLoginAsync(final String userName,final String pwd,final List<HeaderProperty> headers) throws Exception {
        new AsyncTask<Void, Void, RateWatchLoginResult>(){
            @Override
            protected void onPreExecute(){
                eventHandler.Wsdl2CodeStartedRequest();
            }
            @Override
            protected RateWatchLoginResult doInBackground(Void... params) {
                // Runs the blocking username and password login.
                return RateWatchLogin(userName,pwd,headers);
            }
            @Override
            protected void onPostExecute(RateWatchLoginResult result){
                eventHandler.Wsdl2CodeEndedRequest();
                if(result != null)
                    eventHandler.Wsdl2CodeFinished("RateWatchLogin", result);
            }
        }.execute();
    }
    // Blocking call without extra headers.
    public RateWatchLoginResult RateWatchLogin(String userName,String pwd){
        return RateWatchLogin(userName,pwd,null);
    }
    public RateWatchLoginResult RateWatchLogin(String userName,String pwd,final List<HeaderProperty> headers){
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        // The ASMX login by credentials, at the url field.
        SoapObject request = new SoapObject("http://webservices.mirevio.com/RWLiveService","RateWatchLogin");
        // The property names are userName and pwd; the Edge login below spells its own
        // differently.
        request.addProperty("userName",userName);
        // The password goes as element text over whatever scheme url uses.
        request.addProperty("pwd",pwd);
        envelope.setOutputSoapObject(request);
        // The transport uses url and timeOut, unlike the dev login's fixed endpoint and timeout.
        HttpTransportSE transport = new HttpTransportSE(url,timeOut);
        try
        {
            if(headers != null){
                transport.call("http://webservices.mirevio.com/RWLiveService/RateWatchLogin", envelope,headers);
            }else{
                transport.call("http://webservices.mirevio.com/RWLiveService/RateWatchLogin", envelope);
            }
            // bodyIn is read after call returns.
            Object retObj = envelope.bodyIn;
            if (retObj instanceof org.ksoap2.SoapFault){
                org.ksoap2.SoapFault fault =(org.ksoap2.SoapFault)retObj;
                Exception ex = new Exception(fault.faultstring);
                if(this.eventHandler != null)
                    this.eventHandler.Wsdl2CodeFinishedWithException(ex);
            }else{
                SoapObject result =(SoapObject)retObj;
                if (result.getPropertyCount() > 0) {
                    Object j =(Object) result.getProperty(0);
                    // RateWatchLoginResult parses the complex first child.
                    RateWatchLoginResult resultVariable = new RateWatchLoginResult((SoapObject)j);
                    return resultVariable;
                }
            }
        }catch (Exception e) {
            if(this.eventHandler != null){
                this.eventHandler.Wsdl2CodeFinishedWithException(e);
            }
            e.printStackTrace();
        }
        // null for a fault, an error or an empty answer.
        return null;
    }
    // Guard before delegating; the context is needed only on the dev branch.
    public void RateWatchLoginDeviceAsync(final String userName,final String pwd,final int device,final Context context) throws Exception {
        if(eventHandler == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        // Null headers; the dev branch ignores them anyway.
        RateWatchLoginDeviceAsync(userName,pwd,device,context,null);
    }
    // No guard; eventHandler must be set before calling this overload.
    public void RateWatchLoginDeviceAsync(final String userName,final String pwd, final int device,final Context ctx, final List<HeaderProperty> headers) throws Exception {
        new AsyncTask<Void, Void, RateWatchLoginResult>(){
            @Override
            protected void onPreExecute(){
                eventHandler.Wsdl2CodeStartedRequest();
            }
            @Override
            protected RateWatchLoginResult doInBackground(Void... params) {
                // USE_DEV_LOGIN is read on the worker when the task runs, not when it is created.
                // Both branches report under the name RateWatchLoginDevice.
                if (RWUtils.USE_DEV_LOGIN)
                    return RateWatchLoginDeviceDev(userName,pwd,device,ctx,headers);
                else
                    return RateWatchLoginDevice(userName,pwd,device,headers);
            }
            @Override
            protected void onPostExecute(RateWatchLoginResult result){
                eventHandler.Wsdl2CodeEndedRequest();
                // Only a non-null result is delivered; either login returns null on failure.
                if(result != null)
                    eventHandler.Wsdl2CodeFinished("RateWatchLoginDevice", result);
            }
        }.execute();
    }
    // Always the ASMX login at url; only the async wrapper can choose the dev branch.
    public RateWatchLoginResult RateWatchLoginDevice(String userName,String pwd, int device){
        return RateWatchLoginDevice(userName,pwd,device,null);
    }
    /**
     * Logs in against the Edge service over HTTPS, always at RW_URL_DEV and never at this.url. The
     * headers argument is not sent. Any exception goes to eventHandler and leaves a null return.
     */
    public RateWatchLoginResult RateWatchLoginDeviceDev(String userName,String pwd, int device,final Context context, final List<HeaderProperty> headers){
        // Used for the request element and as the last part of the SOAPAction.
        final String methodName = "loginDevice";
        // The namespace is the Edge service contract name, not an HTTP URL.
        SoapObject request = new SoapObject("EdgeMobileService.IEdgeService", methodName);

        // Lower-case username and password, unlike the ASMX login's userName and pwd; each service
        // matches its own spelling.
        request.addProperty("username", userName);
        request.addProperty("password", pwd);
        // device is sent as an int, as in the ASMX device login.
        request.addProperty("device", device);

        // SOAP 1.1, with the same dotNet and implicitTypes settings as the other calls.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.implicitTypes = true;
        // Turns off ksoap2's adornment attributes on the written request.
        envelope.setAddAdornments(false);
        envelope.setOutputSoapObject(request);

        // The same credentials travel twice: as body properties and inside the EdgeHeader.
        envelope.headerOut = new Element[]{buildAuthHeader(userName,pwd)};
        // Contract namespace, interface name and operation joined by slashes.
        String soapAction = "EdgeMobileService.IEdgeService/IEdgeService/" + methodName;

        // Declared before the try so the transport is built inside it and a URL error is caught.
        HttpsTransportSE transport = null;
        try {
            // A malformed RW_URL_DEV throws here and is reported by the outer catch.
            transport = mcLoginSetTls(RW_URL_DEV);
            // A null header list sends no extra HTTP headers; the caller's headers are not used.
            transport.call(soapAction,envelope,null);

            try
            {
                // getResponse throws when the body is a SoapFault and otherwise returns the body's
                // content; the cast requires that content to be a SoapObject.
                SoapObject loginResult =(SoapObject)envelope.getResponse();
                // An empty result filled field by field below.
                RateWatchLoginResult newResult = new RateWatchLoginResult();
                // EdgeLoginResult parses the Edge response; its fields are copied so callers get
                // the same type as from the ASMX logins.
                EdgeLoginResult result = new EdgeLoginResult(loginResult);

                // Stays empty unless both userInfo and userSetting are present, so a partial
                // response still stores a value.
                String headShotName = "";
                if(result.userInfo != null && result.userInfo.userSetting != null)
                    headShotName = result.userInfo.userSetting.headShotFileName;

                // Same file and mode that buildSessionAuthHeader reads.
                SharedPreferences prefsRW = context.getSharedPreferences("RateWatchPreferences", Context.MODE_PRIVATE);
                // commit writes synchronously, so the key is stored before this method returns and
                // a later changePasswordDev can read it.
                prefsRW.edit().putString("Session_Key",result.key).putString("HeadShotFileName",headShotName).commit();

                // Marks the result as an Edge login.
                newResult.hasEdgeLogin = true;
                // dnnUserId and uID both take the Edge uID.
                newResult.dnnUserId = result.uID;
                newResult.uID = result.uID;
                // Status and message are copied unchanged for the caller to interpret.
                newResult.status = result.status;
                newResult.statusMessage = result.statusMessage;
                newResult.lockOutMinutes = result.lockOutMinutes;
                newResult.sessionId = result.sessionId;
                // Flags and free-trial fields are copied unchanged.
                newResult.forcePasswordChange = result.forcePasswordChange;
                newResult.isFreeTrial = result.isFreeTrial;
                newResult.freeTrialReports = result.freeTrialReports;
                newResult.freeTrialStartDate = result.freeTrialStartDate;
                newResult.freeTrialPeriod = result.freeTrialPeriod;
                newResult.isApplicationAdmin = result.isApplicationAdmin;


                // Returned only after the preferences are written.
                return newResult;
            }
            catch (Exception exe)
            {
                // Errors while reading the response, including a fault thrown by getResponse, are
                // reported without a printed trace.
                if (eventHandler != null) eventHandler.Wsdl2CodeFinishedWithException(exe);
            }
        } catch (Exception e) {
            // Errors building the transport or during the call itself: a bad URL, connection, TLS
            // or timeout.
            if (eventHandler != null) eventHandler.Wsdl2CodeFinishedWithException(e);
        }

        // null for any failure; nothing is written to preferences in that case.
        return null;
    }
    // The ASMX device login at url, used when USE_DEV_LOGIN is off.
    public RateWatchLoginResult RateWatchLoginDevice(String userName,String pwd, int device,List<HeaderProperty> headers){
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        // MarshalFloat lets the envelope serialise and parse float and double values, which this
        // response may contain.
        new MarshalFloat().register(envelope);
        // The request element is RateWatchLoginDevice in the ASMX namespace.
        SoapObject request = new SoapObject("http://webservices.mirevio.com/RWLiveService","RateWatchLoginDevice");
        // userName and pwd spelled as the ASMX service expects.
        request.addProperty("userName",userName);
        request.addProperty("pwd",pwd);
        // device is sent as an int.
        request.addProperty("device",device);
        envelope.setOutputSoapObject(request);
        // Built from url and timeOut at call time.
        HttpTransportSE transport = new HttpTransportSE(url,timeOut);
        try
        {
            if(headers != null){
                transport.call("http://webservices.mirevio.com/RWLiveService/RateWatchLoginDevice", envelope,headers);
            }else{
                transport.call("http://webservices.mirevio.com/RWLiveService/RateWatchLoginDevice", envelope);
            }
            // Fault first, then the response element.
            Object retObj = envelope.bodyIn;
            if (retObj instanceof org.ksoap2.SoapFault){
                org.ksoap2.SoapFault fault =(org.ksoap2.SoapFault)retObj;
                Exception ex = new Exception(fault.faultstring);
                if(this.eventHandler != null)
                    this.eventHandler.Wsdl2CodeFinishedWithException(ex);
            }else{
                SoapObject result =(SoapObject)retObj;
                if (result.getPropertyCount() > 0) {
                    Object j =(Object) result.getProperty(0);
                    // RateWatchLoginResult parses the complex first child.
                    RateWatchLoginResult resultVariable = new RateWatchLoginResult((SoapObject)j);
                    return resultVariable;
                }
            }
        }catch (Exception e) {
            if(this.eventHandler != null){
                this.eventHandler.Wsdl2CodeFinishedWithException(e);
            }
            e.printStackTrace();
        }
        // null for a fault, an error or an empty answer.
        return null;
    }
    // Guard before delegating; the header overload skips it.
    public void RateWatchLogoutAsync(final int userId,final int sid) throws Exception {
        if(eventHandler == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        RateWatchLogoutAsync(userId,sid,null);
    }
    public void RateWatchLogoutAsync(final int userId,final int sid,final List<HeaderProperty> headers) throws Exception {
        new AsyncTask<Void, Void, Void>(){
            @Override
            protected void onPreExecute(){
                eventHandler.Wsdl2CodeStartedRequest();
            }
            @Override
            protected Void doInBackground(Void... params) {
                // Nothing is returned, so the task result stays null.
                RateWatchLogout(userId,sid,headers);
                return null;
            }
            @Override
            protected void onPostExecute(Void result){
                eventHandler.Wsdl2CodeEndedRequest();
                // Never passes for a Void task, so Finished is never raised for RateWatchLogout.
                if(result != null)
                    eventHandler.Wsdl2CodeFinished("RateWatchLogout", result);
            }
        }.execute();
    }
    // Blocking call without extra headers.
    public void RateWatchLogout(int userId,int sid){
        RateWatchLogout(userId,sid,null);
    }
    public void RateWatchLogout(int userId,int sid,List<HeaderProperty> headers){
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        // The request element is RateWatchLogout.
        SoapObject request = new SoapObject("http://webservices.mirevio.com/RWLiveService","RateWatchLogout");
        request.addProperty("userId",userId);
        // sid identifies the session to end, together with userId.
        request.addProperty("sid",sid);
        envelope.setOutputSoapObject(request);
        HttpTransportSE transport = new HttpTransportSE(url,timeOut);
        try
        {
            if(headers != null){
                // The response is not read; only exceptions are reported.
                transport.call("http://webservices.mirevio.com/RWLiveService/RateWatchLogout", envelope,headers);
            }else{
                transport.call("http://webservices.mirevio.com/RWLiveService/RateWatchLogout", envelope);
            }
        }catch (Exception e) {
            // Reports when a handler is set; the trace is always printed.
            if(this.eventHandler != null){
                this.eventHandler.Wsdl2CodeFinishedWithException(e);
            }
            e.printStackTrace();
        }
    }
    // Guard before delegating; the header overload skips it.
    public void checkSessionAsync(final int sid) throws Exception {
        if(eventHandler == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        checkSessionAsync(sid,null);
    }
    public void checkSessionAsync(final int sid,final List<HeaderProperty> headers) throws Exception {
        new AsyncTask<Void, Void, Boolean>(){
            @Override
            protected void onPreExecute(){
                eventHandler.Wsdl2CodeStartedRequest();
            }
            @Override
            protected Boolean doInBackground(Void... params) {
                // The boolean is boxed, so the result is never null.
                return checkSession(sid,headers);
            }
            @Override
            protected void onPostExecute(Boolean result){
                eventHandler.Wsdl2CodeEndedRequest();
                // A failed check returns false, which is still delivered through Finished.
                if(result != null)
                    eventHandler.Wsdl2CodeFinished("checkSession", result);
            }
        }.execute();
    }
    // Blocking call without extra headers.
    public boolean checkSession(int sid){
        return checkSession(sid,null);
    }
    public boolean checkSession(int sid,List<HeaderProperty> headers){
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        // The request element is checkSession, with one int argument.
        SoapObject request = new SoapObject("http://webservices.mirevio.com/RWLiveService","checkSession");
        // sid is the session id sent as an int.
        request.addProperty("sid",sid);
        envelope.setOutputSoapObject(request);
        HttpTransportSE transport = new HttpTransportSE(url,timeOut);
        try
        {
            if(headers != null){
                transport.call("http://webservices.mirevio.com/RWLiveService/checkSession", envelope,headers);
            }else{
                transport.call("http://webservices.mirevio.com/RWLiveService/checkSession", envelope);
            }
            // bodyIn is read after call returns.
            Object retObj = envelope.bodyIn;
            if (retObj instanceof org.ksoap2.SoapFault){
                org.ksoap2.SoapFault fault =(org.ksoap2.SoapFault)retObj;
                Exception ex = new Exception(fault.faultstring);
                if(this.eventHandler != null)
                    this.eventHandler.Wsdl2CodeFinishedWithException(ex);
            }else{
                SoapObject result =(SoapObject)retObj;
                if (result.getPropertyCount() > 0) {
                    Object obj = result.getProperty(0);
                    // Text of the first child is parsed with parseBoolean: "true" in any case
                    // gives true, anything else false.
                    if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
                        // Reads property 0 again; it is the same object as obj.
                        SoapPrimitive j =(SoapPrimitive) result.getProperty(0);
                        return Boolean.parseBoolean(j.toString());
                    }else if (obj!=null && obj instanceof Boolean){
                        return (Boolean)obj;
                    }
                }
            }
        }catch (Exception e) {
            if(this.eventHandler != null){
                this.eventHandler.Wsdl2CodeFinishedWithException(e);
            }
            e.printStackTrace();
        }
        // false for a fault, an error, an empty response or an unexpected child type.
        return false;
    }
    // Guard before delegating; the header overload skips it.
    public void resetPasswordAsync(final String email) throws Exception {
        if(eventHandler == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        resetPasswordAsync(email,null);
    }
    public void resetPasswordAsync(final String email,final List<HeaderProperty> headers) throws Exception {
        new AsyncTask<Void, Void, ServiceRequestResult>(){
            @Override
            protected void onPreExecute(){
                eventHandler.Wsdl2CodeStartedRequest();
            }
            @Override
            protected ServiceRequestResult doInBackground(Void... params) {
                // Returns a ServiceRequestResult or null.
                return resetPassword(email,headers);
            }
            @Override
            protected void onPostExecute(ServiceRequestResult result){
                eventHandler.Wsdl2CodeEndedRequest();
                // Only a parsed result reaches Finished.
                if(result != null)
                    eventHandler.Wsdl2CodeFinished("resetPassword", result);
            }
        }.execute();
    }
    // Blocking call without extra headers.
    public ServiceRequestResult resetPassword(String email){
        return resetPassword(email,null);
    }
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
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		// The request element is resetPassword, with the namespace written here.
		SoapObject request = new SoapObject("http://webservices.ratewatch.example/RWLiveService", "resetPassword");  
		// The email is sent as text; nothing here checks its form.
		request.addProperty("email", email);

		envelope.setOutputSoapObject(request);
		// Built from url and timeOut at call time.
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
		

		try {              
			if(headers != null)
				androidHttpTransport.call("http://webservices.ratewatch.example/RWLiveService/resetPassword", envelope, headers);
			else
				androidHttpTransport.call("http://webservices.ratewatch.example/RWLiveService/resetPassword", envelope);

			// The body is a SoapFault or the response element.
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault){  
				SoapFault fault = (SoapFault) retObj;                    
				Exception ex = new Exception(fault.faultstring);  
				if(eventHandler != null)
					eventHandler.Wsdl2CodeFinishedWithException(ex);  
			}else{  
				SoapObject result = (SoapObject)retObj;  
				if (result.getPropertyCount() > 0){            
					// The first child must be a complex object; a primitive throws into the catch.
					SoapObject j =(SoapObject) result.getProperty(0);         
					// ServiceRequestResult reads its fields from that child.
					return(new ServiceRequestResult(j));   
				}   
			} 
		} 
		catch (Exception e) {   
			if(eventHandler != null)
				eventHandler.Wsdl2CodeFinishedWithException(e);
			e.printStackTrace();
		}
		// The null named in the method's return description.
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
		// Guard before delegating; the header overload skips it.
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

			// No @Override annotation here, but the signatures match, so AsyncTask still calls
			// these methods.
			protected void onPreExecute() {
				eventHandler.Wsdl2CodeStartedRequest();
			}

			protected String doInBackground(Void... params) {
				// changePassword returns "" rather than null on failure.
				return changePassword(uid, oldPwd, newPwd, headers);
			}

			protected void onPostExecute(String result) {
				eventHandler.Wsdl2CodeEndedRequest();
				// "" is non-null, so Finished fires even after a failure, carrying an empty
				// string.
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
		// Blocking call without extra headers.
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

		// The request element is changePassword.
		SoapObject request = new SoapObject("http://webservices.ratewatch.example/RWLiveService", "changePassword");  
		// uid is sent as an int.
		request.addProperty("uid", uid);
		request.addProperty("oldPwd", oldPwd);
		// Both passwords go as element text.
		request.addProperty("newPwd", newPwd);

		envelope.setOutputSoapObject(request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
		

		try {              
			if(headers != null)
				androidHttpTransport.call("http://webservices.ratewatch.example/RWLiveService/changePassword", envelope, headers);
			else
				androidHttpTransport.call("http://webservices.ratewatch.example/RWLiveService/changePassword", envelope);

			// Fault first, then the response element.
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault){  
				SoapFault fault = (SoapFault) retObj;                    
				Exception ex = new Exception(fault.faultstring);  
				if(eventHandler != null)
					eventHandler.Wsdl2CodeFinishedWithException(ex);  
			}else{  
				SoapObject result = (SoapObject)retObj;  
				if (result.getPropertyCount() > 0){ 
					// The first child holds the answer.
					Object obj = (Object)result.getProperty(0);   
					// The exact class check picks a SoapPrimitive holding text.
					if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){        
						SoapPrimitive j =(SoapPrimitive) result.getProperty(0); 
						// The primitive's text is returned as is.
						String resultVariable = j.toString();        
						return(resultVariable);    
					} 
					else if(obj!= null && obj instanceof String){
						// Covers a value already converted to String.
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
		// An empty answer and a failure both come back as "".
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
		// Blocking call without extra headers.
		return changePasswordDev(uid, oldPwd, newPwd, context, null);		
	}

	// The endpoint URL is split because HttpsTransportSE takes host, port and path separately.
	// getFile keeps any query string with the path. getPort gives -1 when the URL names no port,
	// as with RW_URL_DEV_CHANGE_PWD as written, and that -1 is passed on as it stands.
	private HttpsTransportSE buildHttpsTransportTls(String url, int timeout) throws Exception {
        // Throws MalformedURLException for a bad URL; changePasswordDev calls this inside its try.
        URL urlInfo = new URL(url);
        String host =urlInfo.getHost();
        String servicePath =  urlInfo.getFile();
        int port =  urlInfo.getPort();
        // Host, port and path as split above, with the caller's timeout.
        HttpsTransportSE transport = new HttpsTransportSE(host, port, servicePath, timeout);
        // debug keeps request and response dumps on the transport.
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
		// Same adornment setting as the dev login.
		envelope.setAddAdornments(false);
		
		// Runs before the try, so a null context throws NullPointerException to the caller instead
		// of reaching the handler.
		envelope.headerOut = buildSessionAuthHeader(context);
		
		// Edge contract namespace, as in the dev login.
		SoapObject request = new SoapObject("EdgeMobileService.IEdgeService", "changePassword");  
		request.addProperty("uid", uid);
		request.addProperty("oldPwd", oldPwd);
		request.addProperty("newPwd", newPwd);

		
		envelope.setOutputSoapObject(request);

		try {              
			// Built inside the try so a URL error is reported; it uses the timeOut field, unlike
			// the dev login's fixed 20000 ms.
			HttpsTransportSE androidHttpsTransport = buildHttpsTransportTls(RW_URL_DEV_CHANGE_PWD, timeOut);
			// Caller headers are passed through here, unlike in the dev login.
			if(headers != null)
				androidHttpsTransport.call("EdgeMobileService.IEdgeService/IEdgeService/changePassword", envelope, headers);
			else
				androidHttpsTransport.call("EdgeMobileService.IEdgeService/IEdgeService/changePassword", envelope);

			// The body is a SoapFault or the response element.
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
					// Exact class match; the primitive's text is the answer.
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
		// "" on failure, as in changePassword.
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
		// Guard before delegating; the header overload skips it.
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

			// No @Override annotation, but the signature matches the AsyncTask method.
			protected void onPreExecute() {
				eventHandler.Wsdl2CodeStartedRequest();
			}

			protected Boolean doInBackground(Void... params) {
				// All nine arguments are captured as finals and used on the worker.
				return SetupTrial(email, password, firstName, lastName, phoneNo, optIn, days, isTrial, headers);
			}

			protected void onPostExecute(Boolean result) {
				eventHandler.Wsdl2CodeEndedRequest();
				// A boolean boxes to non-null, so Finished fires with false after a failure too.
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
		// Blocking call without extra headers.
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

		// The request element is SetupTrial.
		SoapObject request = new SoapObject("http://webservices.ratewatch.example/RWLiveService", "SetupTrial");  
		// The property names are capitalised as the service expects: Email, Password, FirstName
		// and so on.
		request.addProperty("Email", email);
		request.addProperty("Password", password);
		request.addProperty("FirstName", firstName);
		request.addProperty("LastName", lastName);
		// The phone number goes as text, unformatted.
		request.addProperty("PhoneNo", phoneNo);
		// The boolean is boxed and written as a boolean element.
		request.addProperty("OptIn", optIn);
		// The trial length in days as an int.
		request.addProperty("Days", days);
		// isTrial keeps its lower-case first letter, unlike the other names.
		request.addProperty("isTrial", isTrial);

		envelope.setOutputSoapObject(request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
		

		try {              
			if(headers != null)
				androidHttpTransport.call("http://webservices.ratewatch.example/RWLiveService/SetupTrial", envelope, headers);
			else
				androidHttpTransport.call("http://webservices.ratewatch.example/RWLiveService/SetupTrial", envelope);

			// Fault first, then the response element.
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
					// A SoapPrimitive's text is parsed with parseBoolean.
					if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){        
						SoapPrimitive j =(SoapPrimitive) result.getProperty(0); 
						String resultVariable = j.toString();        
						// Only "true" in any case gives true.
						return Boolean.parseBoolean (resultVariable);    
					} 
					else if(obj!= null && obj instanceof Boolean){
						// An already converted Boolean is unboxed on return.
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
		// false for any failure, an empty response or an unexpected child type.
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
		// Guard before delegating; the header overload skips it.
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
				// The int result is boxed, so -1 on failure still reaches Finished.
				return CheckUserExists(email, headers);
			}

			protected void onPostExecute(Number result) {
				eventHandler.Wsdl2CodeEndedRequest();
				// Always true for this task, since an int boxes to a non-null value.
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
		// Blocking call without extra headers.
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

		// The request element is CheckUserExists.
		SoapObject request = new SoapObject("http://webservices.ratewatch.example/RWLiveService", "CheckUserExists");  
		// Sent under the capitalised name Email.
		request.addProperty("Email", email);

		envelope.setOutputSoapObject(request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
		

		try {              
			if(headers != null)
				androidHttpTransport.call("http://webservices.ratewatch.example/RWLiveService/CheckUserExists", envelope, headers);
			else
				androidHttpTransport.call("http://webservices.ratewatch.example/RWLiveService/CheckUserExists", envelope);

			// bodyIn is read after call returns.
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
					// Exact class check for a text answer.
					if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){        
						SoapPrimitive j =(SoapPrimitive) result.getProperty(0); 
						String resultVariable = j.toString();        
						// Text "0" gives 0; non-numeric text throws into the catch.
						return Integer.parseInt (resultVariable);    
					} 
					else if(obj!= null && obj instanceof Number){
						// A Number that is not an Integer fails this cast and is reported.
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
		// The failure value -1, also used for an empty response.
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
		// Guard before delegating; the header overload skips it.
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
				// Returns the list or null.
				return GetCouponCodes(headers);
			}

			protected void onPostExecute(VectorCouponCode result) {
				eventHandler.Wsdl2CodeEndedRequest();
				// Only a parsed list reaches Finished.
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
		// Blocking call without extra headers.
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

		// No arguments, so the request element is empty.
		SoapObject request = new SoapObject("http://webservices.ratewatch.example/RWLiveService", "GetCouponCodes");
		
		// The empty request is still attached so call has a body to write.
		envelope.setOutputSoapObject(request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
		

		try {              
			if(headers != null)
				androidHttpTransport.call("http://webservices.ratewatch.example/RWLiveService/GetCouponCodes", envelope, headers);
			else
				androidHttpTransport.call("http://webservices.ratewatch.example/RWLiveService/GetCouponCodes", envelope);

			// Fault first, then the response element.
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault){  
				SoapFault fault = (SoapFault) retObj;                    
				Exception ex = new Exception(fault.faultstring);  
				if(eventHandler != null)
					eventHandler.Wsdl2CodeFinishedWithException(ex);  
			}else{  
				SoapObject result = (SoapObject)retObj;  
				if (result.getPropertyCount() > 0){            
					// The first child holds the coupon list.
					SoapObject j =(SoapObject) result.getProperty(0);         
					// VectorCouponCode reads the list from that child.
					return(new VectorCouponCode(j));   
				}   
			} 
		} 
		catch (Exception e) {   
			if(eventHandler != null)
				eventHandler.Wsdl2CodeFinishedWithException(e);
			e.printStackTrace();
		}
		// null for a fault, an error or an empty answer.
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
		// Guard before delegating; the header overload skips it.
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
				// Returns AlertData or null.
				return GetAlert(headers);
			}

			protected void onPostExecute(AlertData result) {
				eventHandler.Wsdl2CodeEndedRequest();
				// Finished carries the name GetAlert.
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
		// Blocking call without extra headers.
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

		// No arguments; the request element is empty.
		SoapObject request = new SoapObject("http://webservices.ratewatch.example/RWLiveService", "GetAlert");
		
		envelope.setOutputSoapObject(request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
		

		try {              
			if(headers != null)
				androidHttpTransport.call("http://webservices.ratewatch.example/RWLiveService/GetAlert", envelope, headers);
			else
				androidHttpTransport.call("http://webservices.ratewatch.example/RWLiveService/GetAlert", envelope);

			// The body is a SoapFault or the response element.
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault){  
				SoapFault fault = (SoapFault) retObj;                    
				Exception ex = new Exception(fault.faultstring);  
				if(eventHandler != null)
					eventHandler.Wsdl2CodeFinishedWithException(ex);  
			}else{  
				SoapObject result = (SoapObject)retObj;  
				if (result.getPropertyCount() > 0){            
					// The first child must be a complex object.
					SoapObject j =(SoapObject) result.getProperty(0);         
					// AlertData reads its fields from the child.
					return(new AlertData(j));   
				}   
			} 
		} 
		catch (Exception e) {   
			if(eventHandler != null)
				eventHandler.Wsdl2CodeFinishedWithException(e);
			e.printStackTrace();
		}
		// null for a fault, an error or an empty answer.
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
		// Guard before delegating; the header overload skips it.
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
				// Returns AlertData or null.
				return GetClosed(headers);
			}

			protected void onPostExecute(AlertData result) {
				eventHandler.Wsdl2CodeEndedRequest();
				// Reported under the name GetClosed, although the result type is the same as
				// GetAlert's.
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
		// Blocking call without extra headers.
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

		// No arguments; the request element is empty.
		SoapObject request = new SoapObject("http://webservices.ratewatch.example/RWLiveService", "GetClosed");
		
		envelope.setOutputSoapObject(request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
		

		try {              
			if(headers != null)
				androidHttpTransport.call("http://webservices.ratewatch.example/RWLiveService/GetClosed", envelope, headers);
			else
				androidHttpTransport.call("http://webservices.ratewatch.example/RWLiveService/GetClosed", envelope);

			// Fault first, then the response element.
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault){  
				SoapFault fault = (SoapFault) retObj;                    
				Exception ex = new Exception(fault.faultstring);  
				if(eventHandler != null)
					eventHandler.Wsdl2CodeFinishedWithException(ex);  
			}else{  
				SoapObject result = (SoapObject)retObj;  
				if (result.getPropertyCount() > 0){            
					// The first child is cast to SoapObject.
					SoapObject j =(SoapObject) result.getProperty(0);         
					// Parsed with the same AlertData type as GetAlert.
					return(new AlertData(j));   
				}   
			} 
		} 
		catch (Exception e) {   
			if(eventHandler != null)
				eventHandler.Wsdl2CodeFinishedWithException(e);
			e.printStackTrace();
		}
		// null for a fault, an error or an empty answer.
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
		// Guard before delegating; the header overload skips it.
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
				// Returns AlertData or null.
				return GetCurrent(headers);
			}

			protected void onPostExecute(AlertData result) {
				eventHandler.Wsdl2CodeEndedRequest();
				// Reported under the name GetCurrent.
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
		// Blocking call without extra headers.
		return GetCurrent(null);		
	}

	
    /**
     * Fetches the current alert data; a blocking call, so it must be called off the UI thread.
     */
    public AlertData GetCurrent(List<HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        // No arguments; the request element is empty.
        SoapObject request = new SoapObject("http://webservices.mirevio.com/RWLiveService", "GetCurrent");
        envelope.setOutputSoapObject(request);
        HttpTransportSE transport = new HttpTransportSE(url, timeOut);
        try {
            if (headers != null)
                transport.call("http://webservices.mirevio.com/RWLiveService/GetCurrent", envelope, headers);
            else
                transport.call("http://webservices.mirevio.com/RWLiveService/GetCurrent", envelope);
            // bodyIn is read after call returns.
            Object retObj = envelope.bodyIn;
            if (retObj instanceof org.ksoap2.SoapFault) {
                SoapFault fault = (SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if (eventHandler != null)
                    eventHandler.Wsdl2CodeFinishedWithException(ex);
            } else {
                SoapObject result = (SoapObject) retObj;
                if (result.getPropertyCount() > 0) {
                    // The first child must be complex, or the cast throws into the catch.
                    SoapObject property = (SoapObject) result.getProperty(0);
                    // The third operation parsed into AlertData.
                    AlertData resultVariable = new AlertData(property);
                    return resultVariable;
                }
            }
        } catch (Exception e) {
            if (eventHandler != null) {
                eventHandler.Wsdl2CodeFinishedWithException(e);
            }
            e.printStackTrace();
        }
        // null for a fault, an error or an empty answer.
        return null;
    }

    // Guard before delegating; the header overload skips it.
    public void GetDayWatchAsync() throws Exception {
        if (eventHandler == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        GetDayWatchAsync(null);
    }

    public void GetDayWatchAsync(final List<HeaderProperty> headers) throws Exception {
        new AsyncTask<Void, Void, VectorDayWatchData>() {
            @Override
            protected void onPreExecute() {
                eventHandler.Wsdl2CodeStartedRequest();
            }

            @Override
            protected VectorDayWatchData doInBackground(Void... voids) {
                // Returns the DayWatch list or null.
                return GetDayWatch(headers);
            }

            @Override
            protected void onPostExecute(VectorDayWatchData result) {
                eventHandler.Wsdl2CodeEndedRequest();
                // Only a parsed list reaches Finished.
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("GetDayWatch", result);
            }
        }.execute();
    }

    // Blocking call without extra headers.
    public VectorDayWatchData GetDayWatch() {
        return this.GetDayWatch(null);
    }

    public VectorDayWatchData GetDayWatch(List<HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        // No arguments; the request element is empty.
        SoapObject request = new SoapObject("http://webservices.mirevio.com/RWLiveService", "GetDayWatch");
        envelope.setOutputSoapObject(request);
        HttpTransportSE transport = new HttpTransportSE(url, timeOut);
        try {
            if (headers != null)
                transport.call("http://webservices.mirevio.com/RWLiveService/GetDayWatch", envelope, headers);
            else
                transport.call("http://webservices.mirevio.com/RWLiveService/GetDayWatch", envelope);
            // Fault first, then the response element.
            Object retObj = envelope.bodyIn;
            if (retObj instanceof org.ksoap2.SoapFault) {
                SoapFault fault = (SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if (eventHandler != null)
                    eventHandler.Wsdl2CodeFinishedWithException(ex);
            } else {
                SoapObject result = (SoapObject) retObj;
                if (result.getPropertyCount() > 0) {
                    // The first child holds the list.
                    SoapObject property = (SoapObject) result.getProperty(0);
                    // VectorDayWatchData reads the list from the child.
                    VectorDayWatchData resultVariable = new VectorDayWatchData(property);
                    return resultVariable;
                }
            }
        } catch (Exception e) {
            if (eventHandler != null) {
                eventHandler.Wsdl2CodeFinishedWithException(e);
            }
            e.printStackTrace();
        }
        // null for a fault, an error or an empty answer.
        return null;
    }

    // Guard before delegating; the header overload skips it.
    public void GetDayWatchDateAsync(final String mbsDate) throws Exception {
        if (eventHandler == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        GetDayWatchDateAsync(mbsDate, null);
    }

    public void GetDayWatchDateAsync(final String mbsDate, final List<HeaderProperty> headers) throws Exception {
        new AsyncTask<Void, Void, VectorDayWatchData>() {
            @Override
            protected void onPreExecute() {
                eventHandler.Wsdl2CodeStartedRequest();
            }

            @Override
            protected VectorDayWatchData doInBackground(Void... voids) {
                // mbsDate is captured and sent as given.
                return GetDayWatchDate(mbsDate, headers);
            }

            @Override
            protected void onPostExecute(VectorDayWatchData result) {
                eventHandler.Wsdl2CodeEndedRequest();
                // Reported under the name GetDayWatchDate.
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("GetDayWatchDate", result);
            }
        }.execute();
    }

    // Blocking call without extra headers.
    public VectorDayWatchData GetDayWatchDate(String mbsDate) {
        return this.GetDayWatchDate(mbsDate, null);
    }

    public VectorDayWatchData GetDayWatchDate(String mbsDate, List<HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        // Same result type as GetDayWatch, narrowed by a date.
        SoapObject request = new SoapObject("http://webservices.mirevio.com/RWLiveService", "GetDayWatchDate");
        // The date goes as text in whatever format the caller used.
        request.addProperty("mbsDate", mbsDate);
        envelope.setOutputSoapObject(request);
        HttpTransportSE transport = new HttpTransportSE(url, timeOut);
        try {
            if (headers != null)
                transport.call("http://webservices.mirevio.com/RWLiveService/GetDayWatchDate", envelope, headers);
            else
                transport.call("http://webservices.mirevio.com/RWLiveService/GetDayWatchDate", envelope);
            // The body is a SoapFault or the response element.
            Object retObj = envelope.bodyIn;
            if (retObj instanceof org.ksoap2.SoapFault) {
                SoapFault fault = (SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if (eventHandler != null)
                    eventHandler.Wsdl2CodeFinishedWithException(ex);
            } else {
                SoapObject result = (SoapObject) retObj;
                if (result.getPropertyCount() > 0) {
                    SoapObject property = (SoapObject) result.getProperty(0);
                    // Parsed into the same list type as GetDayWatch.
                    VectorDayWatchData resultVariable = new VectorDayWatchData(property);
                    return resultVariable;
                }
            }
        } catch (Exception e) {
            if (eventHandler != null) {
                eventHandler.Wsdl2CodeFinishedWithException(e);
            }
            e.printStackTrace();
        }
        // null for a fault, an error or an empty answer.
        return null;
    }

    // Guard before delegating; the header overload skips it.
    public void GetLockFloatCountAsync(int selectorType) throws Exception {
        if (eventHandler == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        GetLockFloatCountAsync(selectorType, null);
    }

    public void GetLockFloatCountAsync(final int selectorType, final List<HeaderProperty> headers) throws Exception {
        new AsyncTask<Void, Void, VectorLockFloat>() {
            @Override
            protected void onPreExecute() {
                eventHandler.Wsdl2CodeStartedRequest();
            }

            @Override
            protected VectorLockFloat doInBackground(Void... voids) {
                // Returns the lock and float list or null.
                return GetLockFloatCount(selectorType, headers);
            }

            @Override
            protected void onPostExecute(VectorLockFloat result) {
                eventHandler.Wsdl2CodeEndedRequest();
                // Only a parsed list reaches Finished.
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("GetLockFloatCount", result);
            }
        }.execute();
    }

    // Blocking call without extra headers.
    public VectorLockFloat GetLockFloatCount(int selectorType) {
        return this.GetLockFloatCount(selectorType, null);
    }

    public VectorLockFloat GetLockFloatCount(int selectorType, List<HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        // The request element is GetLockFloatCount.
        SoapObject request = new SoapObject("http://webservices.mirevio.com/RWLiveService", "GetLockFloatCount");
        // Explicit boxing, the same as the autoboxing the other calls rely on.
        request.addProperty("selectorType", Integer.valueOf(selectorType));
        envelope.setOutputSoapObject(request);
        HttpTransportSE transport = new HttpTransportSE(url, timeOut);
        try {
            if (headers != null)
                transport.call("http://webservices.mirevio.com/RWLiveService/GetLockFloatCount", envelope, headers);
            else
                transport.call("http://webservices.mirevio.com/RWLiveService/GetLockFloatCount", envelope);
            // Fault first, then the response element.
            Object retObj = envelope.bodyIn;
            if (retObj instanceof org.ksoap2.SoapFault) {
                SoapFault fault = (SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if (eventHandler != null)
                    eventHandler.Wsdl2CodeFinishedWithException(ex);
            } else {
                SoapObject result = (SoapObject) retObj;
                if (result.getPropertyCount() > 0) {
                    SoapObject property = (SoapObject) result.getProperty(0);
                    // VectorLockFloat reads the list from the first child.
                    VectorLockFloat resultVariable = new VectorLockFloat(property);
                    return resultVariable;
                }
            }
        } catch (Exception e) {
            if (eventHandler != null) {
                eventHandler.Wsdl2CodeFinishedWithException(e);
            }
            e.printStackTrace();
        }
        // null for a fault, an error or an empty answer.
        return null;
    }

    // Guard before delegating; the header overload skips it.
    public void GetTodaysAlertsAsync() throws Exception {
        if (eventHandler == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        GetTodaysAlertsAsync(null);
    }

    public void GetTodaysAlertsAsync(final List<HeaderProperty> headers) throws Exception {
        new AsyncTask<Void, Void, VectorSentAlertData>() {
            @Override
            protected void onPreExecute() {
                eventHandler.Wsdl2CodeStartedRequest();
            }

            @Override
            protected VectorSentAlertData doInBackground(Void... voids) {
                // Returns the sent-alert list or null.
                return GetTodaysAlerts(headers);
            }

            @Override
            protected void onPostExecute(VectorSentAlertData result) {
                eventHandler.Wsdl2CodeEndedRequest();
                // Reported under the name GetTodaysAlerts.
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("GetTodaysAlerts", result);
            }
        }.execute();
    }

    // Blocking call without extra headers.
    public VectorSentAlertData GetTodaysAlerts() {
        return this.GetTodaysAlerts(null);
    }

    public VectorSentAlertData GetTodaysAlerts(List<HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        // No arguments; the service decides which day "today" means.
        SoapObject request = new SoapObject("http://webservices.mirevio.com/RWLiveService", "GetTodaysAlerts");
        envelope.setOutputSoapObject(request);
        HttpTransportSE transport = new HttpTransportSE(url, timeOut);
        try {
            if (headers != null)
                transport.call("http://webservices.mirevio.com/RWLiveService/GetTodaysAlerts", envelope, headers);
            else
                transport.call("http://webservices.mirevio.com/RWLiveService/GetTodaysAlerts", envelope);
            Object retObj = envelope.bodyIn;
            if (retObj instanceof org.ksoap2.SoapFault) {
                SoapFault fault = (SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if (eventHandler != null)
                    eventHandler.Wsdl2CodeFinishedWithException(ex);
            } else {
                SoapObject result = (SoapObject) retObj;
                if (result.getPropertyCount() > 0) {
                    SoapObject property = (SoapObject) result.getProperty(0);
                    // VectorSentAlertData reads the list from the first child.
                    VectorSentAlertData resultVariable = new VectorSentAlertData(property);
                    return resultVariable;
                }
            }
        } catch (Exception e) {
            if (eventHandler != null) {
                eventHandler.Wsdl2CodeFinishedWithException(e);
            }
            e.printStackTrace();
        }
        // null for a fault, an error or an empty answer.
        return null;
    }

    // Guard before delegating; the header overload skips it.
    public void GetLastCommentaryAsync() throws Exception {
        if (eventHandler == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        GetLastCommentaryAsync(null);
    }

    public void GetLastCommentaryAsync(final List<HeaderProperty> headers) throws Exception {
        new AsyncTask<Void, Void, CommentaryData>() {
            @Override
            protected void onPreExecute() {
                eventHandler.Wsdl2CodeStartedRequest();
            }

            @Override
            protected CommentaryData doInBackground(Void... voids) {
                // Returns CommentaryData or null.
                return GetLastCommentary(headers);
            }

            @Override
            protected void onPostExecute(CommentaryData result) {
                eventHandler.Wsdl2CodeEndedRequest();
                // Reported under the name GetLastCommentary.
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("GetLastCommentary", result);
            }
        }.execute();
    }

    // Blocking call without extra headers.
    public CommentaryData GetLastCommentary() {
        return this.GetLastCommentary(null);
    }

    public CommentaryData GetLastCommentary(List<HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        // No arguments; the request element is empty.
        SoapObject request = new SoapObject("http://webservices.mirevio.com/RWLiveService", "GetLastCommentary");
        envelope.setOutputSoapObject(request);
        HttpTransportSE transport = new HttpTransportSE(url, timeOut);
        try {
            if (headers != null)
                transport.call("http://webservices.mirevio.com/RWLiveService/GetLastCommentary", envelope, headers);
            else
                transport.call("http://webservices.mirevio.com/RWLiveService/GetLastCommentary", envelope);
            Object retObj = envelope.bodyIn;
            if (retObj instanceof org.ksoap2.SoapFault) {
                SoapFault fault = (SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if (eventHandler != null)
                    eventHandler.Wsdl2CodeFinishedWithException(ex);
            } else {
                SoapObject result = (SoapObject) retObj;
                if (result.getPropertyCount() > 0) {
                    SoapObject property = (SoapObject) result.getProperty(0);
                    // CommentaryData reads its fields from the first child.
                    CommentaryData resultVariable = new CommentaryData(property);
                    return resultVariable;
                }
            }
        } catch (Exception e) {
            if (eventHandler != null) {
                eventHandler.Wsdl2CodeFinishedWithException(e);
            }
            e.printStackTrace();
        }
        // null for a fault, an error or an empty answer.
        return null;
    }

    // Guard before delegating; the header overload skips it.
    public void GetCommentaryAsync(int commentaryId) throws Exception {
        if (eventHandler == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        GetCommentaryAsync(commentaryId, null);
    }

    public void GetCommentaryAsync(final int commentaryId, final List<HeaderProperty> headers) throws Exception {
        new AsyncTask<Void, Void, CommentaryData>() {
            @Override
            protected void onPreExecute() {
                eventHandler.Wsdl2CodeStartedRequest();
            }

            @Override
            protected CommentaryData doInBackground(Void... voids) {
                // Returns CommentaryData or null.
                return GetCommentary(commentaryId, headers);
            }

            @Override
            protected void onPostExecute(CommentaryData result) {
                eventHandler.Wsdl2CodeEndedRequest();
                // Reported under the name GetCommentary.
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("GetCommentary", result);
            }
        }.execute();
    }

    // Blocking call without extra headers.
    public CommentaryData GetCommentary(int commentaryId) {
        return this.GetCommentary(commentaryId, null);
    }

    public CommentaryData GetCommentary(int commentaryId, List<HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        // The request element is GetCommentary.
        SoapObject request = new SoapObject("http://webservices.mirevio.com/RWLiveService", "GetCommentary");
        // The id is boxed and written as an int element.
        request.addProperty("commentaryId", Integer.valueOf(commentaryId));
        envelope.setOutputSoapObject(request);
        HttpTransportSE transport = new HttpTransportSE(url, timeOut);
        try {
            if (headers != null)
                transport.call("http://webservices.mirevio.com/RWLiveService/GetCommentary", envelope, headers);
            else
                transport.call("http://webservices.mirevio.com/RWLiveService/GetCommentary", envelope);
            Object retObj = envelope.bodyIn;
            if (retObj instanceof org.ksoap2.SoapFault) {
                SoapFault fault = (SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if (eventHandler != null)
                    eventHandler.Wsdl2CodeFinishedWithException(ex);
            } else {
                SoapObject result = (SoapObject) retObj;
                if (result.getPropertyCount() > 0) {
                    SoapObject property = (SoapObject) result.getProperty(0);
                    // Parsed into the same type as GetLastCommentary.
                    CommentaryData resultVariable = new CommentaryData(property);
                    return resultVariable;
                }
            }
        } catch (Exception e) {
            if (eventHandler != null) {
                eventHandler.Wsdl2CodeFinishedWithException(e);
            }
            e.printStackTrace();
        }
        // null for a fault, an error or an empty answer.
        return null;
    }

    // Guard before delegating; the header overload skips it.
    public void UpdateCommentaryAsync(CommentaryData commentary) throws Exception {
        if (eventHandler == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        UpdateCommentaryAsync(commentary, null);
    }

    public void UpdateCommentaryAsync(final CommentaryData commentary, final List<HeaderProperty> headers) throws Exception {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                eventHandler.Wsdl2CodeStartedRequest();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                // The update has no result; any failure was reported from this worker.
                UpdateCommentary(commentary, headers);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                eventHandler.Wsdl2CodeEndedRequest();
                // The background step always returns null, so Wsdl2CodeFinished is never raised for
                // UpdateCommentary; any error was already passed to the exception callback from
                // the worker thread.
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("UpdateCommentary", result);
            }
        }.execute();
    }

    // Blocking call without extra headers.
    public void UpdateCommentary(CommentaryData commentary) {
        this.UpdateCommentary(commentary, null);
    }

    public void UpdateCommentary(CommentaryData commentary, List<HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        // The request element is UpdateCommentary.
        SoapObject request = new SoapObject("http://webservices.mirevio.com/RWLiveService", "UpdateCommentary");
        // Registers CommentaryData under this namespace and the name commentary, so the envelope
        // can map that type when writing the property. The throwaway instance only supplies the
        // Class.
        envelope.addMapping("http://webservices.mirevio.com/RWLiveService", "commentary", (new CommentaryData()).getClass());
        // The object is added as a property value, and ksoap2 serialises it through the mapping
        // above.
        request.addProperty("commentary", commentary);
        envelope.setOutputSoapObject(request);
        // Built from url and timeOut at call time.
        HttpTransportSE transport = new HttpTransportSE(url, timeOut);
        try {
            // The response is not read; only thrown exceptions are reported.
            if (headers != null) transport.call("http://webservices.mirevio.com/RWLiveService/UpdateCommentary", envelope, headers);
            else transport.call("http://webservices.mirevio.com/RWLiveService/UpdateCommentary", envelope);
        } catch (Exception e) {
            // Reports when a handler is set; the trace is always printed.
            if (eventHandler != null) {
                eventHandler.Wsdl2CodeFinishedWithException(e);
            }
            e.printStackTrace();
        }
    }

    // Guard before delegating; the header overload skips it.
    public void GetCommentariesAsync(int commentaryType) throws Exception {
        if (eventHandler == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        GetCommentariesAsync(commentaryType, null);
    }

    public void GetCommentariesAsync(final int commentaryType, final List<HeaderProperty> headers) throws Exception {
        new AsyncTask<Void, Void, VectorCommentaryData>() {
            @Override
            protected void onPreExecute() {
                eventHandler.Wsdl2CodeStartedRequest();
            }

            @Override
            protected VectorCommentaryData doInBackground(Void... voids) {
                // Returns the commentary list or null.
                return GetCommentaries(commentaryType, headers);
            }

            @Override
            protected void onPostExecute(VectorCommentaryData result) {
                eventHandler.Wsdl2CodeEndedRequest();
                // Reported under the name GetCommentaries.
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("GetCommentaries", result);
            }
        }.execute();
    }

    // Blocking call without extra headers.
    public VectorCommentaryData GetCommentaries(int commentaryType) {
        return this.GetCommentaries(commentaryType, null);
    }

    public VectorCommentaryData GetCommentaries(int commentaryType, List<HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        // The request element is GetCommentaries.
        SoapObject request = new SoapObject("http://webservices.mirevio.com/RWLiveService", "GetCommentaries");
        // Sent under the capitalised name CommentaryType, boxed as an int.
        request.addProperty("CommentaryType", Integer.valueOf(commentaryType));
        envelope.setOutputSoapObject(request);
        HttpTransportSE transport = new HttpTransportSE(url, timeOut);
        try {
            if (headers != null)
                transport.call("http://webservices.mirevio.com/RWLiveService/GetCommentaries", envelope, headers);
            else
                transport.call("http://webservices.mirevio.com/RWLiveService/GetCommentaries", envelope);
            Object retObj = envelope.bodyIn;
            if (retObj instanceof org.ksoap2.SoapFault) {
                SoapFault fault = (SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if (eventHandler != null)
                    eventHandler.Wsdl2CodeFinishedWithException(ex);
            } else {
                SoapObject result = (SoapObject) retObj;
                if (result.getPropertyCount() > 0) {
                    SoapObject property = (SoapObject) result.getProperty(0);
                    // VectorCommentaryData reads the list from the first child.
                    VectorCommentaryData resultVariable = new VectorCommentaryData(property);
                    return resultVariable;
                }
            }
        } catch (Exception e) {
            if (eventHandler != null) {
                eventHandler.Wsdl2CodeFinishedWithException(e);
            }
            e.printStackTrace();
        }
        // null for a fault, an error or an empty answer.
        return null;
    }

// Guard before delegating; the header overload skips it.
public void SetVoteAsync(final CommentaryData commentary) throws Exception {
	if (this.eventHandler == null) {
	throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	}
	
	// A typed null local selects the header overload below.
	final List<HeaderProperty> headers = null;
	
	SetVoteAsync(commentary, headers);
}

// No guard; eventHandler must be set, since the callbacks dereference it.
public void SetVoteAsync(final CommentaryData commentary, final List<HeaderProperty> headers) throws Exception {
	AsyncTask<Void,Void,Void> task = new AsyncTask<Void,Void,Void>()
    {
		// No @Override annotation, but the signature matches, so AsyncTask calls it.
		protected void onPreExecute()
		{
			// RWLive.this names the outer instance's handler from inside the anonymous task.
			RWLive.this.eventHandler.Wsdl2CodeStartedRequest();
		}
		
		@Override
		protected Void doInBackground(Void... params) {
			// The vote is sent and nothing is returned.
			RWLive.this.SetVote(commentary,headers);
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result)
		{
			RWLive.this.eventHandler.Wsdl2CodeEndedRequest();
			
			// Never true for a Void task, so Finished is never raised for SetVote.
			if (result != null)
			{
				RWLive.this.eventHandler.Wsdl2CodeFinished("SetVote", result);
			}
		}
    };
    
	task.execute();
}

// Blocking call without extra headers.
public void SetVote(final CommentaryData commentary)
{
	// A typed null selects the header overload.
	final List<HeaderProperty> headers = null;
	
	SetVote(commentary, headers);
}

public void SetVote(final CommentaryData commentary, final List<HeaderProperty> headers)
{
	 SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
	 envelope.implicitTypes = true;
	 envelope.dotNet = true;
	 
	 // The request element is SetVote in the namespace written here.
	 SoapObject request = new SoapObject("http://service.example/RWLiveService", "SetVote");
	 
	 // Maps CommentaryData under this namespace and the name commentary, as UpdateCommentary does
	 // with its own namespace.
	 envelope.addMapping("http://service.example/RWLiveService", "commentary", new CommentaryData().getClass());
	 // The whole commentary object is sent; the service decides which fields make up the vote.
	 request.addProperty("commentary",commentary);
	 
	 envelope.setOutputSoapObject(request);

	 // Built from url and timeOut at call time.
	 HttpTransportSE aht = new HttpTransportSE(this.url, this.timeOut);
	 
    try {
    	// The response is not read after either call.
    	if (headers != null) {
    		aht.call("http://service.example/RWLiveService/SetVote", envelope, headers);
    	}
    	else {
    		aht.call("http://service.example/RWLiveService/SetVote", envelope);
    	}


    } catch (Exception e) {
	    // Reports thrown exceptions; there is no result to return.
	    if (this.eventHandler != null) {
		    this.eventHandler.Wsdl2CodeFinishedWithException(e);
	    }
    	e.printStackTrace();
    }
 }

// Guard before delegating; the header overload skips it.
public void deleteCommentaryAsync(final int commentaryId) throws Exception {
	if (this.eventHandler == null) {
	throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	}
	
	// A typed null selects the header overload.
	final List<HeaderProperty> headers = null;
	
	deleteCommentaryAsync(commentaryId, headers);
}

// No guard; eventHandler must be set before calling this overload.
public void deleteCommentaryAsync(final int commentaryId, final List<HeaderProperty> headers) throws Exception {
	AsyncTask<Void,Void,Void> task = new AsyncTask<Void,Void,Void>()
    {
		protected void onPreExecute()
		{
			RWLive.this.eventHandler.Wsdl2CodeStartedRequest();
		}
		
		@Override
		protected Void doInBackground(Void... params) {
			// Deletes on the worker; nothing is returned.
			RWLive.this.deleteCommentary(commentaryId,headers);
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result)
		{
			RWLive.this.eventHandler.Wsdl2CodeEndedRequest();
			
			// Never true, so only Ended signals completion of deleteCommentary.
			if (result != null)
			{
				RWLive.this.eventHandler.Wsdl2CodeFinished("deleteCommentary", result);
			}
		}
    };
    
	task.execute();
}

// Blocking call without extra headers.
public void deleteCommentary(final int commentaryId)
{
	final List<HeaderProperty> headers = null;
	
	deleteCommentary(commentaryId, headers);
}

public void deleteCommentary(final int commentaryId, final List<HeaderProperty> headers)
{
	 SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
	 envelope.implicitTypes = true;
	 envelope.dotNet = true;
	 
	 // The request element is deleteCommentary, starting lower case.
	 SoapObject request = new SoapObject("http://service.example/RWLiveService", "deleteCommentary");
	 
	 // The id is sent as an int element.
	 request.addProperty("commentaryId",commentaryId);
	 
	 envelope.setOutputSoapObject(request);

	 HttpTransportSE aht = new HttpTransportSE(this.url, this.timeOut);
	 
    try {
    	if (headers != null) {
    		// The response is not read; success is assumed when call doesn't throw.
    		aht.call("http://service.example/RWLiveService/deleteCommentary", envelope, headers);
    	}
    	else {
    		aht.call("http://service.example/RWLiveService/deleteCommentary", envelope);
    	}


    } catch (Exception e) {
	    // Reports thrown exceptions only.
	    if (this.eventHandler != null) {
		    this.eventHandler.Wsdl2CodeFinishedWithException(e);
	    }
    	e.printStackTrace();
    }
 }

// Guard before delegating; the header overload skips it.
public void GetAlertSettingsAsync(final int UID) throws Exception {
	if (this.eventHandler == null) {
	throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	}
	
	final List<HeaderProperty> headers = null;
	
	// Delegates with a typed null header list.
	GetAlertSettingsAsync(UID, headers);
}

// No guard; eventHandler must be set before calling this overload.
public void GetAlertSettingsAsync(final int uid, final List<HeaderProperty> headers) throws Exception {
	AsyncTask<Void,Void,AlertSettingsData>task = new AsyncTask<Void,Void,AlertSettingsData>()
    {
		protected void onPreExecute()
		{
			RWLive.this.eventHandler.Wsdl2CodeStartedRequest();
		}
		
		@Override
		protected AlertSettingsData doInBackground(Void... params) {
			// Returns the settings or null.
			return RWLive.this.GetAlertSettings(uid,headers);
		}
		
		@Override
		protected void onPostExecute(AlertSettingsData result)
		{
			RWLive.this.eventHandler.Wsdl2CodeEndedRequest();
			// Only parsed settings reach Finished.
			if (result != null)
			{
				RWLive.this.eventHandler.Wsdl2CodeFinished("GetAlertSettings", result);
			}
		}
    };
    
	task.execute();
}

// Blocking call without extra headers.
public AlertSettingsData GetAlertSettings(final int UID)
{
	AlertSettingsData result = null;
	
	final List<HeaderProperty> headers = null;
	
	// Delegates to the header overload with null headers.
	result = GetAlertSettings(UID, headers);
	return result;
}

@SuppressWarnings("unchecked")
public AlertSettingsData GetAlertSettings(final int uid, final List<HeaderProperty> headers)
{
	// Stays null unless a non-empty, non-fault response is parsed.
	AlertSettingsData result = null;
	 SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
	 envelope.implicitTypes = true;
	 envelope.dotNet = true;
	 
	 // The request element is GetAlertSettings.
	 SoapObject request = new SoapObject("http://service.example/RWLiveService", "GetAlertSettings");
	 
	 // Sent under the capitalised name UID.
	 request.addProperty("UID",uid);
	 
	 envelope.setOutputSoapObject(request);

	 HttpTransportSE aht = new HttpTransportSE(this.url, this.timeOut);
	 
    try {
    	if (headers != null) {
    		// Extra headers are passed only when given.
    		aht.call("http://service.example/RWLiveService/GetAlertSettings", envelope, headers);
    	}
    	else {
    		aht.call("http://service.example/RWLiveService/GetAlertSettings", envelope);
    	}
			{
 		// The bare braces only group the response handling; they don't change the flow.
 		if (envelope.bodyIn instanceof SoapFault) {
 
 		    // Only the fault string is kept for the handler.
 		    String str = ((SoapFault) envelope.bodyIn).faultstring;
 		    Exception ex = new Exception(str);
 		    if (this.eventHandler != null) {
 			this.eventHandler.Wsdl2CodeFinishedWithException(ex);
 		    }
 		} else if (((SoapObject)envelope.bodyIn).getPropertyCount() > 0) {
 			// The body is cast to SoapObject and its first child to SoapObject; either failed cast
 			// throws into the catch and leaves result null.
 			result = new AlertSettingsData((SoapObject)((SoapObject)envelope.bodyIn).getProperty(0));
 		}
        } // finish web service call.


    } catch (Exception e) {
	    // Reports and prints; result stays whatever it was, which is null unless parsing finished.
	    if (this.eventHandler != null) {
		    this.eventHandler.Wsdl2CodeFinishedWithException(e);
	    }
    	e.printStackTrace();
    }
	// The single exit point; null covers a fault, an error and an empty response.
	return result;
 }

// Guard before delegating; the header overload skips it.
public void SetAlertSettingsAsync(final AlertSettingsData Settings) throws Exception {
	if (this.eventHandler == null) {
	throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	}
	
	final List<HeaderProperty> headers = null;
	
	SetAlertSettingsAsync(Settings, headers);
}

// No guard; eventHandler must be set before calling this overload.
public void SetAlertSettingsAsync(final AlertSettingsData Settings, final List<HeaderProperty> headers) throws Exception {
	AsyncTask<Void,Void,Void> task = new AsyncTask<Void,Void,Void>()
    {
		protected void onPreExecute()
		{
			RWLive.this.eventHandler.Wsdl2CodeStartedRequest();
		}
		
		@Override
		protected Void doInBackground(Void... params) {
			// The settings are sent and nothing is returned.
			RWLive.this.SetAlertSettings(Settings,headers);
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result)
		{
			RWLive.this.eventHandler.Wsdl2CodeEndedRequest();
			
			// Never true for a Void task, so Finished is never raised for SetAlertSettings.
			if (result != null)
			{
				RWLive.this.eventHandler.Wsdl2CodeFinished("SetAlertSettings", result);
			}
		}
    };
    
	task.execute();
}

// Blocking call without extra headers.
public void SetAlertSettings(final AlertSettingsData Settings)
{
	final List<HeaderProperty> headers = null;
	
	SetAlertSettings(Settings, headers);
}

public void SetAlertSettings(final AlertSettingsData Settings, final List<HeaderProperty> headers)
{
	 SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
	 envelope.implicitTypes = true;
	 envelope.dotNet = true;
	 
	 // The request element is SetAlertSettings.
	 SoapObject request = new SoapObject("http://service.example/RWLiveService", "SetAlertSettings");
	 
	 // Registers AlertSettingsData under this namespace and the name Settings so the envelope can
	 // serialise it.
	 envelope.addMapping("http://service.example/RWLiveService", "Settings", new AlertSettingsData().getClass());
	 // The property name Settings matches the name used in the mapping above.
	 request.addProperty("Settings",Settings);
	 
	 envelope.setOutputSoapObject(request);

	 HttpTransportSE aht = new HttpTransportSE(this.url, this.timeOut);
	 
    try {
    	if (headers != null) {
    		// The response is not read after either call.
    		aht.call("http://service.example/RWLiveService/SetAlertSettings", envelope, headers);
    	}
    	else {
    		aht.call("http://service.example/RWLiveService/SetAlertSettings", envelope);
    	}


    } catch (Exception e) {
	    // Reports thrown exceptions only.
	    if (this.eventHandler != null) {
		    this.eventHandler.Wsdl2CodeFinishedWithException(e);
	    }
    	e.printStackTrace();
    }
 }

// Guard before delegating; the header overload skips it.
public void GetSupportResistanceAsync(final int days, final int Bond, final double coupon) throws Exception {
	if (this.eventHandler == null) {
	throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	}
	
	final List<HeaderProperty> headers = null;
	
	GetSupportResistanceAsync(days, Bond, coupon, headers);
}

// No guard; eventHandler must be set before calling this overload.
public void GetSupportResistanceAsync(final int days, final int Bond, final double coupon, final List<HeaderProperty> headers) throws Exception {
	AsyncTask<Void,Void,VectorSupportResistanceData>task = new AsyncTask<Void,Void,VectorSupportResistanceData>()
    {
		protected void onPreExecute()
		{
			RWLive.this.eventHandler.Wsdl2CodeStartedRequest();
		}
		
		@Override
		protected VectorSupportResistanceData doInBackground(Void... params) {
			// Returns the list or null.
			return RWLive.this.GetSupportResistance(days,Bond,coupon,headers);
		}
		
		@Override
		protected void onPostExecute(VectorSupportResistanceData result)
		{
			RWLive.this.eventHandler.Wsdl2CodeEndedRequest();
			// Only a parsed list reaches Finished.
			if (result != null)
			{
				RWLive.this.eventHandler.Wsdl2CodeFinished("GetSupportResistance", result);
			}
		}
    };
    
	task.execute();
}

// Blocking call without extra headers.
public VectorSupportResistanceData GetSupportResistance(final int days, final int Bond, final double coupon)
{
	VectorSupportResistanceData result = null;
	
	final List<HeaderProperty> headers = null;
	
	result = GetSupportResistance(days, Bond, coupon, headers);
	return result;
}

@SuppressWarnings("unchecked")
public VectorSupportResistanceData GetSupportResistance(final int days, final int Bond, final double coupon, final List<HeaderProperty> headers)
{
	// Stays null unless a non-empty, non-fault response is parsed.
	VectorSupportResistanceData result = null;
	 SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
	 envelope.implicitTypes = true;
	 envelope.dotNet = true;
	 
	 // The request element is GetSupportResistance; MarshalFloat is registered right after, before
	 // any serialisation.
	 SoapObject request = new SoapObject("http://service.example/RWLiveService", "GetSupportResistance");
	  (new MarshalFloat()).register(envelope);
	 // days and bond are ints; the Java parameter Bond is sent under the lower-case name bond.
	 request.addProperty("days",days);
	 // Bond goes out as the element bond.
	 request.addProperty("bond",Bond);
	 // coupon is a double, which ksoap2 cannot serialise without the MarshalFloat registration
	 // above; without it, call would throw.
	 request.addProperty("coupon",coupon);
	 
	 envelope.setOutputSoapObject(request);

	 HttpTransportSE aht = new HttpTransportSE(this.url, this.timeOut);
	 
    try {
    	if (headers != null) {
    		// Extra headers are passed only when given.
    		aht.call("http://service.example/RWLiveService/GetSupportResistance", envelope, headers);
    	}
    	else {
    		aht.call("http://service.example/RWLiveService/GetSupportResistance", envelope);
    	}
			{
 		// Fault first; otherwise the body is cast and read.
 		if (envelope.bodyIn instanceof SoapFault) {
 
 		    String str = ((SoapFault) envelope.bodyIn).faultstring;
 		    Exception ex = new Exception(str);
 		    if (this.eventHandler != null) {
 			this.eventHandler.Wsdl2CodeFinishedWithException(ex);
 		    }
 		} else if (((SoapObject)envelope.bodyIn).getPropertyCount() > 0) {
 			// Both casts must succeed; the first child holds the list.
 			result = new VectorSupportResistanceData((SoapObject)((SoapObject)envelope.bodyIn).getProperty(0));
 		}
        } // finish web service call.


    } catch (Exception e) {
	    if (this.eventHandler != null) {
		    this.eventHandler.Wsdl2CodeFinishedWithException(e);
	    }
    	e.printStackTrace();
    }
	// The single exit point; null for any failure or an empty answer.
	return result;
 }

// Guard before delegating; the header overload skips it.
public void GetSupportResistanceSingleAsync(final int days, final int Bond, final double coupon) throws Exception {
	if (this.eventHandler == null) {
	throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	}
	
	final List<HeaderProperty> headers = null;
	
	GetSupportResistanceSingleAsync(days, Bond, coupon, headers);
}

public void GetSupportResistanceSingleAsync(final int days, final int Bond, final double coupon, final List<HeaderProperty> headers) throws Exception {
	AsyncTask<Void,Void,SupportResistanceData>task = new AsyncTask<Void,Void,SupportResistanceData>()
    {
		protected void onPreExecute()
		{
			RWLive.this.eventHandler.Wsdl2CodeStartedRequest();
		}
		
		@Override
		protected SupportResistanceData doInBackground(Void... params) {
			// Returns one data item or null.
			return RWLive.this.GetSupportResistanceSingle(days,Bond,coupon,headers);
		}
		
		@Override
		protected void onPostExecute(SupportResistanceData result)
		{
			RWLive.this.eventHandler.Wsdl2CodeEndedRequest();
			if (result != null)
			{
				// Reported under the name GetSupportResistanceSingle.
				RWLive.this.eventHandler.Wsdl2CodeFinished("GetSupportResistanceSingle", result);
			}
		}
    };
    
	task.execute();
}

// Blocking call without extra headers.
public SupportResistanceData GetSupportResistanceSingle(final int days, final int Bond, final double coupon)
{
	SupportResistanceData result = null;
	
	final List<HeaderProperty> headers = null;
	
	result = GetSupportResistanceSingle(days, Bond, coupon, headers);
	return result;
}

@SuppressWarnings("unchecked")
public SupportResistanceData GetSupportResistanceSingle(final int days, final int Bond, final double coupon, final List<HeaderProperty> headers)
{
	SupportResistanceData result = null;
	 SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
	 envelope.implicitTypes = true;
	 envelope.dotNet = true;
	 
	 // A single-item version of GetSupportResistance; MarshalFloat follows for the double
	 // argument.
	 SoapObject request = new SoapObject("http://service.example/RWLiveService", "GetSupportResistanceSingle");
	  (new MarshalFloat()).register(envelope);
	 // The same three arguments, under the same names, as GetSupportResistance.
	 request.addProperty("days",days);
	 request.addProperty("bond",Bond);
	 // Serialised through MarshalFloat.
	 request.addProperty("coupon",coupon);
	 
	 envelope.setOutputSoapObject(request);

	 HttpTransportSE aht = new HttpTransportSE(this.url, this.timeOut);
	 
    try {
    	if (headers != null) {
    		aht.call("http://service.example/RWLiveService/GetSupportResistanceSingle", envelope, headers);
    	}
    	else {
    		aht.call("http://service.example/RWLiveService/GetSupportResistanceSingle", envelope);
    	}
			{
 		// Fault first; otherwise the body is cast and read.
 		if (envelope.bodyIn instanceof SoapFault) {
 
 		    String str = ((SoapFault) envelope.bodyIn).faultstring;
 		    Exception ex = new Exception(str);
 		    if (this.eventHandler != null) {
 			this.eventHandler.Wsdl2CodeFinishedWithException(ex);
 		    }
 		} else if (((SoapObject)envelope.bodyIn).getPropertyCount() > 0) {
 			// SupportResistanceData parses the first child, a single object rather than a list.
 			result = new SupportResistanceData((SoapObject)((SoapObject)envelope.bodyIn).getProperty(0));
 		}
        } // finish web service call.


    } catch (Exception e) {
	    if (this.eventHandler != null) {
		    this.eventHandler.Wsdl2CodeFinishedWithException(e);
	    }
    	e.printStackTrace();
    }
	// The single exit point; null for any failure or an empty answer.
	return result;
 }

// Guard before delegating; the header overload skips it.
public void GetMovingAverageBondCouponAsync(final int days, final int Bond, final double coupon) throws Exception {
	if (this.eventHandler == null) {
	throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	}
	
	final List<HeaderProperty> headers = null;
	
	GetMovingAverageBondCouponAsync(days, Bond, coupon, headers);
}

public void GetMovingAverageBondCouponAsync(final int days, final int Bond, final double coupon, final List<HeaderProperty> headers) throws Exception {
	AsyncTask<Void,Void,VectorMovingAverageData>task = new AsyncTask<Void,Void,VectorMovingAverageData>()
    {
		protected void onPreExecute()
		{
			RWLive.this.eventHandler.Wsdl2CodeStartedRequest();
		}
		
		@Override
		protected VectorMovingAverageData doInBackground(Void... params) {
			// Returns the moving-average list or null.
			return RWLive.this.GetMovingAverageBondCoupon(days,Bond,coupon,headers);
		}
		
		@Override
		protected void onPostExecute(VectorMovingAverageData result)
		{
			RWLive.this.eventHandler.Wsdl2CodeEndedRequest();
			if (result != null)
			{
				// Reported under the name GetMovingAverageBondCoupon.
				RWLive.this.eventHandler.Wsdl2CodeFinished("GetMovingAverageBondCoupon", result);
			}
		}
    };
    
	task.execute();
}

// Blocking call without extra headers.
public VectorMovingAverageData GetMovingAverageBondCoupon(final int days, final int Bond, final double coupon)
{
	VectorMovingAverageData result = null;
	
	final List<HeaderProperty> headers = null;
	
	result = GetMovingAverageBondCoupon(days, Bond, coupon, headers);
	return result;
}

@SuppressWarnings("unchecked")
public VectorMovingAverageData GetMovingAverageBondCoupon(final int days, final int Bond, final double coupon, final List<HeaderProperty> headers)
{
	VectorMovingAverageData result = null;
	 SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
	 envelope.implicitTypes = true;
	 envelope.dotNet = true;
	 
	 // The request element is GetMovingAverageBondCoupon; MarshalFloat is registered for the
	 // coupon.
	 SoapObject request = new SoapObject("http://service.example/RWLiveService", "GetMovingAverageBondCoupon");
	  (new MarshalFloat()).register(envelope);
	 // days, bond and coupon are sent under the same names as in the support and resistance calls.
	 request.addProperty("days",days);
	 request.addProperty("bond",Bond);
	 request.addProperty("coupon",coupon);
	 
	 envelope.setOutputSoapObject(request);

	 HttpTransportSE aht = new HttpTransportSE(this.url, this.timeOut);
	 
    try {
    	if (headers != null) {
    		aht.call("http://service.example/RWLiveService/GetMovingAverageBondCoupon", envelope, headers);
    	}
    	else {
    		aht.call("http://service.example/RWLiveService/GetMovingAverageBondCoupon", envelope);
    	}
			{
 		// Fault first; otherwise the body is cast and read.
 		if (envelope.bodyIn instanceof SoapFault) {
 
 		    String str = ((SoapFault) envelope.bodyIn).faultstring;
 		    Exception ex = new Exception(str);
 		    if (this.eventHandler != null) {
 			this.eventHandler.Wsdl2CodeFinishedWithException(ex);
 		    }
 		} else if (((SoapObject)envelope.bodyIn).getPropertyCount() > 0) {
 			// VectorMovingAverageData parses the list from the first child.
 			result = new VectorMovingAverageData((SoapObject)((SoapObject)envelope.bodyIn).getProperty(0));
 		}
        } // finish web service call.


    } catch (Exception e) {
	    if (this.eventHandler != null) {
		    this.eventHandler.Wsdl2CodeFinishedWithException(e);
	    }
    	e.printStackTrace();
    }
	// The single exit point; null for any failure or an empty answer.
	return result;
 }

// Guard before delegating; the header overload skips it.
public void GetTodaysMovingAverageAsync(final int days, final int Bond, final double coupon) throws Exception {
	if (this.eventHandler == null) {
	throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	}
	
	final List<HeaderProperty> headers = null;
	
	GetTodaysMovingAverageAsync(days, Bond, coupon, headers);
}

public void GetTodaysMovingAverageAsync(final int days, final int Bond, final double coupon, final List<HeaderProperty> headers) throws Exception {
	AsyncTask<Void,Void,MovingAverageData>task = new AsyncTask<Void,Void,MovingAverageData>()
    {
		protected void onPreExecute()
		{
			RWLive.this.eventHandler.Wsdl2CodeStartedRequest();
		}
		
		@Override
		protected MovingAverageData doInBackground(Void... params) {
			// Returns one MovingAverageData or null.
			return RWLive.this.GetTodaysMovingAverage(days,Bond,coupon,headers);
		}
		
		@Override
		protected void onPostExecute(MovingAverageData result)
		{
			RWLive.this.eventHandler.Wsdl2CodeEndedRequest();
			if (result != null)
			{
				// Reported under the name GetTodaysMovingAverage.
				RWLive.this.eventHandler.Wsdl2CodeFinished("GetTodaysMovingAverage", result);
			}
		}
    };
    
	task.execute();
}

// Blocking call without extra headers.
public MovingAverageData GetTodaysMovingAverage(final int days, final int Bond, final double coupon)
{
	MovingAverageData result = null;
	
	final List<HeaderProperty> headers = null;
	
	result = GetTodaysMovingAverage(days, Bond, coupon, headers);
	return result;
}

@SuppressWarnings("unchecked")
public MovingAverageData GetTodaysMovingAverage(final int days, final int Bond, final double coupon, final List<HeaderProperty> headers)
{
	MovingAverageData result = null;
	 SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
	 envelope.implicitTypes = true;
	 envelope.dotNet = true;
	 
	 // The request element is GetTodaysMovingAverage; it needs MarshalFloat for the double.
	 SoapObject request = new SoapObject("http://service.example/RWLiveService", "GetTodaysMovingAverage");
	  (new MarshalFloat()).register(envelope);
	 // The same three arguments as GetMovingAverageBondCoupon.
	 request.addProperty("days",days);
	 request.addProperty("bond",Bond);
	 request.addProperty("coupon",coupon);
	 
	 envelope.setOutputSoapObject(request);

	 HttpTransportSE aht = new HttpTransportSE(this.url, this.timeOut);
	 
    try {
    	if (headers != null) {
    		aht.call("http://service.example/RWLiveService/GetTodaysMovingAverage", envelope, headers);
    	}
    	else {
    		aht.call("http://service.example/RWLiveService/GetTodaysMovingAverage", envelope);
    	}
			{
 		if (envelope.bodyIn instanceof SoapFault) {
 
 		    String str = ((SoapFault) envelope.bodyIn).faultstring;
 		    Exception ex = new Exception(str);
 		    if (this.eventHandler != null) {
 			this.eventHandler.Wsdl2CodeFinishedWithException(ex);
 		    }
 		} else if (((SoapObject)envelope.bodyIn).getPropertyCount() > 0) {
 			// MovingAverageData parses one item from the first child.
 			result = new MovingAverageData((SoapObject)((SoapObject)envelope.bodyIn).getProperty(0));
 		}
        } // finish web service call.


    } catch (Exception e) {
	    if (this.eventHandler != null) {
		    this.eventHandler.Wsdl2CodeFinishedWithException(e);
	    }
    	e.printStackTrace();
    }
	// The single exit point; null for any failure or an empty answer.
	return result;
 }

// Guard before delegating; the header overload skips it.
public void GetCandleStickDaysAsync(final int days, final int Bond, final double coupon) throws Exception {
	if (this.eventHandler == null) {
	throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	}
	
	final List<HeaderProperty> headers = null;
	
	// Delegates with a typed null header list.
	GetCandleStickDaysAsync(days, Bond, coupon, headers);
}

    /**
     * This overload does not check eventHandler first.
     * onPreExecute and onPostExecute dereference it, so eventHandler must be set before calling.
     * Like every AsyncTask.execute call, this one is expected on the UI thread. The headers list
     * is used later on the worker thread, so the caller should not change it while the request is
     * running.
     */
    public void GetCandleStickDaysAsync(final int days, final int bond, final double coupon, final List<HeaderProperty> headers) throws Exception {
        new AsyncTask<Void, Void, VectorCandleStickData>() {

            @Override
            protected void onPreExecute() {
                // Runs on the UI thread before the request.
                RWLive.this.eventHandler.Wsdl2CodeStartedRequest();
            }

            @Override
            protected VectorCandleStickData doInBackground(Void... params) {
                // Returns the candle list or null.
                return GetCandleStickDays(days, bond, coupon, headers);
            }

            @Override
            protected void onPostExecute(VectorCandleStickData result) {
                RWLive.this.eventHandler.Wsdl2CodeEndedRequest();
                // Only a parsed list reaches Finished.
                if (result != null)
                    RWLive.this.eventHandler.Wsdl2CodeFinished("GetCandleStickDays", result);
            }
        }.execute();
    }
    // Blocking call without extra headers.
    public VectorCandleStickData GetCandleStickDays(final int days, final int bond, final double coupon) {
        return GetCandleStickDays(days, bond, coupon, null);
    }
    
    public VectorCandleStickData GetCandleStickDays(final int days, final int bond, final double coupon, List<HeaderProperty> headers) {
        // Local constants hide the NAMESPACE field; this call uses the values declared here.
        final String NAMESPACE = "http://services.example/RWLiveService";
        final String METHOD_NAME = "GetCandleStickDays";
        final String SOAP_ACTION = "http://services.example/RWLiveService/GetCandleStickDays";
        // The timeout is copied once and used to build the transport below.
        int TIMEOUT = timeOut;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        
        // The request element in the local namespace.
        final SoapObject rpc = new SoapObject(NAMESPACE,METHOD_NAME);
        
        // Needed because coupon is a double.
        new MarshalFloat().register(envelope);
        
        // days, bond and coupon are added in this order, which is the order the elements are
        // written.
        rpc.addProperty("days",days);
        
        rpc.addProperty("bond",bond);
        
        // Serialised as a double through MarshalFloat.
        rpc.addProperty("coupon",coupon);
        
        envelope.setOutputSoapObject(rpc);
        
        // Built from url and the copied timeout.
        HttpTransportSE httpTransport = new HttpTransportSE( url, TIMEOUT);
        
        try
        {
            // Extra headers are passed only when given.
            if (headers != null)
                httpTransport.call(SOAP_ACTION, envelope, headers);
            else
                httpTransport.call(SOAP_ACTION, envelope);
            // The body after call: a SoapFault or the response element.
            Object response = envelope.bodyIn;
            // A fault is reported; control falls to the null return.
            if (response instanceof SoapFault)
            {
                SoapFault fault = (SoapFault) response;
                Exception ex = new Exception(fault.faultstring);
                if (this.eventHandler != null)
                    this.eventHandler.Wsdl2CodeFinishedWithException(ex);
            }
            else
            {
                // A non-fault body is cast to SoapObject.
                SoapObject result = (SoapObject) response;
                if (result.getPropertyCount() > 0)
                {
                    // The first child holds the candle list; a primitive here throws into the
                    // catch.
                    SoapObject j = (SoapObject) result.getProperty(0);
                    // VectorCandleStickData parses the list.
                    VectorCandleStickData resultVariable = new VectorCandleStickData(j);
                    return resultVariable;
                }
            }
        }
        catch (Exception e)
        {
            // Reports and prints; control falls to the null return.
            if (this.eventHandler != null)
                this.eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
        }
        // null for a fault, an error or an empty answer.
        return null;
    }

    // Guard before delegating; the header overload skips it.
    public void GetMovingAverageAsync(final int days, final int bond, final double coupon, final int count) throws Exception {
        if (this.eventHandler == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        GetMovingAverageAsync(days, bond, coupon, count, null);
    }
    
    public void GetMovingAverageAsync(final int days, final int bond, final double coupon, final int count, final List<HeaderProperty> headers) throws Exception {
        new AsyncTask<Void, Void, VectorMovingAverageData>() {

            @Override
            protected void onPreExecute() {
                RWLive.this.eventHandler.Wsdl2CodeStartedRequest();
            }

            @Override
            protected VectorMovingAverageData doInBackground(Void... params) {
                // Returns the list or null.
                return GetMovingAverage(days, bond, coupon, count, headers);
            }

            @Override
            protected void onPostExecute(VectorMovingAverageData result) {
                RWLive.this.eventHandler.Wsdl2CodeEndedRequest();
                // Reported under the name GetMovingAverage.
                if (result != null)
                    RWLive.this.eventHandler.Wsdl2CodeFinished("GetMovingAverage", result);
            }
        }.execute();
    }
    // Blocking call without extra headers.
    public VectorMovingAverageData GetMovingAverage(final int days, final int bond, final double coupon, final int count) {
        return GetMovingAverage(days, bond, coupon, count, null);
    }
    
    public VectorMovingAverageData GetMovingAverage(final int days, final int bond, final double coupon, final int count, List<HeaderProperty> headers) {
        // Local constants hide the NAMESPACE field.
        final String NAMESPACE = "http://services.example/RWLiveService";
        final String METHOD_NAME = "GetMovingAverage";
        final String SOAP_ACTION = "http://services.example/RWLiveService/GetMovingAverage";
        // The timeout is copied once for the transport.
        int TIMEOUT = timeOut;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        
        final SoapObject rpc = new SoapObject(NAMESPACE,METHOD_NAME);
        
        // Needed for the double coupon.
        new MarshalFloat().register(envelope);
        
        rpc.addProperty("days",days);
        
        rpc.addProperty("bond",bond);
        
        rpc.addProperty("coupon",coupon);
        
        // count is a fourth int argument that GetMovingAverageBondCoupon does not send.
        rpc.addProperty("count",count);
        
        envelope.setOutputSoapObject(rpc);
        
        HttpTransportSE httpTransport = new HttpTransportSE( url, TIMEOUT);
        
        try
        {
            // Extra headers are passed only when given.
            if (headers != null)
                httpTransport.call(SOAP_ACTION, envelope, headers);
            else
                httpTransport.call(SOAP_ACTION, envelope);
            Object response = envelope.bodyIn;
            if (response instanceof SoapFault)
            {
                SoapFault fault = (SoapFault) response;
                Exception ex = new Exception(fault.faultstring);
                if (this.eventHandler != null)
                    this.eventHandler.Wsdl2CodeFinishedWithException(ex);
            }
            else
            {
                SoapObject result = (SoapObject) response;
                if (result.getPropertyCount() > 0)
                {
                    // The first child holds the list.
                    SoapObject j = (SoapObject) result.getProperty(0);
                    // Parsed into the same list type as GetMovingAverageBondCoupon.
                    VectorMovingAverageData resultVariable = new VectorMovingAverageData(j);
                    return resultVariable;
                }
            }
        }
        catch (Exception e)
        {
            if (this.eventHandler != null)
                this.eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
        }
        // null for a fault, an error or an empty answer.
        return null;
    }

    // Guard before delegating; the header overload skips it.
    public void getTodaysCandleStickAsync(final int bond, final double coupon) throws Exception {
        if (this.eventHandler == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        getTodaysCandleStickAsync(bond, coupon, null);
    }
    
    public void getTodaysCandleStickAsync(final int bond, final double coupon, final List<HeaderProperty> headers) throws Exception {
        new AsyncTask<Void, Void, CandleStickData>() {

            @Override
            protected void onPreExecute() {
                RWLive.this.eventHandler.Wsdl2CodeStartedRequest();
            }

            @Override
            protected CandleStickData doInBackground(Void... params) {
                // Returns one candle or null.
                return getTodaysCandleStick(bond, coupon, headers);
            }

            @Override
            protected void onPostExecute(CandleStickData result) {
                RWLive.this.eventHandler.Wsdl2CodeEndedRequest();
                // Reported under the name getTodaysCandleStick, starting lower case.
                if (result != null)
                    RWLive.this.eventHandler.Wsdl2CodeFinished("getTodaysCandleStick", result);
            }
        }.execute();
    }
    // Blocking call without extra headers.
    public CandleStickData getTodaysCandleStick(final int bond, final double coupon) {
        return getTodaysCandleStick(bond, coupon, null);
    }
    
    public CandleStickData getTodaysCandleStick(final int bond, final double coupon, List<HeaderProperty> headers) {
        final String NAMESPACE = "http://services.example/RWLiveService";
        // The operation name starts lower case and must keep that case.
        final String METHOD_NAME = "getTodaysCandleStick";
        final String SOAP_ACTION = "http://services.example/RWLiveService/getTodaysCandleStick";
        int TIMEOUT = timeOut;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        
        final SoapObject rpc = new SoapObject(NAMESPACE,METHOD_NAME);
        
        // Needed for the double coupon.
        new MarshalFloat().register(envelope);
        
        // There is no days argument; the operation covers a single day.
        rpc.addProperty("bond",bond);
        
        rpc.addProperty("coupon",coupon);
        
        envelope.setOutputSoapObject(rpc);
        
        HttpTransportSE httpTransport = new HttpTransportSE( url, TIMEOUT);
        
        try
        {
            if (headers != null)
                httpTransport.call(SOAP_ACTION, envelope, headers);
            else
                httpTransport.call(SOAP_ACTION, envelope);
            Object response = envelope.bodyIn;
            if (response instanceof SoapFault)
            {
                SoapFault fault = (SoapFault) response;
                Exception ex = new Exception(fault.faultstring);
                if (this.eventHandler != null)
                    this.eventHandler.Wsdl2CodeFinishedWithException(ex);
            }
            else
            {
                SoapObject result = (SoapObject) response;
                if (result.getPropertyCount() > 0)
                {
                    SoapObject j = (SoapObject) result.getProperty(0);
                    // CandleStickData parses one item from the first child.
                    CandleStickData resultVariable = new CandleStickData(j);
                    return resultVariable;
                }
            }
        }
        catch (Exception e)
        {
            if (this.eventHandler != null)
                this.eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
        }
        // null for a fault, an error or an empty answer.
        return null;
    }

    // Guard before delegating; the header overload skips it.
    public void GetActiveTypeAsync() throws Exception {
        if (this.eventHandler == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        GetActiveTypeAsync(null);
    }
    
    public void GetActiveTypeAsync(final List<HeaderProperty> headers) throws Exception {
        new AsyncTask<Void, Void, VectorActiveType>() {

            @Override
            protected void onPreExecute() {
                RWLive.this.eventHandler.Wsdl2CodeStartedRequest();
            }

            @Override
            protected VectorActiveType doInBackground(Void... params) {
                // Returns the list or null.
                return GetActiveType(headers);
            }

            @Override
            protected void onPostExecute(VectorActiveType result) {
                RWLive.this.eventHandler.Wsdl2CodeEndedRequest();
                // Reported under the name GetActiveType.
                if (result != null)
                    RWLive.this.eventHandler.Wsdl2CodeFinished("GetActiveType", result);
            }
        }.execute();
    }
    // Blocking call without extra headers.
    public VectorActiveType GetActiveType() {
        return GetActiveType(null);
    }
    
    public VectorActiveType GetActiveType(List<HeaderProperty> headers) {
        final String NAMESPACE = "http://services.example/RWLiveService";
        final String METHOD_NAME = "GetActiveType";
        final String SOAP_ACTION = "http://services.example/RWLiveService/GetActiveType";
        int TIMEOUT = timeOut;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        
        // No arguments; the request element is empty.
        final SoapObject rpc = new SoapObject(NAMESPACE,METHOD_NAME);
        
        
        // No MarshalFloat is needed, since nothing numeric is sent.
        envelope.setOutputSoapObject(rpc);
        
        HttpTransportSE httpTransport = new HttpTransportSE( url, TIMEOUT);
        
        try
        {
            if (headers != null)
                httpTransport.call(SOAP_ACTION, envelope, headers);
            else
                httpTransport.call(SOAP_ACTION, envelope);
            Object response = envelope.bodyIn;
            if (response instanceof SoapFault)
            {
                SoapFault fault = (SoapFault) response;
                Exception ex = new Exception(fault.faultstring);
                if (this.eventHandler != null)
                    this.eventHandler.Wsdl2CodeFinishedWithException(ex);
            }
            else
            {
                SoapObject result = (SoapObject) response;
                if (result.getPropertyCount() > 0)
                {
                    SoapObject j = (SoapObject) result.getProperty(0);
                    // VectorActiveType parses the list from the first child.
                    VectorActiveType resultVariable = new VectorActiveType(j);
                    return resultVariable;
                }
            }
        }
        catch (Exception e)
        {
            if (this.eventHandler != null)
                this.eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
        }
        // null for a fault, an error or an empty answer.
        return null;
    }

    // Guard before delegating; the header overload skips it.
    public void GetActiveTypeCouponAsync(final int bondType) throws Exception {
        if (this.eventHandler == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        GetActiveTypeCouponAsync(bondType, null);
    }
    
    public void GetActiveTypeCouponAsync(final int bondType, final List<HeaderProperty> headers) throws Exception {
        new AsyncTask<Void, Void, VectorActiveTypeCoupon>() {

            @Override
            protected void onPreExecute() {
                RWLive.this.eventHandler.Wsdl2CodeStartedRequest();
            }

            @Override
            protected VectorActiveTypeCoupon doInBackground(Void... params) {
                // Returns the list or null.
                return GetActiveTypeCoupon(bondType, headers);
            }

            @Override
            protected void onPostExecute(VectorActiveTypeCoupon result) {
                RWLive.this.eventHandler.Wsdl2CodeEndedRequest();
                // Reported under the name GetActiveTypeCoupon.
                if (result != null)
                    RWLive.this.eventHandler.Wsdl2CodeFinished("GetActiveTypeCoupon", result);
            }
        }.execute();
    }
    // Blocking call without extra headers.
    public VectorActiveTypeCoupon GetActiveTypeCoupon(final int bondType) {
        return GetActiveTypeCoupon(bondType, null);
    }
    
    public VectorActiveTypeCoupon GetActiveTypeCoupon(final int bondType, List<HeaderProperty> headers) {
        final String NAMESPACE = "http://services.example/RWLiveService";
        final String METHOD_NAME = "GetActiveTypeCoupon";
        final String SOAP_ACTION = "http://services.example/RWLiveService/GetActiveTypeCoupon";
        int TIMEOUT = timeOut;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        
        final SoapObject rpc = new SoapObject(NAMESPACE,METHOD_NAME);
        
        
        // Sent under the capitalised name BondType.
        rpc.addProperty("BondType",bondType);
        
        envelope.setOutputSoapObject(rpc);
        
        HttpTransportSE httpTransport = new HttpTransportSE( url, TIMEOUT);
        
        try
        {
            if (headers != null)
                httpTransport.call(SOAP_ACTION, envelope, headers);
            else
                httpTransport.call(SOAP_ACTION, envelope);
            Object response = envelope.bodyIn;
            if (response instanceof SoapFault)
            {
                SoapFault fault = (SoapFault) response;
                Exception ex = new Exception(fault.faultstring);
                if (this.eventHandler != null)
                    this.eventHandler.Wsdl2CodeFinishedWithException(ex);
            }
            else
            {
                SoapObject result = (SoapObject) response;
                if (result.getPropertyCount() > 0)
                {
                    SoapObject j = (SoapObject) result.getProperty(0);
                    // VectorActiveTypeCoupon parses the list from the first child.
                    VectorActiveTypeCoupon resultVariable = new VectorActiveTypeCoupon(j);
                    return resultVariable;
                }
            }
        }
        catch (Exception e)
        {
            if (this.eventHandler != null)
                this.eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
        }
        // null for a fault, an error or an empty answer.
        return null;
    }

    // Guard before delegating; the header overload skips it.
    public void GetDefaultBondAsync() throws Exception {
        if (this.eventHandler == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        GetDefaultBondAsync(null);
    }
    
    public void GetDefaultBondAsync(final List<HeaderProperty> headers) throws Exception {
        new AsyncTask<Void, Void, DefaultBond>() {

            @Override
            protected void onPreExecute() {
                RWLive.this.eventHandler.Wsdl2CodeStartedRequest();
            }

            @Override
            protected DefaultBond doInBackground(Void... params) {
                // Returns a DefaultBond or null.
                return GetDefaultBond(headers);
            }

            @Override
            protected void onPostExecute(DefaultBond result) {
                RWLive.this.eventHandler.Wsdl2CodeEndedRequest();
                // Reported under the name GetDefaultBond.
                if (result != null)
                    RWLive.this.eventHandler.Wsdl2CodeFinished("GetDefaultBond", result);
            }
        }.execute();
    }
    // Blocking call without extra headers.
    public DefaultBond GetDefaultBond() {
        return GetDefaultBond(null);
    }
    
    public DefaultBond GetDefaultBond(List<HeaderProperty> headers) {
        final String NAMESPACE = "http://services.example/RWLiveService";
        final String METHOD_NAME = "GetDefaultBond";
        final String SOAP_ACTION = "http://services.example/RWLiveService/GetDefaultBond";
        int TIMEOUT = timeOut;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        
        // No arguments; the request element is empty.
        final SoapObject rpc = new SoapObject(NAMESPACE,METHOD_NAME);
        
        
        envelope.setOutputSoapObject(rpc);
        
        HttpTransportSE httpTransport = new HttpTransportSE( url, TIMEOUT);
        
        try
        {
            if (headers != null)
                httpTransport.call(SOAP_ACTION, envelope, headers);
            else
                httpTransport.call(SOAP_ACTION, envelope);
            Object response = envelope.bodyIn;
            if (response instanceof SoapFault)
            {
                SoapFault fault = (SoapFault) response;
                Exception ex = new Exception(fault.faultstring);
                if (this.eventHandler != null)
                    this.eventHandler.Wsdl2CodeFinishedWithException(ex);
            }
            else
            {
                SoapObject result = (SoapObject) response;
                if (result.getPropertyCount() > 0)
                {
                    SoapObject j = (SoapObject) result.getProperty(0);
                    // DefaultBond reads its fields from the first child.
                    DefaultBond resultVariable = new DefaultBond(j);
                    return resultVariable;
                }
            }
        }
        catch (Exception e)
        {
            if (this.eventHandler != null)
                this.eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
        }
        // null for a fault, an error or an empty answer.
        return null;
    }

    // Guard before delegating; the header overload skips it.
    public void GetLendersAsync() throws Exception {
        if (this.eventHandler == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        GetLendersAsync(null);
    }
    
    public void GetLendersAsync(final List<HeaderProperty> headers) throws Exception {
        new AsyncTask<Void, Void, VectorLender>() {

            @Override
            protected void onPreExecute() {
                RWLive.this.eventHandler.Wsdl2CodeStartedRequest();
            }

            @Override
            protected VectorLender doInBackground(Void... params) {
                // Returns the lender list or null.
                return GetLenders(headers);
            }

            @Override
            protected void onPostExecute(VectorLender result) {
                RWLive.this.eventHandler.Wsdl2CodeEndedRequest();
                // Reported under the name GetLenders.
                if (result != null)
                    RWLive.this.eventHandler.Wsdl2CodeFinished("GetLenders", result);
            }
        }.execute();
    }
    // Blocking call without extra headers.
    public VectorLender GetLenders() {
        return GetLenders(null);
    }
    
    public VectorLender GetLenders(List<HeaderProperty> headers) {
        final String NAMESPACE = "http://services.example/RWLiveService";
        final String METHOD_NAME = "GetLenders";
        final String SOAP_ACTION = "http://services.example/RWLiveService/GetLenders";
        int TIMEOUT = timeOut;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        
        // No arguments; the request element is empty.
        final SoapObject rpc = new SoapObject(NAMESPACE,METHOD_NAME);
        
        
        envelope.setOutputSoapObject(rpc);
        
        HttpTransportSE httpTransport = new HttpTransportSE( url, TIMEOUT);
        
        try
        {
            if (headers != null)
                httpTransport.call(SOAP_ACTION, envelope, headers);
            else
                httpTransport.call(SOAP_ACTION, envelope);
            Object response = envelope.bodyIn;
            if (response instanceof SoapFault)
            {
                SoapFault fault = (SoapFault) response;
                Exception ex = new Exception(fault.faultstring);
                if (this.eventHandler != null)
                    this.eventHandler.Wsdl2CodeFinishedWithException(ex);
            }
            else
            {
                SoapObject result = (SoapObject) response;
                if (result.getPropertyCount() > 0)
                {
                    SoapObject j = (SoapObject) result.getProperty(0);
                    // VectorLender parses the list from the first child.
                    VectorLender resultVariable = new VectorLender(j);
                    return resultVariable;
                }
            }
        }
        catch (Exception e)
        {
            if (this.eventHandler != null)
                this.eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
        }
        // null for a fault, an error or an empty answer.
        return null;
    }

    // Guard before delegating; the header overload skips it.
    public void GetTodaysRateChangeAsync() throws Exception {
        if (this.eventHandler == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        GetTodaysRateChangeAsync(null);
    }
    
    public void GetTodaysRateChangeAsync(final List<HeaderProperty> headers) throws Exception {
        new AsyncTask<Void, Void, VectorRateChange>() {

            @Override
            protected void onPreExecute() {
                RWLive.this.eventHandler.Wsdl2CodeStartedRequest();
            }

            @Override
            protected VectorRateChange doInBackground(Void... params) {
                // Returns the list or null.
                return GetTodaysRateChange(headers);
            }

            @Override
            protected void onPostExecute(VectorRateChange result) {
                RWLive.this.eventHandler.Wsdl2CodeEndedRequest();
                // Reported under the name GetTodaysRateChange.
                if (result != null)
                    RWLive.this.eventHandler.Wsdl2CodeFinished("GetTodaysRateChange", result);
            }
        }.execute();
    }
    // Blocking call without extra headers.
    public VectorRateChange GetTodaysRateChange() {
        return GetTodaysRateChange(null);
    }
    
    public VectorRateChange GetTodaysRateChange(List<HeaderProperty> headers) {
        final String NAMESPACE = "http://services.example/RWLiveService";
        final String METHOD_NAME = "GetTodaysRateChange";
        final String SOAP_ACTION = "http://services.example/RWLiveService/GetTodaysRateChange";
        int TIMEOUT = timeOut;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        
        // No arguments; the request element is empty.
        final SoapObject rpc = new SoapObject(NAMESPACE,METHOD_NAME);
        
        
        envelope.setOutputSoapObject(rpc);
        
        HttpTransportSE httpTransport = new HttpTransportSE( url, TIMEOUT);
        
        try
        {
            if (headers != null)
                httpTransport.call(SOAP_ACTION, envelope, headers);
            else
                httpTransport.call(SOAP_ACTION, envelope);
            Object response = envelope.bodyIn;
            if (response instanceof SoapFault)
            {
                SoapFault fault = (SoapFault) response;
                Exception ex = new Exception(fault.faultstring);
                if (this.eventHandler != null)
                    this.eventHandler.Wsdl2CodeFinishedWithException(ex);
            }
            else
            {
                SoapObject result = (SoapObject) response;
                if (result.getPropertyCount() > 0)
                {
                    SoapObject j = (SoapObject) result.getProperty(0);
                    // VectorRateChange parses the list from the first child.
                    VectorRateChange resultVariable = new VectorRateChange(j);
                    return resultVariable;
                }
            }
        }
        catch (Exception e)
        {
            if (this.eventHandler != null)
                this.eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
        }
        // null for a fault, an error or an empty answer.
        return null;
    }

    // Guard before delegating; the header overload skips it.
    public void GetUserRateChangeAsync(final int userID) throws Exception {
        if (this.eventHandler == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        GetUserRateChangeAsync(userID, null);
    }
    

    public void GetUserRateChangeAsync(final int userID, final List<HeaderProperty> headers) throws Exception
    {

        // onPreExecute and onPostExecute run on the main thread and call eventHandler directly, so
        // a handler must be set before this overload is called.
        AsyncTask<Void, Void, VectorRateChange> async = new AsyncTask<Void, Void, VectorRateChange>() {

            @Override
            protected void onPreExecute()
            {
                eventHandler.Wsdl2CodeStartedRequest();
            }

            @Override
            protected VectorRateChange doInBackground(Void... voids) {
                // Returns the user's rate changes or null.
                return GetUserRateChange(userID, headers);
            }

            @Override
            protected void onPostExecute(VectorRateChange result)
            {
                eventHandler.Wsdl2CodeEndedRequest();
                // Only a parsed list reaches Finished.
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("GetUserRateChange", result);
            }
        };
        // Must be called on the UI thread, like any AsyncTask.execute.
        async.execute();
    }

    // Blocking call without extra headers.
    public VectorRateChange GetUserRateChange(final int userID)
    {
        return GetUserRateChange(userID, null);
    }

    public VectorRateChange GetUserRateChange(final int userID, final List<HeaderProperty> headers)
    {
        // The SOAPAction is a single literal here rather than being assembled.
        String _soapAction = "http://ws.app.example/RWLiveService/GetUserRateChange";
        SoapSerializationEnvelope _envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        _envelope.implicitTypes = true;
        _envelope.dotNet = true;
        // The request element is GetUserRateChange in the namespace written here.
        SoapObject _soapReq =
                new SoapObject("http://ws.app.example/RWLiveService", "GetUserRateChange");

        // Sent under the capitalised name UserID.
        _soapReq.addProperty("UserID", userID);
        _envelope.setOutputSoapObject(_soapReq);
        HttpTransportSE _transport = new HttpTransportSE(url, timeOut);
        try {
            if (headers != null)
                _transport.call(_soapAction, _envelope, headers);
            else
                _transport.call(_soapAction, _envelope);
            // The body is a SoapFault or the response element.
            Object envObj = _envelope.bodyIn;
            if (envObj instanceof SoapFault) {
                SoapFault _fault = (SoapFault) envObj;
                Exception _ex = new Exception(_fault.faultstring);
                if (eventHandler != null)
                    eventHandler.Wsdl2CodeFinishedWithException(_ex);
            } else {
                // A non-fault body is cast to SoapObject.
                final SoapObject _root = (SoapObject) envObj;
                // No children gives null without a callback.
                if (_root.getPropertyCount() > 0) {
                    // The first child holds the list; a primitive throws into the catch.
                    final SoapObject _rsp = (SoapObject) _root.getProperty(0);
                    final VectorRateChange _result = new VectorRateChange(_rsp);
                    return _result;
                }
            }
        } catch (Exception e) {
            if (eventHandler != null)
                eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
        }
        // null for a fault, an error or an empty answer.
        return null;
    }

    // Guard before delegating; the header overload skips it.
    public void GetUserLenderSettingsAsync(final int userID) throws Exception
    {
        if (eventHandler == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        GetUserLenderSettingsAsync(userID, null);
    }

    public void GetUserLenderSettingsAsync(final int userID, final List<HeaderProperty> headers) throws Exception
    {

        AsyncTask<Void, Void, VectorUserLenderSetting> async = new AsyncTask<Void, Void, VectorUserLenderSetting>() {
            @Override
            protected void onPreExecute()
            {
                eventHandler.Wsdl2CodeStartedRequest();
            }

            @Override
            protected VectorUserLenderSetting doInBackground(Void... voids) {
                // Returns the settings list or null.
                return GetUserLenderSettings(userID, headers);
            }

            @Override
            protected void onPostExecute(VectorUserLenderSetting result)
            {
                eventHandler.Wsdl2CodeEndedRequest();
                // Reported under the name GetUserLenderSettings.
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("GetUserLenderSettings", result);
            }
        };
        // Must be called on the UI thread, like any AsyncTask.execute.
        async.execute();
    }

    // Blocking call without extra headers.
    public VectorUserLenderSetting GetUserLenderSettings(final int userID)
    {
        return GetUserLenderSettings(userID, null);
    }

    public VectorUserLenderSetting GetUserLenderSettings(
            final int userID, final List<HeaderProperty> headers)
    {
        // The SOAPAction is a literal for this operation.
        String _soapAction = "http://ws.app.example/RWLiveService/GetUserLenderSettings";
        SoapSerializationEnvelope _envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        _envelope.implicitTypes = true;
        _envelope.dotNet = true;
        SoapObject _soapReq =
                new SoapObject("http://ws.app.example/RWLiveService", "GetUserLenderSettings");

        // Sent under the name UserID.
        _soapReq.addProperty("UserID", userID);
        _envelope.setOutputSoapObject(_soapReq);
        HttpTransportSE _transport = new HttpTransportSE(url, timeOut);
        try {
            if (headers != null)
                _transport.call(_soapAction, _envelope, headers);
            else
                _transport.call(_soapAction, _envelope);
            Object envObj = _envelope.bodyIn;
            if (envObj instanceof SoapFault) {
                SoapFault _fault = (SoapFault) envObj;
                Exception _ex = new Exception(_fault.faultstring);
                if (eventHandler != null)
                    eventHandler.Wsdl2CodeFinishedWithException(_ex);
            } else {
                // A non-fault body is cast to SoapObject.
                final SoapObject _root = (SoapObject) envObj;
                if (_root.getPropertyCount() > 0) {
                    // The first child holds the settings list.
                    final SoapObject _rsp = (SoapObject) _root.getProperty(0);
                    // VectorUserLenderSetting parses the list; SetUserLenderSettings sends the
                    // same type back.
                    final VectorUserLenderSetting _result =
                            new VectorUserLenderSetting(_rsp);
                    return _result;
                }
            }
        } catch (Exception e) {
            if (eventHandler != null)
                eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
        }
        // null for a fault, an error or an empty answer.
        return null;
    }

    // Guard before delegating; the header overload skips it.
    public void SetUserLenderSettingsAsync(
            final int userID, final VectorUserLenderSetting userLenderSettings) throws Exception
    {
        if (eventHandler == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        SetUserLenderSettingsAsync(userID, userLenderSettings, null);
    }

    // No guard; eventHandler must be set before calling this overload.
    public void SetUserLenderSettingsAsync(
            final int userID, final VectorUserLenderSetting userLenderSettings, final List<HeaderProperty> headers) throws Exception
    {

        AsyncTask<Void, Void, Void> async = new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute()
            {
                eventHandler.Wsdl2CodeStartedRequest();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                // Sends the settings; nothing is returned.
                SetUserLenderSettings(userID, userLenderSettings, headers);
                return null;
            }

            @Override
            protected void onPostExecute(Void result)
            {
                eventHandler.Wsdl2CodeEndedRequest();
                // Never true for a Void task, so Finished is never raised for
                // SetUserLenderSettings.
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("SetUserLenderSettings", result);
            }
        };
        async.execute();
    }

    // Blocking call without extra headers.
    public void SetUserLenderSettings(final int userID, final VectorUserLenderSetting userLenderSettings)
    {
        SetUserLenderSettings(userID, userLenderSettings, null);
    }

    public void SetUserLenderSettings(
            final int userID, final VectorUserLenderSetting userLenderSettings, final List<HeaderProperty> headers)
    {
        // The SOAPAction is a literal for this operation.
        String _soapAction = "http://ws.app.example/RWLiveService/SetUserLenderSettings";
        SoapSerializationEnvelope _envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        _envelope.implicitTypes = true;
        _envelope.dotNet = true;
        SoapObject _soapReq =
                new SoapObject("http://ws.app.example/RWLiveService", "SetUserLenderSettings");

        // The user id goes first, under UserID.
        _soapReq.addProperty("UserID", userID);

        // The list object is added under UserLenderSettings and written by the envelope from its
        // own contents.
        _soapReq.addProperty("UserLenderSettings", userLenderSettings);
        _envelope.setOutputSoapObject(_soapReq);
        HttpTransportSE _transport = new HttpTransportSE(url, timeOut);
        try {
            // The response is not read after either call.
            if (headers != null)
                _transport.call(_soapAction, _envelope, headers);
            else
                _transport.call(_soapAction, _envelope);
        } catch (Exception e) {
            // Reports thrown exceptions only.
            if (eventHandler != null)
                eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
        }
        // An explicit return at the end of a void method; it doesn't change the flow.
        return;
    }

    // Guard before delegating; the header overload skips it.
    public void getPricingMatrixAsync(final int mbsType) throws Exception
    {
        if (eventHandler == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        getPricingMatrixAsync(mbsType, null);
    }

    public void getPricingMatrixAsync(final int mbsType, final List<HeaderProperty> headers) throws Exception
    {

        AsyncTask<Void, Void, VectorPricingMatrix> async = new AsyncTask<Void, Void, VectorPricingMatrix>() {

            @Override
            protected void onPreExecute()
            {
                eventHandler.Wsdl2CodeStartedRequest();
            }

            @Override
            protected VectorPricingMatrix doInBackground(Void... voids) {
                // Returns the matrix or null.
                return getPricingMatrix(mbsType, headers);
            }

            @Override
            protected void onPostExecute(VectorPricingMatrix result)
            {
                eventHandler.Wsdl2CodeEndedRequest();
                // Reported under the name getPricingMatrix.
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("getPricingMatrix", result);
            }
        };
        async.execute();
    }

    // Blocking call without extra headers.
    public VectorPricingMatrix getPricingMatrix(final int mbsType)
    {
        return getPricingMatrix(mbsType, null);
    }

    public VectorPricingMatrix getPricingMatrix(final int mbsType, final List<HeaderProperty> headers)
    {
        // The SOAPAction is a literal for this operation.
        String _soapAction = "http://ws.app.example/RWLiveService/getPricingMatrix";
        SoapSerializationEnvelope _envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        _envelope.implicitTypes = true;
        _envelope.dotNet = true;
        SoapObject _soapReq =
                new SoapObject("http://ws.app.example/RWLiveService", "getPricingMatrix");

        // mbsType is sent as an int; the service defines its values.
        _soapReq.addProperty("mbsType", mbsType);
        _envelope.setOutputSoapObject(_soapReq);
        HttpTransportSE _transport = new HttpTransportSE(url, timeOut);
        try {
            if (headers != null)
                _transport.call(_soapAction, _envelope, headers);
            else
                _transport.call(_soapAction, _envelope);
            Object envObj = _envelope.bodyIn;
            if (envObj instanceof SoapFault) {
                SoapFault _fault = (SoapFault) envObj;
                Exception _ex = new Exception(_fault.faultstring);
                if (eventHandler != null)
                    eventHandler.Wsdl2CodeFinishedWithException(_ex);
            } else {
                final SoapObject _root = (SoapObject) envObj;
                if (_root.getPropertyCount() > 0) {
                    final SoapObject _rsp = (SoapObject) _root.getProperty(0);
                    // VectorPricingMatrix parses the first child.
                    final VectorPricingMatrix _result = new VectorPricingMatrix(_rsp);
                    return _result;
                }
            }
        } catch (Exception e) {
            if (eventHandler != null)
                eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
        }
        // null for a fault, an error or an empty answer.
        return null;
    }

    // Guard before delegating; the header overload skips it.
    public void getBPSMatrixAsync(final int mbsType) throws Exception
    {
        if (eventHandler == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        getBPSMatrixAsync(mbsType, null);
    }

    public void getBPSMatrixAsync(final int mbsType, final List<HeaderProperty> headers) throws Exception
    {

        AsyncTask<Void, Void, VectorPricingMatrix> async = new AsyncTask<Void, Void, VectorPricingMatrix>() {

            @Override
            protected void onPreExecute()
            {
                eventHandler.Wsdl2CodeStartedRequest();
            }

            @Override
            protected VectorPricingMatrix doInBackground(Void... voids) {
                // Returns the matrix or null.
                return getBPSMatrix(mbsType, headers);
            }

            @Override
            protected void onPostExecute(VectorPricingMatrix result)
            {
                eventHandler.Wsdl2CodeEndedRequest();
                // Reported under the name getBPSMatrix, so a handler can tell it from
                // getPricingMatrix, which has the same result type.
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("getBPSMatrix", result);
            }
        };
        async.execute();
    }

    // Blocking call without extra headers.
    public VectorPricingMatrix getBPSMatrix(final int mbsType)
    {
        return getBPSMatrix(mbsType, null);
    }

    public VectorPricingMatrix getBPSMatrix(final int mbsType, final List<HeaderProperty> headers)
    {
        // The SOAPAction is a literal for this operation.
        String _soapAction = "http://ws.app.example/RWLiveService/getBPSMatrix";
        SoapSerializationEnvelope _envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        _envelope.implicitTypes = true;
        _envelope.dotNet = true;
        SoapObject _soapReq =
                new SoapObject("http://ws.app.example/RWLiveService", "getBPSMatrix");

        // The same argument as getPricingMatrix.
        _soapReq.addProperty("mbsType", mbsType);
        _envelope.setOutputSoapObject(_soapReq);
        HttpTransportSE _transport = new HttpTransportSE(url, timeOut);
        try {
            if (headers != null)
                _transport.call(_soapAction, _envelope, headers);
            else
                _transport.call(_soapAction, _envelope);
            Object envObj = _envelope.bodyIn;
            if (envObj instanceof SoapFault) {
                SoapFault _fault = (SoapFault) envObj;
                Exception _ex = new Exception(_fault.faultstring);
                if (eventHandler != null)
                    eventHandler.Wsdl2CodeFinishedWithException(_ex);
            } else {
                final SoapObject _root = (SoapObject) envObj;
                if (_root.getPropertyCount() > 0) {
                    final SoapObject _rsp = (SoapObject) _root.getProperty(0);
                    // Parsed into the same VectorPricingMatrix type as getPricingMatrix.
                    final VectorPricingMatrix _result = new VectorPricingMatrix(_rsp);
                    return _result;
                }
            }
        } catch (Exception e) {
            if (eventHandler != null)
                eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
        }
        // null for a fault, an error or an empty answer.
        return null;
    }

    // Guard before delegating; the header overload skips it.
    public void IsHolidayAsync() throws Exception
    {
        if (eventHandler == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        IsHolidayAsync(null);
    }

    public void IsHolidayAsync(final List<HeaderProperty> headers) throws Exception
    {

        AsyncTask<Void, Void, Boolean> async = new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected void onPreExecute()
            {
                eventHandler.Wsdl2CodeStartedRequest();
            }

            @Override
            protected Boolean doInBackground(Void... voids) {
                // The boolean is boxed, so the result is never null.
                return IsHoliday(headers);
            }

            @Override
            protected void onPostExecute(Boolean result)
            {
                eventHandler.Wsdl2CodeEndedRequest();
                // A failed check returns false, which is still delivered through Finished.
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("IsHoliday", result);
            }
        };
        async.execute();
    }

    // Blocking call without extra headers.
    public boolean IsHoliday()
    {
        return IsHoliday(null);
    }

    public boolean IsHoliday(final List<HeaderProperty> headers)
    {
        String _soapAction = "http://ws.app.example/RWLiveService/IsHoliday";
        SoapSerializationEnvelope _envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        _envelope.implicitTypes = true;
        _envelope.dotNet = true;
        // The request element is IsHoliday with no arguments; the service picks the date.
        SoapObject _soapReq =
                new SoapObject("http://ws.app.example/RWLiveService", "IsHoliday");

        // The empty request is still attached so call has a body to write.
        _envelope.setOutputSoapObject(_soapReq);
        HttpTransportSE _transport = new HttpTransportSE(url, timeOut);
        try {
            if (headers != null)
                _transport.call(_soapAction, _envelope, headers);
            else
                _transport.call(_soapAction, _envelope);
            Object envObj = _envelope.bodyIn;
            if (envObj instanceof SoapFault) {
                SoapFault _fault = (SoapFault) envObj;
                Exception _ex = new Exception(_fault.faultstring);
                if (eventHandler != null)
                    eventHandler.Wsdl2CodeFinishedWithException(_ex);
            } else {
                final SoapObject _root = (SoapObject) envObj;
                if (_root.getPropertyCount() > 0) {
                    // The first child holds the answer as text or as an already converted value.
                    final Object _rsp = _root.getProperty(0);
                    // Text "true" in any case gives true; any other text gives false.
                    if (_rsp != null && _rsp.getClass().equals(SoapPrimitive.class))
                        return Boolean.parseBoolean(((SoapPrimitive) _rsp).toString());
                    else if (_rsp != null && _rsp instanceof Boolean)
                        return (Boolean) _rsp;
                }
            }
        } catch (Exception e) {
            if (eventHandler != null)
                eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
        }
        // false for a fault, an error, an empty response or an unexpected child type.
        return false;
    }

    // Guard before delegating; the header overload skips it.
    public void IsMarketClosedDateAsync(final String mbsDate) throws Exception
    {
        if (eventHandler == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        IsMarketClosedDateAsync(mbsDate, null);
    }

    public void IsMarketClosedDateAsync(
            final String mbsDate, final List<HeaderProperty> headers) throws Exception
    {

        AsyncTask<Void, Void, Boolean> async = new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected void onPreExecute()
            {
                eventHandler.Wsdl2CodeStartedRequest();
            }

            @Override
            protected Boolean doInBackground(Void... voids) {
                // The boolean is boxed, so the result is never null.
                return IsMarketClosedDate(mbsDate, headers);
            }

            @Override
            protected void onPostExecute(Boolean result)
            {
                eventHandler.Wsdl2CodeEndedRequest();
                // false after a failure is still delivered through Finished.
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("IsMarketClosedDate", result);
            }
        };
        async.execute();
    }

    // Blocking call without extra headers.
    public boolean IsMarketClosedDate(final String mbsDate)
    {
        return IsMarketClosedDate(mbsDate, null);
    }

    public boolean IsMarketClosedDate(final String mbsDate, final List<HeaderProperty> headers)
    {
        String _soapAction = "http://ws.app.example/RWLiveService/IsMarketClosedDate";
        SoapSerializationEnvelope _envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        _envelope.implicitTypes = true;
        _envelope.dotNet = true;
        SoapObject _soapReq =
                new SoapObject("http://ws.app.example/RWLiveService", "IsMarketClosedDate");

        // The date goes as text in the caller's format.
        _soapReq.addProperty("mbsDate", mbsDate);
        _envelope.setOutputSoapObject(_soapReq);
        HttpTransportSE _transport = new HttpTransportSE(url, timeOut);
        try {
            if (headers != null)
                _transport.call(_soapAction, _envelope, headers);
            else
                _transport.call(_soapAction, _envelope);
            Object envObj = _envelope.bodyIn;
            if (envObj instanceof SoapFault) {
                SoapFault _fault = (SoapFault) envObj;
                Exception _ex = new Exception(_fault.faultstring);
                if (eventHandler != null)
                    eventHandler.Wsdl2CodeFinishedWithException(_ex);
            } else {
                final SoapObject _root = (SoapObject) envObj;
                if (_root.getPropertyCount() > 0) {
                    // The first child holds the answer.
                    final Object _rsp = _root.getProperty(0);
                    // parseBoolean of the text: only "true" in any case gives true.
                    if (_rsp != null && _rsp.getClass().equals(SoapPrimitive.class))
                        return Boolean.parseBoolean(((SoapPrimitive) _rsp).toString());
                    else if (_rsp != null && _rsp instanceof Boolean)
                        return (Boolean) _rsp;
                }
            }
        } catch (Exception e) {
            if (eventHandler != null)
                eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
        }
        // false for a fault, an error, an empty response or an unexpected child type.
        return false;
    }

    /**
     * Runs IsUserSSO for the given e-mail on a background thread.
     */
    public static final void RunIsUserSSO(final String email)
    {
        // A plain Thread rather than an AsyncTask, so it can start from any thread and reports to
        // no handler. The boolean it computes is dropped; only RWUtils.isUserSSO keeps the answer.
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                // Blocks this background thread for the network request.
                IsUserSSO(email);
            }
        }).start();
    }

    // Static, so it needs no instance, url or handler. The answer is also cached in
    // RWUtils.isUserSSO.
    public static final boolean IsUserSSO(String email)
    {
        // Clear out cached value each time
        RWUtils.isUserSSO = false;

        // email must be non-null, since isEmpty is tested before SSO_ENABLED. An empty email or
        // disabled SSO returns false with the cache already cleared.
        if(!email.isEmpty() && RWUtils.SSO_ENABLED)
        {
            // USE_DEV_LOGIN picks between the two Edge base URLs, as it picks the login branch in
            // RateWatchLoginDeviceAsync.
            String serviceURL = (RWUtils.USE_DEV_LOGIN ? "https://edgedev.app.example/EdgeEditorService/EdgeService.svc"
                    : "https://edge.app.example/EdgeEditorService/EdgeService.svc");
            // The JSON endpoint is the base URL plus /json/IsUserSSO.
            serviceURL += "/json/IsUserSSO";
            String response;

            try
            {
                // Encodes the email for use in a query string: an @ becomes %40 and a space
                // becomes +.
                String urlParameters = "?email=" + URLEncoder.encode(email, "UTF-8");
                try
                {
                    // Any failure in getJson, such as an HTTP error status or a TLS error, lands
                    // in the inner catch.
                    response = getJson(serviceURL + urlParameters);
                } catch (Exception ex)
                {
                    // Logs and returns the cleared cache, which is false.
                    Log.d("IsUserSSO", "failed");
                    return RWUtils.isUserSSO;
                }
            } catch (Exception ex)
            {
                // Catches failure of the UTF-8 encoding step and returns the cleared cache.
                Log.d("IsUserSSO", "Error getting IsUserSSO.");
                return RWUtils.isUserSSO;
            }

            // A substring test on the raw body: "true\n" gives true, and "false\n" gives false
            // since it doesn't contain "true".
            RWUtils.isUserSSO = response.contains("true");

            // The same value now sits in RWUtils.isUserSSO.
            return RWUtils.isUserSSO;
        }
        // Reached only when the email is empty or SSO is off.
        return false;
    }


    // Fetches a URL with GET and returns the body as text; any failure is thrown to the caller.
    public static final String getJson(String serviceUrl)throws Exception{
        // Throws MalformedURLException for a malformed string.
        URL url = new URL(serviceUrl);
        // The cast needs an https URL; an http one throws ClassCastException.
        HttpsURLConnection conn = (HttpsURLConnection)url.openConnection();

        // This is the WebView cookie manager; CookieManager.getInstance is process-wide.
        CookieManager cm=CookieManager.getInstance();
        // Enables cookie acceptance for the app's WebViews as a side effect.
        cm.setAcceptCookie(true);

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT)
        {
            // Use the custom TLS socket factory on API 19 and below.
            conn.setSSLSocketFactory(new TLSSocketFactory());
        }
        // A GET request with no body.
        conn.setRequestMethod("GET");
        // Sets a JSON content type, although a GET sends no body.
        conn.setRequestProperty("Content-Type", "application/json");
        // Input is on by default; this states it explicitly.
        conn.setDoInput(true);
        // Opens the connection, including the TLS handshake.
        conn.connect();
        // For an HTTP error status of 400 or above, getInputStream throws IOException, so the
        // caller sees an exception instead of an error body.
        InputStream is = conn.getInputStream();
        // No charset is given, so the platform default decodes the bytes.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuffer buffer = new StringBuffer();
        String line = null;
        // readLine strips line terminators, so CRLF and LF lines both end up joined with "\n".
        while((line = reader.readLine()) != null){
            // Every line, the last included, gets a trailing "\n"; a one-line "true" body returns
            // "true\n".
            buffer.append(line+"\n");
        }
        // The whole body as one string, with a trailing newline unless the body was empty.
        return buffer.toString();
    }

}
