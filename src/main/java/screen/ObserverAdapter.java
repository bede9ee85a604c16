/*
 * Bridges a Kotlin function to LiveData's Observer, so a function such as HistoryObserver can be
 * observed; the function's return value is dropped.
 */
package screen;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Hands each value that LiveData delivers to a function.
 */
public final class ObserverAdapter implements Observer<Object> {
    public final Function1 function;

    public ObserverAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}
