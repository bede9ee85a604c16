/*
 * A coroutine body that deletes one link through the view model's store and finishes without
 * suspending; the store then posts the re-queried history.
 */
package viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * A coroutine block that deletes a link from history.
 */
public final class DeleteDeeplinkAction implements Function2<Object, Continuation<? super Unit>, Object> {
    public final DeeplinkScope scope;
    public final String deeplink;

    /**
     * The continuation argument is not kept, because invoke receives its own.
     */
    public DeleteDeeplinkAction(DeeplinkScope scope, String deeplink, Continuation<? super Unit> continuation) {
        this.scope = scope;
        this.deeplink = deeplink;
    }

    @Override
    public Object invoke(Object coroutineScope, Continuation<? super Unit> continuation) {
        // The store's use of postValue lets this run on whatever thread the coroutine is
        // dispatched to.
        scope.store.delete(deeplink);
        return Unit.INSTANCE;
    }
}
