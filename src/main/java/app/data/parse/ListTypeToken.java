package app.data.parse;

import java.util.List;

// Captures the List<String> type for JSON parsing
public final class ListTypeToken extends g.d.d.e0.a<List<? extends String>> {
}
