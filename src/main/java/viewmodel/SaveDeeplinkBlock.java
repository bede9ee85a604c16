/*
 * A coroutine body that saves an entry through the view model's store and finishes without
 * suspending.
 */
package viewmodel;

import data.DeeplinkEntry;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * A coroutine block that saves an opened link to history.
 */
public final class SaveDeeplinkBlock implements Function2<Object, Continuation<? super Unit>, Object> {
    public final DeeplinkScope scope;
    public final DeeplinkEntry entry;

    /**
     * The continuation parameter is ignored, because invoke receives its own.
     */
    public SaveDeeplinkBlock(DeeplinkScope scope, DeeplinkEntry entry, Continuation<? super Unit> continuation) {
        this.scope = scope;
        this.entry = entry;
    }

    @Override
    public Object invoke(Object coroutineScope, Continuation<? super Unit> continuation) {
        // Saving a link already stored replaces its row, and the re-query then lists it first with
        // its new time.
        scope.store.save(entry);
        return Unit.INSTANCE;
    }
}
