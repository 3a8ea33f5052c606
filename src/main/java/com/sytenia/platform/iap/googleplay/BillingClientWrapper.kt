package com.sytenia.platform.iap.googleplay

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlin.coroutines.resume
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Owns the billing client. Purchase updates from the billing service go to purchaseUpdateChannel,
 * one PurchaseUpdate per purchase.
 */
class BillingClientWrapper(activity: Activity, purchaseUpdateChannel: SendChannel<PurchaseUpdate>) {
  private val billingClient = BillingClient.newBuilder(activity)
    .setListener { billingResult, purchases ->
      purchases?.forEach { purchaseUpdateChannel.trySend(PurchaseUpdate(billingResult, it)) }
    }
    .build()
  /**
   * Serializes connection attempts so that concurrent callers wait for one startConnection instead
   * of starting several.
   */
  private val connectionMutex = Mutex()
  private var connected = false

  /**
   * Connects on first use and returns the client, or null when the billing service cannot be
   * reached; after a failure or a disconnection the next call connects again.
   */
  suspend fun lazyConnectBillingClient(): BillingClient? = connectionMutex.withLock {
    if (!connected) {
      val setupResult = suspendCancellableCoroutine<BillingResult> { continuation ->
        billingClient.startConnection(object : BillingClientStateListener {
          override fun onBillingSetupFinished(billingResult: BillingResult) {
            // Guards against resuming a cancelled or already resumed continuation.
            if (continuation.isActive) continuation.resume(billingResult)
          }

          override fun onBillingServiceDisconnected() {
            // Runs outside the mutex. It only clears the flag, so the next call connects again.
            connected = false
          }
        })
      }
      connected = isSuccess(setupResult)
      if (!connected) {
        IapLog.error("[BillingClientWrapper] Failed to connect to the billing service: ${setupResult.toDebugString()}")
      }
    }
    if (connected) billingClient else null
  }
}
