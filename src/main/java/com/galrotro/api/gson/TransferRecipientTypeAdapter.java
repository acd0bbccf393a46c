package com.galrotro.api.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.galrotro.domain.common.model.SgUser;
import com.galrotro.domain.common.model.transfers.TransferRecipient;
import com.galrotro.domain.common.model.transfers.TransferRecipientEmail;
import com.galrotro.domain.common.model.transfers.TransferRecipientPhone;
import com.galrotro.domain.common.model.transfers.TransferRecipientUnknown;

import java.lang.reflect.Type;

/**
 * This adapter is used to enable polymorphism over {@link com.galrotro.domain.common.model.transfers.TransferRecipient TransferRecipient} subclasses.
 * The subtype is chosen by which identifying keys the serialized JSON contains.
 */
public class TransferRecipientTypeAdapter implements JsonDeserializer<TransferRecipient>, JsonSerializer<TransferRecipient> {

    @Override
    public TransferRecipient deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();

        // Email has field with key "email"
        if (jsonObject.has("email")) {
            return context.deserialize(json, TransferRecipientEmail.class);

            // Phone has field with key "mobile_phone"
        } else if (jsonObject.has("mobile_phone")) {
            return context.deserialize(json, TransferRecipientPhone.class);

            // Unknown has field with key "uuid"; checked after Email and Phone
        } else if (jsonObject.has("uuid")) {
            return context.deserialize(json, TransferRecipientUnknown.class);
        }

        // Otherwise fall back to SgUser
        return context.deserialize(json, SgUser.class);
    }

    @Override
    public JsonElement serialize(TransferRecipient recipient, Type typeOfSrc, JsonSerializationContext context) {
        // The checks here mirror the key order in deserialize; any type not listed is serialized
        // as SgUser.
        if (recipient instanceof TransferRecipientEmail) {
            // Passing the concrete class makes the context pick that subtype's adapter and keeps
            // it from calling back into this adapter.
            return context.serialize(recipient, TransferRecipientEmail.class);
        } else if (recipient instanceof TransferRecipientPhone) {
            return context.serialize(recipient, TransferRecipientPhone.class);
        } else if (recipient instanceof TransferRecipientUnknown) {
            return context.serialize(recipient, TransferRecipientUnknown.class);
        }
        return context.serialize(recipient, SgUser.class);
    }
}
