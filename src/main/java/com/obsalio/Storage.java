package com.obsalio;

/**
 * Key-value storage of the SDK's state (SharedPreferencesStorage).
 */
interface Storage {
    boolean put(String key, Object value);

    <T> T get(String key);

    <T> T get(String key, T def);

    boolean remove(String key);

    boolean remove(String... keys);

    boolean contains(String key);
}
