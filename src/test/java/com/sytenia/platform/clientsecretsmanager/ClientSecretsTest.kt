/*
 * Drives the client-secrets module through the managed proxy: setting, getting and try-getting a
 * key, lookups of a missing key, reading it back with a new SecretsManager, and deleting it twice.
 * Midway it turns on trace logging for the proxy's channel in a debug build. It then checks that
 * answers are traced by request id without their secret value. Requests whose body is unparsable
 * or null get no answer.
 */
package com.sytenia.platform.clientsecretsmanager

import com.sytenia.platform.nativeutil.ManagedProxyManager
import com.sytenia.platform.nativeutil.NiaBuildConfig
import com.sytenia.platform.nativeutil.NiaLog
import com.sytenia.platform.nativeutil.NiaLogHandler
import com.sytenia.platform.nativeutil.NiaLogLevel
import com.sytenia.platform.nativeutil.internal.NativeUtilLog
import com.sytenia.platform.testing.ManagedLayer
import com.sytenia.platform.testing.json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ClientSecretsTest {
  @Test
  fun secretsAreSetReadAndDeletedThroughTheProxy() {
    val managed = ManagedLayer()
    ManagedProxyManager.start(managed)
    ManagedApi.start(RuntimeEnvironment.getApplication())
    val csm = CsmConstants.LIB_NAME

    assertEquals(json("""{"Succeeded":true}"""), managed.call(csm, "setSecret", 1, """{"Key":"api","Value":"s3cret"}"""))
    assertEquals(json("""{"Value":"s3cret","Succeeded":true}"""), managed.call(csm, "getSecret", 2, """{"Key":"api"}"""))
    assertEquals(json("""{"Value":"s3cret","Succeeded":true}"""), managed.call(csm, "tryGetSecret", 3, """{"Key":"api"}"""))
    // A debug build tracing the proxy's messages does not log the secret it answers with.
    val logged = mutableListOf<String>()
    // The handler collects every message from every channel, so the checks below cover all trace
    // output for requests 10 and 11.
    NiaLog.setLogHandler(object : NiaLogHandler {
      override fun log(channel: String, level: NiaLogLevel, message: String) { logged.add(message) }
    })
    NiaBuildConfig.isDebugBuild = true
    NiaLog.setChannelMaxLogLevel(NativeUtilLog.channelName, NiaLogLevel.TRACE)
    managed.call(csm, "getSecret", 10, """{"Key":"api"}""")
    managed.call(csm, "tryGetSecret", 11, """{"Key":"api"}""")
    // Shows that trace messages were written at all, so the next check cannot pass on an empty
    // list.
    assertTrue(logged.any { it.contains("request id '11'") })
    assertFalse(logged.any { it.contains("s3cret") })
    // A missing key gives an empty Value and Succeeded false, from getSecret as from tryGetSecret.
    assertEquals(json("""{"Value":"","Succeeded":false}"""), managed.call(csm, "tryGetSecret", 4, """{"Key":"other"}"""))
    assertEquals(json("""{"Value":"","Succeeded":false}"""), managed.call(csm, "getSecret", 5, """{"Key":"other"}"""))
    // Kept in the app's storage: a manager made after a restart reads it.
    assertEquals("s3cret", SecretsManager(RuntimeEnvironment.getApplication()).tryGetSecret("api"))

    // WasDeleted tells whether the key existed: true the first time, false once it is gone, with
    // Succeeded true both times.
    assertEquals(json("""{"Succeeded":true,"WasDeleted":true}"""), managed.call(csm, "deleteSecret", 6, """{"Key":"api"}"""))
    assertEquals(json("""{"Succeeded":true,"WasDeleted":false}"""), managed.call(csm, "deleteSecret", 7, """{"Key":"api"}"""))

    // Unterminated JSON and a literal null body both leave their requests unanswered; nothingMore
    // confirms no response was queued.
    managed.request(csm, "getSecret", 8, """{"Key":""")
    managed.request(csm, "getSecret", 9, "null")
    assertTrue(managed.nothingMore())
  }
}
