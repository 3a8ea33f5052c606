/*
 * Obtains Play Integrity tokens for nonces supplied by native code and hands each result back
 * through nativeAttestResponse. attest queues a nonce, and a runnable on the service handler
 * drains the queue. For each nonce, the runnable waits for a token provider and requests a token
 * with the nonce as the request hash. The provider is prepared once and shared by all instances
 * through static fields guarded by tokenProviderLock. Throttling failures start a doubling
 * cooldown, during which waiters fail at once instead of preparing again.
 */
package com.sytenia.nia.platform;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.integrity.IntegrityManagerFactory;
import com.google.android.play.core.integrity.StandardIntegrityManager;
import com.google.android.play.core.integrity.StandardIntegrityManager.PrepareIntegrityTokenRequest;
import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityToken;
import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityTokenProvider;
import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityTokenRequest;
import com.google.android.play.core.integrity.model.StandardIntegrityErrorCode;
import com.sytenia.nia.contextservice.ContextService;
import com.sytenia.nia.log.NLog;

import java.util.concurrent.ConcurrentLinkedQueue;

public class PlayIntegrityService extends ContextService {
  /**
   * Two requests are equal when their nonces are equal.
   */
  private class PlayIntegrityRequest {
    final String nonce;

    public PlayIntegrityRequest(final String nonce) {
      this.nonce = nonce;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof PlayIntegrityRequest)) {
        return false;
      }
      PlayIntegrityRequest other = (PlayIntegrityRequest) o;
      return this.nonce.equals(other.nonce);
    }
  }

  class OnAttestSuccess implements OnSuccessListener<StandardIntegrityToken> {
    private PlayIntegrityRequest request;

    public OnAttestSuccess(PlayIntegrityRequest request) {
      this.request = request;
    }

    @Override
    public void onSuccess(StandardIntegrityToken integrityTokenResponse) {
      String token = integrityTokenResponse.token();

      if (NLog.isDebugBuild()) {
        NLog.d(TAG, "Success! PlayIntegrity response token:\n" + token + "\n");
      }

      // A success carries the token, error code 0 and no message.
      attestResponse(request.nonce, token, true, 0, null);
    }
  }

  class OnAttestFailure implements OnFailureListener {
    private PlayIntegrityRequest request;

    public OnAttestFailure(PlayIntegrityRequest request) {
      this.request = request;
    }

    @Override
    public void onFailure(Exception e) {
      String errorMessage;
      int errorCode = 0;
      // Only an ApiException supplies a status code; any other exception is reported with code 0
      // and its own message.
      if (e instanceof ApiException) {
        ApiException integrityProviderException = (ApiException) e;
        errorMessage = integrityProviderException.getMessage();
        errorCode = integrityProviderException.getStatusCode();
        if (NLog.isDebugBuild()) {
          NLog.d(TAG, "onFailure! " + errorMessage + " code = " + errorCode);
        }
      } else {
        errorMessage = e.getMessage();
        if (NLog.isDebugBuild()) {
          NLog.d(TAG, "onFailure! " + errorMessage);
        }
      }

      attestResponse(request.nonce, null, false, errorCode, errorMessage);
    }
  }

  private native String nativeGetGCPProjectNumber();

  private native String nativeGetApiKey();

  private native void nativeAttestResponse(
      String nonce,
      String attestation,
      boolean success,
      int error_code,
      String error_message);

  /**
   * attest may run on any thread while the handler runnable drains the queue, hence a concurrent
   * queue.
   */
  private final ConcurrentLinkedQueue<PlayIntegrityRequest> mRequestQueue =
      new ConcurrentLinkedQueue<>();

  /**
   * The provider, last preparation failure, in-flight flag and cooldown state are static and read
   * or written under tokenProviderLock, so every instance shares one provider.
   */
  private static StandardIntegrityTokenProvider integrityTokenProvider;
  private static ApiException integrityTokenProviderException;
  private static boolean tokenProviderRequestInFlight;
  private static final Object tokenProviderLock = new Object();
  private final StandardIntegrityManager standardIntegrityManager;

  static final String TAG = "PlayIntegrityService";

  private static final long TOKEN_PROVIDER_WAIT_TIMEOUT_MS = 30_000L;

  private static final long INITIAL_INTEGRITY_COOLDOWN_MS = 60_000L;
  private static final long MAX_INTEGRITY_COOLDOWN_MS = 15 * 60_000L;
  private static long integrityCooldownMs = INITIAL_INTEGRITY_COOLDOWN_MS;
  /**
   * Elapsed-realtime deadline before which no new preparation starts; 0 means no cooldown.
   */
  private static long integrityCooldownUntilMs;

  public PlayIntegrityService(Context context, long nativePointer) {
    super(context, nativePointer);

    standardIntegrityManager = IntegrityManagerFactory.createStandard(getContext());

    // Preparation starts at construction so the provider may be ready before the first attest.
    initTokenProvider();
  }

  @SuppressWarnings("unused")
  public String getAppPackageName() {
    return getContext().getPackageName();
  }

  public void attest(final String nonce) {
    if (NLog.isDebugBuild()) {
      NLog.v(TAG, "attest() nonce = " + nonce);
    }

    PlayIntegrityRequest request = new PlayIntegrityRequest(nonce);
    mRequestQueue.offer(request);
    // Each attest posts a runnable that drains the whole queue, so a later runnable may find the
    // queue already empty.
    handleAttestRequest();
  }

  private void handleAttestRequest() {
    if (NLog.isDebugBuild()) {
      NLog.v(TAG, "handleAttestRequest()");
    }

    runOnServiceHandler(
        new Runnable() {
          public void run() {
            PlayIntegrityRequest request;

            while (!mRequestQueue.isEmpty()) {
              request = mRequestQueue.poll();

              try {
                Task<StandardIntegrityToken> tokenTask;

                // Blocks until the provider is ready, has failed, or the wait times out.
                StandardIntegrityManager.StandardIntegrityTokenProvider provider =
                    getTokenProvider();

                // The nonce is passed as the request hash, which binds the token to this request.
                tokenTask =
                    provider.request(
                        StandardIntegrityTokenRequest.builder()
                            .setRequestHash(request.nonce)
                            .build());

                tokenTask
                    .addOnSuccessListener(new OnAttestSuccess(request))
                    .addOnFailureListener(new OnAttestFailure(request));
              } catch (Exception e) {
                // The exception can come from getTokenProvider (cooldown, timeout, interrupt or a
                // stored preparation failure) or from the request call. The provider is dropped
                // and preparation restarted so later requests can recover, and this request is
                // answered as a failure.
                if (NLog.isDebugBuild()) {
                  NLog.v(TAG, "Failed to retrieve token: " + e.getMessage());
                }
                invalidateTokenProvider();
                initTokenProvider();

                OnAttestFailure failure = new OnAttestFailure(request);

                failure.onFailure(e);
              }
            }
          }
        });
  }

  /**
   * Starts at most one preparation at a time. It returns at once if a provider already exists.
   * Inside a cooldown it stores a throttling exception and wakes waiters so they fail fast. It
   * also returns if a preparation is already running.
   */
  private void initTokenProvider() {
    synchronized (tokenProviderLock) {
      if (integrityTokenProvider != null) {
        return;
      }

      long nowMs = SystemClock.elapsedRealtime();
      if (nowMs < integrityCooldownUntilMs) {
        if (integrityTokenProviderException == null) {
          integrityTokenProviderException =
              new ApiException(
                  new Status(
                      StandardIntegrityErrorCode.TOO_MANY_REQUESTS,
                      "Integrity API throttled; in cooldown"));
        }
        tokenProviderLock.notifyAll();
        return;
      }

      if (tokenProviderRequestInFlight) {
        return;
      }

      tokenProviderRequestInFlight = true;
      // Clearing the old failure makes getTokenProvider wait for this attempt's result instead of
      // throwing the stale exception.
      integrityTokenProviderException = null;
    }

    String cloudProjectNumber;

    // The project number comes from native code under callbackLock and is parsed as a decimal
    // long.
    synchronized (callbackLock) {
      cloudProjectNumber = nativeGetGCPProjectNumber();
    }

    Task<StandardIntegrityTokenProvider> tokenProviderTask =
        standardIntegrityManager.prepareIntegrityToken(
            PrepareIntegrityTokenRequest.builder()
                .setCloudProjectNumber(Long.parseLong(cloudProjectNumber))
                .build());

    tokenProviderTask
        .addOnSuccessListener(
            tokenProvider -> {
              synchronized (tokenProviderLock) {
                integrityTokenProvider = tokenProvider;
                integrityTokenProviderException = null;
                tokenProviderRequestInFlight = false;
                // A success ends any cooldown and resets the backoff to its initial 60 s.
                integrityCooldownUntilMs = 0;
                integrityCooldownMs = INITIAL_INTEGRITY_COOLDOWN_MS;
                tokenProviderLock.notifyAll();
              }
              if (NLog.isDebugBuild()) {
                NLog.v(TAG, "StandardIntegrityTokenProvider successfully set.");
              }
            })
        .addOnFailureListener(
            e -> {
              synchronized (tokenProviderLock) {
                // Non-ApiException failures are wrapped as INTERNAL_ERROR, so getTokenProvider
                // always has an ApiException to throw.
                ApiException apiException =
                    e instanceof ApiException
                        ? (ApiException) e
                        : new ApiException(
                            new Status(
                                StandardIntegrityErrorCode.INTERNAL_ERROR,
                                "Integrity Token Provider Exception"));

                integrityTokenProviderException = apiException;
                tokenProviderRequestInFlight = false;

                // Throttled: back off, doubling the cooldown up to the maximum.
                if (apiException.getStatusCode() == StandardIntegrityErrorCode.TOO_MANY_REQUESTS) {
                  // Example: throttled at elapsedRealtime 10,000 with a 60,000 ms cooldown gives a
                  // deadline of 70,000 and a next cooldown of 120,000. Other failures set no
                  // cooldown, so the next initTokenProvider retries at once.
                  long nowMs = SystemClock.elapsedRealtime();
                  // With repeated throttling, the cooldowns run 60s, 120s, 240s, 480s, 900s, then
                  // stay at 900s (15 minutes).
                  integrityCooldownUntilMs = nowMs + integrityCooldownMs;
                  integrityCooldownMs =
                      Math.min(integrityCooldownMs * 2, MAX_INTEGRITY_COOLDOWN_MS);
                }

                // Wakes every thread blocked in getTokenProvider so it sees the stored failure.
                tokenProviderLock.notifyAll();
              }
              if (NLog.isDebugBuild()) {
                NLog.v(TAG, "StandardIntegrityTokenProvider not set: " + e.getMessage());
              }
            });

    if (NLog.isDebugBuild()) {
      NLog.v(TAG, "initTokenProvider called.");
    }
  }

  /**
   * Clears only the provider; the stored failure and in-flight flag are left as they are.
   */
  private static void invalidateTokenProvider() {
    synchronized (tokenProviderLock) {
      integrityTokenProvider = null;
    }
  }

  /**
   * Waits up to 30 s for a preparation result. wait releases tokenProviderLock so the callbacks in
   * initTokenProvider can set the fields. The loop re-checks after each wake-up and recomputes the
   * remaining time, so a thread woken after 12 s waits at most 18 s more. It returns the provider
   * if one is set, and otherwise throws the stored failure.
   */
  private StandardIntegrityTokenProvider getTokenProvider() throws ApiException {
    synchronized (tokenProviderLock) {
      long deadlineMs = SystemClock.elapsedRealtime() + TOKEN_PROVIDER_WAIT_TIMEOUT_MS;

      try {
        while (integrityTokenProvider == null && integrityTokenProviderException == null) {
          long remainingMs = deadlineMs - SystemClock.elapsedRealtime();
          // This check also stops wait from being called with 0, which would wait with no time
          // limit.
          if (remainingMs <= 0) {
            throw new ApiException(
                new Status(
                    StandardIntegrityErrorCode.INTERNAL_ERROR,
                    "Timed out waiting for Integrity token provider"));
          }
          tokenProviderLock.wait(remainingMs);
        }
      } catch (InterruptedException e) {
        throw new ApiException(
            new Status(
                StandardIntegrityErrorCode.INTERNAL_ERROR,
                "Integrity Token Provider InterruptedException"));
      }

      if (integrityTokenProvider == null) {
        throw integrityTokenProviderException;
      }
      return integrityTokenProvider;
    }
  }

  /**
   * Shares callbackLock with the other native calls, so results reach native code one at a time.
   */
  private void attestResponse(
      String nonce, String attestation, boolean success, int error_code, String error_message) {
    synchronized (callbackLock) {
      nativeAttestResponse(nonce, attestation, success, error_code, error_message);
    }
  }
}
