/*
 * Runnable that records an ad id becoming visible at a given time, and must run on the owner's
 * worker thread. A known id has its count bumped. A new id is tracked with count one and its start
 * time, up to 100 distinct ids.
 */
package app.core;

import collection.CompactMap;

import common.Checks;

public final class VisibleAdRegistration implements Runnable {
    public final AdExposureTracker owner;
    public final String _idS;
    public final long tUTC;

    public VisibleAdRegistration(AdExposureTracker owner, String _idS, long tUTC) {
        this.owner = owner;
        this._idS = _idS;
        this.tUTC = tUTC;
    }

    @Override
    public final void run() {
        owner.ensureWorkerThread();
        Checks.checkNotEmpty(_idS);
        // The check runs before any insert, so only the first id added to an empty map sets
        // firstExposureTime.
        if (owner.adCounts.isEmpty()) {
            owner.firstExposureTime = tUTC;
        }
        Integer num = (Integer) owner.adCounts.getOrDefault(_idS, null);
        if (num != null) {
            owner.adCounts.put(_idS, Integer.valueOf(num.intValue() + 1));
            return;
        } else {
            CompactMap counts = owner.adCounts;
            // A new id past 100 tracked ids is dropped with a warning, while ids already tracked
            // still increment; adStartTimes is written only for accepted new ids.
            if (counts.size >= 100) {
                MeasurementService service = ((MeasurementService) owner.service);
                service.getLogger().warning.log("Too many ads visible");
                return;
            } else {
                counts.put(_idS, Integer.valueOf(1));
                owner.adStartTimes.put(_idS, Long.valueOf(tUTC));
                return;
            }
        }
    }
}
