/*
 * Answers requests from a managed layer that ask whether apps are installed on the device.
 * initialize registers two handlers, "DetectPackage" and "DetectStandalonePackage", in the proxy's
 * shared handler map. Each handler decodes the request JSON, runs the matching handle method, and
 * hands it a callback. The callback encodes a DetectPackageResponse and sends it back through
 * managedCallback, tagged with the same request id. A second initialize on the same proxy would
 * find both keys already present and fail the NiaAssert checks.
 */
package com.sytenia.platform.socialwebview

import android.app.Activity
import android.content.pm.PackageManager
import android.util.Log
import com.sytenia.platform.nativeutil.ManagedProxy
import com.sytenia.platform.nativeutil.NiaAssert
import com.sytenia.platform.nativeutil.internal.NativeUtilLog
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

public class PackageDetector(private val activity: Activity, private val managedProxy: ManagedProxy)
{
     // Public methods

    public fun initialize()
    {
        // Each request name may have only one handler in the map, so this checks that no other
        // component has claimed "DetectPackage".
        NiaAssert.that(!managedProxy._nativeRequestHandlerMap.containsKey("DetectPackage"))
        managedProxy._nativeRequestHandlerMap.put("DetectPackage", ManagedProxy.NativeRequestHandlerInfo(true) { RequestID: Int, JsonStr: String ->
            val Request: DetectPackageRequest?
            try
            {
                // The nullable serializer lets a literal JSON null decode to null instead of
                // throwing. Malformed JSON or a missing PackageToDetect still throws and lands in
                // the catch, which logs and returns with no response for that request id.
                Request = Json.decodeFromString(DetectPackageRequest.serializer().nullable, JsonStr)
            }
            catch (Error: Exception)
            {
                NativeUtilLog.Error("Failed to decode given json.  Details: $Error\nGiven json:\n$JsonStr")
                return@NativeRequestHandlerInfo
            }

            // A json "null" request is ignored without a response
            if (Request != null)
            {
                // The consumer runs synchronously inside the handle method, so the response is
                // sent before this handler returns.
                handleDetectPackageRequest(Request) { Message ->
                    val ResponseJson = Json.encodeToString(DetectPackageResponse.serializer(), Message)
                    NativeUtilLog.Trace("Sending native response to managed layer for request id '$RequestID' with contents: $ResponseJson")
                    // The request id is echoed back unchanged so the managed side can match this
                    // response to its request.
                    managedProxy.managedCallback.ReceiveNativeMessage(ManagedProxy.MessageModes.Response.toString(), "DetectPackage", RequestID, ResponseJson)
                }
            }
        })

        NiaAssert.that(!managedProxy._nativeRequestHandlerMap.containsKey("DetectStandalonePackage"))
        managedProxy._nativeRequestHandlerMap.put("DetectStandalonePackage", ManagedProxy.NativeRequestHandlerInfo(true) { RequestID: Int, JsonStr: String ->
            val Request: DetectStandalonePackageRequest?
            try
            {
                // The request type has no fields, so an empty object decodes. With the default
                // Json settings, an object with any key is rejected as unknown and goes to the
                // catch.
                Request = Json.decodeFromString(DetectStandalonePackageRequest.serializer().nullable, JsonStr)
            }
            catch (Error: Exception)
            {
                NativeUtilLog.Error("Failed to decode given json.  Details: $Error\nGiven json:\n$JsonStr")
                return@NativeRequestHandlerInfo
            }

            // A json "null" request is ignored without a response
            if (Request != null)
            {
                handleDetectStandalonePackageRequest(Request) { Message ->
                    val ResponseJson = Json.encodeToString(DetectPackageResponse.serializer(), Message)
                    NativeUtilLog.Trace("Sending native response to managed layer for request id '$RequestID' with contents: $ResponseJson")
                    managedProxy.managedCallback.ReceiveNativeMessage(ManagedProxy.MessageModes.Response.toString(), "DetectStandalonePackage", RequestID, ResponseJson)
                }
            }
        })
    }

    // Request handlers

    public fun handleDetectPackageRequest(Request: DetectPackageRequest, Consumer: (DetectPackageResponse) -> Unit)
    {

        SocialWebviewLog.Verbose("Received request to detect package: ${Request.PackageToDetect}")
        val PackageManager = activity.applicationContext.packageManager
        try
        {
            // Flags 0 request no extra info; the call only tests existence. A missing package
            // throws NameNotFoundException, and any other exception propagates to the caller.
            PackageManager.getPackageInfo(Request.PackageToDetect, 0)
            Consumer(DetectPackageResponse(Detected = true))
        }
        catch(e: PackageManager.NameNotFoundException)
        {
            Consumer(DetectPackageResponse(Detected = false))
        }
    }

    /**
     * Reports Detected as true if any one of the listed package names is installed; the request
     * carries no data.
     */
    public fun handleDetectStandalonePackageRequest(Request: DetectStandalonePackageRequest, Consumer: (DetectPackageResponse) -> Unit)
    {
        // Package names vary based on environment.  Check each possible package.
        val PackageNames = listOf(
            "com.sytenia.campfire",
            "com.sytenia.campfire.dev",
            "com.sytenia.campfire.integ",
            "com.sytenia.campfire.qa",
            "com.sytenia.campfire.dogfood")

        SocialWebviewLog.Verbose("Received request to detect standalone package")
        Log.e("CAMPIRE", "handleDetectStandalonePackageRequest: Received request to detect standalone package")
        val PackageManager = activity.applicationContext.packageManager
        var PackageDetected = false
        // The loop does not stop at the first hit. For example, if only ".qa" is installed, the
        // first three names fail, ".qa" sets the flag, ".dogfood" fails, and the result is true.
        for (PackageName in PackageNames)
        {
            try
            {
                PackageManager.getPackageInfo(PackageName, 0)
                SocialWebviewLog.Verbose("Successfully detected package: $PackageName")
                Log.e("CAMPIRE", "Successfully detected package: $PackageName")
                PackageDetected  = true

            }
            catch(e: PackageManager.NameNotFoundException)
            {
                SocialWebviewLog.Verbose("Failed to detect package: $PackageName")
                Log.e("CAMPIRE", "Failed to detect package: $PackageName")
            }
        }
        SocialWebviewLog.Verbose("handleDetectStandalonePackageRequest result: $PackageDetected")
        // Reuses the DetectPackage response type, so both requests produce the same JSON shape.
        Consumer(DetectPackageResponse(Detected = PackageDetected))
    }

     // Classes serialized through JSON

    @Serializable
    public class DetectPackageRequest(
        @SerialName("PackageToDetect") val PackageToDetect: String)

    /**
     * Has no properties and serializes as an empty JSON object.
     */
    @Serializable
    public class DetectStandalonePackageRequest()

    /**
     * Encodes as an object with one boolean, for example {"Detected":true}.
     */
    @Serializable
    public data class DetectPackageResponse(
        @SerialName("Detected") var Detected: Boolean)
}
