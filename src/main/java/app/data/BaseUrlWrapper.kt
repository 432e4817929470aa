package app.data

import android.content.Context
import com.dordato.kawaiicraft.addonsmcpe.R

/**
 * The server's base URL: the `base_url` setting, which a "base_url" entry in the "settings" preferences overrides
 * (the start command and the tests point it at the stand-in server that way).
 */
class BaseUrlWrapper(private val context: Context) {

    val baseUrl: String
        get() = context.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("base_url", null)
            ?: context.getString(R.string.base_url)

    /** The full URL of a path the server sends, such as an image or a file. */
    fun url(path: String): String = baseUrl.trimEnd('/') + "/" + path.trimStart('/')
}
