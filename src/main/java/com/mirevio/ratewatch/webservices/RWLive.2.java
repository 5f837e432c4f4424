package com.mirevio.ratewatch.webservices;
import android.os.AsyncTask;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * This is a SOAP 1.1 client for the RWLiveService operations. Each operation comes in three forms:
 * a blocking call with optional HTTP headers, a blocking call without headers, and an AsyncTask
 * wrapper. The wrapper raises events on eventHandler. The url must be set before any call, because
 * it is read each time a transport is created.
 */
public class RWLive {
    public String url = "";
    /**
     * This is the HTTP timeout in milliseconds passed to each transport, so 60000 means 60
     * seconds. Changes apply to calls started after the change.
     */
    public int timeOut = 60000;
    /**
     * This handler receives the start, end, finish and exception events. The Async methods call it
     * without a null check inside the task, so it must be set before they run.
     */
    public IWsdl2CodeEvents eventHandler;
    /**
     * This overload does no handler check of its own; eventHandler must already be non-null.
     * onPreExecute and onPostExecute run on the thread AsyncTask uses for callbacks, while the
     * SOAP call runs in doInBackground.
     */
    public void GetEdgeNotificationListAsync(final int userId, final String viewDate, final List<org.ksoap2.HeaderProperty> headers) throws Exception {
        new AsyncTask<Void, Void, VectorReportNotification>() {
            @Override
            protected void onPreExecute() {
                eventHandler.Wsdl2CodeStartedRequest();
            }
            @Override
            protected VectorReportNotification doInBackground(Void... params) {
                return GetEdgeNotificationList(userId, viewDate, headers);
            }
            @Override
            protected void onPostExecute(VectorReportNotification result) {
                // The end event always fires, even when the call failed. The finished event
                // follows only for a non-null result. After a failure the exception event has
                // already fired from the background thread, before this one.
                eventHandler.Wsdl2CodeEndedRequest();
                if(result != null )
                    eventHandler.Wsdl2CodeFinished("GetEdgeNotificationList", result);
            }
        }.execute();
    }

    /**
     * This is the blocking form and must not run on the UI thread. It behaves like the headers
     * variant with no extra headers.
     */
    public VectorReportNotification GetEdgeNotificationList(int userId, String viewDate){
        return GetEdgeNotificationList(userId, viewDate, null);
    }

    public VectorReportNotification GetEdgeNotificationList(int userId, String viewDate, List<org.ksoap2.HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // implicitTypes leaves xsi:type attributes off the parameters. dotNet makes the envelope
        // match .NET service conventions, which the result parsing below relies on.
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        // The namespace and method name must match the service contract exactly. The SOAPAction
        // below is built from the same two strings, so a change to one must be made to both.
        SoapObject soapReq = new SoapObject("http://webservices.ratewatch.example/RWLiveService", "GetEdgeNotificationList");
        //Property which holds input parameters
        soapReq.addProperty("userId", userId);
        soapReq.addProperty("viewDate", viewDate);

        envelope.setOutputSoapObject(soapReq);

        // A new transport is made per call. url and timeOut are therefore read at call time and
        // are not shared between concurrent calls.
        HttpTransportSE soapReqTrans = new HttpTransportSE(url, timeOut);

        try
        {
            // Passing null headers picks the overload without a header list. A non-null list, even
            // an empty one, is handed to the transport.
            if(headers != null) {
                soapReqTrans.call("http://webservices.ratewatch.example/RWLiveService" + "/" + "GetEdgeNotificationList", envelope, headers);
            }
            else {
                soapReqTrans.call("http://webservices.ratewatch.example/RWLiveService" + "/" + "GetEdgeNotificationList", envelope);
            }
            // After call() returns, bodyIn holds either a SoapFault or the response SoapObject. A
            // fault is turned into a plain Exception that carries only the fault string. The
            // method then falls through and returns null.
            Object retObj = (Object)envelope.bodyIn;
            if(retObj instanceof SoapFault) {
                SoapFault fault = (SoapFault)retObj;
                Exception ex = new Exception(fault.faultstring);
                if(eventHandler != null)
                    eventHandler.Wsdl2CodeFinishedWithException(ex);
            }
            else {
                // With dotNet enabled, the response wrapper holds the result as its first child.
                // An empty wrapper gives a null return with no exception event, so the caller
                // cannot tell it apart from a fault.
                SoapObject result = (SoapObject)retObj;
                if(result.getPropertyCount() > 0) {
                    // Any cast or parse failure here is caught below. It is reported to the
                    // handler and then null is returned.
                    SoapObject j =(SoapObject) result.getProperty(0);
                    VectorReportNotification resultVariable = new VectorReportNotification(j);
                    return resultVariable;
                }
            }
        }
        catch(Exception ex)
        {
            // The handler is optional for the blocking calls, so it is checked before use. Errors
            // are reported to it, logged and then swallowed; callers only ever see a null return,
            // never a thrown exception.
            if(eventHandler != null)
                eventHandler.Wsdl2CodeFinishedWithException(ex);
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * This overload checks for a handler before scheduling anything, so a missing handler fails at
     * once on the calling thread, not inside the task.
     */
    public void GetLastEdgeNotificationAsync(final int userId) throws Exception {
        if(eventHandler == null) {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
        GetLastEdgeNotificationAsync(userId, null);
    }

    public void GetLastEdgeNotificationAsync(final int userId, final List<org.ksoap2.HeaderProperty> headers) throws Exception {
        new AsyncTask<Void, Void, ReportNotification>() {
            @Override
            protected void onPreExecute() {
                eventHandler.Wsdl2CodeStartedRequest();
            }
            @Override
            protected ReportNotification doInBackground(Void... params) {
                // This runs the blocking call off the UI thread. Its null return after a fault or
                // exception is what suppresses the finished event below.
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

    public ReportNotification GetLastEdgeNotification(int userId){
        return GetLastEdgeNotification(userId, null);
    }

    /**
     * This follows the same request and response pattern as GetEdgeNotificationList. It sends only
     * userId and builds a ReportNotification from the first child of the response.
     */
    public ReportNotification GetLastEdgeNotification(int userId, List<org.ksoap2.HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject soapReq = new SoapObject("http://webservices.ratewatch.example/RWLiveService", "GetLastEdgeNotification");
        //Property which holds input parameters
        soapReq.addProperty("userId", userId);

        envelope.setOutputSoapObject(soapReq);

        HttpTransportSE soapReqTrans = new HttpTransportSE(url, timeOut);

        try
        {
            if(headers != null) {
                soapReqTrans.call("http://webservices.ratewatch.example/RWLiveService" + "/" + "GetLastEdgeNotification", envelope, headers);
            }
            else {
                soapReqTrans.call("http://webservices.ratewatch.example/RWLiveService" + "/" + "GetLastEdgeNotification", envelope);
            }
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
                    ReportNotification resultVariable = new ReportNotification(j);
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
        return null;
    }

    /**
     * The handler is checked up front; the task itself assumes it is non-null.
     */
    public void getEdgeClientNotificationChartDataAsync(final int userId, final int reportType, final int chartType) throws Exception {
        if(eventHandler == null) {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
        getEdgeClientNotificationChartDataAsync(userId, reportType, chartType, null);
    }

    public void getEdgeClientNotificationChartDataAsync(final int userId, final int reportType, final int chartType, final List<org.ksoap2.HeaderProperty> headers) throws Exception {
        new AsyncTask<Void, Void, VectorReportNotificationChartData>() {
            @Override
            protected void onPreExecute() {
                eventHandler.Wsdl2CodeStartedRequest();
            }
            @Override
            protected VectorReportNotificationChartData doInBackground(Void... params) {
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

    public VectorReportNotificationChartData getEdgeClientNotificationChartData(int userId, int reportType, int chartType){
        return getEdgeClientNotificationChartData(userId, reportType, chartType, null);
    }

    /**
     * The request sends userId, reportType and chartType as ints, in that order. The result is
     * parsed as VectorReportNotificationChartData.
     */
    public VectorReportNotificationChartData getEdgeClientNotificationChartData(int userId, int reportType, int chartType, List<org.ksoap2.HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject soapReq = new SoapObject("http://webservices.ratewatch.example/RWLiveService", "getEdgeClientNotificationChartData");
        //Property which holds input parameters
        soapReq.addProperty("userId", userId);
        soapReq.addProperty("reportType", reportType);
        soapReq.addProperty("chartType", chartType);

        envelope.setOutputSoapObject(soapReq);

        HttpTransportSE soapReqTrans = new HttpTransportSE(url, timeOut);

        try
        {
            if(headers != null) {
                soapReqTrans.call("http://webservices.ratewatch.example/RWLiveService" + "/" + "getEdgeClientNotificationChartData", envelope, headers);
            }
            else {
                soapReqTrans.call("http://webservices.ratewatch.example/RWLiveService" + "/" + "getEdgeClientNotificationChartData", envelope);
            }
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
        return null;
    }

    public void getEdgePartnerNotificationChartDataAsync(final int userId, final int reportType, final int chartType) throws Exception {
        if(eventHandler == null) {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
        getEdgePartnerNotificationChartDataAsync(userId, reportType, chartType, null);
    }

    public void getEdgePartnerNotificationChartDataAsync(final int userId, final int reportType, final int chartType, final List<org.ksoap2.HeaderProperty> headers) throws Exception {
        new AsyncTask<Void, Void, VectorReportNotificationChartData>() {
            @Override
            protected void onPreExecute() {
                eventHandler.Wsdl2CodeStartedRequest();
            }
            @Override
            protected VectorReportNotificationChartData doInBackground(Void... params) {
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

    public VectorReportNotificationChartData getEdgePartnerNotificationChartData(int userId, int reportType, int chartType){
        return getEdgePartnerNotificationChartData(userId, reportType, chartType, null);
    }

    /**
     * This is the partner counterpart of the client chart call. It has the same parameters and
     * result type but a different operation name and SOAPAction.
     */
    public VectorReportNotificationChartData getEdgePartnerNotificationChartData(int userId, int reportType, int chartType, List<org.ksoap2.HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject soapReq = new SoapObject("http://webservices.ratewatch.example/RWLiveService", "getEdgePartnerNotificationChartData");
        //Property which holds input parameters
        soapReq.addProperty("userId", userId);
        soapReq.addProperty("reportType", reportType);
        soapReq.addProperty("chartType", chartType);

        envelope.setOutputSoapObject(soapReq);

        HttpTransportSE soapReqTrans = new HttpTransportSE(url, timeOut);

        try
        {
            if(headers != null) {
                soapReqTrans.call("http://webservices.ratewatch.example/RWLiveService" + "/" + "getEdgePartnerNotificationChartData", envelope, headers);
            }
            else {
                soapReqTrans.call("http://webservices.ratewatch.example/RWLiveService" + "/" + "getEdgePartnerNotificationChartData", envelope);
            }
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
        return null;
    }

    public void getLastCallLaterRequestAsync(final int userId) throws Exception {
        if(eventHandler == null) {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
        getLastCallLaterRequestAsync(userId, null);
    }

    public void getLastCallLaterRequestAsync(final int userId, final List<org.ksoap2.HeaderProperty> headers) throws Exception {
        new AsyncTask<Void, Void, CallLaterRequest>() {
            @Override
            protected void onPreExecute() {
                eventHandler.Wsdl2CodeStartedRequest();
            }
            @Override
            protected CallLaterRequest doInBackground(Void... params) {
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

    public CallLaterRequest getLastCallLaterRequest(int userId){
        return getLastCallLaterRequest(userId, null);
    }

    /**
     * This returns the CallLaterRequest built from the first response child, or null if there was
     * a fault, an exception or an empty response.
     */
    public CallLaterRequest getLastCallLaterRequest(int userId, List<org.ksoap2.HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject soapReq = new SoapObject("http://webservices.ratewatch.example/RWLiveService", "getLastCallLaterRequest");
        //Property which holds input parameters
        soapReq.addProperty("userId", userId);

        envelope.setOutputSoapObject(soapReq);

        HttpTransportSE soapReqTrans = new HttpTransportSE(url, timeOut);

        try
        {
            if(headers != null) {
                soapReqTrans.call("http://webservices.ratewatch.example/RWLiveService" + "/" + "getLastCallLaterRequest", envelope, headers);
            }
            else {
                soapReqTrans.call("http://webservices.ratewatch.example/RWLiveService" + "/" + "getLastCallLaterRequest", envelope);
            }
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
        return null;
    }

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

    public VectorCallRequestLogItem getCallList(int userId){
        return getCallList(userId, null);
    }

    /**
     * The call list arrives as the first child of the response and is wrapped in
     * VectorCallRequestLogItem. A missing child gives null, not an empty list.
     */
    public VectorCallRequestLogItem getCallList(int userId, List<org.ksoap2.HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject soapReq = new SoapObject("http://webservices.ratewatch.example/RWLiveService", "getCallList");
        //Property which holds input parameters
        soapReq.addProperty("userId", userId);

        envelope.setOutputSoapObject(soapReq);

        HttpTransportSE soapReqTrans = new HttpTransportSE(url, timeOut);

        try
        {
            if(headers != null) {
                soapReqTrans.call("http://webservices.ratewatch.example/RWLiveService" + "/" + "getCallList", envelope, headers);
            }
            else {
                soapReqTrans.call("http://webservices.ratewatch.example/RWLiveService" + "/" + "getCallList", envelope);
            }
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
        return null;
    }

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
                TrackEvent(uID, eventType, headers);
                return null;
            }
            @Override
            protected void onPostExecute(Void result) {
                eventHandler.Wsdl2CodeEndedRequest();
                // The background step always returns null, so this condition is never true.
                // Wsdl2CodeFinished is never raised for TrackEvent; callers only get the start,
                // end and exception events.
                if(result != null )
                    eventHandler.Wsdl2CodeFinished("TrackEvent", result);
            }
        }.execute();
    }

    public void TrackEvent(int uID, String eventType){
        TrackEvent(uID, eventType, null);
    }

    /**
     * The server reply is never read here. Success is silent, and only a transport-level exception
     * reaches the handler. A SOAP fault in the response body is not passed to the handler by this
     * method.
     */
    public void TrackEvent(int uID, String eventType, List<org.ksoap2.HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject soapReq = new SoapObject("http://webservices.ratewatch.example/RWLiveService", "TrackEvent");
        //Property which holds input parameters
        soapReq.addProperty("UID", uID);
        soapReq.addProperty("EventType", eventType);

        envelope.setOutputSoapObject(soapReq);

        HttpTransportSE soapReqTrans = new HttpTransportSE(url, timeOut);

        try
        {
            if(headers != null) {
                soapReqTrans.call("http://webservices.ratewatch.example/RWLiveService" + "/" + "TrackEvent", envelope, headers);
            }
            else {
                soapReqTrans.call("http://webservices.ratewatch.example/RWLiveService" + "/" + "TrackEvent", envelope);
            }
        }
        catch(Exception ex)
        {
            if(eventHandler != null)
                eventHandler.Wsdl2CodeFinishedWithException(ex);
            ex.printStackTrace();
        }
    }

    /**
     * Both arguments are strings. The handler is checked before the task is scheduled.
     */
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
                return Validate(uID, code, headers);
            }
            @Override
            protected void onPostExecute(Number result) {
                eventHandler.Wsdl2CodeEndedRequest();
                // Validate returns an int, so the background step always yields a boxed value.
                // This null check therefore always passes, and a failed call is reported here as
                // -1.
                if(result != null )
                    eventHandler.Wsdl2CodeFinished("Validate", result);
            }
        }.execute();
    }

    public int Validate(String uID, String code){
        return Validate(uID, code, null);
    }

    /**
     * This returns the integer the server sends back, or -1 on any failure. Exceptions are sent to
     * the handler when one is set.
     */
    public int Validate(String uID, String code, List<org.ksoap2.HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject soapReq = new SoapObject("http://webservices.ratewatch.example/RWLiveService", "Validate");
        //Property which holds input parameters
        soapReq.addProperty("UID", uID);
        soapReq.addProperty("Code", code);

        envelope.setOutputSoapObject(soapReq);

        HttpTransportSE soapReqTrans = new HttpTransportSE(url, timeOut);

        try
        {
            if(headers != null) {
                soapReqTrans.call("http://webservices.ratewatch.example/RWLiveService" + "/" + "Validate", envelope, headers);
            }
            else {
                soapReqTrans.call("http://webservices.ratewatch.example/RWLiveService" + "/" + "Validate", envelope);
            }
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
                    Object obj = (Object)result.getProperty(0);
                    // The exact class is compared, not instanceof, so only a plain SoapPrimitive
                    // takes the parsing path.
                    if(obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j =(SoapPrimitive) obj;
                        // The primitive's text is parsed as a decimal int. Text that does not
                        // parse raises NumberFormatException, which is caught below, so the caller
                        // sees -1 and the handler gets the exception.
                        int resultVariable = Integer.parseInt(j.toString());
                        return resultVariable;
                    }
                    else if (obj!= null && obj instanceof Number){
                        // This branch is reached only when the first property is a Number rather
                        // than a SoapPrimitive. Any failure here lands in the catch below and the
                        // method then returns -1.
                        int j =(int) obj;
                        return j;
                    }
                }
            }
        }
        catch(Exception ex)
        {
            if(eventHandler != null)
                eventHandler.Wsdl2CodeFinishedWithException(ex);
            ex.printStackTrace();
        }
        // -1 is the only failure value this method returns. It comes back after a fault, a
        // transport or parse exception, an empty body, or a first property that is neither a
        // primitive nor a Number. A server that really answers -1 looks the same to the caller.
        return -1;
    }
}
