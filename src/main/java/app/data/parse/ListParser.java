/*
 * Parses JSON text into a list of strings. It uses a new Gson instance and the list type captured
 * by ListTypeToken.
 */
package app.data.parse;

import com.google.gson.Gson;

import java.util.List;

public final class ListParser extends Converter<List<? extends String>> {
    public List<String> parseList(String json) {
        Object parsed = new Gson().fromJson(json, new ListTypeToken().getType());
        return (List) parsed;
    }
}
