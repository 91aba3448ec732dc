/*
 * Stand-in for the map SDK's JSON binding, which can't be had here: what a deserializer named in
 * @Json or @JsonType implements.
 */
package com.tencent.map.tools.json;

import org.json.JSONException;

public interface JsonDeserializer {

    /** Builds a value from the JSON value as org.json gives it (JSONObject, JSONArray, Number, ...). */
    Object deserialize(Object json) throws JSONException;
}
