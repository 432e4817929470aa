// Stand-in for koin-android's viewModel() (an AAR, not readable here): one view model per activity from the koin-core
// global context, cleared when the activity is destroyed.
package org.koin.androidx.viewmodel.ext.android

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModel
import org.koin.core.context.GlobalContext

/**
 * Unlike Koin, not kept across rotation.
 */
inline fun <reified T : ViewModel> FragmentActivity.viewModel(): Lazy<T> = lazy {
    GlobalContext.get().get<T>().also { vm ->
        lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) vm.clear() })
    }
}
