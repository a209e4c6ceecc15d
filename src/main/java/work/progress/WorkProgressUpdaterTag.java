/*
 * Only builds a WorkManager logger tag when the class first loads.
 */
package work.progress;

import androidx.work.Logger;

public final class WorkProgressUpdaterTag {

    static {
        Logger.tagWithPrefix("WorkProgressUpdater");
    }
}
