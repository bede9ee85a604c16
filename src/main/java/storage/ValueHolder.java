/*
 * A per-thread value whose first get on each thread calls initialValue: action 8 makes a fresh
 * Random, and other actions leave the value null.
 */
package storage;

import java.util.Random;

/**
 * A value of each thread's own. Action 8 gives each thread its own Random.
 */
public final class ValueHolder extends ThreadLocal<Object> {
    public final int action;

    public ValueHolder(int action) {
        this.action = action;
    }

    @Override
    protected Object initialValue() {
        switch (action) {
            case 8:
                return new Random();
            default:
                return null;
        }
    }
}
