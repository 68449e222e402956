/*
 * Memoizing Provider that calls its delegate under a lock on first use and keeps the result in
 * volatile fields, so later get calls return it without locking.
 */
package app.di;

public final class DoubleCheck implements Provider {
   /**
    * Sentinel that no result can equal, so even a null result counts as stored.
    */
   public static final Object UNINITIALIZED = new Object();
   public volatile Provider provider;
   public volatile Object instance;

   @Override
   public Object get() {
      Object result = this.instance;
      if (result == UNINITIALIZED) {
         synchronized (this) {
            result = this.instance;
            if (result == UNINITIALIZED) {
               result = this.provider.get();
               Object currentInstance = this.instance;
               // Catches a re-entrant get from inside provider.get() that has already stored a
               // different object.
               if (currentInstance != UNINITIALIZED && currentInstance != result) {
                  throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + result + ". This is likely due to a circular dependency.");
               }

               this.instance = result;
               // Releases the delegate after storing the result; the fast path never reads it
               // again.
               this.provider = null;
            }
         }
      }

      return result;
   }

   public static Provider provider(Provider delegate) {
      // Keeps a DoubleCheck from being wrapped inside another.
      if (delegate instanceof DoubleCheck) {
         return delegate;
      }

      DoubleCheck doubleCheck = new DoubleCheck();
      doubleCheck.instance = UNINITIALIZED;
      doubleCheck.provider = delegate;
      return doubleCheck;
   }
}
