package lib.rx.dispose;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.ScopeProvider;

/**
 * Converters that dispose a subscription when the given scope ends, as
 * {@code .as(AutoDisposeUtils.autoDispose(AndroidLifecycleScopeProvider.from(owner, ON_DESTROY)))}.
 * The four names do the same.
 */
public class AutoDisposeUtils {

    public static <T> AutoDisposeConverter<T> autoDisposable(ScopeProvider provider) {
        return AutoDispose.autoDisposable(provider);
    }

    public static <T> AutoDisposeConverter<T> autoDispose(ScopeProvider provider) {
        return AutoDispose.autoDisposable(provider);
    }

    public static <T> AutoDisposeConverter<T> bindLifecycle(ScopeProvider provider) {
        return AutoDispose.autoDisposable(provider);
    }

    public static <T> AutoDisposeConverter<T> toConverter(ScopeProvider provider) {
        return AutoDispose.autoDisposable(provider);
    }
}
