package unnamed

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin

/** Looks up one Koin definition for [owner]: kind 2 the filter repository, kind 3 the TV settings. */
class ProviderLambda(private val owner: ComponentCallbacks, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        2 -> owner.getKoin().get<FilterRepository>()
        else -> owner.getKoin().get<AppPreferences>()
    }
}
