/*
 * Supplies BaseRandom with the Random held in a RandomStorage that each instance creates for
 * itself.
 */
package random;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

public final class PlatformRandom extends BaseRandom {
    public final RandomStorage storage = new RandomStorage();

    // Returns the Random instance held by the storage
    @Override
    public Random getImpl() {
        Object implementation = this.storage.get();
        // Throws if the storage yields null, so getImpl never returns null.
        Intrinsics.checkNotNullExpressionValue(implementation, "implStorage.get()");
        return (Random) implementation;
    }
}
