package app.data.query;

import app.epg.guide.GuideProgramsLoader;
import java.util.List;

/**
 * Base for catalog sources: one observable query by id and one suspending bulk refresh.
 */
public abstract class CatalogSourceBase {
   public abstract R3.l observeCatalog(long id);

   public abstract Object refresh(List items, GuideProgramsLoader continuation);
}
