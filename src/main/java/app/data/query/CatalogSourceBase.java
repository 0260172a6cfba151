/*
 * Abstract base whose subclasses stream a catalog by id as a Flow and suspend to refresh it from a
 * list of items.
 */
package app.data.query;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import java.util.List;

public abstract class CatalogSourceBase {
   public abstract Flow observeCatalog(long id);

   public abstract Object refresh(List items, Continuation continuation);
}
