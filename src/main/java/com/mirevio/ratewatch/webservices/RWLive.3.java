package com.mirevio.ratewatch.webservices;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.mirevio.ratewatch.utils.RWUtils;
import java.net.URL;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.MarshalFloat;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.ksoap2.transport.HttpsTransportSE;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;

public class RWLive {
    /**
     * Endpoint for every non-dev call. It must be set before any call, or the transport is given
     * an empty URL.
     */
    public String url = "";
    /**
     * Timeout in milliseconds for the plain HTTP calls that use url. It is not used by the dev
     * HTTPS path.
     */
    public int timeOut = 60000;
    public IWsdl2CodeEvents eventHandler;

    public static String RW_URL_DEV = "https://edge-dev.example/EdgeEditorService/EdgeService.svc";

    /**
     * Builds an HTTPS transport from the parts of a full URL. It has a fixed 20000 ms timeout and
     * ignores timeOut. getPort() gives -1 when the URL names no port. With debug on, the transport
     * keeps the raw request and response text.
     */
    private HttpsTransportSE mcLoginSetTls(String url) throws Exception {
        URL theUrl = new URL(url);

        String host = theUrl.getHost();
        String filePath = theUrl.getFile();
        int port = theUrl.getPort();

        HttpsTransportSE androidHttpTransport = new HttpsTransportSE(host,port,filePath,20000);

        androidHttpTransport.debug = true;

        return androidHttpTransport;
    }

    /**
     * Returns a single EdgeHeader element holding UserName and Password as text children, in that
     * order. The xmlns attribute puts both children in the service namespace.
     */
    private Element buildAuthHeader(String client_id, String deviceId) {
        Element mcAuth = new Element().createElement(null, "EdgeHeader");
        mcAuth.setAttribute(null, "xmlns", "EdgeMobileService.IEdgeService");

        Element mcID = new Element().createElement(null, "UserName");
        mcID.addChild(Node.TEXT, client_id);

        mcAuth.addChild(Node.ELEMENT, mcID);

        Element mcPwd = new Element().createElement(null, "Password");
        mcPwd.addChild(Node.TEXT, deviceId);

        mcAuth.addChild(Node.ELEMENT, mcPwd);

        return mcAuth;
    }

    // SOAP header authenticating with the session key stored after login
    private Element[] buildAuthHeader1(Context context) {
        Element mcAuth = new Element().createElement(null, "EdgeHeader");
        mcAuth.setAttribute(null, "xmlns", "EdgeMobileService.IEdgeService");

        Element mcID = new Element().createElement(null, "UserName");
        mcID.addChild(Node.TEXT, "mcKey");

        mcAuth.addChild(Node.ELEMENT, mcID);

        Element mcPwd = new Element().createElement(null, "Password");
        SharedPreferences prefsRW = context.getSharedPreferences("RateWatchPreferences", 0);
        String sessKey = prefsRW.getString("Session_Key","");
        mcPwd.addChild(Node.TEXT, sessKey);

        mcAuth.addChild(Node.ELEMENT, mcPwd);

        return new Element[] {mcAuth};
    }

    /**
     * The null check covers only this overload. Calling the overload that takes headers directly
     * with no eventHandler fails later inside the task callbacks instead.
     */
    public void RateWatchLoginByIdAsync(final int userId) throws Exception {
        if(eventHandler == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        RateWatchLoginByIdAsync(userId,null);
    }
    public void RateWatchLoginByIdAsync(final int userId,final List<HeaderProperty> headers) throws Exception {
        // onPreExecute and onPostExecute run on the UI thread and the SOAP call runs on a worker
        // thread. execute() must therefore be called from the UI thread.
        new AsyncTask<Void, Void, RateWatchLoginResult>(){
            @Override
            protected void onPreExecute(){
                eventHandler.Wsdl2CodeStartedRequest();
            }
            @Override
            protected RateWatchLoginResult doInBackground(Void... params) {
                return RateWatchLoginById(userId,headers);
            }
            @Override
            protected void onPostExecute(RateWatchLoginResult result){
                eventHandler.Wsdl2CodeEndedRequest();
                // A null result means a fault, an empty body or an exception, and eventHandler has
                // already been told through Wsdl2CodeFinishedWithException in that case, except
                // when the body was empty.
                if(result != null)
                    eventHandler.Wsdl2CodeFinished("RateWatchLoginById", result);
            }
        }.execute();
    }
    public RateWatchLoginResult RateWatchLoginById(int userId){
        return RateWatchLoginById(userId,null);
    }
    /**
     * Every service call below follows one pattern: a SOAP 1.1 envelope in .NET mode with a
     * synchronous call on this.url. A fault is turned into an Exception for eventHandler, and the
     * first body property is parsed into the result. Anything else gives null.
     */
    public RateWatchLoginResult RateWatchLoginById(int userId,final List<HeaderProperty> headers){
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        // dotNet mode puts the request parameters in the request namespace, the form ASP.NET
        // services expect.
        envelope.dotNet = true;
        SoapObject request = new SoapObject("http://webservices.mirevio.com/RWLiveService","RateWatchLoginById");
        request.addProperty("userId",userId);
        envelope.setOutputSoapObject(request);
        // A new transport is made per call, with the current url and timeOut in ms. Changing those
        // fields affects only later calls.
        HttpTransportSE transport = new HttpTransportSE(url,timeOut);
        try
        {
            // A null headers list uses the plain call overload. A non-null list adds those HTTP
            // headers to the request.
            if(headers != null){
                transport.call("http://webservices.mirevio.com/RWLiveService/RateWatchLoginById", envelope,headers);
            }else{
                transport.call("http://webservices.mirevio.com/RWLiveService/RateWatchLoginById", envelope);
            }
            Object retObj = envelope.bodyIn;
            // A SOAP fault does not throw here. It is reported through eventHandler and the method
            // then falls through to return null.
            if (retObj instanceof org.ksoap2.SoapFault){
                org.ksoap2.SoapFault fault =(org.ksoap2.SoapFault)retObj;
                Exception ex = new Exception(fault.faultstring);
                if(this.eventHandler != null)
                    this.eventHandler.Wsdl2CodeFinishedWithException(ex);
            }else{
                SoapObject result =(SoapObject)retObj;
                // An empty response body gives null with no callback at all.
                if (result.getPropertyCount() > 0) {
                    Object j =(Object) result.getProperty(0);
                    // The cast assumes property 0 is a complex object. A primitive there throws
                    // ClassCastException, which the catch below reports.
                    RateWatchLoginResult resultVariable = new RateWatchLoginResult((SoapObject)j);
                    return resultVariable;
                }
            }
        }catch (Exception e) {
            // Exceptions never propagate out of this method. They are reported through
            // eventHandler, when one is set, and printed.
            if(this.eventHandler != null){
                this.eventHandler.Wsdl2CodeFinishedWithException(e);
            }
            e.printStackTrace();
        }
        return null;
    }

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
        SoapObject request = new SoapObject("http://webservices.mirevio.com/RWLiveService","RateWatchLoginDeviceById");
        request.addProperty("userId",userId);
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
        return null;
    }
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
    public RateWatchLoginResult RateWatchLogin(String userName,String pwd){
        return RateWatchLogin(userName,pwd,null);
    }
    public RateWatchLoginResult RateWatchLogin(String userName,String pwd,final List<HeaderProperty> headers){
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject request = new SoapObject("http://webservices.mirevio.com/RWLiveService","RateWatchLogin");
        request.addProperty("userName",userName);
        request.addProperty("pwd",pwd);
        envelope.setOutputSoapObject(request);
        HttpTransportSE transport = new HttpTransportSE(url,timeOut);
        try
        {
            if(headers != null){
                transport.call("http://webservices.mirevio.com/RWLiveService/RateWatchLogin", envelope,headers);
            }else{
                transport.call("http://webservices.mirevio.com/RWLiveService/RateWatchLogin", envelope);
            }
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
        return null;
    }
    /**
     * The Context is used only on the dev login path, to store the session key and head-shot name.
     */
    public void RateWatchLoginDeviceAsync(final String userName,final String pwd,final int device,final Context context) throws Exception {
        if(eventHandler == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        RateWatchLoginDeviceAsync(userName,pwd,device,context,null);
    }
    public void RateWatchLoginDeviceAsync(final String userName,final String pwd, final int device,final Context ctx, final List<HeaderProperty> headers) throws Exception {
        new AsyncTask<Void, Void, RateWatchLoginResult>(){
            @Override
            protected void onPreExecute(){
                eventHandler.Wsdl2CodeStartedRequest();
            }
            @Override
            protected RateWatchLoginResult doInBackground(Void... params) {
                // The build-time flag picks the endpoint: the dev path sends an Edge SOAP header
                // to RW_URL_DEV and stores the session key in the context's preferences, while the
                // other path uses this.url and needs no Context.
                if (RWUtils.USE_DEV_LOGIN)
                    return RateWatchLoginDeviceDev(userName,pwd,device,ctx,headers);
                else
                    return RateWatchLoginDevice(userName,pwd,device,headers);
            }
            @Override
            protected void onPostExecute(RateWatchLoginResult result){
                eventHandler.Wsdl2CodeEndedRequest();
                if(result != null)
                    eventHandler.Wsdl2CodeFinished("RateWatchLoginDevice", result);
            }
        }.execute();
    }
    public RateWatchLoginResult RateWatchLoginDevice(String userName,String pwd, int device){
        return RateWatchLoginDevice(userName,pwd,device,null);
    }
    /**
     * Logs in against the Edge service over HTTPS, always at RW_URL_DEV and never at this.url. The
     * headers argument is not sent, and eventHandler is never told of a failure. Any exception
     * leaves only a null return.
     */
    public RateWatchLoginResult RateWatchLoginDeviceDev(String userName,String pwd, int device,final Context context, final List<HeaderProperty> headers){
        final String methodName = "loginDevice";
        SoapObject request = new SoapObject("EdgeMobileService.IEdgeService", methodName);

        request.addProperty("username", userName);
        request.addProperty("password", pwd);
        request.addProperty("device", device);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.implicitTypes = true;
        // Adornments are turned off so the request carries no extra id/root attributes. The
        // namespaced Edge envelope is kept plain.
        envelope.setAddAdornments(false);
        envelope.setOutputSoapObject(request);

        // The Edge service reads the credentials from this SOAP header, and the same values also
        // go in the body. The user name fills UserName and the password fills Password.
        envelope.headerOut = new Element[]{buildAuthHeader(userName,pwd)};
        // The SOAP action is the service namespace, the contract name and the method joined by
        // slashes, giving "EdgeMobileService.IEdgeService/IEdgeService/loginDevice".
        String soapAction = "EdgeMobileService.IEdgeService/IEdgeService/" + methodName;

        HttpsTransportSE transport = null;
        try {
            transport = mcLoginSetTls(RW_URL_DEV);
            transport.call(soapAction,envelope,null);

            try
            {
                SoapObject loginResult =(SoapObject)envelope.getResponse();
                RateWatchLoginResult newResult = new RateWatchLoginResult();
                EdgeLoginResult result = new EdgeLoginResult(loginResult);

                String headShotName = "";
                // Both userInfo and its userSetting may be missing. The head-shot name then stays
                // "", so a stale value is overwritten rather than kept.
                if(result.userInfo != null && result.userInfo.userSetting != null)
                    headShotName = result.userInfo.userSetting.headShotFileName;

                SharedPreferences prefsRW = context.getSharedPreferences("RateWatchPreferences",0);
                // commit() writes synchronously. That is acceptable here because this runs on the
                // AsyncTask worker thread, and it guarantees the key is stored before the result
                // reaches onPostExecute.
                prefsRW.edit().putString("Session_Key",result.key).putString("HeadShotFileName",headShotName).commit();

                newResult.hasEdgeLogin = true;
                // dnnUserId and uID both take the Edge uID, so callers reading either field see
                // the same id.
                newResult.dnnUserId = result.uID;
                newResult.uID = result.uID;
                newResult.status = result.status;
                newResult.statusMessage = result.statusMessage;
                newResult.lockOutMinutes = result.lockOutMinutes;
                newResult.sessionId = result.sessionId;
                newResult.forcePasswordChange = result.forcePasswordChange;
                newResult.isFreeTrial = result.isFreeTrial;
                newResult.freeTrialReports = result.freeTrialReports;
                newResult.freeTrialStartDate = result.freeTrialStartDate;
                newResult.freeTrialPeriod = result.freeTrialPeriod;
                newResult.isApplicationAdmin = result.isApplicationAdmin;


                return newResult;
            }
            catch (Exception exe)
            {
                String msg = exe.toString();
            }
        } catch (Exception e) {
            String Msg = e.toString();
        }

        return null;
    }
    public RateWatchLoginResult RateWatchLoginDevice(String userName,String pwd, int device,List<HeaderProperty> headers){
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        // MarshalFloat lets the envelope serialise and parse float and double values, which this
        // response may contain while the other calls register nothing.
        new MarshalFloat().register(envelope);
        SoapObject request = new SoapObject("http://webservices.mirevio.com/RWLiveService","RateWatchLoginDevice");
        request.addProperty("userName",userName);
        request.addProperty("pwd",pwd);
        request.addProperty("device",device);
        envelope.setOutputSoapObject(request);
        HttpTransportSE transport = new HttpTransportSE(url,timeOut);
        try
        {
            if(headers != null){
                transport.call("http://webservices.mirevio.com/RWLiveService/RateWatchLoginDevice", envelope,headers);
            }else{
                transport.call("http://webservices.mirevio.com/RWLiveService/RateWatchLoginDevice", envelope);
            }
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
        return null;
    }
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
                RateWatchLogout(userId,sid,headers);
                return null;
            }
            @Override
            protected void onPostExecute(Void result){
                eventHandler.Wsdl2CodeEndedRequest();
                // doInBackground always returns null here, so Wsdl2CodeFinished never fires for
                // logout. Callers only get Wsdl2CodeEndedRequest, or the exception callback on
                // failure.
                if(result != null)
                    eventHandler.Wsdl2CodeFinished("RateWatchLogout", result);
            }
        }.execute();
    }
    public void RateWatchLogout(int userId,int sid){
        RateWatchLogout(userId,sid,null);
    }
    /**
     * The response body is never read. A SOAP fault returned by the server is not reported, and
     * only transport exceptions reach eventHandler.
     */
    public void RateWatchLogout(int userId,int sid,List<HeaderProperty> headers){
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject request = new SoapObject("http://webservices.mirevio.com/RWLiveService","RateWatchLogout");
        request.addProperty("userId",userId);
        request.addProperty("sid",sid);
        envelope.setOutputSoapObject(request);
        HttpTransportSE transport = new HttpTransportSE(url,timeOut);
        try
        {
            if(headers != null){
                transport.call("http://webservices.mirevio.com/RWLiveService/RateWatchLogout", envelope,headers);
            }else{
                transport.call("http://webservices.mirevio.com/RWLiveService/RateWatchLogout", envelope);
            }
        }catch (Exception e) {
            if(this.eventHandler != null){
                this.eventHandler.Wsdl2CodeFinishedWithException(e);
            }
            e.printStackTrace();
        }
    }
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
                return checkSession(sid,headers);
            }
            @Override
            protected void onPostExecute(Boolean result){
                eventHandler.Wsdl2CodeEndedRequest();
                // checkSession returns a primitive boolean that is autoboxed, so result is never
                // null and Wsdl2CodeFinished always fires, even on failure.
                if(result != null)
                    eventHandler.Wsdl2CodeFinished("checkSession", result);
            }
        }.execute();
    }
    public boolean checkSession(int sid){
        return checkSession(sid,null);
    }
    /**
     * Returns false for a SOAP fault, an empty body, a transport error, or an unrecognised value
     * type. Callers therefore cannot tell "session invalid" from "call failed" without the
     * exception callback.
     */
    public boolean checkSession(int sid,List<HeaderProperty> headers){
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject request = new SoapObject("http://webservices.mirevio.com/RWLiveService","checkSession");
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
                    // With implicitTypes the value often comes back as a SoapPrimitive. Its text
                    // is parsed with Boolean.parseBoolean, so only "true" in any letter case
                    // yields true.
                    if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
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
        return false;
    }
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
                return resetPassword(email,headers);
            }
            @Override
            protected void onPostExecute(ServiceRequestResult result){
                eventHandler.Wsdl2CodeEndedRequest();
                if(result != null)
                    eventHandler.Wsdl2CodeFinished("resetPassword", result);
            }
        }.execute();
    }
    /**
     * Convenience overload that sends no extra HTTP headers.
     */
    public ServiceRequestResult resetPassword(String email){
        return resetPassword(email,null);
    }
}
