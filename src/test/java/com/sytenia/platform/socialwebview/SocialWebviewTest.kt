/*
 * Drives the social webview module through ManagedProxyManager after starting it on a launched
 * activity. DetectPackage and DetectStandalonePackage report whether a package is installed, and
 * HasPermission reports a permission's status. RequestPermission either answers at once or waits
 * for the system's permission result, delivered here through Device.answerPermissions, before it
 * sends its Status response.
 */
package com.sytenia.platform.socialwebview

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.calrarix.magellan.testing.Device
import com.sytenia.platform.nativeutil.ManagedProxyManager
import com.sytenia.platform.testing.ManagedLayer
import com.sytenia.platform.testing.json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Plays Unity C#; the permission answers come back through the activity as the system sends them.
 */
@RunWith(RobolectricTestRunner::class)
class SocialWebviewTest {
  /**
   * Registers a package with only its name in Robolectric's package manager, so lookups by that
   * name find it.
   */
  private fun install(activity: android.app.Activity, packageName: String) {
    shadowOf(activity.packageManager).installPackage(PackageInfo().also { it.packageName = packageName })
  }

  @Test
  fun packagesAndPermissionsAreReportedToTheManagedLayer() {
    val activity = Device.launch().get()
    val managed = ManagedLayer()
    ManagedProxyManager.start(managed)
    ManagedApi.start(activity)
    val web = ManagedApi.LIB_NAME
    val friends = """{"PackageToDetect":"com.example.friends"}"""

    assertEquals(json("""{"Detected":false}"""), managed.call(web, "DetectPackage", 1, friends))
    install(activity, "com.example.friends")
    assertEquals(json("""{"Detected":true}"""), managed.call(web, "DetectPackage", 2, friends))
    // The request names no package; installing com.sytenia.campfire.qa below turns the answer to
    // true.
    assertEquals(json("""{"Detected":false}"""), managed.call(web, "DetectStandalonePackage", 3, "{}"))
    install(activity, "com.sytenia.campfire.qa")
    assertEquals(json("""{"Detected":true}"""), managed.call(web, "DetectStandalonePackage", 4, "{}"))

    val camera = """{"permissionType":"Camera"}"""
    assertEquals(json("""{"Status":"Denied"}"""), managed.call(web, "HasPermission", 5, camera))
    // Notifications read as Granted without any request, while camera and microphone start out
    // Denied.
    assertEquals(json("""{"Status":"Granted"}"""), managed.call(web, "HasPermission", 6, """{"permissionType":"Notifications"}"""))
    assertEquals(json("""{"Status":"Denied"}"""), managed.call(web, "HasPermission", 7, """{"permissionType":"Microphone"}"""))

    // Sent with request rather than call, because the response comes only after the permission
    // result is delivered on the next line.
    managed.request(web, "RequestPermission", 8, camera)
    Device.answerPermissions(activity, PackageManager.PERMISSION_GRANTED)
    assertEquals(json("""{"Status":"Granted"}"""), managed.next().body())
    // The granted result persists, so camera now reads Granted.
    assertEquals(json("""{"Status":"Granted"}"""), managed.call(web, "HasPermission", 9, camera))
    managed.request(web, "RequestPermission", 10, """{"permissionType":"LocationWhenInUse"}""")
    Device.answerPermissions(activity, PackageManager.PERMISSION_DENIED)
    assertEquals(json("""{"Status":"Denied"}"""), managed.next().body())
    // These two are answered at once, with no permission result delivered: Notifications as
    // Granted and Microphone as Denied.
    assertEquals(json("""{"Status":"Granted"}"""), managed.call(web, "RequestPermission", 11, """{"permissionType":"Notifications"}"""))
    assertEquals(json("""{"Status":"Denied"}"""), managed.call(web, "RequestPermission", 12, """{"permissionType":"Microphone"}"""))
  }
}
