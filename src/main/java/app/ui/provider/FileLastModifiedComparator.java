/*
 * Compares File objects by their lastModified times; both arguments must be File instances, or the
 * casts throw ClassCastException.
 */
package app.ui.provider;

import app.util.CategoryFilterHelper;

import java.io.File;
import java.util.Comparator;

// Orders files newest first
public final class FileLastModifiedComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return CategoryFilterHelper.compare(((File) obj2).lastModified(), ((File) obj).lastModified());
    }
}
