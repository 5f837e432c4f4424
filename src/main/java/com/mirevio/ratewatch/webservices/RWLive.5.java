package com.mirevio.ratewatch.webservices;
import android.os.AsyncTask;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Client for the RWLiveService SOAP endpoint. Each operation has a blocking form that returns the
 * parsed result or null, and an Async form that runs the blocking form on an AsyncTask and reports
 * through eventHandler.
 */
public class RWLive {
    /**
     * The endpoint url must be set before any call; the empty default gives the transport nothing
     * to reach.
     */
    public String url = "";
    public int timeOut = 60000;
    /**
     * Required for the Async methods, which call it on the UI thread before and after the request;
     * optional for the blocking methods, which only use it to report errors.
     */
    public IWsdl2CodeEvents eventHandler;

    /**
     * Fetches the current alert data; there is no Async form for this operation, so it must be
     * called off the UI thread.
     */
    public AlertData GetCurrent(List<HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // Implicit types keep xsi:type attributes out of the request, which the service is assumed
        // not to need.
        envelope.implicitTypes = true;
        // The dotNet flag makes ksoap2 qualify the request elements the way a .NET service
        // expects; without it the server may not bind the parameters.
        envelope.dotNet = true;
        SoapObject request = new SoapObject("http://webservices.mirevio.com/RWLiveService", "GetCurrent");
        envelope.setOutputSoapObject(request);
        // A fresh transport is built for each call from the current url and timeOut, so changes to
        // those fields apply to the next request; timeOut is in milliseconds, with the default
        // 60000 giving one minute.
        HttpTransportSE transport = new HttpTransportSE(url, timeOut);
        try {
            // A null header list selects the overload without extra HTTP headers; an empty list is
            // passed through as is.
            if (headers != null)
                transport.call("http://webservices.mirevio.com/RWLiveService/GetCurrent", envelope, headers);
            else
                transport.call("http://webservices.mirevio.com/RWLiveService/GetCurrent", envelope);
            Object retObj = envelope.bodyIn;
            // A SOAP fault arrives as the body rather than as a thrown exception, so it is checked
            // first and turned into an Exception carrying the fault string; the method then falls
            // through and returns null.
            if (retObj instanceof org.ksoap2.SoapFault) {
                SoapFault fault = (SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if (eventHandler != null)
                    eventHandler.Wsdl2CodeFinishedWithException(ex);
            } else {
                SoapObject result = (SoapObject) retObj;
                // A response with no child properties is treated as "no data" and yields null
                // without raising an error, so callers cannot tell an empty reply from a failure
                // by the return value alone.
                if (result.getPropertyCount() > 0) {
                    // The first child of the response wrapper holds the payload, and it is
                    // expected to be a complex object; a primitive value here would throw
                    // ClassCastException, which the catch below reports like any other failure.
                    SoapObject property = (SoapObject) result.getProperty(0);
                    AlertData resultVariable = new AlertData(property);
                    return (AlertData) resultVariable;
                }
            }
        } catch (Exception e) {
            // Every failure, including transport errors, timeouts and parse or cast errors, is
            // reported to the handler when one is set and logged, and then null is returned;
            // nothing is rethrown to the caller.
            if (eventHandler != null) {
                eventHandler.Wsdl2CodeFinishedWithException(e);
            }
            e.printStackTrace();
        }
        return null;
    }

    public void GetDayWatchAsync() throws Exception {
        // The no-header Async overloads refuse to start without a handler, because the task
        // callbacks dereference it unconditionally.
        if (eventHandler == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        GetDayWatchAsync(null);
    }

    /**
     * Must be called on the UI thread, as AsyncTask requires; the header list is captured and used
     * later on the worker thread, so it should not be changed until the request finishes.
     */
    public void GetDayWatchAsync(final List<HeaderProperty> headers) throws Exception {
        new AsyncTask<Void, Void, VectorDayWatchData>() {
            @Override
            protected void onPreExecute() {
                // Runs on the UI thread before the background work begins.
                eventHandler.Wsdl2CodeStartedRequest();
            }

            @Override
            protected VectorDayWatchData doInBackground(Void... voids) {
                // Runs off the UI thread; exception callbacks raised inside this call therefore
                // also arrive on the worker thread.
                return GetDayWatch(headers);
            }

            @Override
            protected void onPostExecute(VectorDayWatchData result) {
                // The ended callback always fires, even when the result is null, so it pairs with
                // the started callback for any progress display.
                eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("GetDayWatch", result);
            }
        }.execute();
    }

    public VectorDayWatchData GetDayWatch() {
        return this.GetDayWatch(null);
    }

    /**
     * Blocking call that returns the parsed day-watch list or null on fault, empty response or
     * error; not to be run on the UI thread.
     */
    public VectorDayWatchData GetDayWatch(List<HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject request = new SoapObject("http://webservices.mirevio.com/RWLiveService", "GetDayWatch");
        envelope.setOutputSoapObject(request);
        HttpTransportSE transport = new HttpTransportSE(url, timeOut);
        try {
            if (headers != null)
                transport.call("http://webservices.mirevio.com/RWLiveService/GetDayWatch", envelope, headers);
            else
                transport.call("http://webservices.mirevio.com/RWLiveService/GetDayWatch", envelope);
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
                    VectorDayWatchData resultVariable = new VectorDayWatchData(property);
                    return (VectorDayWatchData) resultVariable;
                }
            }
        } catch (Exception e) {
            if (eventHandler != null) {
                eventHandler.Wsdl2CodeFinishedWithException(e);
            }
            e.printStackTrace();
        }
        return null;
    }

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
                return GetDayWatchDate(mbsDate, headers);
            }

            @Override
            protected void onPostExecute(VectorDayWatchData result) {
                eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("GetDayWatchDate", result);
            }
        }.execute();
    }

    public VectorDayWatchData GetDayWatchDate(String mbsDate) {
        return this.GetDayWatchDate(mbsDate, null);
    }

    /**
     * Blocking call for the day-watch list of a given date; it returns null on fault, empty
     * response or error.
     */
    public VectorDayWatchData GetDayWatchDate(String mbsDate, List<HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject request = new SoapObject("http://webservices.mirevio.com/RWLiveService", "GetDayWatchDate");
        // The date is sent as a plain string with no formatting or validation here, so its format
        // must match what the service expects; a null value is added as a nil property.
        request.addProperty("mbsDate", mbsDate);
        envelope.setOutputSoapObject(request);
        HttpTransportSE transport = new HttpTransportSE(url, timeOut);
        try {
            if (headers != null)
                transport.call("http://webservices.mirevio.com/RWLiveService/GetDayWatchDate", envelope, headers);
            else
                transport.call("http://webservices.mirevio.com/RWLiveService/GetDayWatchDate", envelope);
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
                    VectorDayWatchData resultVariable = new VectorDayWatchData(property);
                    return (VectorDayWatchData) resultVariable;
                }
            }
        } catch (Exception e) {
            if (eventHandler != null) {
                eventHandler.Wsdl2CodeFinishedWithException(e);
            }
            e.printStackTrace();
        }
        return null;
    }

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
                return GetLockFloatCount(selectorType, headers);
            }

            @Override
            protected void onPostExecute(VectorLockFloat result) {
                eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("GetLockFloatCount", result);
            }
        }.execute();
    }

    public VectorLockFloat GetLockFloatCount(int selectorType) {
        return this.GetLockFloatCount(selectorType, null);
    }

    /**
     * Blocking call for lock and float counts for the given selector type; it returns null on
     * fault, empty response or error.
     */
    public VectorLockFloat GetLockFloatCount(int selectorType, List<HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject request = new SoapObject("http://webservices.mirevio.com/RWLiveService", "GetLockFloatCount");
        // The int is boxed because ksoap2 properties are objects; the value is passed unchecked.
        request.addProperty("selectorType", Integer.valueOf(selectorType));
        envelope.setOutputSoapObject(request);
        HttpTransportSE transport = new HttpTransportSE(url, timeOut);
        try {
            if (headers != null)
                transport.call("http://webservices.mirevio.com/RWLiveService/GetLockFloatCount", envelope, headers);
            else
                transport.call("http://webservices.mirevio.com/RWLiveService/GetLockFloatCount", envelope);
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
                    VectorLockFloat resultVariable = new VectorLockFloat(property);
                    return (VectorLockFloat) resultVariable;
                }
            }
        } catch (Exception e) {
            if (eventHandler != null) {
                eventHandler.Wsdl2CodeFinishedWithException(e);
            }
            e.printStackTrace();
        }
        return null;
    }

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
                return GetTodaysAlerts(headers);
            }

            @Override
            protected void onPostExecute(VectorSentAlertData result) {
                eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("GetTodaysAlerts", result);
            }
        }.execute();
    }

    public VectorSentAlertData GetTodaysAlerts() {
        return this.GetTodaysAlerts(null);
    }

    /**
     * Blocking call for today's sent alerts; it returns null on fault, empty response or error.
     */
    public VectorSentAlertData GetTodaysAlerts(List<HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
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
                    VectorSentAlertData resultVariable = new VectorSentAlertData(property);
                    return (VectorSentAlertData) resultVariable;
                }
            }
        } catch (Exception e) {
            if (eventHandler != null) {
                eventHandler.Wsdl2CodeFinishedWithException(e);
            }
            e.printStackTrace();
        }
        return null;
    }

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
                return GetLastCommentary(headers);
            }

            @Override
            protected void onPostExecute(CommentaryData result) {
                eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("GetLastCommentary", result);
            }
        }.execute();
    }

    public CommentaryData GetLastCommentary() {
        return this.GetLastCommentary(null);
    }

    /**
     * Blocking call for the most recent commentary; it returns null on fault, empty response or
     * error.
     */
    public CommentaryData GetLastCommentary(List<HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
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
                    CommentaryData resultVariable = new CommentaryData(property);
                    return (CommentaryData) resultVariable;
                }
            }
        } catch (Exception e) {
            if (eventHandler != null) {
                eventHandler.Wsdl2CodeFinishedWithException(e);
            }
            e.printStackTrace();
        }
        return null;
    }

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
                return GetCommentary(commentaryId, headers);
            }

            @Override
            protected void onPostExecute(CommentaryData result) {
                eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("GetCommentary", result);
            }
        }.execute();
    }

    public CommentaryData GetCommentary(int commentaryId) {
        return this.GetCommentary(commentaryId, null);
    }

    /**
     * Blocking call for the commentary with the given id; it returns null on fault, empty response
     * or error.
     */
    public CommentaryData GetCommentary(int commentaryId, List<HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject request = new SoapObject("http://webservices.mirevio.com/RWLiveService", "GetCommentary");
        // The id is sent unchecked, so ids the server does not know are left to the server to
        // handle.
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
                    CommentaryData resultVariable = new CommentaryData(property);
                    return (CommentaryData) resultVariable;
                }
            }
        } catch (Exception e) {
            if (eventHandler != null) {
                eventHandler.Wsdl2CodeFinishedWithException(e);
            }
            e.printStackTrace();
        }
        return null;
    }

    public void UpdateCommentaryAsync(CommentaryData commentary) throws Exception {
        if (eventHandler == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        UpdateCommentaryAsync(commentary, null);
    }

    /**
     * Must be called on the UI thread; the commentary object is read on the worker thread, so it
     * should not be changed until the request ends.
     */
    public void UpdateCommentaryAsync(final CommentaryData commentary, final List<HeaderProperty> headers) throws Exception {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                eventHandler.Wsdl2CodeStartedRequest();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                UpdateCommentary(commentary, headers);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                eventHandler.Wsdl2CodeEndedRequest();
                // Completion is reported only for a non-null result; a null return from the
                // blocking call, whether it came from a fault, an exception or an empty body,
                // produces only the ended callback here, and any error was already passed to the
                // exception callback from the worker thread.
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("UpdateCommentary", result);
            }
        }.execute();
    }

    public void UpdateCommentary(CommentaryData commentary) {
        this.UpdateCommentary(commentary, null);
    }

    /**
     * Sends the commentary and returns nothing, so the caller cannot confirm the update from the
     * return value.
     */
    public void UpdateCommentary(CommentaryData commentary, List<HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject request = new SoapObject("http://webservices.mirevio.com/RWLiveService", "UpdateCommentary");
        // The mapping lets the serializer write the CommentaryData instance under the "commentary"
        // element in the service namespace; a throwaway instance is created only to obtain its
        // class.
        envelope.addMapping("http://webservices.mirevio.com/RWLiveService", "commentary", (new CommentaryData()).getClass());
        // The whole commentary object is serialized as the single argument; a null value is sent
        // as nil.
        request.addProperty("commentary", commentary);
        envelope.setOutputSoapObject(request);
        HttpTransportSE transport = new HttpTransportSE(url, timeOut);
        try {
            // The response body is never read, so a SOAP fault returned by the server goes
            // unreported here; only exceptions thrown by the transport reach the handler.
            if (headers != null) transport.call("http://webservices.mirevio.com/RWLiveService/UpdateCommentary", envelope, headers);
            else transport.call("http://webservices.mirevio.com/RWLiveService/UpdateCommentary", envelope);
        } catch (Exception e) {
            if (eventHandler != null) {
                eventHandler.Wsdl2CodeFinishedWithException(e);
            }
            e.printStackTrace();
        }
    }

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
                return GetCommentaries(commentaryType, headers);
            }

            @Override
            protected void onPostExecute(VectorCommentaryData result) {
                eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("GetCommentaries", result);
            }
        }.execute();
    }

    public VectorCommentaryData GetCommentaries(int commentaryType) {
        return this.GetCommentaries(commentaryType, null);
    }

    /**
     * Blocking call for the list of commentaries of the given type; it returns null on fault,
     * empty response or error.
     */
    public VectorCommentaryData GetCommentaries(int commentaryType, List<HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject request = new SoapObject("http://webservices.mirevio.com/RWLiveService", "GetCommentaries");
        // The element name starts with a capital letter, unlike the other operations' parameters,
        // and must match the service contract exactly because element names are case-sensitive.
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
                    VectorCommentaryData resultVariable = new VectorCommentaryData(property);
                    return (VectorCommentaryData) resultVariable;
                }
            }
        } catch (Exception e) {
            if (eventHandler != null) {
                eventHandler.Wsdl2CodeFinishedWithException(e);
            }
            e.printStackTrace();
        }
        return null;
    }

}
