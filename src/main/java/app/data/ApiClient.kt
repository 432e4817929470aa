/*
 * Fetches resource pages, search results and the remote config as JSON. Every call goes through
 * one generic get, which builds the URL with BaseUrlWrapper, runs the request synchronously on
 * OkHttp and parses the body with Gson. A response that is not successful throws IOException
 * carrying the HTTP code and the path.
 */
package app.data

import com.dordato.kawaiicraft.modelstand.RawResourceDto
import com.dordato.kawaiicraft.modelstand.RemoteConfig
import com.dordato.kawaiicraft.modelstand.ResourceType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.lang.reflect.Type
import java.net.URLEncoder
import okhttp3.OkHttpClient
import okhttp3.Request

/** The server's API; the client sends every request through AuthInterceptor. Blocking: call it off the main thread. */
class ApiClient(private val client: OkHttpClient, private val baseUrl: BaseUrlWrapper) {

    private val gson = Gson()
    /**
     * The TypeToken keeps the list's element type, which Gson needs to build RawResourceDto items
     * instead of maps.
     */
    private val resourceList: Type = object : TypeToken<List<RawResourceDto>>() {}.type

    /**
     * The type is sent as the enum constant's name and the page exactly as given.
     */
    fun resources(type: ResourceType, page: Int): List<RawResourceDto> =
        get("api/resources?type=${type.name}&page=$page", resourceList)

    fun search(text: String): List<RawResourceDto> =
        get("api/search?q=" + URLEncoder.encode(text, "UTF-8"), resourceList)

    fun config(): RemoteConfig = get("api/config", RemoteConfig::class.java)

    private fun <T> get(path: String, type: Type): T =
        client.newCall(Request.Builder().url(baseUrl.url(path)).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $path")
            // Throws if the response has no body; Gson reads the character stream directly.
            gson.fromJson(response.body!!.charStream(), type)
        }
}
