/*
 * Checks that GsonUtils.beanToJson writes a nested object as JSON that Gson parses back, with its
 * escaped text and its array intact.
 */
package com.garvora.k9charge.utils;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;

public class GsonUtilsTest {

    static class Pile {
        /**
         * A quote, a backslash and non-ASCII characters, which the writer must escape or keep as
         * they are for the read-back to match exactly.
         */
        String name = "桩 \"A\" C:\\k9";
    }

    static class Station {
        Pile pile = new Pile();
        Pile spare;
        int[] ports = {1, 2};
    }

    @Test
    public void beanToJsonWritesJsonThatReadsBack() throws Exception {
        JsonObject json = new Gson().getAdapter(JsonObject.class).fromJson(GsonUtils.beanToJson(new Station()));
        assertEquals("桩 \"A\" C:\\k9", json.getAsJsonObject("pile").get("name").getAsString());
        assertEquals("[1,2]", json.get("ports").toString());
    }
}
