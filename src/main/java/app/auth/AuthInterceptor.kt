package app.auth

import android.app.Application
import com.dordato.kawaiicraft.App
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the app's secret key header to every request passing through this interceptor; the header
 * name and value both come from App.
 */
class AuthInterceptor(val application: Application) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Throws ClassCastException unless the Application passed in is an App.
        val app = application as App
        val request = chain.request()

        // Same request, plus the app's secret key sent as a bearer token
        val builder = request.newBuilder()
            .addHeader(
                app.secretKeyName,
                "Bearer ${app.secretKeyValue}"
            )

        return chain.proceed(builder.build())
    }
}
