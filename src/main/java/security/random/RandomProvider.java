/*
 * An abstract source of a Random; the test's SecureRandomProvider gives each thread its own
 * instance.
 */
package security.random;

import java.util.Random;

public abstract class RandomProvider {
    public abstract Random getRandom();
}
