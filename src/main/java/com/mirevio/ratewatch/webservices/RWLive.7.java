package com.mirevio.ratewatch.webservices;

import android.os.AsyncTask;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.MarshalFloat;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Client for the RWLiveService SOAP endpoint. Each operation comes in up to four forms: a blocking
 * call with or without headers, and an AsyncTask wrapper with or without headers. All of them
 * share the url, timeOut and eventHandler fields, so changing those fields between calls affects
 * every later request. One instance may have several tasks running at once, and they all report to
 * the same handler.
 */
public class RWLive {

    /**
     * url starts out empty and must be set to the service endpoint before any call.
     * HttpTransportSE receives it unchanged on every request.
     */
    public String url = "";
    public int timeOut = 60000;
    /**
     * Required by all the *Async methods. The synchronous methods tolerate null and then report
     * faults only through a null return.
     */
    public IWsdl2CodeEvents eventHandler;


    /**
     * Unlike the other async entry points, this overload does not check eventHandler first.
     * onPreExecute and onPostExecute dereference it, so eventHandler must be set before calling.
     * Like every AsyncTask.execute call, this one is expected on the UI thread. The headers list
     * is used later on the worker thread, so the caller should not change it while the request is
     * running.
     */
    public void GetCandleStickDaysAsync(final int days, final int bond, final double coupon, final List<HeaderProperty> headers) throws Exception {
        // The task has no cancellation hook. Once started, it runs until the transport returns or
        // the timeout expires.
        new AsyncTask<Void, Void, VectorCandleStickData>() {

            @Override
            protected void onPreExecute() {
                RWLive.this.eventHandler.Wsdl2CodeStartedRequest();
            }

            @Override
            protected VectorCandleStickData doInBackground(Void... params) {
                return GetCandleStickDays(days, bond, coupon, headers);
            }

            @Override
            protected void onPostExecute(VectorCandleStickData result) {
                // Ended fires before Finished and fires on every outcome. Finished fires only for
                // a non-null result. So on a fault, an exception or an empty body the handler sees
                // Ended with no Finished. Any error was already reported from the background
                // thread during doInBackground.
                RWLive.this.eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                    RWLive.this.eventHandler.Wsdl2CodeFinished("GetCandleStickDays", result);
            }
        }.execute();
    }
    /**
     * This is a convenience overload with no extra HTTP headers. It blocks the calling thread for
     * up to timeOut, so it must not be called on the UI thread.
     */
    public VectorCandleStickData GetCandleStickDays(final int days, final int bond, final double coupon) {
        return GetCandleStickDays(days, bond, coupon,(List) null);
    }
    
    /**
     * This overload holds the request flow that every other call here repeats. It builds a SOAP
     * 1.1 envelope, sends it to url and unwraps the first child of the response body. It returns
     * null in three cases: the server sent a fault, the body was empty, or any exception was
     * thrown. Callers cannot tell these apart from the return value alone. Only the eventHandler,
     * if one is set, learns about faults and exceptions.
     */
    public VectorCandleStickData GetCandleStickDays(final int days, final int bond, final double coupon, List<HeaderProperty> headers) {
        final String NAMESPACE = "http://services.example/RWLiveService";
        final String METHOD_NAME = "GetCandleStickDays";
        final String SOAP_ACTION = "http://services.example/RWLiveService/GetCandleStickDays";
        // timeOut is read once per call, in milliseconds. The default of 60000 allows one minute.
        // Changing the field affects only requests started afterwards.
        int TIMEOUT = timeOut;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        // dotNet makes ksoap2 qualify the parameters with NAMESPACE, the form a .NET service
        // expects. implicitTypes leaves the xsi:type attributes off the parameters. Changing
        // either flag alters the XML on the wire, and the server may then no longer bind the
        // arguments.
        envelope.dotNet = true;
        
        final SoapObject rpc = new SoapObject(NAMESPACE,METHOD_NAME);
        
        // coupon is a double. The default ksoap2 marshalling does not serialize floating-point
        // values, so MarshalFloat must be registered before the envelope is sent. Calls without a
        // double parameter, such as GetActiveType, skip this step.
        new MarshalFloat().register(envelope);
        
        // These property names and their order form the server's parameter list. They are matched
        // by name, so renaming one silently sends the server a default value instead.
        rpc.addProperty("days",days);
        
        rpc.addProperty("bond",bond);
        
        rpc.addProperty("coupon",coupon);
        
        envelope.setOutputSoapObject(rpc);
        
        HttpTransportSE httpTransport = new HttpTransportSE( url, TIMEOUT);
        
        try
        {
            // A null headers list selects the two-argument call, so no extra HTTP headers are
            // sent. A non-null list, even an empty one, goes through the header-aware overload.
            if (headers != null)
                httpTransport.call(SOAP_ACTION, envelope, headers);
            else
                httpTransport.call(SOAP_ACTION, envelope);
            Object response = envelope.bodyIn;
            if (response instanceof SoapFault)
            {
                SoapFault fault = (SoapFault) response;
                Exception ex = new Exception(fault.faultstring);
                // A server fault is turned into a plain Exception that carries only the fault
                // string, and it goes to the same callback as transport errors. Control then falls
                // through to return null. No Finished callback follows, because the result is
                // null.
                if (this.eventHandler != null)
                    this.eventHandler.Wsdl2CodeFinishedWithException(ex);
            }
            else
            {
                SoapObject result = (SoapObject) response;
                // A response body with no properties is treated like "no data": null is returned,
                // but no exception callback fires. This is the one null case the handler is never
                // told about.
                if (result.getPropertyCount() > 0)
                {
                    // The first property is cast to SoapObject. If the service sends a primitive
                    // or a null first child, the cast throws ClassCastException. The catch below
                    // reports that exception and the method returns null.
                    SoapObject j = (SoapObject) result.getProperty(0);
                    VectorCandleStickData resultVariable = new VectorCandleStickData(j);
                    return resultVariable;
                }
            }
        }
        catch (Exception e)
        {
            // When this method runs from an async wrapper, the catch executes inside
            // doInBackground. Wsdl2CodeFinishedWithException is therefore called on the worker
            // thread, not the UI thread, and the handler must not touch views directly. The
            // exception is swallowed here and the method falls through to return null.
            if (this.eventHandler != null)
                this.eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
        }
        return null;
    }

    public void GetMovingAverageAsync(final int days, final int bond, final double coupon, final int count) throws Exception {
        // This guard exists only on the header-free overload. Callers who go straight to the
        // five-argument overload skip it.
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
                return GetMovingAverage(days, bond, coupon, count, headers);
            }

            @Override
            protected void onPostExecute(VectorMovingAverageData result) {
                RWLive.this.eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                    RWLive.this.eventHandler.Wsdl2CodeFinished("GetMovingAverage", result);
            }
        }.execute();
    }
    public VectorMovingAverageData GetMovingAverage(final int days, final int bond, final double coupon, final int count) {
        return GetMovingAverage(days, bond, coupon, count,(List) null);
    }
    
    public VectorMovingAverageData GetMovingAverage(final int days, final int bond, final double coupon, final int count, List<HeaderProperty> headers) {
        final String NAMESPACE = "http://services.example/RWLiveService";
        final String METHOD_NAME = "GetMovingAverage";
        final String SOAP_ACTION = "http://services.example/RWLiveService/GetMovingAverage";
        int TIMEOUT = timeOut;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        
        final SoapObject rpc = new SoapObject(NAMESPACE,METHOD_NAME);
        
        new MarshalFloat().register(envelope);
        
        rpc.addProperty("days",days);
        
        rpc.addProperty("bond",bond);
        
        rpc.addProperty("coupon",coupon);
        
        // count is sent after the three parameters shared with GetCandleStickDays. As with them,
        // the server binds it by the name "count".
        rpc.addProperty("count",count);
        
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
        return null;
    }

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
                return getTodaysCandleStick(bond, coupon, headers);
            }

            @Override
            protected void onPostExecute(CandleStickData result) {
                RWLive.this.eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                    RWLive.this.eventHandler.Wsdl2CodeFinished("getTodaysCandleStick", result);
            }
        }.execute();
    }
    public CandleStickData getTodaysCandleStick(final int bond, final double coupon) {
        return getTodaysCandleStick(bond, coupon,(List) null);
    }
    
    public CandleStickData getTodaysCandleStick(final int bond, final double coupon, List<HeaderProperty> headers) {
        final String NAMESPACE = "http://services.example/RWLiveService";
        final String METHOD_NAME = "getTodaysCandleStick";
        final String SOAP_ACTION = "http://services.example/RWLiveService/getTodaysCandleStick";
        int TIMEOUT = timeOut;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        
        final SoapObject rpc = new SoapObject(NAMESPACE,METHOD_NAME);
        
        new MarshalFloat().register(envelope);
        
        // This call takes no days parameter: only bond and coupon are sent.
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
        return null;
    }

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
                return GetActiveType(headers);
            }

            @Override
            protected void onPostExecute(VectorActiveType result) {
                RWLive.this.eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                    RWLive.this.eventHandler.Wsdl2CodeFinished("GetActiveType", result);
            }
        }.execute();
    }
    public VectorActiveType GetActiveType() {
        return GetActiveType((List) null);
    }
    
    public VectorActiveType GetActiveType(List<HeaderProperty> headers) {
        final String NAMESPACE = "http://services.example/RWLiveService";
        final String METHOD_NAME = "GetActiveType";
        final String SOAP_ACTION = "http://services.example/RWLiveService/GetActiveType";
        int TIMEOUT = timeOut;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        
        final SoapObject rpc = new SoapObject(NAMESPACE,METHOD_NAME);
        
        
        // An operation with no parameters still needs the empty rpc object as the body, so the
        // server can see which operation was requested.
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
        return null;
    }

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
                return GetActiveTypeCoupon(bondType, headers);
            }

            @Override
            protected void onPostExecute(VectorActiveTypeCoupon result) {
                RWLive.this.eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                    RWLive.this.eventHandler.Wsdl2CodeFinished("GetActiveTypeCoupon", result);
            }
        }.execute();
    }
    public VectorActiveTypeCoupon GetActiveTypeCoupon(final int bondType) {
        return GetActiveTypeCoupon(bondType,(List) null);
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
        
        
        // The parameter name here is capitalized "BondType", unlike the lowercase "bond" used
        // elsewhere. The server matches it by this exact spelling.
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
        return null;
    }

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
                return GetDefaultBond(headers);
            }

            @Override
            protected void onPostExecute(DefaultBond result) {
                RWLive.this.eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                    RWLive.this.eventHandler.Wsdl2CodeFinished("GetDefaultBond", result);
            }
        }.execute();
    }
    public DefaultBond GetDefaultBond() {
        return GetDefaultBond((List) null);
    }
    
    /**
     * DefaultBond is built from the first child of the response, in the same way as the vector
     * types.
     */
    public DefaultBond GetDefaultBond(List<HeaderProperty> headers) {
        final String NAMESPACE = "http://services.example/RWLiveService";
        final String METHOD_NAME = "GetDefaultBond";
        final String SOAP_ACTION = "http://services.example/RWLiveService/GetDefaultBond";
        int TIMEOUT = timeOut;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        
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
        return null;
    }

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
                return GetLenders(headers);
            }

            @Override
            protected void onPostExecute(VectorLender result) {
                RWLive.this.eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                    RWLive.this.eventHandler.Wsdl2CodeFinished("GetLenders", result);
            }
        }.execute();
    }
    public VectorLender GetLenders() {
        return GetLenders((List) null);
    }
    
    public VectorLender GetLenders(List<HeaderProperty> headers) {
        final String NAMESPACE = "http://services.example/RWLiveService";
        final String METHOD_NAME = "GetLenders";
        final String SOAP_ACTION = "http://services.example/RWLiveService/GetLenders";
        int TIMEOUT = timeOut;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        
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
        return null;
    }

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
                return GetTodaysRateChange(headers);
            }

            @Override
            protected void onPostExecute(VectorRateChange result) {
                RWLive.this.eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                    RWLive.this.eventHandler.Wsdl2CodeFinished("GetTodaysRateChange", result);
            }
        }.execute();
    }
    public VectorRateChange GetTodaysRateChange() {
        return GetTodaysRateChange((List) null);
    }
    
    public VectorRateChange GetTodaysRateChange(List<HeaderProperty> headers) {
        final String NAMESPACE = "http://services.example/RWLiveService";
        final String METHOD_NAME = "GetTodaysRateChange";
        final String SOAP_ACTION = "http://services.example/RWLiveService/GetTodaysRateChange";
        int TIMEOUT = timeOut;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        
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
        return null;
    }

    public void GetUserRateChangeAsync(final int userID) throws Exception {
        if (this.eventHandler == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        // This passes a null headers list, which the header-aware overload treats as "send no
        // extra headers".
        GetUserRateChangeAsync(userID, null);
    }
    

}
