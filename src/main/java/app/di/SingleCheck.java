/*
 * Lock-free memoizing Provider: threads racing on first use may each call the FactoryProvider, and
 * the result stored last is the one that remains.
 */
package app.di;

import app.startup.FactoryProvider;

public final class SingleCheck implements Provider {
   public static final Object UNINITIALIZED = new Object();
   public volatile FactoryProvider provider;
   public volatile Object instance;

   @Override
   public Object get() {
      Object result = this.instance;
      if (result == UNINITIALIZED) {
         FactoryProvider provider = this.provider;
         if (provider == null) {
            // Another thread stored its result and cleared provider after this thread read
            // instance, so that stored result is returned.
            return this.instance;
         }

         result = provider.get();
         this.instance = result;
         this.provider = null;
      }

      return result;
   }

   public static Provider provider(FactoryProvider delegate) {
      SingleCheck singleCheck = new SingleCheck();
      singleCheck.instance = UNINITIALIZED;
      singleCheck.provider = delegate;
      return singleCheck;
   }
}
