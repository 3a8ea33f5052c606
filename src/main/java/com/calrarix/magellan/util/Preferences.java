/*
 * Gives typed access to one SharedPreferences store: each Key pairs a name with a getter that
 * supplies the default and a putter, and get and set run them against the wrapped preferences.
 * Protobuf values are stored as base64 strings through ProtoUtils. Key names must be unique across
 * every key created in the process, so creating a second key with the same name throws.
 */
package com.calrarix.magellan.util;

import android.content.SharedPreferences;
import android.util.Base64;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.collect.Sets;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.util.HashSet;

public class Preferences {

  public static Key<Boolean> createKey(String name, boolean defaultValue) {
    return new Key<>(
        name,
        settings -> settings.getBoolean(name, defaultValue),
        (editor, value) -> editor.putBoolean(name, value)
    );
  }

  public static Key<Integer> createKey(String name, int defaultValue) {
    return new Key<>(
        name,
        settings -> settings.getInt(name, defaultValue),
        (editor, value) -> editor.putInt(name, value)
    );
  }

  public static Key<Long> createKey(String name, long defaultValue) {
    return new Key<>(
        name,
        settings -> settings.getLong(name, defaultValue),
        (editor, value) -> editor.putLong(name, value)
    );
  }

  public static Key<Float> createKey(String name, float defaultValue) {
    return new Key<>(
        name,
        settings -> settings.getFloat(name, defaultValue),
        (editor, value) -> editor.putFloat(name, value)
    );
  }

  public static Key<String> createKey(String name, String defaultValue) {
    return new Key<>(
        name,
        settings -> settings.getString(name, defaultValue),
        (editor, value) -> editor.putString(name, value)
    );
  }

  /**
   * A missing string and one that fails to decode or parse both yield defaultValue, so corrupt
   * stored data falls back instead of throwing.
   */
  public static <T extends MessageLite> Key<T> createKey(String name, Parser<T> parser, T defaultValue) {
    return new Key<>(
        name,
        settings -> {
          String base64String = settings.getString(name, null);
          T parsedValue = base64String == null ? null : ProtoUtils.fromBase64(parser, base64String);
          return parsedValue != null ? parsedValue : defaultValue;
        },
        (editor, value) -> editor.putString(name, ProtoUtils.toBase64(value))
    );
  }

  public static class Key<T> {
    /**
     * Holds every name used by any Key across all value types; it is never cleared, so a name
     * stays taken for the life of the class.
     */
    private static final HashSet<String> allKeyNames = Sets.newHashSet();

    private final String name;
    private final Function<SharedPreferences, T> getter;
    private final BiConsumer<SharedPreferences.Editor, T> putter;

    private Key(String name,
        Function<SharedPreferences, T> getter,
        BiConsumer<SharedPreferences.Editor, T> putter
    ) {
      // add returns false for a name already present, making checkArgument throw
      // IllegalArgumentException, for example when two createKey calls share a name with different
      // value types.
      Preconditions.checkArgument(allKeyNames.add(name), "Duplicate preference key: %s", name);
      this.name = name;
      this.getter = getter;
      this.putter = putter;
    }

    public String getName() {
      return name;
    }
  }

  private final SharedPreferences sharedPreferences;

  public Preferences(SharedPreferences sharedPreferences) {
    this.sharedPreferences = sharedPreferences;
  }

  public <T> T get(Key<T> key) {
    return key.getter.apply(sharedPreferences);
  }

  public <T> void set(Key<T> key, T value) {
    SharedPreferences.Editor editor = sharedPreferences.edit();
    key.putter.accept(editor, value);
    // apply commits to memory at once and writes to disk asynchronously, so a following get sees
    // the value even before it is persisted.
    editor.apply();
  }

  /**
   * Malformed base64 yields an empty array instead of throwing.
   */
  private byte[] getRaw(String key) {
    try {
      return Base64.decode(sharedPreferences.getString(key, ""), Base64.DEFAULT);
    } catch (IllegalArgumentException e) {
      return new byte[0];
    }
  }

  private void setRaw(String key, byte[] value) {
    SharedPreferences.Editor editor = sharedPreferences.edit();
    // Encoded with DEFAULT flags, which getRaw also uses for decoding.
    editor.putString(key, Base64.encodeToString(value, Base64.DEFAULT));
    editor.apply();
  }
}
