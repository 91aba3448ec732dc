/*
 * Copies a JSON array of numbers into a new list of Integer, in order; an empty array gives an
 * empty list.
 */
package app.route.sdk.service.parser;

import com.tencent.map.tools.json.JsonDeserializer;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a List of Integer from an array of numbers.
 */
public class IntListDeserializer implements JsonDeserializer {

    @Override
    public List<Integer> deserialize(Object json) throws JSONException {
        JSONArray array = (JSONArray) json;
        List<Integer> values = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // getInt truncates fractions, so 2.7 becomes 2.
            values.add(array.getInt(i));
        }
        return values;
    }
}
