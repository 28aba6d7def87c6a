package unnamed

import android.content.Context
import app.torberen.blockadstv.appModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

/** Koin's start-up configuration for the process: the Android context and the app's module. */
class KoinConfig(private val kind: Int, private val context: Context) : (KoinApplication) -> Unit {
    override fun invoke(koin: KoinApplication) {
        koin.androidContext(context)
        koin.modules(appModule)
    }
}
