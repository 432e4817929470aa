package app.data.parse;

import com.google.gson.reflect.TypeToken;

import java.util.List;

// Captures the List<String> type for JSON parsing
public final class ListTypeToken extends TypeToken<List<? extends String>> {
}
