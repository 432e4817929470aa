package app.data.parse;

import java.util.List;

public final class ListParser extends Converter<List<? extends String>> {
    /**
     * Returns the parse result cast to a list of strings, so element types are not checked.
     */
    public List<String> parseList(String json) {
        Object parsed = new g.d.d.k_2().c(json, new ListTypeToken().b);
        return (List) parsed;
    }
}
