// Stand-in for the Google Mobile Ads SDK's copy of Dagger's DoubleCheck.provider (not served): a
// provider that asks the given one once and keeps the instance.
package unnamed;

public final class Lazies {
    public static LazyRef lazy(LazyRef provider) {
        return new LazyRef() {
            private volatile Object instance;

            @Override
            public Object get() {
                Object result = instance;
                if (result == null) {
                    synchronized (this) {
                        result = instance;
                        if (result == null) {
                            result = provider.get();
                            instance = result;
                        }
                    }
                }
                return result;
            }
        };
    }
}
