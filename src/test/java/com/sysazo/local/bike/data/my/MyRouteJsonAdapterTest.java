/*
 * Parses "my route" JSON with MyRouteJsonAdapter built on a plain Moshi instance. The tests check
 * that the required keys alone are enough and that optional keys are read under their snake_case
 * server names. They also check that a missing or null required key fails with the key named in
 * the message, and that toJson output reads back to an equal object.
 */
package com.sysazo.local.bike.data.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import org.junit.Test;

/** Reading the server's "my route" list entries: required keys, defaults for the optional ones. */
public class MyRouteJsonAdapterTest {

    /**
     * Holds the required keys without braces so tests can append or strip keys; parse adds the
     * braces.
     */
    private static final String REQUIRED = "\"key\":7,\"title\":\"Coast\",\"dest_name\":\"Cape\",\"dest_lat\":126000000,"
            + "\"dest_lon\":503000000,\"org_name\":\"Home\",\"org_lat\":128000000,\"org_lon\":502000000,\"s3_location\":\"s3/7\"";

    private final MyRouteJsonAdapter adapter = new MyRouteJsonAdapter(new Moshi.Builder().build());

    private MyRoute parse(String body) throws Exception {
        return adapter.fromJson("{" + body + "}");
    }

    @Test
    public void requiredKeysAloneGiveDefaultsForTheRest() throws Exception {
        // The unknown array key is skipped, and the absent optional keys leave isPublic false and
        // the nullable fields null.
        MyRoute route = parse(REQUIRED + ",\"unknown\":[1,2]");
        assertEquals(7L, route.getRouteKey());
        assertEquals(503000000, route.getDestLon());
        assertFalse(route.isPublic());
        assertNull(route.getPublicRouteId());
        assertNull(route.getDistance());
    }

    @Test
    public void optionalKeysAreReadUnderTheirServerNames() throws Exception {
        MyRoute route = parse(REQUIRED + ",\"is_public\":true,\"route_shape_points_id\":\"sp1\","
                + "\"org_road_category\":6,\"distance\":12.5,\"time_required\":40,\"memo\":\"m\"");
        assertTrue(route.isPublic());
        assertEquals("sp1", route.getShapePointsId());
        assertEquals(Integer.valueOf(6), route.getOrgRoadCategory());
        assertEquals(12.5, route.getDistance(), 0.0);
        assertEquals(Integer.valueOf(40), route.getTimeRequired());
        assertEquals("m", route.getMemo());
    }

    @Test
    public void missingOrNullRequiredKeysAreRejectedByName() throws Exception {
        expectFailureNaming("s3_location", REQUIRED.replace(",\"s3_location\":\"s3/7\"", ""));
        expectFailureNaming("title", REQUIRED.replace("\"Coast\"", "null"));
        // is_public may be left out but not given as null. When absent it defaults to false, while
        // an explicit null is rejected like a missing required key.
        expectFailureNaming("is_public", REQUIRED + ",\"is_public\":null");
    }

    @Test
    public void writtenRouteReadsBackTheSame() throws Exception {
        MyRoute route = parse(REQUIRED + ",\"is_public\":true,\"fare\":1200,\"dest_road_category\":1");
        assertEquals(route, adapter.fromJson(adapter.toJson(route)));
    }

    /**
     * Passes only if parsing throws JsonDataException with the key in its message; a successful
     * parse fails the test.
     */
    private void expectFailureNaming(String key, String body) throws Exception {
        try {
            parse(body);
            fail("accepted without " + key);
        } catch (JsonDataException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(key));
        }
    }
}
