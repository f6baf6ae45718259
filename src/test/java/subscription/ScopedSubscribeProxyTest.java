/*
 * Checks that a subscription made through ScopedSubscribeProxy.of receives items only until the
 * scope Completable completes. After that point, neither a later item nor an error reaches the
 * consumers, and the source has no observer left.
 */
package subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import io.reactivex.rxjava3.subjects.CompletableSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScopedSubscribeProxyTest {

    @Test
    public void receivesUntilTheScopeEnds() {
        PublishSubject<String> source = PublishSubject.create();
        CompletableSubject scope = CompletableSubject.create();
        List<Object> received = new ArrayList<>();
        // Both consumers add to one list, so an error that got through would show up there as the
        // exception object.
        ScopedSubscribeProxy.of(source, () -> scope).subscribe(received::add, received::add);

        source.onNext("a");
        scope.onComplete();
        source.onNext("b");
        source.onError(new IllegalStateException());
        assertEquals(Arrays.asList("a"), received);
        assertFalse(source.hasObservers());
    }
}
