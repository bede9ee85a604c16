/*
 * Starts a coroutine in a scope with Kotlin's launch, filling in the default context when the
 * defaults bits ask for it.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class CoroutineLauncher {
    /**
     * Kotlin's launch with default arguments: bit 1 of defaults takes the default context, bit 2
     * the default start, the only start that this form takes.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        // Bit 1 replaces whatever context was passed, null included; for example, defaults 3 from
        // HistorySwipeCallback gives EmptyCoroutineContext with the DEFAULT start.
        if ((defaults & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }
}
