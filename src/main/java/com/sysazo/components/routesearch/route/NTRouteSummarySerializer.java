/*
 * Turns a JSON object into the NTRouteSummary subclass that matches a transport type.
 * createSummaryForType picks a summary class and an identifier class from the enum's ordinal. It
 * then builds a Gson instance whose adapter makes the abstract RouteSearchIdentifier entries
 * deserialize as that identifier class. parseSummary wraps this step, converts Gson syntax errors
 * to JSONException, and then overrides the transport, creator type and route ID from its
 * arguments.
 */
package com.sysazo.components.routesearch.route;

import android.text.TextUtils;

import app.util2.NtLog;

import com.google.gson.JsonSyntaxException;
import com.sysazo.components.routesearch.search.TransportType;

import java.lang.reflect.Type;
import java.util.ArrayList;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import org.json.JSONException;

public final class NTRouteSummarySerializer {
    public static final int DEFAULT_TRANSPORT = 0;

    /**
     * Registered for the abstract identifier type only; because registerTypeAdapter matches the
     * exact type, delegating to the concrete identifierClass does not call this adapter again.
     */
    public static class IdentifierTypeAdapter implements JsonDeserializer, JsonSerializer {

        public final Class<? extends NTRouteSummary.RouteSearchIdentifier> identifierClass;

        public IdentifierTypeAdapter(Class<? extends NTRouteSummary.RouteSearchIdentifier> identifierclass) {
            identifierClass = identifierclass;
        }

        public Object deserialize(JsonElement jsonelement, Type type,
                JsonDeserializationContext jsondeserializationcontext) {
            return (NTRouteSummary.RouteSearchIdentifier) jsondeserializationcontext.deserialize(jsonelement, identifierClass);
        }

        public JsonElement serialize(Object src,
                Type type, JsonSerializationContext jsonserializationcontext) {
            NTRouteSummary.RouteSearchIdentifier routesearchidentifier = (NTRouteSummary.RouteSearchIdentifier) src;
            // Writes the identifier as identifierClass, so the subclass fields are included.
            return jsonserializationcontext.serialize(routesearchidentifier, identifierClass);
        }
    }

    public static NTRouteSummary createSummaryForType(JsonObject json, TransportType transporttype) {
        Class summaryClass;
        Class identifierClass;
        // Ordinals 1, 2 and 3 choose walk, bicycle and public transport, and every other ordinal
        // falls to car; for example, ordinal 2 yields NTBicycleRouteSummary with
        // BicycleSearchIdentifier. Both switches must stay in step so that the identifiers match
        // the summary type.
        switch (transporttype.ordinal()) {
            default:
                summaryClass = NTCarRouteSummary.class;
                break;

            case 1:
                summaryClass = NTWalkRouteSummary.class;
                break;

            case 2:
                summaryClass = NTBicycleRouteSummary.class;
                break;

            case 3:
                summaryClass = NTPublicTransRouteSummary.class;
                break;

        }
        switch (transporttype.ordinal()) {
            default:
                identifierClass = NTCarRouteSummary.CarSearchIdentifier.class;
                break;

            case 1:
                identifierClass = NTWalkRouteSummary.WalkSearchIdentifier.class;
                break;

            case 2:
                identifierClass = NTBicycleRouteSummary.BicycleSearchIdentifier.class;
                break;

            case 3:
                identifierClass = NTPublicTransRouteSummary.PublicTransSearchIdentifier.class;

        }
        // A new Gson is built on each call because the adapter depends on the chosen identifier
        // class.
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(NTRouteSummary.RouteSearchIdentifier.class,  new IdentifierTypeAdapter(
                identifierClass));
        return (NTRouteSummary) builder.create().fromJson(json, summaryClass);
    }

    public static NTRouteSummary parseSummary(JsonObject json, int transportValue, NTRouteSummary.CreateFrom creatorType, String routeId) throws JSONException {
        TransportType transportType = TransportType.fromValue(transportValue);
        NTRouteSummary which;
        try {
            which = createSummaryForType(json, transportType);
        } catch (JsonSyntaxException jsonsyntaxexception) {
            throw new JSONException(jsonsyntaxexception.getMessage());

        } catch (Exception e) {
            NtLog.logException("NTRouteSummarySerializer", e);
            return null;
        }
        // Overrides the transport code set by the subclass constructor or read from JSON with the
        // caller's value.
        which.setTransport(transportValue);
        if (creatorType != null) {
            which.setCreaterType(creatorType);
        }
        // A null or empty routeId keeps the value already in the summary, just as a null
        // creatorType does.
        if (!TextUtils.isEmpty(routeId)) {
            which.setRouteId(routeId);
        }
        return which;

    }


}
