/*
 * Gson TypeAdapterFactory that reads and writes baseType as one of several registered subtypes.
 * Registration fills two mirror maps between enum constants and subtype classes. create builds
 * delegate adapters for each registered subtype and the optional default. Reading takes the first
 * present field among typeFieldNames, converts it to the enum with Gson and picks that constant's
 * delegate, using the default when no field is present; writing picks the delegate by the value's
 * runtime class.
 */
package com.galrotro.api.gson;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Picks the subtype to deserialize by an enum value read from one of the type fields.
 */
public class PolymorphicTypeAdapterFactory<T, E extends Enum<E>> implements TypeAdapterFactory {
    private final Class<T> baseType;
    private final Class<E> enumeration;
    private final String[] typeFieldNames;
    /**
     * registerSubtype keeps both maps one-to-one, so each enum constant and each class appears at
     * most once.
     */
    private final Map<E, Class<? extends T>> enumToSubtype = new LinkedHashMap<>();
    private final Map<Class<? extends T>, E> subtypeToEnum = new LinkedHashMap<>();
    private Class<? extends T> defaultType;

    private PolymorphicTypeAdapterFactory(Class<T> baseType, Class<E> enumeration, String... typeFieldNames) {
        if (typeFieldNames == null || baseType == null || enumeration == null) {
            throw new NullPointerException();
        }
        this.enumeration = enumeration;
        this.baseType = baseType;
        this.typeFieldNames = typeFieldNames;
    }

    public static <T, E extends Enum<E>> PolymorphicTypeAdapterFactory<T, E> of(Class<T> baseType, Class<E> enumeration, String... typeFieldNames) {
        return new PolymorphicTypeAdapterFactory<T, E>(baseType, enumeration, typeFieldNames);
    }

    public static <T, E extends Enum<E>> PolymorphicTypeAdapterFactory<T, E> of(Class<T> baseType, Class<E> enumeration) {
        return new PolymorphicTypeAdapterFactory<T, E>(baseType, enumeration, "type");
    }

    public PolymorphicTypeAdapterFactory<T, E> registerSubtype(Class<? extends T> type, E typeEnum) {
        if (type == null || typeEnum == null) {
            throw new NullPointerException();
        }
        if (subtypeToEnum.containsKey(type) || enumToSubtype.containsKey(typeEnum)) {
            throw new IllegalArgumentException("types and typeEnums must be unique");
        }
        enumToSubtype.put(typeEnum, type);
        subtypeToEnum.put(type, typeEnum);
        return this;
    }

    public PolymorphicTypeAdapterFactory<T, E> registerDefaultSubtype(Class<? extends T> type) {
        defaultType = type;
        return this;
    }

    @Override
    public <R> TypeAdapter<R> create(final Gson gson, TypeToken<R> type) {
        // Only requests for exactly baseType are handled; returning null lets Gson try its other
        // factories for every other type, subclasses included.
        if (type.getRawType() != baseType) {
            return null;
        }

        // Delegates are resolved when create runs, so subtypes registered afterwards are not seen
        // by an adapter that was already built.
        final Map<E, TypeAdapter<?>> enumTypeToDelegate = new LinkedHashMap<>();
        final Map<Class<?>, TypeAdapter<?>> subtypeToDelegate = new LinkedHashMap<>();
        for (Map.Entry<E, Class<? extends T>> entry : enumToSubtype.entrySet()) {
            // getDelegateAdapter skips this factory, so the subtype is handled by Gson's other
            // factories instead of recursing back here.
            TypeAdapter<?> delegate = gson.getDelegateAdapter(this, TypeToken.get(entry.getValue()));
            enumTypeToDelegate.put(entry.getKey(), delegate);
            subtypeToDelegate.put(entry.getValue(), delegate);
        }

        if (defaultType != null) {
            TypeAdapter<?> delegate = gson.getDelegateAdapter(this, TypeToken.get(defaultType));
            // The null key makes a missing type field, which leaves typeEnum null, resolve to the
            // default delegate.
            enumTypeToDelegate.put(null, delegate);
            subtypeToDelegate.put(defaultType, delegate);
        }

        // nullSafe wraps the adapter, so JSON null reads as null and a null value writes as JSON
        // null without reaching read or write.
        return new TypeAdapter<R>() {
            @Override
            @SuppressWarnings("unchecked")
            public R read(JsonReader in) throws IOException {
                JsonElement jsonElement = Streams.parse(in);
                JsonObject jsonObject = jsonElement.getAsJsonObject();

                JsonElement labelJsonElement = null;
                // Field names are tried in order; with names "type" and "kind", an object holding
                // both is labelled by "type".
                for (String typeFieldName : typeFieldNames) {
                    labelJsonElement = jsonObject.get(typeFieldName);
                    if (labelJsonElement != null) {
                        break;
                    }
                }

                E typeEnum = null;
                if (labelJsonElement != null) {
                    typeEnum = gson.fromJson(labelJsonElement, enumeration);
                }

                TypeAdapter<T> delegate = (TypeAdapter<T>) enumTypeToDelegate.get(typeEnum);
                // Reached when the label maps to no registered constant and no default was
                // registered.
                if (delegate == null) {
                    throw new JsonParseException("cannot deserialize " + baseType + " subtype named "
                            + (labelJsonElement == null ? "null" : labelJsonElement)
                            + "; did you forget to register a subtype or a default?");
                }
                // The parsed tree is reused, so the delegate sees the whole object, type field
                // included.
                return (R) delegate.fromJsonTree(jsonElement);
            }

            @Override
            public void write(JsonWriter out, R value) throws IOException {
                // The lookup matches the exact runtime class, so a subclass of a registered
                // subtype is not found and the write throws.
                Class<?> srcType = value.getClass();
                @SuppressWarnings("unchecked") // registration requires that subtype extends T
                        TypeAdapter<R> delegate = (TypeAdapter<R>) subtypeToDelegate.get(srcType);
                if (delegate == null) {
                    throw new JsonParseException("cannot serialize " + srcType.getName()
                            + "; did you forget to register a subtype?");
                }
                Streams.write(delegate.toJsonTree(value), out);
            }
        }.nullSafe();
    }
}
