package com.mirevio.ratewatch.webservices;
import android.os.AsyncTask;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class RWLive {

	public String url = "";
	public String NAMESPACE = "http://webservices.mirevio.com/RWLiveService";
	public IWsdl2CodeEvents eventHandler;
	public int timeOut = 60000;
	public WS_Enums.SoapProtocolVersion soapVersion;

	public static String RW_URL = "http://www.ratewatch.com/ratewatchservice/rwlive.asmx";
	public static String RW_URL_DEV = "https://edgedev.mirevio.com/EdgeEditorService/EdgeService.svc";
	public static String RW_URL_DEV_PWD_RESET = "http://edgedev.mirevio.com/ratewatchservice/rwlive.asmx";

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
	this.setTimeOut(Timeout);
}

/** Use this method to change the timeout of a request, given in seconds. By default, it is set to 60 * 1000 milliseconds. */
public void setTimeOut(int Timeout) {
	this.timeOut = Timeout * 1000;
}

/** Use this method to change the url of the webservice.  */
public void setUrl(String url) {	
	this.url = url;
}

/** Async Wrapper for this function which will alert you when this function is finished executing through the Wsdl2CodeFinished Method. */
public void getIdAsync(final String name) throws Exception {
	if (this.eventHandler == null){
		throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	}
	this.getIdAsync(name, null);
}

/** Async Wrapper for this function which will alert you when this function is finished executing through the Wsdl2CodeFinished Method. */
public void getIdAsync(final String name, final List<HeaderProperty> headers) throws Exception {		
	(new AsyncTask<Void, Void, Number>() {			
		@Override
		protected void onPreExecute() {
			eventHandler.Wsdl2CodeStartedRequest();
		}
		@Override
		protected Number doInBackground(Void... params) {
			return getId(name, headers);			
		}
		@Override
		protected void onPostExecute(Number result) {				
			eventHandler.Wsdl2CodeEndedRequest();					
			if (result != null)
				eventHandler.Wsdl2CodeFinished("getId", result);
		}
	}).execute();
}

/** A simple call method that allows you to get a response from the server asap. However, this will also lock the GUI. Use this method on a separate thread. */
public int getId(final String name){
	return this.getId(name, null);
}


/** A simple call method that allows you to get a response from the server asap. However, this will also lock the GUI. Use this method on a separate thread. */
public int getId(final String name, final List<HeaderProperty> headers){
	SoapObject rpc = null;
	SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	envelope.implicitTypes = true;
	envelope.dotNet = true;

	rpc = new SoapObject("http://webservices.mirevio.com/RWLiveService", "getId");
	rpc.addProperty("name", name);
	
	envelope.setOutputSoapObject(rpc);

	HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);

	try {
		if (headers != null)
			androidHttpTransport.call("http://webservices.mirevio.com/RWLiveService/getId", envelope, headers);
		else 
			androidHttpTransport.call("http://webservices.mirevio.com/RWLiveService/getId", envelope);

    	
    	Object retObj = envelope.bodyIn;
    	
    	
    	if (retObj instanceof SoapFault){
    		SoapFault fault =(SoapFault) retObj;
    		Exception ex = new Exception(fault.faultstring);
    		if (this.eventHandler != null) this.eventHandler.Wsdl2CodeFinishedWithException(ex);
    	} else {	
    		SoapObject result = (SoapObject)retObj;
    		if (result.getPropertyCount() > 0){					
    			Object obj = result.getProperty(0);
    			if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
    				SoapPrimitive j =(SoapPrimitive) obj;
    				Integer resultVariable = Integer.parseInt(j.toString());
    				return resultVariable;
    			} else if (obj != null && obj instanceof Number) {
    				Integer j = (Integer) obj;
    				return j;
    			}
    		}
    	}
    } catch (Exception e) {
    	if (this.eventHandler != null) this.eventHandler.Wsdl2CodeFinishedWithException(e);
    	e.printStackTrace();
    }

    return -1;
}



/** Async Wrapper for this function which will alert you when this function is finished executing through the Wsdl2CodeFinished Method. */
public void sendToDeviceAsync(final int userId, final String msg) throws Exception {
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
			sendToDevice(userId, msg, headers);
			return null;			
		}
		@Override
		protected void onPostExecute(Void result) {				
			eventHandler.Wsdl2CodeEndedRequest();					
			if (result != null)
				eventHandler.Wsdl2CodeFinished("sendToDevice", result);
		}
	}).execute();
}

/** A simple call method that allows you to get a response from the server asap. However, this will also lock the GUI. Use this method on a separate thread. */
public void sendToDevice(final int userId, final String msg){
	this.sendToDevice(userId, msg, null);
}


/** A simple call method that allows you to get a response from the server asap. However, this will also lock the GUI. Use this method on a separate thread. */
public void sendToDevice(final int userId, final String msg, final List<HeaderProperty> headers){
	SoapObject rpc = null;
	SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	envelope.implicitTypes = true;
	envelope.dotNet = true;

	rpc = new SoapObject("http://webservices.mirevio.com/RWLiveService", "sendToDevice");
	rpc.addProperty("userId", userId);
	rpc.addProperty("msg", msg);
	
	envelope.setOutputSoapObject(rpc);

	HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);

	try {
		if (headers != null)
			androidHttpTransport.call("http://webservices.mirevio.com/RWLiveService/sendToDevice", envelope, headers);
		else 
			androidHttpTransport.call("http://webservices.mirevio.com/RWLiveService/sendToDevice", envelope);
    } catch (Exception e) {
    	if (this.eventHandler != null) this.eventHandler.Wsdl2CodeFinishedWithException(e);
    	e.printStackTrace();
    }
}



/** Async Wrapper for this function which will alert you when this function is finished executing through the Wsdl2CodeFinished Method. */
public void sendToDeviceListAsync(final VectorInt32 userList, final String msg) throws Exception {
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
			sendToDeviceList(userList, msg, headers);
			return null;			
		}
		@Override
		protected void onPostExecute(Void result) {				
			eventHandler.Wsdl2CodeEndedRequest();					
			if (result != null)
				eventHandler.Wsdl2CodeFinished("sendToDeviceList", result);
		}
	}).execute();
}

/** A simple call method that allows you to get a response from the server asap. However, this will also lock the GUI. Use this method on a separate thread. */
public void sendToDeviceList(final VectorInt32 userList, final String msg){
	this.sendToDeviceList(userList, msg, null);
}


/** A simple call method that allows you to get a response from the server asap. However, this will also lock the GUI. Use this method on a separate thread. */
public void sendToDeviceList(final VectorInt32 userList, final String msg, final List<HeaderProperty> headers){
	SoapObject rpc = null;
	SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	envelope.implicitTypes = true;
	envelope.dotNet = true;

	rpc = new SoapObject("http://webservices.mirevio.com/RWLiveService", "sendToDeviceList");
	rpc.addProperty("userList", userList);
	rpc.addProperty("msg", msg);
	
	envelope.setOutputSoapObject(rpc);

	HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);

	try {
		if (headers != null)
			androidHttpTransport.call("http://webservices.mirevio.com/RWLiveService/sendToDeviceList", envelope, headers);
		else 
			androidHttpTransport.call("http://webservices.mirevio.com/RWLiveService/sendToDeviceList", envelope);
    } catch (Exception e) {
    	if (this.eventHandler != null) this.eventHandler.Wsdl2CodeFinishedWithException(e);
    	e.printStackTrace();
    }
}



/** Async Wrapper for this function which will alert you when this function is finished executing through the Wsdl2CodeFinished Method. */
public void registerDeviceAsync(final int userId, final String deviceToken, final int deviceType) throws Exception {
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
			return registerDevice(userId, deviceToken, deviceType, headers);			
		}
		@Override
		protected void onPostExecute(Boolean result) {				
			eventHandler.Wsdl2CodeEndedRequest();					
			if (result != null)
				eventHandler.Wsdl2CodeFinished("registerDevice", result);
		}
	}).execute();
}

/** A simple call method that allows you to get a response from the server asap. However, this will also lock the GUI. Use this method on a separate thread. */
public boolean registerDevice(final int userId, final String deviceToken, final int deviceType){
	return this.registerDevice(userId, deviceToken, deviceType, null);
}


/** A simple call method that allows you to get a response from the server asap. However, this will also lock the GUI. Use this method on a separate thread. */
public boolean registerDevice(final int userId, final String deviceToken, final int deviceType, final List<HeaderProperty> headers){
	SoapObject rpc = null;
	SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	envelope.implicitTypes = true;
	envelope.dotNet = true;

	rpc = new SoapObject("http://webservices.mirevio.com/RWLiveService", "registerDevice");
	rpc.addProperty("userId", userId);
	rpc.addProperty("deviceToken", deviceToken);
	rpc.addProperty("deviceType", deviceType);
	
	envelope.setOutputSoapObject(rpc);

	HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);

	try {
		if (headers != null)
			androidHttpTransport.call("http://webservices.mirevio.com/RWLiveService/registerDevice", envelope, headers);
		else 
			androidHttpTransport.call("http://webservices.mirevio.com/RWLiveService/registerDevice", envelope);

    	Object retObj = envelope.bodyIn;
    	
    	if (retObj instanceof SoapFault){
    		SoapFault fault =(SoapFault) retObj;
    		Exception ex = new Exception(fault.faultstring);
    		if (this.eventHandler != null) this.eventHandler.Wsdl2CodeFinishedWithException(ex);
    	} else {	
    		SoapObject result = (SoapObject)retObj;
    		if (result.getPropertyCount() > 0){					
    			Object obj = result.getProperty(0);
    			if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
    				SoapPrimitive j =(SoapPrimitive) obj;
    				Boolean resultVariable = Boolean.parseBoolean(j.toString());
    				return resultVariable;
    			} else if (obj != null && obj instanceof Boolean) {
    				Boolean j = (Boolean) obj;
    				return j;
    			}
    		}
    	}
    } catch (Exception e) {
    	if (this.eventHandler != null) this.eventHandler.Wsdl2CodeFinishedWithException(e);
    	e.printStackTrace();
    }

    return false;
}



/** Async Wrapper for this function which will alert you when this function is finished executing through the Wsdl2CodeFinished Method. */
public void removeDeviceAsync(final String deviceToken, final int deviceType) throws Exception {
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
			return removeDevice(deviceToken, deviceType, headers);			
		}
		@Override
		protected void onPostExecute(Boolean result) {				
			eventHandler.Wsdl2CodeEndedRequest();					
			if (result != null)
				eventHandler.Wsdl2CodeFinished("removeDevice", result);
		}
	}).execute();
}

/** A simple call method that allows you to get a response from the server asap. However, this will also lock the GUI. Use this method on a separate thread. */
public boolean removeDevice(final String deviceToken, final int deviceType){
	return this.removeDevice(deviceToken, deviceType, null);
}


/** A simple call method that allows you to get a response from the server asap. However, this will also lock the GUI. Use this method on a separate thread. */
public boolean removeDevice(final String deviceToken, final int deviceType, final List<HeaderProperty> headers){
	SoapObject rpc = null;
	SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	envelope.implicitTypes = true;
	envelope.dotNet = true;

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

    	Object retObj = envelope.bodyIn;
    	
    	if (retObj instanceof SoapFault){
    		SoapFault fault =(SoapFault) retObj;
    		Exception ex = new Exception(fault.faultstring);
    		if (this.eventHandler != null) this.eventHandler.Wsdl2CodeFinishedWithException(ex);
    	} else {	
    		SoapObject result = (SoapObject)retObj;
    		if (result.getPropertyCount() > 0){					
    			Object obj = result.getProperty(0);
    			if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
    				SoapPrimitive j =(SoapPrimitive) obj;
    				Boolean resultVariable = Boolean.parseBoolean(j.toString());
    				return resultVariable;
    			} else if (obj != null && obj instanceof Boolean) {
    				Boolean j = (Boolean) obj;
    				return j;
    			}
    		}
    	}
    } catch (Exception e) {
    	if (this.eventHandler != null) this.eventHandler.Wsdl2CodeFinishedWithException(e);
    	e.printStackTrace();
    }

    return false;
}



/** Async Wrapper for this function which will alert you when this function is finished executing through the Wsdl2CodeFinished Method. */
public void getUserVideoAlertAsync(final int userId) throws Exception {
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
			return getUserVideoAlert(userId, headers);			
		}
		@Override
		protected void onPostExecute(UserVideoAlert result) {				
			eventHandler.Wsdl2CodeEndedRequest();					
			if (result != null)
				eventHandler.Wsdl2CodeFinished("getUserVideoAlert", result);
		}
	}).execute();
}

/** A simple call method that allows you to get a response from the server asap. However, this will also lock the GUI. Use this method on a separate thread. */
public UserVideoAlert getUserVideoAlert(final int userId){
	return this.getUserVideoAlert(userId, null);
}


/** A simple call method that allows you to get a response from the server asap. However, this will also lock the GUI. Use this method on a separate thread. */
public UserVideoAlert getUserVideoAlert(final int userId, final List<HeaderProperty> headers){
	SoapObject rpc = null;
	SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	envelope.implicitTypes = true;
	envelope.dotNet = true;

	rpc = new SoapObject("http://webservices.mirevio.com/RWLiveService", "getUserVideoAlert");
	rpc.addProperty("userId", userId);
	
	envelope.setOutputSoapObject(rpc);

	HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);

	try {
		if (headers != null)
			androidHttpTransport.call("http://webservices.mirevio.com/RWLiveService/getUserVideoAlert", envelope, headers);
		else 
			androidHttpTransport.call("http://webservices.mirevio.com/RWLiveService/getUserVideoAlert", envelope);

    	Object retObj = envelope.bodyIn;
    	
    	if (retObj instanceof SoapFault){
    		SoapFault fault =(SoapFault) retObj;
    		Exception ex = new Exception(fault.faultstring);
    		if (this.eventHandler != null) this.eventHandler.Wsdl2CodeFinishedWithException(ex);
    	} else {	
    		SoapObject result = (SoapObject)retObj;
    		if (result.getPropertyCount() > 0){
    			SoapObject j =(SoapObject) result.getProperty(0);
    			UserVideoAlert resultVariable = new UserVideoAlert(j);
    			return resultVariable;
    		}
    	}
    } catch (Exception e) {
    	if (this.eventHandler != null) this.eventHandler.Wsdl2CodeFinishedWithException(e);
    	e.printStackTrace();
    }

    return null;
}



/** Async Wrapper for this function which will alert you when this function is finished executing through the Wsdl2CodeFinished Method. */
public void getLastUserVideoAlertAsync(final int userId) throws Exception {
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
			return getLastUserVideoAlert(userId, headers);			
		}
		@Override
		protected void onPostExecute(UserVideoAlert result) {				
			eventHandler.Wsdl2CodeEndedRequest();					
			if (result != null)
				eventHandler.Wsdl2CodeFinished("getLastUserVideoAlert", result);
		}
	}).execute();
}

/** A simple call method that allows you to get a response from the server asap. However, this will also lock the GUI. Use this method on a separate thread. */
public UserVideoAlert getLastUserVideoAlert(final int userId){
	return this.getLastUserVideoAlert(userId, null);
}


/** A simple call method that allows you to get a response from the server asap. However, this will also lock the GUI. Use this method on a separate thread. */
public UserVideoAlert getLastUserVideoAlert(final int userId, final List<HeaderProperty> headers){
	SoapObject rpc = null;
	SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	envelope.implicitTypes = true;
	envelope.dotNet = true;

	rpc = new SoapObject("http://webservices.mirevio.com/RWLiveService", "getLastUserVideoAlert");
	rpc.addProperty("userId", userId);
	
	envelope.setOutputSoapObject(rpc);

	HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);

	try {
		if (headers != null)
			androidHttpTransport.call("http://webservices.mirevio.com/RWLiveService/getLastUserVideoAlert", envelope, headers);
		else 
			androidHttpTransport.call("http://webservices.mirevio.com/RWLiveService/getLastUserVideoAlert", envelope);

    	Object retObj = envelope.bodyIn;
    	
    	if (retObj instanceof SoapFault){
    		SoapFault fault =(SoapFault) retObj;
    		Exception ex = new Exception(fault.faultstring);
    		if (this.eventHandler != null) this.eventHandler.Wsdl2CodeFinishedWithException(ex);
    	} else {	
    		SoapObject result = (SoapObject)retObj;
    		if (result.getPropertyCount() > 0){
    			SoapObject j =(SoapObject) result.getProperty(0);
    			UserVideoAlert resultVariable = new UserVideoAlert(j);
    			return resultVariable;
    		}
    	}
    } catch (Exception e) {
    	if (this.eventHandler != null) this.eventHandler.Wsdl2CodeFinishedWithException(e);
    	e.printStackTrace();
    }

    return null;
}



/** Async Wrapper for this function which will alert you when this function is finished executing through the Wsdl2CodeFinished Method. */
public void GetEdgeNotificationAsync(final int userId) throws Exception {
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
			return GetEdgeNotification(userId, headers);			
		}
		@Override
		protected void onPostExecute(ReportNotification result) {				
			eventHandler.Wsdl2CodeEndedRequest();					
			if (result != null)
				eventHandler.Wsdl2CodeFinished("GetEdgeNotification", result);
		}
	}).execute();
}

/** A simple call method that allows you to get a response from the server asap. However, this will also lock the GUI. Use this method on a separate thread. */
public ReportNotification GetEdgeNotification(final int userId){
	return this.GetEdgeNotification(userId, null);
}


/** A simple call method that allows you to get a response from the server asap. However, this will also lock the GUI. Use this method on a separate thread. */
public ReportNotification GetEdgeNotification(final int userId, final List<HeaderProperty> headers){
	SoapObject rpc = null;
	SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	envelope.implicitTypes = true;
	envelope.dotNet = true;

	rpc = new SoapObject("http://webservices.mirevio.com/RWLiveService", "GetEdgeNotification");
	rpc.addProperty("userId", userId);
	
	envelope.setOutputSoapObject(rpc);

	HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);

	try {
		if (headers != null)
			androidHttpTransport.call("http://webservices.mirevio.com/RWLiveService/GetEdgeNotification", envelope, headers);
		else 
			androidHttpTransport.call("http://webservices.mirevio.com/RWLiveService/GetEdgeNotification", envelope);

    	Object retObj = envelope.bodyIn;
    	
    	if (retObj instanceof SoapFault){
    		SoapFault fault =(SoapFault) retObj;
    		Exception ex = new Exception(fault.faultstring);
    		if (this.eventHandler != null) this.eventHandler.Wsdl2CodeFinishedWithException(ex);
    	} else {	
    		SoapObject result = (SoapObject)retObj;
    		if (result.getPropertyCount() > 0){
    			SoapObject j =(SoapObject) result.getProperty(0);
    			ReportNotification resultVariable = new ReportNotification(j);
    			return resultVariable;
    		}
    	}
    } catch (Exception e) {
    	if (this.eventHandler != null) this.eventHandler.Wsdl2CodeFinishedWithException(e);
    	e.printStackTrace();
    }

    return null;
}



/** Async Wrapper for this function which will alert you when this function is finished executing through the Wsdl2CodeFinished Method. */
public void GetEdgeNotificationListAsync(final int userId, final String viewDate) throws Exception {
	if (this.eventHandler == null){
		throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	}
	this.GetEdgeNotificationListAsync(userId, viewDate, null);
}

}
