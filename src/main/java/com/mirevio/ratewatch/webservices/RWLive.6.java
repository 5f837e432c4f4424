package com.mirevio.ratewatch.webservices;
import android.os.AsyncTask;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.MarshalFloat;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Client for the RWLive SOAP service. Each operation comes as a blocking method and an AsyncTask
 * wrapper, each with and without extra HTTP headers.
 */
public class RWLive {
	
	/**
	 * Target endpoint for every call. It starts empty, so it must be set before any request is
	 * made.
	 */
	public String url = "";
	
	/**
	 * HTTP timeout in milliseconds passed to each transport. 60000 allows one minute per request.
	 */
	public int timeOut = 60000;
	
	/**
	 * Receives start, end, result and exception callbacks. The Async methods without a header list
	 * refuse to run while this is null.
	 */
	public IWsdl2CodeEvents eventHandler;
	
/**
 * Async entry point without headers. It fails fast, before any task starts, if no event handler is
 * set, because every callback goes through the handler.
 */
public void SetVoteAsync(final CommentaryData commentary) throws Exception {
	if (this.eventHandler == null) {
	throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	}
	
	final List<HeaderProperty> headers = null;
	
	SetVoteAsync(commentary, headers);
}

/**
 * Runs SetVote on a background thread. The handler gets the start and end callbacks on the UI
 * thread around the request.
 */
public void SetVoteAsync(final CommentaryData commentary, final List<HeaderProperty> headers) throws Exception {
	AsyncTask<Void,Void,Void> task = new AsyncTask<Void,Void,Void>()
    {
		// onPreExecute runs on the calling thread before the background work, so the started
		// callback always comes before the network request.
		protected void onPreExecute()
		{
			RWLive.this.eventHandler.Wsdl2CodeStartedRequest();
		}
		
		@Override
		protected Void doInBackground(Void... params) {
			RWLive.this.SetVote(commentary,headers);
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result)
		{
			RWLive.this.eventHandler.Wsdl2CodeEndedRequest();
			
			if (result != null)
			{
				RWLive.this.eventHandler.Wsdl2CodeFinished("SetVote", result);
			}
		}
    };
    
	// AsyncTask must be executed from the UI thread, and each task instance can run only once. A
	// new task is built for every call.
	task.execute();
}

public void SetVote(final CommentaryData commentary)
{
	final List<HeaderProperty> headers = null;
	
	SetVote(commentary, headers);
}

/**
 * Sends the vote and reads no response body. Success is shown only by the absence of an exception
 * callback.
 */
public void SetVote(final CommentaryData commentary, final List<HeaderProperty> headers)
{
	 SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
	 // The dotNet and implicitTypes flags must match the server's SOAP style. Every call in this
	 // class sets both before building the request.
	 envelope.implicitTypes = true;
	 envelope.dotNet = true;
	 
	 SoapObject request = new SoapObject("http://service.example/RWLiveService", "SetVote");
	 
	 // This maps the "commentary" element in the service namespace to CommentaryData. The mapping
	 // must be added before the envelope is serialized, or the complex object cannot be written.
	 envelope.addMapping("http://service.example/RWLiveService", "commentary", new CommentaryData().getClass());
	 request.addProperty("commentary",commentary);
	 
	 envelope.setOutputSoapObject(request);

	 // A new transport is built for each call, using the current url and timeOut. Changing those
	 // fields affects later calls only.
	 HttpTransportSE aht = new HttpTransportSE(this.url, this.timeOut);
	 
    try {
    	// A null header list selects the plain call overload. A non-null list, even an empty one,
    	// is sent through the header overload.
    	if (headers != null) {
    		aht.call("http://service.example/RWLiveService/SetVote", envelope, headers);
    	}
    	else {
    		aht.call("http://service.example/RWLiveService/SetVote", envelope);
    	}


    } catch (Exception e) {
	    // Errors are reported through the handler only if one is set. Synchronous callers without
	    // a handler see only the printed stack trace and a null or void result.
	    if (this.eventHandler != null) {
		    this.eventHandler.Wsdl2CodeFinishedWithException(e);
	    }
    	e.printStackTrace();
    }
 }

public void deleteCommentaryAsync(final int commentaryId) throws Exception {
	if (this.eventHandler == null) {
	throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	}
	
	final List<HeaderProperty> headers = null;
	
	deleteCommentaryAsync(commentaryId, headers);
}

public void deleteCommentaryAsync(final int commentaryId, final List<HeaderProperty> headers) throws Exception {
	AsyncTask<Void,Void,Void> task = new AsyncTask<Void,Void,Void>()
    {
		protected void onPreExecute()
		{
			RWLive.this.eventHandler.Wsdl2CodeStartedRequest();
		}
		
		@Override
		protected Void doInBackground(Void... params) {
			RWLive.this.deleteCommentary(commentaryId,headers);
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result)
		{
			RWLive.this.eventHandler.Wsdl2CodeEndedRequest();
			
			if (result != null)
			{
				RWLive.this.eventHandler.Wsdl2CodeFinished("deleteCommentary", result);
			}
		}
    };
    
	task.execute();
}

public void deleteCommentary(final int commentaryId)
{
	final List<HeaderProperty> headers = null;
	
	deleteCommentary(commentaryId, headers);
}

/**
 * Sends only the id. The server's reply is not read, so a missing id looks the same as a
 * successful delete.
 */
public void deleteCommentary(final int commentaryId, final List<HeaderProperty> headers)
{
	 SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
	 envelope.implicitTypes = true;
	 envelope.dotNet = true;
	 
	 SoapObject request = new SoapObject("http://service.example/RWLiveService", "deleteCommentary");
	 
	 request.addProperty("commentaryId",commentaryId);
	 
	 envelope.setOutputSoapObject(request);

	 HttpTransportSE aht = new HttpTransportSE(this.url, this.timeOut);
	 
    try {
    	if (headers != null) {
    		aht.call("http://service.example/RWLiveService/deleteCommentary", envelope, headers);
    	}
    	else {
    		aht.call("http://service.example/RWLiveService/deleteCommentary", envelope);
    	}


    } catch (Exception e) {
	    if (this.eventHandler != null) {
		    this.eventHandler.Wsdl2CodeFinishedWithException(e);
	    }
    	e.printStackTrace();
    }
 }

public void GetAlertSettingsAsync(final int UID) throws Exception {
	if (this.eventHandler == null) {
	throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	}
	
	final List<HeaderProperty> headers = null;
	
	GetAlertSettingsAsync(UID, headers);
}

/**
 * Same pattern as the other async wrappers. The typed result lets onPostExecute pass a non-null
 * settings object to the handler.
 */
public void GetAlertSettingsAsync(final int uid, final List<HeaderProperty> headers) throws Exception {
	AsyncTask<Void,Void,AlertSettingsData>task = new AsyncTask<Void,Void,AlertSettingsData>()
    {
		protected void onPreExecute()
		{
			RWLive.this.eventHandler.Wsdl2CodeStartedRequest();
		}
		
		@Override
		protected AlertSettingsData doInBackground(Void... params) {
			// This returns null whenever GetAlertSettings failed or found nothing, and the
			// post-execute step relies on that null.
			return RWLive.this.GetAlertSettings(uid,headers);
		}
		
		@Override
		protected void onPostExecute(AlertSettingsData result)
		{
			RWLive.this.eventHandler.Wsdl2CodeEndedRequest();
			// A null result sends only the ended callback. Any error has already been reported
			// from the background thread by the blocking call.
			if (result != null)
			{
				RWLive.this.eventHandler.Wsdl2CodeFinished("GetAlertSettings", result);
			}
		}
    };
    
	task.execute();
}

public AlertSettingsData GetAlertSettings(final int UID)
{
	AlertSettingsData result = null;
	
	final List<HeaderProperty> headers = null;
	
	result = GetAlertSettings(UID, headers);
	return result;
}

/**
 * Blocking call. It must not run on the UI thread, because the HTTP request waits up to timeOut.
 */
@SuppressWarnings("unchecked")
public AlertSettingsData GetAlertSettings(final int uid, final List<HeaderProperty> headers)
{
	AlertSettingsData result = null;
	 SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
	 envelope.implicitTypes = true;
	 envelope.dotNet = true;
	 
	 SoapObject request = new SoapObject("http://service.example/RWLiveService", "GetAlertSettings");
	 
	 // The property name "UID" is the wire name the server expects, whatever the Java parameter is
	 // called.
	 request.addProperty("UID",uid);
	 
	 envelope.setOutputSoapObject(request);

	 HttpTransportSE aht = new HttpTransportSE(this.url, this.timeOut);
	 
    try {
    	if (headers != null) {
    		aht.call("http://service.example/RWLiveService/GetAlertSettings", envelope, headers);
    	}
    	else {
    		aht.call("http://service.example/RWLiveService/GetAlertSettings", envelope);
    	}
			{
 		// The service can reply with a SOAP fault rather than throwing. The fault text is wrapped
 		// in a plain Exception and passed to the handler, and the method still returns null.
 		if (envelope.bodyIn instanceof SoapFault) {
 
 		    String str = ((SoapFault) envelope.bodyIn).faultstring;
 		    Exception ex = new Exception(str);
 		    if (this.eventHandler != null) {
 			this.eventHandler.Wsdl2CodeFinishedWithException(ex);
 		    }
 		} else if (((SoapObject)envelope.bodyIn).getPropertyCount() > 0) {
 			// Only the first child of the response body is read, as the result root. If the
 			// response has no children, result stays null and no exception is reported.
 			result = new AlertSettingsData((SoapObject)((SoapObject)envelope.bodyIn).getProperty(0));
 		}
        } // finish web service call.


    } catch (Exception e) {
	    if (this.eventHandler != null) {
		    this.eventHandler.Wsdl2CodeFinishedWithException(e);
	    }
    	e.printStackTrace();
    }
	// Callers get null on a transport error, a fault, an empty response or a cast failure. The
	// handler, if set, has already been told about every case except the empty response.
	return result;
 }

public void SetAlertSettingsAsync(final AlertSettingsData Settings) throws Exception {
	if (this.eventHandler == null) {
	throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	}
	
	final List<HeaderProperty> headers = null;
	
	SetAlertSettingsAsync(Settings, headers);
}

public void SetAlertSettingsAsync(final AlertSettingsData Settings, final List<HeaderProperty> headers) throws Exception {
	AsyncTask<Void,Void,Void> task = new AsyncTask<Void,Void,Void>()
    {
		protected void onPreExecute()
		{
			RWLive.this.eventHandler.Wsdl2CodeStartedRequest();
		}
		
		@Override
		protected Void doInBackground(Void... params) {
			RWLive.this.SetAlertSettings(Settings,headers);
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result)
		{
			RWLive.this.eventHandler.Wsdl2CodeEndedRequest();
			
			if (result != null)
			{
				RWLive.this.eventHandler.Wsdl2CodeFinished("SetAlertSettings", result);
			}
		}
    };
    
	task.execute();
}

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
	 
	 SoapObject request = new SoapObject("http://service.example/RWLiveService", "SetAlertSettings");
	 
	 // Maps "Settings" to AlertSettingsData so that the complex object can be written into the
	 // request. The mapping is only needed on the send side here.
	 envelope.addMapping("http://service.example/RWLiveService", "Settings", new AlertSettingsData().getClass());
	 request.addProperty("Settings",Settings);
	 
	 envelope.setOutputSoapObject(request);

	 HttpTransportSE aht = new HttpTransportSE(this.url, this.timeOut);
	 
    try {
    	if (headers != null) {
    		aht.call("http://service.example/RWLiveService/SetAlertSettings", envelope, headers);
    	}
    	else {
    		aht.call("http://service.example/RWLiveService/SetAlertSettings", envelope);
    	}


    } catch (Exception e) {
	    if (this.eventHandler != null) {
		    this.eventHandler.Wsdl2CodeFinishedWithException(e);
	    }
    	e.printStackTrace();
    }
 }

public void GetSupportResistanceAsync(final int days, final int Bond, final double coupon) throws Exception {
	if (this.eventHandler == null) {
	throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	}
	
	final List<HeaderProperty> headers = null;
	
	GetSupportResistanceAsync(days, Bond, coupon, headers);
}

public void GetSupportResistanceAsync(final int days, final int Bond, final double coupon, final List<HeaderProperty> headers) throws Exception {
	AsyncTask<Void,Void,VectorSupportResistanceData>task = new AsyncTask<Void,Void,VectorSupportResistanceData>()
    {
		protected void onPreExecute()
		{
			RWLive.this.eventHandler.Wsdl2CodeStartedRequest();
		}
		
		@Override
		protected VectorSupportResistanceData doInBackground(Void... params) {
			return RWLive.this.GetSupportResistance(days,Bond,coupon,headers);
		}
		
		@Override
		protected void onPostExecute(VectorSupportResistanceData result)
		{
			RWLive.this.eventHandler.Wsdl2CodeEndedRequest();
			if (result != null)
			{
				RWLive.this.eventHandler.Wsdl2CodeFinished("GetSupportResistance", result);
			}
		}
    };
    
	task.execute();
}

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
	VectorSupportResistanceData result = null;
	 SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
	 envelope.implicitTypes = true;
	 envelope.dotNet = true;
	 
	 SoapObject request = new SoapObject("http://service.example/RWLiveService", "GetSupportResistance");
	  (new MarshalFloat()).register(envelope);
	 request.addProperty("days",days);
	 // The Java parameter is named Bond, but the wire name is lowercase "bond". The server matches
	 // on the wire name, so it must not be changed to follow the Java name.
	 request.addProperty("bond",Bond);
	 // The coupon is sent as a double through the registered MarshalFloat.
	 request.addProperty("coupon",coupon);
	 
	 envelope.setOutputSoapObject(request);

	 HttpTransportSE aht = new HttpTransportSE(this.url, this.timeOut);
	 
    try {
    	if (headers != null) {
    		aht.call("http://service.example/RWLiveService/GetSupportResistance", envelope, headers);
    	}
    	else {
    		aht.call("http://service.example/RWLiveService/GetSupportResistance", envelope);
    	}
			{
 		if (envelope.bodyIn instanceof SoapFault) {
 
 		    String str = ((SoapFault) envelope.bodyIn).faultstring;
 		    Exception ex = new Exception(str);
 		    if (this.eventHandler != null) {
 			this.eventHandler.Wsdl2CodeFinishedWithException(ex);
 		    }
 		} else if (((SoapObject)envelope.bodyIn).getPropertyCount() > 0) {
 			result = new VectorSupportResistanceData((SoapObject)((SoapObject)envelope.bodyIn).getProperty(0));
 		}
        } // finish web service call.


    } catch (Exception e) {
	    if (this.eventHandler != null) {
		    this.eventHandler.Wsdl2CodeFinishedWithException(e);
	    }
    	e.printStackTrace();
    }
	return result;
 }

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
			return RWLive.this.GetSupportResistanceSingle(days,Bond,coupon,headers);
		}
		
		@Override
		protected void onPostExecute(SupportResistanceData result)
		{
			RWLive.this.eventHandler.Wsdl2CodeEndedRequest();
			if (result != null)
			{
				RWLive.this.eventHandler.Wsdl2CodeFinished("GetSupportResistanceSingle", result);
			}
		}
    };
    
	task.execute();
}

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
	 
	 SoapObject request = new SoapObject("http://service.example/RWLiveService", "GetSupportResistanceSingle");
	  (new MarshalFloat()).register(envelope);
	 request.addProperty("days",days);
	 request.addProperty("bond",Bond);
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
 		if (envelope.bodyIn instanceof SoapFault) {
 
 		    String str = ((SoapFault) envelope.bodyIn).faultstring;
 		    Exception ex = new Exception(str);
 		    if (this.eventHandler != null) {
 			this.eventHandler.Wsdl2CodeFinishedWithException(ex);
 		    }
 		} else if (((SoapObject)envelope.bodyIn).getPropertyCount() > 0) {
 			result = new SupportResistanceData((SoapObject)((SoapObject)envelope.bodyIn).getProperty(0));
 		}
        } // finish web service call.


    } catch (Exception e) {
	    if (this.eventHandler != null) {
		    this.eventHandler.Wsdl2CodeFinishedWithException(e);
	    }
    	e.printStackTrace();
    }
	return result;
 }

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
			return RWLive.this.GetMovingAverageBondCoupon(days,Bond,coupon,headers);
		}
		
		@Override
		protected void onPostExecute(VectorMovingAverageData result)
		{
			RWLive.this.eventHandler.Wsdl2CodeEndedRequest();
			if (result != null)
			{
				RWLive.this.eventHandler.Wsdl2CodeFinished("GetMovingAverageBondCoupon", result);
			}
		}
    };
    
	task.execute();
}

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
	 
	 SoapObject request = new SoapObject("http://service.example/RWLiveService", "GetMovingAverageBondCoupon");
	  (new MarshalFloat()).register(envelope);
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
 		if (envelope.bodyIn instanceof SoapFault) {
 
 		    String str = ((SoapFault) envelope.bodyIn).faultstring;
 		    Exception ex = new Exception(str);
 		    if (this.eventHandler != null) {
 			this.eventHandler.Wsdl2CodeFinishedWithException(ex);
 		    }
 		} else if (((SoapObject)envelope.bodyIn).getPropertyCount() > 0) {
 			result = new VectorMovingAverageData((SoapObject)((SoapObject)envelope.bodyIn).getProperty(0));
 		}
        } // finish web service call.


    } catch (Exception e) {
	    if (this.eventHandler != null) {
		    this.eventHandler.Wsdl2CodeFinishedWithException(e);
	    }
    	e.printStackTrace();
    }
	return result;
 }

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
			return RWLive.this.GetTodaysMovingAverage(days,Bond,coupon,headers);
		}
		
		@Override
		protected void onPostExecute(MovingAverageData result)
		{
			RWLive.this.eventHandler.Wsdl2CodeEndedRequest();
			if (result != null)
			{
				RWLive.this.eventHandler.Wsdl2CodeFinished("GetTodaysMovingAverage", result);
			}
		}
    };
    
	task.execute();
}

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
	 
	 SoapObject request = new SoapObject("http://service.example/RWLiveService", "GetTodaysMovingAverage");
	  (new MarshalFloat()).register(envelope);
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
 			result = new MovingAverageData((SoapObject)((SoapObject)envelope.bodyIn).getProperty(0));
 		}
        } // finish web service call.


    } catch (Exception e) {
	    if (this.eventHandler != null) {
		    this.eventHandler.Wsdl2CodeFinishedWithException(e);
	    }
    	e.printStackTrace();
    }
	return result;
 }

/**
 * Entry point without headers. It checks for a handler before delegating to the header-taking
 * overload.
 */
public void GetCandleStickDaysAsync(final int days, final int Bond, final double coupon) throws Exception {
	if (this.eventHandler == null) {
	throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	}
	
	final List<HeaderProperty> headers = null;
	
	GetCandleStickDaysAsync(days, Bond, coupon, headers);
}

}
