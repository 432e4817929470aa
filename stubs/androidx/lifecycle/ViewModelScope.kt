// Stand-in for AndroidX lifecycle-viewmodel-ktx's viewModelScope (not served here): a Main scope kept on the
// ViewModel and cancelled when the ViewModel is cleared.
@file:JvmName("ViewModelKt")

package androidx.lifecycle

import java.io.Closeable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

private class CloseableScope : CoroutineScope, Closeable {
    override val coroutineContext = SupervisorJob() + Dispatchers.Main.immediate
    override fun close() = coroutineContext.cancel()
}

val ViewModel.viewModelScope: CoroutineScope
    get() = getTag<CoroutineScope>("viewModelScope") ?: setTagIfAbsent("viewModelScope", CloseableScope())
