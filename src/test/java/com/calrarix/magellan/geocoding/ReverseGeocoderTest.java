/*
 * Drives ReverseGeocoder through its callback path the way native code would, and checks the
 * result proto it hands back. A Robolectric shadow of the instance's private Geocoder, reached by
 * reflection, supplies addresses. Later the field is replaced with a Mockito mock to cover a null
 * answer and a thrown IOException. Each request gets a fresh callback id, and the helper blocks on
 * the captured log line for that id before reading the result, so answers to successive requests
 * cannot be mixed up. The private locale parser is also invoked reflectively.
 */
package com.calrarix.magellan.geocoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.mockito.ArgumentMatchers.anyDouble;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.location.Address;
import android.location.Geocoder;

import com.calrarix.magellan.testing.Device;
import com.calrarix.magellan.testing.Output;
import com.calrarix.magellan.util.NativeCallback;
import com.calrarix.magellan.util.NativeProto;
import com.calrarix.tokyostudio.proto.Geocoding.ReverseGeocodeResultProto;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Locale;

/**
 * Plays the native game asking for reverse geocodes; Robolectric's Geocoder answers.
 */
@RunWith(RobolectricTestRunner.class)
public class ReverseGeocoderTest {
    /**
     * Callback ids start at 100 and are only ever incremented, so every awaited log line is unique
     * within this class.
     */
    private static long nextCallback = 100;

    @BeforeClass
    public static void captureOutput() {
        // Capture starts once before any test, so the log lines awaited by the helper below are
        // recorded.
        Output.capture();
    }

    private static Field geocoderField() throws Exception {
        // The field is private, and reflection is used both to shadow it and to overwrite it with
        // a mock, so renaming it breaks this test.
        Field field = ReverseGeocoder.class.getDeclaredField("geocoder");
        field.setAccessible(true);
        return field;
    }

    private static Geocoder geocoderOf(ReverseGeocoder reverseGeocoder) throws Exception {
        return (Geocoder) geocoderField().get(reverseGeocoder);
    }

    @SuppressWarnings("unchecked")
    private static ReverseGeocodeResultProto reverseGeocode(ReverseGeocoder reverseGeocoder, double latitude)
            throws Exception {
        // Post-increment: the first request uses id 100, the next 101.
        long callbackId = nextCallback++;
        NativeProto<ReverseGeocodeResultProto> result = NativeProto.instantiate(callbackId);
        // Longitude stays fixed and only latitude varies, which is enough to reach the range check
        // with 91.
        reverseGeocoder.reverseGeocode(latitude, 2.2945, NativeCallback.instantiate(callbackId, result));
        // The result is read only after this id's log line appears; if Output.await gives up and
        // returns null, assertNotNull fails here.
        assertNotNull(Output.await("[native] nativeInvokeNativeCallback " + callbackId));
        return result.get(ReverseGeocodeResultProto.parser());
    }

    private static Locale locale(String identifier) throws Exception {
        // The parser is private and static, so it is invoked with a null receiver.
        Method parse = ReverseGeocoder.class.getDeclaredMethod("getLocaleFromIdentifier", String.class);
        parse.setAccessible(true);
        return (Locale) parse.invoke(null, identifier);
    }

    @Test
    public void theCallbackGetsTheFirstAddressOrTheReason() throws Exception {
        Device.launch();
        ReverseGeocoder reverseGeocoder = new ReverseGeocoder("fr-FR");
        Address address = new Address(Locale.FRANCE);
        address.setCountryCode("FR");
        address.setCountryName("France");
        address.setPostalCode("75007");
        address.setAdminArea("Île-de-France");
        address.setLocality("Paris");
        address.setThoroughfare("Avenue Anatole France");
        address.setSubThoroughfare("5");
        // The shadow returns this one-element list for any coordinates until it is set again.
        shadowOf(geocoderOf(reverseGeocoder)).setFromLocation(Collections.singletonList(address));

        ReverseGeocodeResultProto found = reverseGeocode(reverseGeocoder, 48.8584);
        // Unset proto string fields read as "", so an empty message marks success, and the unset
        // sub-area and sub-locality also compare equal to "".
        assertEquals("", found.getErrorMessage());
        assertEquals("FR", found.getAddress().getCountryCode());
        assertEquals("France", found.getAddress().getCountry());
        assertEquals("75007", found.getAddress().getPostalCode());
        assertEquals("Île-de-France", found.getAddress().getAdministrativeArea());
        assertEquals("", found.getAddress().getSubAdministrativeArea());
        assertEquals("Paris", found.getAddress().getLocality());
        assertEquals("", found.getAddress().getSubLocality());
        assertEquals("Avenue Anatole France", found.getAddress().getThoroughfare());
        assertEquals("5", found.getAddress().getSubThoroughfare());

        // An empty list must yield the same message as the mock's null answer further down.
        shadowOf(geocoderOf(reverseGeocoder)).setFromLocation(Collections.emptyList());
        assertEquals("No reverse geocoding results", reverseGeocode(reverseGeocoder, 48.8584).getErrorMessage());

        // The geocoder refuses a latitude out of range; its message is the answer.
        assertEquals("Latitude must be between -90 and 90, got 91.0",
                reverseGeocode(reverseGeocoder, 91).getErrorMessage());

        // A geocoder without a backend answers null, or fails with no message.
        Geocoder noBackend = mock(Geocoder.class);
        // The stubs chain: the first call returns null and the second throws an IOException
        // without a message. The expected text, "java.io.IOException", is what Throwable.toString
        // yields when the message is null.
        when(noBackend.getFromLocation(anyDouble(), anyDouble(), anyInt())).thenReturn(null).thenThrow(new IOException());
        geocoderField().set(reverseGeocoder, noBackend);
        assertEquals("No reverse geocoding results", reverseGeocode(reverseGeocoder, 48.8584).getErrorMessage());
        assertEquals("java.io.IOException", reverseGeocode(reverseGeocoder, 48.8584).getErrorMessage());

        // Identifiers split on hyphens into language, country and variant, so "en-US-POSIX" gives
        // en, US and POSIX. Four parts fall back to the default locale, and so does the empty
        // string.
        assertEquals(new Locale("ja"), locale("ja"));
        assertEquals(new Locale("en", "US"), locale("en-US"));
        assertEquals(new Locale("en", "US", "POSIX"), locale("en-US-POSIX"));
        assertEquals(Locale.getDefault(), locale("a-b-c-d"));
        assertEquals(Locale.getDefault(), locale(""));
    }
}
