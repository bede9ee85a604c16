/*
 * Holds an item callback and builds an AsyncDifferConfig from it with the builder's default
 * executors; each build call makes a new config.
 */
package recycler;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;

public final class DiffConfigBuilder {
    public final DiffUtil.ItemCallback callback;

    public DiffConfigBuilder(DiffUtil.ItemCallback callback) {
        this.callback = callback;
    }

    public AsyncDifferConfig build() {
        return new AsyncDifferConfig.Builder(callback).build();
    }
}
