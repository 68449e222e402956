package data;

import util.ArrayUtils;

public final class UpdateElement implements fe.g_2 {
   public final UpdateElement parent;
   public final DataStoreCore dataStore;

   public UpdateElement(UpdateElement parent, DataStoreCore dataStore) {
      this.parent = parent;
      this.dataStore = dataStore;
   }

   @Override
   public final Object E(Object initial, pe.c_2 operation) {
      return operation.j(initial, this);
   }

   /**
    * Walks the parent chain and throws if any enclosing element already belongs to the given
    * store, so a nested update on one store fails at once.
    */
   public final void assertNotNested(DataStoreCore dataStore) {
      if (this.dataStore == dataStore) {
         throw new IllegalStateException("Calling updateData inside updateData on the same DataStore instance is not supported\nsince updates made in the parent updateData call will not be visible to the nested\nupdateData call. See https://issuetracker.google.com/issues/241760537 for details.");
      } else {
         // A null parent ends the walk without error.
         UpdateElement parent = this.parent;
         if (parent != null) {
            parent.assertNotNested(dataStore);
         }

      }
   }

   @Override
   public final fe.h_2 getKey() {
      return UpdateKey.INSTANCE;
   }

   @Override
   public final fe.i_2 F(fe.i_2 coroutineContext) {
      return ArrayUtils.plus(this, coroutineContext);
   }

   @Override
   public final fe.i_2 p(fe.h_2 key) {
      return ArrayUtils.minusKey(this, key);
   }

   @Override
   public final fe.g_2 t(fe.h_2 key) {
      return ArrayUtils.get(this, key);
   }
}
