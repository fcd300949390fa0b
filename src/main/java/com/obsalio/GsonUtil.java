/*
 * Builds Gson instances for two destinations, network traffic and local storage. Both
 * configurations serialize Optional fields through a wrapper adapter, write Dates as epoch
 * milliseconds and apply the same exclusion strategy. They differ only in the BaseModel factory.
 * The network adapter calls beforeWriteToNetwork and forces nulls for two request types, while the
 * storage adapter calls beforeWriteToStorage. Both read paths parse JSON into a tree, let the
 * reflective delegate build the object, then hand the tree to afterRead.
 */
package com.obsalio;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.obsalio.internal.Optional;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Date;

/**
 * JSON conversion operations.
 */
final class GsonUtil {

    private GsonUtil() {
    }

    /**
     * Builds a fresh Gson on each call. The Date serializer and deserializer are registered
     * separately; each tree adapter hands the direction it lacks to the next adapter, so both
     * directions work.
     */
    static Gson gson() {
        return new GsonBuilder()
                .setPrettyPrinting()
                .registerTypeAdapterFactory(OPTIONAL_FACTORY)
                .registerTypeAdapterFactory(BASE_MODEL_FACTORY)
                .registerTypeAdapter(Date.class, new DateSerializer())
                .registerTypeAdapter(Date.class, new DateDeserializer())
                .setExclusionStrategies(new PrivateInfoExclusionStrategy())
                .create();
    }

    static Gson gsonForStorage() {
        return new GsonBuilder()
                .setPrettyPrinting()
                .registerTypeAdapterFactory(OPTIONAL_FACTORY)
                .registerTypeAdapterFactory(BASE_MODEL_FACTORY_FOR_STORAGE)
                .registerTypeAdapter(Date.class, new DateSerializer())
                .registerTypeAdapter(Date.class, new DateDeserializer())
                .setExclusionStrategies(new PrivateInfoExclusionStrategy())
                .create();
    }

    private static class DateDeserializer implements JsonDeserializer<Date> {
        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Reads a Date from a JSON number in epoch milliseconds, for example 1500 becomes 1.5
            // seconds after the epoch. A non-numeric value makes getAsLong throw.
            return json == null ? null : new Date(json.getAsLong());
        }
    }

    private static class DateSerializer implements JsonSerializer<Date> {
        @Override
        public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
            // Writes getTime(), so a Date built from 1500 is written as the number 1500, which
            // matches what the deserializer expects.
            return src == null ? null : new JsonPrimitive(src.getTime());
        }
    }

    /**
     * A null Optional is skipped when nulls are not serialized.
     * An absent Optional is always written as JSON null.
     */
    private static class OptionalTypeAdapter<E> extends TypeAdapter<Optional<E>> {
        /**
         * Adapter for the Optional's element type. It is resolved by OPTIONAL_FACTORY from the
         * declared type argument.
         */
        private final TypeAdapter<E> adapter;

        OptionalTypeAdapter(TypeAdapter<E> adapter) {
            this.adapter = adapter;
        }

        @Override
        public void write(JsonWriter out, Optional<E> value) throws IOException {
            if (value == null) {
                // Turning serializeNulls off around nullValue makes JsonWriter drop the pending
                // property name together with the null. The original setting is restored right
                // after.
                if (out.getSerializeNulls()) {
                    out.setSerializeNulls(false);
                    out.nullValue();
                    out.setSerializeNulls(true);
                } else {
                    // With nulls already off, nullValue drops the property inside an object. At
                    // the top level, where no property name is pending, it writes a bare null.
                    out.nullValue();
                }
            } else if (value.isPresent()) {
                adapter.write(out, value.get());
            } else {
                // The inner adapter is asked to write null. Nulls are forced on around that call
                // so the property and its null are emitted, and the false setting is restored
                // afterwards.
                if (out.getSerializeNulls())
                    adapter.write(out, null);
                else {
                    out.setSerializeNulls(true);
                    adapter.write(out, null);
                    out.setSerializeNulls(false);
                }
            }
        }

        @Override
        public Optional<E> read(JsonReader in) throws IOException {
            // Whatever the element adapter returns is wrapped by fromNullable, so a null result
            // becomes an absent Optional, not a null Optional.
            return Optional.fromNullable(adapter.read(in));
        }
    }

    private static final TypeAdapterFactory OPTIONAL_FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Only Optional is claimed; returning null lets Gson try other factories. The cast
            // requires Optional to be used with its type argument: Optional<String> resolves the
            // String adapter.
            if (type.getRawType() == Optional.class) {
                final TypeAdapter adapter = gson.getAdapter(TypeToken.get(((ParameterizedType) type.getType()).getActualTypeArguments()[0]));
                return (TypeAdapter<T>) new OptionalTypeAdapter(adapter);
            }
            return null;
        }
    };

    /**
     * Serializes BaseModel objects through a JsonElement tree instead of streaming. This lets the
     * model's hooks edit the tree before it is written and see the raw JSON after it is read.
     */
    private static class BaseModelTypeAdapter extends TypeAdapter<BaseModel> {
        private final Gson gson;
        private final TypeAdapter<BaseModel> delegate;
        private final TypeAdapter<JsonElement> elementAdapter;

        BaseModelTypeAdapter(Gson gson, TypeAdapter<BaseModel> delegate) {
            this.gson = gson;
            this.delegate = delegate;
            this.elementAdapter = gson.getAdapter(JsonElement.class);
        }

        @Override
        public void write(JsonWriter out, BaseModel value) throws IOException {
            // The tree is built first even for null; for null it is JSON null and is written
            // unchanged without calling the hook.
            JsonElement element = delegate.toJsonTree(value);
            if (value == null) {
                elementAdapter.write(out, element);
                return;
            }
            // The hook gets the tree itself, so any change it makes must be made in place to
            // affect the output.
            value.beforeWriteToNetwork(gson, element);
            // The tree holds JsonNull members for null fields, and the hook may add more. For
            // these two request types the writer is forced to emit them. Every other model follows
            // the writer's setting, which drops null members when nulls are off.
            boolean isAllowedNull = value instanceof RequestUserUpdate || value instanceof RequestSendAdId;
            if (isAllowedNull)
                if (out.getSerializeNulls())
                    elementAdapter.write(out, element);
                else {
                    out.setSerializeNulls(true);
                    elementAdapter.write(out, element);
                    out.setSerializeNulls(false);
                }
            else
                elementAdapter.write(out, element);
        }

        @Override
        public BaseModel read(JsonReader in) throws IOException {
            // Reading through a tree lets afterRead see every field in the JSON, including ones
            // the reflective delegate does not map. afterRead is skipped when the JSON is null.
            JsonElement element = elementAdapter.read(in);
            BaseModel value = delegate.fromJsonTree(element);
            if (value != null)
                value.afterRead(gson, element);
            return value;
        }
    }

    private final static TypeAdapterFactory BASE_MODEL_FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // isAssignableFrom matches BaseModel and every subclass. getDelegateAdapter skips this
            // factory, so the delegate is the next adapter in line, and the lookup does not return
            // this same wrapper again.
            if (BaseModel.class.isAssignableFrom(type.getRawType())) {
                TypeAdapter<BaseModel> delegate =
                        gson.getDelegateAdapter(this, (TypeToken<BaseModel>) type);
                return (TypeAdapter<T>) new BaseModelTypeAdapter(gson, delegate);
            }
            return null;
        }
    };

    /**
     * Storage counterpart of BaseModelTypeAdapter. It forces no nulls for any type, so JsonNull
     * members follow the writer's own setting. Before writing it calls the storage hook instead of
     * the network hook.
     */
    private static class BaseModelTypeAdapterForStorage extends TypeAdapter<BaseModel> {
        private final Gson gson;
        private final TypeAdapter<BaseModel> delegate;
        private final TypeAdapter<JsonElement> elementAdapter;

        public BaseModelTypeAdapterForStorage(Gson gson, TypeAdapter<BaseModel> delegate) {
            this.gson = gson;
            this.delegate = delegate;
            this.elementAdapter = gson.getAdapter(JsonElement.class);
        }

        @Override
        public void write(JsonWriter out, BaseModel value) throws IOException {
            JsonElement element = delegate.toJsonTree(value);

            if (value != null) {
                value.beforeWriteToStorage(gson, element);
            }
            // A null value reaches this point as a JSON-null tree and is written without calling a
            // hook.
            elementAdapter.write(out, element);
        }

        @Override
        public BaseModel read(JsonReader in) throws IOException {
            JsonElement element = elementAdapter.read(in);
            BaseModel value = delegate.fromJsonTree(element);
            if (value != null)
                value.afterRead(gson, element);
            return value;
        }
    }

    private final static TypeAdapterFactory BASE_MODEL_FACTORY_FOR_STORAGE = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            if (BaseModel.class.isAssignableFrom(type.getRawType())) {
                TypeAdapter<BaseModel> delegate =
                        gson.getDelegateAdapter(this, (TypeToken<BaseModel>) type);
                return (TypeAdapter<T>) new BaseModelTypeAdapterForStorage(gson, delegate);
            }
            return null;
        }
    };
}
