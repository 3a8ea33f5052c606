package com.sytenia.platform.clientsecretsmanager

import com.sytenia.platform.nativeutil.ManagedProxyManager
import com.sytenia.platform.testing.ManagedLayer
import com.sytenia.platform.testing.json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.CsmConstants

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
    assertEquals(json("""{"Value":"","Succeeded":false}"""), managed.call(csm, "tryGetSecret", 4, """{"Key":"other"}"""))
    assertEquals(json("""{"Value":"","Succeeded":false}"""), managed.call(csm, "getSecret", 5, """{"Key":"other"}"""))
    // Kept in the app's storage: a manager made after a restart reads it.
    assertEquals("s3cret", SecretsManager(RuntimeEnvironment.getApplication()).tryGetSecret("api"))

    assertEquals(json("""{"Succeeded":true,"WasDeleted":true}"""), managed.call(csm, "deleteSecret", 6, """{"Key":"api"}"""))
    assertEquals(json("""{"Succeeded":true,"WasDeleted":false}"""), managed.call(csm, "deleteSecret", 7, """{"Key":"api"}"""))

    managed.request(csm, "getSecret", 8, """{"Key":""")
    managed.request(csm, "getSecret", 9, "null")
    assertTrue(managed.nothingMore())
  }
}
