package com.calrarix.magellan.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;

import com.calrarix.magellan.MagellanUnityPlayerActivity;
import com.calrarix.magellan.testing.Device;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.auth.api.signin.internal.zbn;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.common.util.concurrent.ListenableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.ExecutionException;

/**
 * Google sign-in through the real play-services-auth; the test plays Play services' sign-in
 * screen: it keeps the account as signed in (zbn is the library's store of it, as the screen
 * uses it) and answers with the result intent the screen sends.
 */
@RunWith(RobolectricTestRunner.class)
public class GoogleSignInTest {
    /**
     * The account below is built holding GAMES only, so asking for FITNESS must start a second
     * screen.
     */
    private static final Scope GAMES = new Scope("https://www.googleapis.com/auth/games");
    private static final Scope FITNESS = new Scope("https://www.googleapis.com/auth/fitness.activity.read");

    @Test
    public void signInAsksOnlyForWhatTheAccountLacks() throws Exception {
        // As on a device, only a declared activity starts: the sign-in screen must be in the manifest.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        PermissionsManager permissions = SharedContext.getPermissionsManager();
        // With no activity yet there is nothing to start the screen from: the future fails at once
        // with IllegalStateException instead of staying pending.
        ListenableFuture<GoogleSignInAccount> noActivity = permissions.signInToGoogle(GAMES);
        assertTrue(noActivity.isDone());
        try {
            noActivity.get();
            fail();
        } catch (ExecutionException expected) {
            assertTrue(expected.getCause() instanceof IllegalStateException);
        }

        MagellanUnityPlayerActivity activity = Device.launch().get();
        ShadowActivity shadowActivity = shadowOf(activity);
        ListenableFuture<GoogleSignInAccount> signIn = permissions.signInToGoogle(GAMES);
        // Taken right after the call, which shows the screen is started during signInToGoogle
        // without running the looper.
        ShadowActivity.IntentForResult screen = shadowActivity.getNextStartedActivityForResult();
        assertFalse(signIn.isDone());
        GoogleSignInAccount account =
                GoogleSignInAccount.fromAccountAndScopes(new Account("player@example.com", "com.google"), GAMES);
        // The sign-in screen keeps the account as the signed-in one, then returns it.
        zbn.zbc(activity).zbe(GoogleSignInOptions.DEFAULT_SIGN_IN, account);
        // The started intent is passed back so the result reaches the pending request; the extra
        // key is what the library reads from the screen's answer.
        shadowActivity.receiveResult(screen.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        assertEquals("player@example.com", signIn.get().getEmail());

        // The signed-in account already holds the scope: no screen.
        ListenableFuture<GoogleSignInAccount> again = permissions.signInToGoogle(GAMES);
        assertTrue(again.isDone());
        assertEquals("player@example.com", again.get().getEmail());
        // Started activities are taken one at a time, so null means nothing was started after the
        // first screen was taken.
        assertSame(null, shadowActivity.getNextStartedActivityForResult());

        // A scope the account lacks is asked for; a refused answer fails the sign-in.
        ListenableFuture<GoogleSignInAccount> more = permissions.signInToGoogle(FITNESS);
        screen = shadowActivity.getNextStartedActivityForResult();
        // Only the range of the request code is checked; the exact value is the manager's choice.
        assertTrue(screen.requestCode > 1000);
        shadowActivity.receiveResult(screen.intent, Activity.RESULT_CANCELED,
                new Intent().putExtra("googleSignInStatus", new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)));
        // A refused answer completes the future at once.
        assertTrue(more.isDone());
        try {
            more.get();
            fail();
        } catch (ExecutionException expected) {
            // The cancelled status's code must appear in the failure message; the message is also
            // the assertion text, so a mismatch shows it.
            assertTrue(expected.getCause().getMessage(), expected.getCause().getMessage().contains("12501"));
        }
    }
}
