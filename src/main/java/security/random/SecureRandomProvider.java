/*
 * Returns the Random held in a ValueHolder. The held value is checked for null and then cast to
 * Random on each call.
 */
package security.random;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;
import storage.ValueHolder;

public final class SecureRandomProvider extends RandomProvider {

    public final ValueHolder implStorage = new ValueHolder(8);

    @Override
    public Random getRandom() {
         Object object = implStorage.get();
         Intrinsics.checkNotNullExpressionValue(object, "implStorage.get()");
         return (Random) object;
    }

    public SecureRandomProvider() {}
}
