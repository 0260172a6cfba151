package app.data.query;

/**
 * The given DAO classes' name of the multi-table insert adapter ({@link CombinedEntityInsertAdapter}):
 * kind selects the table, owner is the DAO whose converters it reads.
 */
public class EntityInsertAdapter extends CombinedEntityInsertAdapter {
   public EntityInsertAdapter(int kind, Object owner) {
      super(kind, owner);
   }
}
