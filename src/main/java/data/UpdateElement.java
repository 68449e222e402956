/*
 * Coroutine context element that marks an update running on one DataStoreCore. Each element links
 * to the element of the update that encloses it, so nested updates form a chain. assertNotNested
 * walks this chain and throws if the given store is already in it, which rejects updateData nested
 * inside updateData on the same instance.
 */
package data;

import util.ArrayUtils;

public final class UpdateElement implements kotlin.coroutines.CoroutineContext.Element {
   public final UpdateElement parent;
   public final DataStoreCore dataStore;

   public UpdateElement(UpdateElement parent, DataStoreCore dataStore) {
      this.parent = parent;
      this.dataStore = dataStore;
   }

   @Override
   public final Object fold(Object initial, kotlin.jvm.functions.Function2 operation) {
      // Folds over this single element only; the parent chain is not visited.
      return operation.invoke(initial, this);
   }

   public final void assertNotNested(DataStoreCore dataStore) {
      // The comparison is by identity, so a different store instance, even one over the same file,
      // passes.
      if (this.dataStore == dataStore) {
         throw new IllegalStateException("Calling updateData inside updateData on the same DataStore instance is not supported\nsince updates made in the parent updateData call will not be visible to the nested\nupdateData call. See https://issuetracker.google.com/issues/241760537 for details.");
      } else {
         UpdateElement parent = this.parent;
         if (parent != null) {
            // Recurses toward the outermost update, so the check costs one step per level of
            // nesting.
            parent.assertNotNested(dataStore);
         }

      }
   }

   @Override
   public final kotlin.coroutines.CoroutineContext.Key getKey() {
      // Every element reports the same singleton key.
      return UpdateKey.INSTANCE;
   }

   @Override
   public final kotlin.coroutines.CoroutineContext plus(kotlin.coroutines.CoroutineContext coroutineContext) {
      return ArrayUtils.plus(this, coroutineContext);
   }

   @Override
   public final kotlin.coroutines.CoroutineContext minusKey(kotlin.coroutines.CoroutineContext.Key key) {
      return ArrayUtils.minusKey(this, key);
   }

   @Override
   public final kotlin.coroutines.CoroutineContext.Element get(kotlin.coroutines.CoroutineContext.Key key) {
      return ArrayUtils.get(this, key);
   }
}
