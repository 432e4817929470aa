// Stand-in for koin-android's inject() (an AAR, not readable here): resolves from the koin-core global context.
package org.koin.android.ext.android

import android.content.ComponentCallbacks
import org.koin.core.context.GlobalContext

inline fun <reified T : Any> ComponentCallbacks.inject(): Lazy<T> = lazy { GlobalContext.get().get<T>() }
