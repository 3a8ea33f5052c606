package com.calrarix.magellan.geocoding;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;

import com.calrarix.magellan.util.NativeCallback;
import com.calrarix.magellan.util.SharedContext;
import com.calrarix.tokyostudio.proto.Geocoding.AddressProto;
import com.calrarix.tokyostudio.proto.Geocoding.ReverseGeocodeResultProto;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class ReverseGeocoder {
  private final Geocoder geocoder;

  /**
   * The locale decides the language of returned address fields; null or unparseable identifiers
   * fall back to the device default.
   */
  public ReverseGeocoder(String localeIdentifier) {
    Context applicationContext = SharedContext.getApplicationContext();
    this.geocoder = new Geocoder(applicationContext, getLocaleFromIdentifier(localeIdentifier));
  }

  /**
   * Perform a reverse geocode query in the background.
   *
   * @param latitude          The latitude to query.
   * @param longitude         The longitude to query.
   * @param callback          The callback to call with results.
   */
  public void reverseGeocode(
      final double latitude, final double longitude, final NativeCallback<ReverseGeocodeResultProto> callback) {
    AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
      @Override
      protected Void doInBackground(Void... args) {
        ReverseGeocodeResultProto result;
        try {
          result = reverseGeocodeBlocking(latitude, longitude);
        } catch (Exception e) {
          result = ReverseGeocodeResultProto.newBuilder()
              .setErrorMessage(e.getMessage() != null ? e.getMessage() : e.toString())
              .build();
        }
        // The callback runs on the background thread exactly once, with either an address or an
        // error message.
        callback.invoke(result);
        return null;
      }
    };
    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
  }

  /**
   * Perform a reverse geocode query and block until it completes.
   *
   * @param latitude          The latitude to query.
   * @param longitude         The longitude to query.
   */
  private ReverseGeocodeResultProto reverseGeocodeBlocking(
      final double latitude, final double longitude) throws IOException {
    // Asks for at most one result; only the first address is used. No match, or no backend
    // service, gives null or an empty list.
    List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
    ReverseGeocodeResultProto.Builder resultBuilder = ReverseGeocodeResultProto.newBuilder();
    if (addresses == null || addresses.isEmpty()) {
      resultBuilder.setErrorMessage("No reverse geocoding results");
    } else {
      Address result = addresses.get(0);
      AddressProto.Builder addressBuilder = AddressProto.newBuilder();
      // Proto setters reject null, so every missing address field becomes an empty string.
      addressBuilder.setCountryCode(nullToEmpty(result.getCountryCode()));
      addressBuilder.setCountry(nullToEmpty(result.getCountryName()));
      addressBuilder.setPostalCode(nullToEmpty(result.getPostalCode()));
      addressBuilder.setAdministrativeArea(nullToEmpty(result.getAdminArea()));
      addressBuilder.setSubAdministrativeArea(nullToEmpty(result.getSubAdminArea()));
      addressBuilder.setLocality(nullToEmpty(result.getLocality()));
      addressBuilder.setSubLocality(nullToEmpty(result.getSubLocality()));
      addressBuilder.setThoroughfare(nullToEmpty(result.getThoroughfare()));
      addressBuilder.setSubThoroughfare(nullToEmpty(result.getSubThoroughfare()));
      resultBuilder.setAddress(addressBuilder);
    }
    return resultBuilder.build();
  }

  private static String nullToEmpty(String input) {
    if (input == null) {
      return "";
    }
    return input;
  }

  /**
   * Returns a Locale corresponding to the identifier string.
   * Acceptable formats for identifiers are:
   *   <language> (e.g. en)
   *   <language>-<country> (e.g. en-US)
   *   <language>-<country>-<variant> (e.g. en-US-POSIX)
   */
  private static Locale getLocaleFromIdentifier(String identifier) {
    if (identifier == null || identifier.isEmpty()) {
      return Locale.getDefault();
    }
   
    // More than three parts, such as "a-b-c-d", falls back to the default locale rather than
    // failing.
    String[] elements = identifier.split("-");
    if (elements.length == 1) {
      return new Locale(elements[0]);
    }
    if (elements.length == 2) {
      return new Locale(elements[0], elements[1]);
    }
    if (elements.length == 3) {
      return new Locale(elements[0], elements[1], elements[2]);
    }
    return Locale.getDefault();
  }
}
