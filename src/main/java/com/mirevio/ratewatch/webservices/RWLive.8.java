package com.mirevio.ratewatch.webservices;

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
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class RWLive
{
    /**
     * The endpoint used by every SOAP call. It must be set before any request, because it starts
     * empty.
     */
    public String url = "";

    public IWsdl2CodeEvents eventHandler;

    /**
     * The timeout is in milliseconds and is passed to each HttpTransportSE. It is read at call
     * time, so changes affect only later requests.
     */
    public int timeOut = 60000;

    /**
     * Runs GetUserRateChange on an AsyncTask. execute() must be called from the main thread.
     */
    public void GetUserRateChangeAsync(final int userID, final List<HeaderProperty> headers) throws Exception
    {

        // onPreExecute and onPostExecute run on the main thread and call eventHandler directly, so
        // a handler must be set before this overload is called. Unlike the other async methods,
        // there is no single-argument wrapper here that checks for it.
        AsyncTask<Void, Void, VectorRateChange> async = new AsyncTask<Void, Void, VectorRateChange>() {

            @Override
            protected void onPreExecute()
            {
                eventHandler.Wsdl2CodeStartedRequest();
            }

            @Override
            protected VectorRateChange doInBackground(Void... voids) {
                return GetUserRateChange(userID, headers);
            }

            @Override
            protected void onPostExecute(VectorRateChange result)
            {
                eventHandler.Wsdl2CodeEndedRequest();
                // A null result, whether from a fault, an exception or an empty reply, ends the
                // request without calling Wsdl2CodeFinished. In that case the error arrives
                // through Wsdl2CodeFinishedWithException instead.
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("GetUserRateChange", result);
            }
        };
        async.execute();
    }

    public VectorRateChange GetUserRateChange(final int userID)
    {
        return GetUserRateChange(userID, null);
    }

    /**
     * Sends a SOAP 1.1 request to url with timeOut. Returns the parsed result, or null on a fault,
     * an error or an empty response.
     */
    public VectorRateChange GetUserRateChange(final int userID, final List<HeaderProperty> headers)
    {
        String _soapAction = "http://ws.app.example/RWLiveService/GetUserRateChange";
        SoapSerializationEnvelope _envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // dotNet makes ksoap2 qualify the parameters with the request namespace, as .NET services
        // expect. implicitTypes leaves xsi:type attributes off the output.
        _envelope.implicitTypes = true;
        _envelope.dotNet = true;
        SoapObject _soapReq =
                new SoapObject("http://ws.app.example/RWLiveService", "GetUserRateChange");

        _soapReq.addProperty("UserID", userID);
        _envelope.setOutputSoapObject(_soapReq);
        HttpTransportSE _transport = new HttpTransportSE(url, timeOut);
        try {
            if (headers != null)
                _transport.call(_soapAction, _envelope, headers);
            else
                _transport.call(_soapAction, _envelope);
            // bodyIn holds either a SoapFault or the response object. A fault is reported through
            // the handler and the method then falls through to return null.
            Object envObj = _envelope.bodyIn;
            if (envObj instanceof SoapFault) {
                SoapFault _fault = (SoapFault) envObj;
                Exception _ex = new Exception(_fault.faultstring);
                if (eventHandler != null)
                    eventHandler.Wsdl2CodeFinishedWithException(_ex);
            } else {
                // The first child of the response wrapper holds the result. A response with no
                // children returns null without reporting an error, so callers cannot tell an
                // empty reply from a failure by the return value alone.
                final SoapObject _root = (SoapObject) envObj;
                if (_root.getPropertyCount() > 0) {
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
        return null;
    }

    public void GetUserLenderSettingsAsync(final int userID) throws Exception
    {
        // Every async overload calls eventHandler from its task callbacks, so this check stops a
        // null handler from failing later on the main thread.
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
                return GetUserLenderSettings(userID, headers);
            }

            @Override
            protected void onPostExecute(VectorUserLenderSetting result)
            {
                eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("GetUserLenderSettings", result);
            }
        };
        async.execute();
    }

    public VectorUserLenderSetting GetUserLenderSettings(final int userID)
    {
        return GetUserLenderSettings(userID, null);
    }

    /**
     * Same request and response handling as GetUserRateChange, returning a VectorUserLenderSetting
     * or null.
     */
    public VectorUserLenderSetting GetUserLenderSettings(
            final int userID, final List<HeaderProperty> headers)
    {
        String _soapAction = "http://ws.app.example/RWLiveService/GetUserLenderSettings";
        SoapSerializationEnvelope _envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        _envelope.implicitTypes = true;
        _envelope.dotNet = true;
        SoapObject _soapReq =
                new SoapObject("http://ws.app.example/RWLiveService", "GetUserLenderSettings");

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
                final SoapObject _root = (SoapObject) envObj;
                if (_root.getPropertyCount() > 0) {
                    final SoapObject _rsp = (SoapObject) _root.getProperty(0);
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
        return null;
    }

    public void SetUserLenderSettingsAsync(
            final int userID, final VectorUserLenderSetting userLenderSettings) throws Exception
    {
        if (eventHandler == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        SetUserLenderSettingsAsync(userID, userLenderSettings, null);
    }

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
                SetUserLenderSettings(userID, userLenderSettings, headers);
                return null;
            }

            @Override
            protected void onPostExecute(Void result)
            {
                eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("SetUserLenderSettings", result);
            }
        };
        async.execute();
    }

    public void SetUserLenderSettings(final int userID, final VectorUserLenderSetting userLenderSettings)
    {
        SetUserLenderSettings(userID, userLenderSettings, null);
    }

    public void SetUserLenderSettings(
            final int userID, final VectorUserLenderSetting userLenderSettings, final List<HeaderProperty> headers)
    {
        String _soapAction = "http://ws.app.example/RWLiveService/SetUserLenderSettings";
        SoapSerializationEnvelope _envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        _envelope.implicitTypes = true;
        _envelope.dotNet = true;
        SoapObject _soapReq =
                new SoapObject("http://ws.app.example/RWLiveService", "SetUserLenderSettings");

        _soapReq.addProperty("UserID", userID);

        // The settings object is added as a property as it stands, so it must be serialisable by
        // the envelope.
        _soapReq.addProperty("UserLenderSettings", userLenderSettings);
        _envelope.setOutputSoapObject(_soapReq);
        HttpTransportSE _transport = new HttpTransportSE(url, timeOut);
        // No response body is read. A SOAP fault returned in the body is therefore not reported,
        // and only transport exceptions reach the handler.
        try {
            if (headers != null)
                _transport.call(_soapAction, _envelope, headers);
            else
                _transport.call(_soapAction, _envelope);
        } catch (Exception e) {
            if (eventHandler != null)
                eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
        }
        return;
    }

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
                return getPricingMatrix(mbsType, headers);
            }

            @Override
            protected void onPostExecute(VectorPricingMatrix result)
            {
                eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("getPricingMatrix", result);
            }
        };
        async.execute();
    }

    public VectorPricingMatrix getPricingMatrix(final int mbsType)
    {
        return getPricingMatrix(mbsType, null);
    }

    /**
     * Both the pricing and BPS calls send mbsType and parse the first child of the response into a
     * VectorPricingMatrix.
     */
    public VectorPricingMatrix getPricingMatrix(final int mbsType, final List<HeaderProperty> headers)
    {
        String _soapAction = "http://ws.app.example/RWLiveService/getPricingMatrix";
        SoapSerializationEnvelope _envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        _envelope.implicitTypes = true;
        _envelope.dotNet = true;
        SoapObject _soapReq =
                new SoapObject("http://ws.app.example/RWLiveService", "getPricingMatrix");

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
                    final VectorPricingMatrix _result = new VectorPricingMatrix(_rsp);
                    return _result;
                }
            }
        } catch (Exception e) {
            if (eventHandler != null)
                eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
        }
        return null;
    }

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
                return getBPSMatrix(mbsType, headers);
            }

            @Override
            protected void onPostExecute(VectorPricingMatrix result)
            {
                eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("getBPSMatrix", result);
            }
        };
        async.execute();
    }

    public VectorPricingMatrix getBPSMatrix(final int mbsType)
    {
        return getBPSMatrix(mbsType, null);
    }

    /**
     * Same shape as getPricingMatrix, with a different SOAP action.
     */
    public VectorPricingMatrix getBPSMatrix(final int mbsType, final List<HeaderProperty> headers)
    {
        String _soapAction = "http://ws.app.example/RWLiveService/getBPSMatrix";
        SoapSerializationEnvelope _envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        _envelope.implicitTypes = true;
        _envelope.dotNet = true;
        SoapObject _soapReq =
                new SoapObject("http://ws.app.example/RWLiveService", "getBPSMatrix");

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
                    final VectorPricingMatrix _result = new VectorPricingMatrix(_rsp);
                    return _result;
                }
            }
        } catch (Exception e) {
            if (eventHandler != null)
                eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
        }
        return null;
    }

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
                // IsHoliday returns a primitive that is boxed here, so result is never null and
                // Wsdl2CodeFinished always fires, even after a failure.
                return IsHoliday(headers);
            }

            @Override
            protected void onPostExecute(Boolean result)
            {
                eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("IsHoliday", result);
            }
        };
        async.execute();
    }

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
        SoapObject _soapReq =
                new SoapObject("http://ws.app.example/RWLiveService", "IsHoliday");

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
                    final Object _rsp = _root.getProperty(0);
                    // A boolean result may arrive as a SoapPrimitive, which is parsed from its
                    // text so that only "true", ignoring case, gives true, or as a Boolean. Any
                    // other type falls through to false.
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
        // A fault, an exception, an empty reply and a genuine "false" all return false, so only
        // the handler callback can tell them apart.
        return false;
    }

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
                // The boxed result is never null, so Finished fires after errors too, carrying
                // false.
                return IsMarketClosedDate(mbsDate, headers);
            }

            @Override
            protected void onPostExecute(Boolean result)
            {
                eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("IsMarketClosedDate", result);
            }
        };
        async.execute();
    }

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

        // mbsDate is sent as a string exactly as given. Its format is whatever the service
        // accepts, and no check is made here.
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
                    final Object _rsp = _root.getProperty(0);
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
        // As with IsHoliday, any failure returns false.
        return false;
    }

    /**
     * Runs IsUserSSO for the given e-mail on a background thread.
     */
    public static final void RunIsUserSSO(final String email)
    {
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                IsUserSSO(email);
            }
        }).start();
    }

    public static final boolean IsUserSSO(String email)
    {
        // Clear out cached value each time
        RWUtils.isUserSSO = false;

        // An empty e-mail or disabled SSO returns false without any network call. A null e-mail
        // throws here, because isEmpty is called on it directly.
        if(!email.isEmpty() && RWUtils.SSO_ENABLED)
        {
            String serviceURL = (RWUtils.USE_DEV_LOGIN ? "https://edgedev.app.example/EdgeEditorService/EdgeService.svc"
                    : "https://edge.app.example/EdgeEditorService/EdgeService.svc");
            serviceURL += "/json/IsUserSSO";
            String response;

            try
            {
                // The e-mail is URL-encoded as UTF-8 so that characters such as '+' or '@' reach
                // the service intact in the query string. The outer catch covers an encoding
                // failure; the inner one covers network and HTTP failures. Both return the flag
                // already reset to false.
                String urlParameters = "?email=" + URLEncoder.encode(email, "UTF-8");
                try
                {
                    // This is a blocking HTTPS call, so IsUserSSO must not run on the main thread.
                    // RunIsUserSSO exists to move it off that thread.
                    response = postJson1(serviceURL + urlParameters);
                } catch (Exception ex)
                {
                    Log.d("IsUserSSO", "failed");
                    return RWUtils.isUserSSO;
                }
            } catch (Exception ex)
            {
                Log.d("IsUserSSO", "Error getting IsUserSSO.");
                return RWUtils.isUserSSO;
            }

            // Any response body containing the text "true" marks the user as SSO, so the check is
            // a substring test and not a parsed JSON boolean. The result is cached in
            // RWUtils.isUserSSO for other readers.
            RWUtils.isUserSSO = response.contains("true");

            return RWUtils.isUserSSO;
        }
        return false;
    }


    public static final String postJson1(String serviceUrl)throws Exception{
        URL url = new URL(serviceUrl);
        HttpsURLConnection conn = (HttpsURLConnection)url.openConnection();

        // Enables cookie acceptance on the process-wide WebView CookieManager as a side effect of
        // every call.
        CookieManager cm=CookieManager.getInstance();
        cm.setAcceptCookie(true);

        // API 19 and below get a custom socket factory on this connection only. The condition is
        // inclusive, so API 19 itself uses it.
        if (Build.VERSION.SDK_INT <= 19)
        {
            // Use the custom TLS socket factory on API 19 and below.
            conn.setSSLSocketFactory(new TLSSocketFactory());
        }
        conn.setRequestMethod("GET");
        conn.setRequestProperty("Content-Type", "application/json");
        conn.setDoInput(true);
        conn.connect();
        InputStream is = conn.getInputStream();
        // InputStreamReader uses the platform default charset here.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuffer buffer = new StringBuffer();
        String line = null;
        while((line = reader.readLine()) != null){
            buffer.append(line+"\n");
        }
        return buffer.toString();
    }

}
