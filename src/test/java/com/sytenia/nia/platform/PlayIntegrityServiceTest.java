package com.sytenia.nia.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.calrarix.magellan.testing.Output;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the native game asking for attestations. The Play Store's integrity service is not on
 * this machine: binding to it fails, as it does on a device without the Play Store.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayIntegrityServiceTest {
    /**
     * Output matches lines by their start, so the library's message is cut short here.
     */
    private static final String PLAY_STORE_NOT_FOUND =
            "success=false error=-2 message=-2: Standard Integrity API error (-2): The Play Store app is either not installed";

    @BeforeClass
    public static void captureOutput() {
        Output.capture();
    }

    /**
     * Each prepare of the provider logs one project-number request, so this counts prepares.
     */
    private static int prepares() {
        return Output.lines("[native] nativeGetGCPProjectNumber").size();
    }

    @Test
    public void everyAttestIsAnsweredOnceWithTheLibrarysError() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // Binding to the integrity service fails, as on a device without the Play Store.
        shadowOf(application).declareActionUnbindable(
                "com.google.android.play.core.expressintegrityservice.BIND_EXPRESS_INTEGRITY_SERVICE");

        PlayIntegrityService service = new PlayIntegrityService(application, 9L);
        // Creating the service prepares the provider once, straight away.
        assertEquals(1, prepares());
        // The provider is shared: a second service while the first prepare runs starts no other.
        new PlayIntegrityService(application, 10L);
        assertEquals(1, prepares());

        service.attest("nonce-1");
        service.attest("nonce-2");
        assertNotNull(Output.await("[native] nativeAttestResponse nonce=nonce-1 " + PLAY_STORE_NOT_FOUND));
        assertNotNull(Output.await("[native] nativeAttestResponse nonce=nonce-2 " + PLAY_STORE_NOT_FOUND));
        // Exactly one response per attest, each carrying its own nonce.
        assertEquals(2, Output.lines("[native] nativeAttestResponse").size());
        // Each failed attest prepares the provider again for the next one.
        assertEquals(3, prepares());
    }
}
